/*
 * Holds one Throwable in a final field.
 */
package unnamed;

public final class ErrorResult2 {
   public final Throwable error;

   public ErrorResult2(Throwable error) {
      this.error = error;
   }
}
