/*
 * A failure work result whose output data is always OutputData.empty, with equality and hashing
 * based on that data.
 */
package unnamed;

public final class FailureResult extends WorkResults {
   public final OutputData outputData;

   public FailureResult() {
      super();
      OutputData data = OutputData.empty;
      this.outputData = data;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && FailureResult.class == other.getClass()) {
         FailureResult that = (FailureResult)other;
         return this.outputData.equals(that.outputData);
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Combines the class name's hash with the data's hash as nameHash * 31 + dataHash.
      return FailureResult.class.getName().hashCode() * 31 + this.outputData.hashCode();
   }

   public String toString() {
      return "Failure {mOutputData=" + this.outputData + '}';
   }
}
