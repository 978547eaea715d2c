/*
 * Raised with the element index a decoder returned. The message embeds it, so index 9 reads "An
 * unknown field for index 9".
 */
package unnamed;

/** kotlinx.serialization's UnknownFieldException (an element index the descriptor doesn't have). */
public final class UnexpectedFieldException extends kotlinx.serialization.SerializationException {
    public UnexpectedFieldException(int index) {
        super("An unknown field for index " + index);
    }
}
