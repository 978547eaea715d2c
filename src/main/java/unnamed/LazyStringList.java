/*
 * Stores list elements in one ArrayList in whichever form they arrived: String, ByteString or byte
 * array. get decodes an element to a String and getByteString encodes it to a ByteString, and each
 * writes the converted form back in place, so an element's stored form depends on how it was last
 * read. Structural changes bump modCount so that AbstractList iterators can detect concurrent
 * modification. EMPTY wraps an empty instance in UnmodifiableStringList.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/** Mutable string list whose elements may be held as strings, byte strings or UTF-8 byte arrays and are converted on access. */
public final class LazyStringList extends AbstractList<Object> implements RandomAccess, StringListView {
    public static final UnmodifiableStringList EMPTY;

    public final ArrayList values;

    static {
        // EMPTY is a read-only view over an empty list that nothing else references.
        LazyStringList lazyStringList = new LazyStringList();
        EMPTY = new UnmodifiableStringList(lazyStringList);
    }

    public LazyStringList(StringListView stringListView) {
        this.values = new ArrayList(stringListView.size());
        // Copying goes through addAll, so another StringListView's stored forms are taken over
        // without being decoded.
        addAll(stringListView);
    }

    @Override
    public final List getUnmodifiableView() {
        return Collections.unmodifiableList(this.values);
    }

    @Override

    public final void add(int index, Object element) {
        // Any element that is not a String throws ClassCastException here, so callers can insert
        // only Strings.
        String value = (String) element;
        this.values.add(index, value);
        this.modCount++;
    }

    @Override

    public final boolean addAll(int i, Collection collection) {
        // Taking the source's unmodifiable view copies its raw String, ByteString or byte[]
        // entries, instead of iterating through its get and decoding each one.
        if (collection instanceof StringListView) {
            collection = ((StringListView) collection).getUnmodifiableView();
        }
        boolean add = this.values.addAll(i, collection);
        // modCount rises even when the collection was empty and nothing was added.
        this.modCount++;
        return add;
    }

    @Override
    public final void clear() {
        this.values.clear();
        this.modCount++;
    }

    @Override
    public final ByteString getByteString(int index) {
        ArrayList arrayList = this.values;
        Object obj = arrayList.get(index);
        ByteString byteString;
        if (obj instanceof ByteString) {
            byteString = (ByteString) obj;
        } else if (obj instanceof String) {
            String str = (String) obj;
            try {
                // A String is encoded as UTF-8. If the charset were unsupported, the error is
                // reported and null is returned, and the stored element is left unchanged.
                byteString = new LiteralByteString(str.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                Assertions.report("UTF-8 not supported?", e);
                return null;
            }
        } else {
            // The byte array is copied so that later writes to the stored array cannot alter the
            // ByteString.
            byte[] bArr = (byte[]) obj;
            int length = bArr.length;
            byte[] copyOf = new byte[length];
            System.arraycopy(bArr, 0, copyOf, 0, length);
            byteString = new LiteralByteString(copyOf);
        }
        // A converted value replaces the stored element, so the next call returns the same
        // ByteString without re-encoding.
        if (byteString != obj) {
            arrayList.set(index, byteString);
        }
        return byteString;
    }

    @Override
    public final Object get(int index) {
        ArrayList arrayList = this.values;
        Object obj = arrayList.get(index);
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof ByteString) {
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            // The decoded string is cached only when the bytes are valid UTF-8. Invalid bytes stay
            // stored and are decoded again on each call, so the original bytes are not lost.
            if (byteString.isValidUtf8()) {
                arrayList.set(index, stringUtf8);
            }
            return stringUtf8;
        }
        byte[] bArr = (byte[]) obj;
        String decode = Utf8Codec.decode(bArr);
        // The same rule applies to raw arrays: only valid UTF-8 is replaced by its decoded string.
        if (Utf8Codec.isValid(bArr)) {
            arrayList.set(index, decode);
        }
        return decode;
    }

    @Override
    public final UnmodifiableStringList asByteStringList() {
        return new UnmodifiableStringList(this);
    }

    @Override
    public final void addByteString(LiteralByteString byteString) {
        this.values.add(byteString);
        this.modCount++;
    }

    @Override
    public final Object remove(int i) {
        Object remove = this.values.remove(i);
        this.modCount++;
        // A removed element is returned as a String whatever form it was stored in.
        if (remove instanceof String) {
            return (String) remove;
        }
        if (remove instanceof ByteString) {
            return ((ByteString) remove).toStringUtf8();
        }
        return Utf8Codec.decode((byte[]) remove);
    }

    @Override
    public final Object set(int i, Object obj) {
        String str = (String) obj;
        // set does not bump modCount, since replacing an element is not a structural change.
        Object obj2 = this.values.set(i, str);
        if (obj2 instanceof String) {
            return (String) obj2;
        }
        if (obj2 instanceof ByteString) {
            return ((ByteString) obj2).toStringUtf8();
        }
        return Utf8Codec.decode((byte[]) obj2);
    }

    @Override
    public final int size() {
        return this.values.size();
    }

    public LazyStringList() {
        this.values = new ArrayList();
    }

    @Override
    public final boolean addAll(Collection collection) {
        return addAll(this.values.size(), collection);
    }
}
