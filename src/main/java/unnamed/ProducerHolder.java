/*
 * Holds one gm6 source in a final field.
 */
package unnamed;

public final class ProducerHolder {
   public final gm6 source;

   public ProducerHolder(gm6 source) {
      this.source = source;
   }
}
