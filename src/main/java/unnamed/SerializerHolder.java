/*
 * Returns the shared SerializerObject instance as a KSerializer2 on every call.
 */
package unnamed;

public final class SerializerHolder {
    public KSerializer2 serializer() {
        return SerializerObject.INSTANCE;
    }
}
