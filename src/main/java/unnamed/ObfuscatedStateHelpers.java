/*
 * Serves two roles. An instance wraps a kotlinx.serialization encoder: withContext opens a
 * structure and returns a new wrapper around the composite encoder, each encode field method
 * writes one element, and endStructure or encodeMarker closes the structure. Calls must therefore
 * run open, then fields, then close, all on the returned wrapper. The static members forward to
 * Kotlin runtime helpers, Dagger's provides check, Compose's Canvas, a read-only flow view and a
 * home-screen row.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under this decompiled name (the members the entity classes call).
 * Also: Kotlin runtime helpers (kotlin.jvm.internal.Intrinsics).
 * Also: Small runtime helpers under this name: Canvas, equality, a singleton list.
 */
public final class ObfuscatedStateHelpers {
    private ObfuscatedStateHelpers() {
        // Assigns null so the final field is set; only the public constructor makes a wrapper that
        // can encode.
        this.real = null;
    }

    /** kotlinx.serialization's Encoder or CompositeEncoder, when this stands for one (KSerializer2). */
    private final Object real;

    /**
     * real must be an Encoder before withContext and a CompositeEncoder for the field writes; the
     * wrong type fails with ClassCastException at the first such call.
     */
    public ObfuscatedStateHelpers(Object real) {
        this.real = real;
    }

    private kotlinx.serialization.encoding.CompositeEncoder composite() {
        return (kotlinx.serialization.encoding.CompositeEncoder) real;
    }

    /** Encoder.beginStructure(descriptor), as the composite encoder. */
    public ObfuscatedStateHelpers withContext(kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        // beginStructure returns a separate composite encoder, so field writes must go through the
        // returned wrapper, not this one.
        return new ObfuscatedStateHelpers(((kotlinx.serialization.encoding.Encoder) real).beginStructure(descriptor));
    }

    /** CompositeEncoder.shouldEncodeElementDefault(descriptor, index) as the plugin asks it per element. */
    public boolean shouldEncodeDefault(kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        return composite().shouldEncodeElementDefault(descriptor, 0);
    }

    public void encodeIntField(int index, int value, kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        // This writer takes the index first, while the other field writers take the descriptor
        // first.
        composite().encodeIntElement(descriptor, index, value);
    }

    public void encodeLongField(kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index, long value) {
        composite().encodeLongElement(descriptor, index, value);
    }

    public void encodeBooleanField(kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index, boolean value) {
        composite().encodeBooleanElement(descriptor, index, value);
    }

    public void encodeStringField(kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index, String value) {
        composite().encodeStringElement(descriptor, index, value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void encodeSerializableField(kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index, Object serializer, Object value) {
        // serializer is cast unchecked to SerializationStrategy, so a wrong object fails at
        // runtime with ClassCastException.
        composite().encodeSerializableElement(descriptor, index, (kotlinx.serialization.SerializationStrategy) serializer, value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void encodeNullableField(kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index, Object serializer, Object value) {
        // Same as the serializable write, but value may be null and is then encoded as a null
        // element.
        composite().encodeNullableSerializableElement(descriptor, index, (kotlinx.serialization.SerializationStrategy) serializer, value);
    }

    /** The same calls with the descriptor typed TypeDescriptor (SeriesDetailRouteSerializer's PluginSerialDescriptor). */
    public ObfuscatedStateHelpers withContext(TypeDescriptor descriptor) {
        // Casts TypeDescriptor to SerialDescriptor, which throws ClassCastException unless the
        // object also implements SerialDescriptor.
        return withContext((kotlinx.serialization.descriptors.SerialDescriptor) descriptor);
    }

    public void encodeLongField(TypeDescriptor descriptor, int index, long value) {
        encodeLongField((kotlinx.serialization.descriptors.SerialDescriptor) descriptor, index, value);
    }

    /** CompositeEncoder.endStructure(descriptor). */
    public void encodeMarker(TypeDescriptor descriptor) {
        // Closes the structure opened by withContext; call it once, after the last field.
        endStructure((kotlinx.serialization.descriptors.SerialDescriptor) descriptor);
    }

    public void endStructure(kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        composite().endStructure(descriptor);
    }

    public static boolean safeEquals(Object first, Object second) {
        // True for two nulls, false when exactly one is null, otherwise the result of
        // first.equals(second).
        return Intrinsics.areEqual(first, second);
    }

    public static int compareLongs(long first, long second) {
        // Returns -1, 0 or 1 without subtracting, so it cannot overflow; for example,
        // compareLongs(5, 9) is -1.
        return Intrinsics.compare(first, second);
    }

    /** Kotlin's listOf(vararg elements). */
    public static <T> java.util.List<T> asNonEmptyList(T[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static boolean z(Long first, Long second) {
        // Compares boxed Longs by value, not identity: two equal Longs outside the box cache still
        // compare true, and two nulls are equal.
        return Intrinsics.areEqual(first, second);
    }

    /** Canvas(modifier, onDraw). */
    @SuppressWarnings("unchecked")
    public static void ComposeCanvas(Object modifier, Object onDraw, Object composer, int changed) {
        // Unwraps the modifier and composer to the Compose types and casts onDraw unchecked to a
        // DrawScope lambda.
        androidx.compose.foundation.CanvasKt.Canvas(Modifier2.real(modifier),
                (Function1<androidx.compose.ui.graphics.drawscope.DrawScope, kotlin.Unit>) onDraw, Composer.unwrap(composer), 0);
    }

    public static boolean areEqual(Object a, Object b) { return kotlin.jvm.internal.Intrinsics.areEqual(a, b); }

    public static java.util.List singletonListOf(Object element) { return kotlin.collections.CollectionsKt.listOf(element); }

    /** Dagger's Preconditions.checkNotNullFromProvides (DataModule's providers). */
    public static void checkProvidesNotNull(Object value) { dagger.internal.Preconditions.checkNotNullFromProvides(value); }

    /** MutableStateFlow.asStateFlow(). */
    public static ReadOnlyFlow readOnly(AtomicRef flow) { return new ReadOnlyFlow(flow); }

    /** HomeScreen's channel rows (recent, trending): a titled row of MovieRecord cards (HomeRowsUi.kt's ChannelRow). */
    public static void channelSection(String title, c23 channels, String keyPrefix, Function1 trackFocus, Function1 onOpen, Function1 onMenu, Object composer, int changed) {
        // Unwraps the composer and forwards the row arguments, in order, to ChannelRow.
        HomeRowsUiKt.ChannelRow(title, channels, keyPrefix, trackFocus, onOpen, onMenu, Composer.unwrap(composer), 0);
    }
}
