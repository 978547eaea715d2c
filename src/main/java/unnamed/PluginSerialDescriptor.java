/*
 * Passes the serializer to PluginGeneratedSerialDescriptor only when it is a GeneratedSerializer;
 * any other object, null included, goes up as null instead of failing the cast.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * kotlinx.serialization's PluginGeneratedSerialDescriptor; the serializer argument counts only
 * when it is a real plugin serializer (it supplies the child descriptors).
 */
public final class PluginSerialDescriptor extends PluginGeneratedSerialDescriptor implements TypeDescriptor {
    public PluginSerialDescriptor(String serialName, Object serializer, int elementsCount) {
        super(serialName, serializer instanceof kotlinx.serialization.internal.GeneratedSerializer
            ? (kotlinx.serialization.internal.GeneratedSerializer<?>) serializer : null, elementsCount);
    }
}
