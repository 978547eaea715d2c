/*
 * Lets the generic primitive-array coder handle boolean arrays. sizeOf reports the array length.
 * toBuilder turns an array into a growable BooleanListBuilder, and readInto decodes one boolean at
 * an index and appends it to such a builder.
 */
package unnamed;

public final class BooleanArrayCoder extends PrimitiveArrayCoder {
    public static final BooleanArrayCoder INSTANCE = new BooleanArrayCoder(BooleanElementCoder.INSTANCE);

    public BooleanArrayCoder(ElementCoder elementCoder) {
        super(elementCoder);
    }

    @Override // unnamed.PrimitiveArrayCoder
    public final int sizeOf(Object obj) {
        boolean[] array = (boolean[]) obj;
        // The getClass call works as a null check, so a null array throws NullPointerException
        // here.
        array.getClass();
        return array.length;
    }

    @Override // unnamed.PrimitiveArrayCoder
    public final void readInto(StructureReader reader, int index, Object obj) {
        BooleanListBuilder builder = (BooleanListBuilder) obj;
        builder.getClass();
        boolean value = reader.readBoolean(descriptor, index);
        // Room is ensured before the write so that size++ cannot index past the end of items.
        ArrayBuilder.ensureRoom(builder);
        builder.items[builder.size++] = value;
    }

    @Override // unnamed.PrimitiveArrayCoder
    public final Object toBuilder(Object obj) {
        boolean[] array = (boolean[]) obj;
        array.getClass();
        BooleanListBuilder builder = new BooleanListBuilder();
        // The builder uses the given array itself as its first storage, with size equal to its
        // length, before ensureCapacity(10) runs.
        builder.items = array;
        builder.size = array.length;
        builder.ensureCapacity(10);
        return builder;
    }
}
