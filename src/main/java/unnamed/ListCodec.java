/*
 * Serializer base for list-like collections. serialize writes every element through the element
 * serializer inside one structure, and readElement decodes one element and inserts it into an
 * ArrayList builder at its index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ListCodec extends AbstractCollectionCodec {
    public final KSerializer2 serializer;

    public ListCodec(KSerializer2 serializer) {
        this.serializer = serializer;
    }

    @Override
    public void serialize(StructureEncoder encoder, Object value) {
        int size = collectionSize(value);
        TypeDescriptor descriptor = getDescriptor();
        descriptor.getClass();
        StructureEncoder composite = encoder.beginStructure(descriptor);
        Iterator iterator = collectionIterator(value);
        // The loop count comes from collectionSize, not from the iterator, so the two must agree
        // or next fails partway.
        for (int index = 0; index < size; index++) {
            composite.encodeElement(getDescriptor(), index, (KSerializer2) serializer, iterator.next());
        }
        composite.endStructure(descriptor);
    }

    @Override
    public void readElement(StructureDecoder decoder, int index, Object builder) {
        insertItem(index, builder, decoder.decodeElement(getDescriptor(), index, (KSerializer2) serializer, null));
    }

    public void insertItem(int index, Object builder, Object element) {
        ArrayList list = (ArrayList) builder;
        list.getClass();
        // Inserting at index shifts later items right; an index outside 0 to size throws
        // IndexOutOfBoundsException.
        list.add(index, element);
    }
}
