/*
 * Input token holding one int digit. Two tokens are equal exactly when their digits match.
 */
package unnamed;

public final class NumberDigit implements InputToken {
   public final int digit;

   public NumberDigit(int digit) {
      this.digit = digit;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NumberDigit)) {
         return false;
      } else {
         NumberDigit that = (NumberDigit)other;
         return this.digit == that.digit;
      }
   }

   @Override
   public final int hashCode() {
      // Integer.hashCode returns the digit itself, so tokens with equal digits hash the same.
      return Integer.hashCode(this.digit);
   }

   @Override
   public final String toString() {
      return SqlBuilderFactory.wrapInt(this.digit, "NumberDigit(digit=", ")");
   }
}
