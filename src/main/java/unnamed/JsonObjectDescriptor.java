/*
 * Serial descriptor that answers element index, descriptor and kind queries through a map
 * descriptor with String keys and JsonElement values. It keeps fixed answers for nullability,
 * inline status, element names and annotations.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElementSerializer;

/**
 * Describes JsonObject as a map from string keys to JSON elements, but reports its own serial name.
 */
public final class JsonObjectDescriptor implements SerialDescriptor {
    public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();
    public static final String serialName = "kotlinx.serialization.json.JsonObject";
    public final MapLikeDescriptor mapDescriptor;

    public JsonObjectDescriptor() {
        KSerializer keySerializer = StringSerializer.INSTANCE;
        KSerializer valueSerializer = JsonElementSerializer.INSTANCE;
        SerialDescriptor descriptor = keySerializer.getDescriptor();
        SerialDescriptor descriptor2 = valueSerializer.getDescriptor();
        descriptor.getClass();
        descriptor2.getClass();
        // The map descriptor is built once per instance from the String and JsonElement
        // descriptors. The getClass() calls above make a null descriptor fail here rather than
        // later.
        this.mapDescriptor = new MapLikeDescriptor("kotlin.collections.LinkedHashMap", descriptor, descriptor2);
    }

    @Override
    public final String getSerialName() {
        return serialName;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final int getElementIndex(String name) {
        name.getClass();
        return mapDescriptor.getElementIndex(name);
    }

    @Override
    public final int getElementsCount() {
        // Two elements, key and value, in the map-like layout.
        return 2;
    }

    @Override
    public final String getElementName(int index) {
        // Names are just the index as text, so index 0 is "0" and index 1 is "1".
        return String.valueOf(index);
    }

    @Override
    public final List getElementAnnotations(int index) {
        // The delegate's result is discarded, and an empty list is returned for any index it
        // accepts.
        mapDescriptor.getElementAnnotations(index);
        return EmptyList.INSTANCE;
    }

    @Override
    public final List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int index) {
        return mapDescriptor.getElementDescriptor(index);
    }

    @Override
    public final boolean isElementOptional(int index) {
        // Same pattern: the delegate is consulted, but every element is reported as required.
        mapDescriptor.isElementOptional(index);
        return false;
    }

    @Override
    public final SerialKind getKind() {
        // The kind comes from the descriptor wrapped inside mapDescriptor.
        return mapDescriptor.real.getKind();
    }
}
