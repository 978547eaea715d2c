/*
 * Supplies the shared SerializerRegistry instance as its KSerializer2.
 */
package unnamed;

public final class SerializerHolder2 {
   public final KSerializer2 serializer() {
      return SerializerRegistry.INSTANCE;
   }
}
