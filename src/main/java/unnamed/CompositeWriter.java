/*
 * Works in two modes set by the constructor: the public one holds the top-level Encoder, and
 * beginStructure returns a second instance holding the CompositeEncoder it opened. A serializer
 * calls beginStructure on the first instance, then the element methods and endStructure on the
 * returned one; calling them on the wrong instance dereferences its null field and throws
 * NullPointerException.
 */
package unnamed;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * kotlinx.serialization's Encoder and the CompositeEncoder its beginStructure returns, under one
 * name with the argument orders the Java serializers use; each member delegates to the real one.
 */
public final class CompositeWriter {
    /**
     * Exactly one of encoder and composite is non-null, decided by which constructor built the
     * instance.
     */
    private final Encoder encoder;
    private final CompositeEncoder composite;

    public CompositeWriter(Encoder encoder) {
        this.encoder = encoder;
        this.composite = null;
    }

    private CompositeWriter(CompositeEncoder composite) {
        this.encoder = null;
        this.composite = composite;
    }

    /** Intrinsics.areEqual. */
    public static boolean areEqual(Object first, Object second) {
        // Null-safe equality: two nulls are equal, a single null is unequal, otherwise the result
        // is first.equals(second).
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public CompositeWriter beginStructure(SerialDescriptor descriptor) {
        return new CompositeWriter(encoder.beginStructure(descriptor));
    }

    /**
     * Takes the index and value before the descriptor, unlike the other element methods, and
     * reorders them for the real call.
     */
    public void encodeIntElement(int index, int value, SerialDescriptor descriptor) {
        composite.encodeIntElement(descriptor, index, value);
    }

    public void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value) {
        composite.encodeBooleanElement(descriptor, index, value);
    }

    /** shouldEncodeElementDefault without the element index (Json's answer doesn't depend on it). */
    public boolean shouldEncodeDefaults(SerialDescriptor descriptor) {
        return composite.shouldEncodeElementDefault(descriptor, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void encodeSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        composite.encodeSerializableElement(descriptor, index, serializer, value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        composite.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    /**
     * Must follow the last element call on the instance beginStructure returned; it closes that
     * structure only.
     */
    public void endStructure(SerialDescriptor descriptor) {
        composite.endStructure(descriptor);
    }
}
