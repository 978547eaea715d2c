/*
 * Stream action that resets the writer's stream with REFUSED_STREAM and a null second argument.
 */
package unnamed;

public final class RefusedStreamReset extends StreamAction {
    @Override
    public final void apply(StreamWriter writer) {
        writer.resetStream(StreamErrorCode.REFUSED_STREAM, null);
    }
}
