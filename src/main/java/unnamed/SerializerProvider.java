/*
 * Hands out the shared ItemSerializer instance as a TypeSerializer.
 */
package unnamed;

public final class SerializerProvider
{
    public final TypeSerializer serializer() {
        return ItemSerializer.INSTANCE;
    }
}
