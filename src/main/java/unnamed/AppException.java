/*
 * Abstract checked exception carrying a message; DEFAULT_CODE is always zero.
 */
package unnamed;

public abstract class AppException extends Exception {
   public static final int DEFAULT_CODE;

   public AppException(String message) {
      super(message);
   }

   static {
      DEFAULT_CODE = 0;
   }
}
