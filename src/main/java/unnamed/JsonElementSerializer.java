/*
 * Serializes JSON elements by routing each one to the serializer for its concrete subtype.
 * Deserialization has a JSON decoder read the whole element tree.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JsonElementSerializer implements KSerializer2 {
    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
    /**
     * A sealed descriptor under the JsonElement serial name with no type-parameter descriptors.
     * Its elements come from ElementsInitializer.
     */
    public static final BuiltSerialDescriptor descriptor = DescriptorBuilders.buildSerialDescriptor("kotlinx.serialization.json.JsonElement", SerialKinds.SEALED, new SerialDescriptor[0], new ElementsInitializer((byte) 10));

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ObfuscatedStateHelpers encoder, Object value) {
        JsonNode element = (JsonNode) value;
        Footer.asJsonEncoder(encoder);
        if (element instanceof JsonPrimitiveNode) {
            encoder.encodeObject(JsonPrimitiveNodeSerializer.INSTANCE, element);
        } else if (element instanceof JsonObjectNode) {
            encoder.encodeObject(JsonObjectNodeSerializer.INSTANCE, element);
        } else if (element instanceof JsonArrayNode) {
            encoder.encodeObject(JsonArrayNodeSerializer.INSTANCE, element);
        } else {
            // Any element that is not a primitive, object or array ends in noBranchMatched.
            WhenBranchErrors.noBranchMatched();
        }
    }

    @Override
    public final Object deserialize(ProtoDecoder decoder) {
        return Footer.asJsonDecoder(decoder).decodeJsonElement();
    }
}
