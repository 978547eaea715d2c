/*
 * Argument error whose message reports the surrogate's index and the total length.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
   public UnpairedSurrogateException(int index, int length) {
      super(SqlBuilderFactory.buildMessage(index, length, "Unpaired surrogate at index ", " of "));
   }
}
