package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.LazyThreadSafetyMode;

/**
 * Type constructor for a captured type built from an r58 projection. Supertypes come lazily from
 * the producer, and an empty list is returned when that yields null. Equality and hashing follow
 * original: a copy made with an original equals and hashes like it. Without an original, an
 * instance equals only itself.
 */
public final class c25 implements wk0 {
    public final r58 projection;
    /**
     * Not final, unlike the other fields.
     */
    public Refresher producer;
    public final c25 original;
    public final TypeParameter typeParameter;
    public final LazyHolder supertypes;

    public c25(r58 projection, Refresher producer, c25 original, TypeParameter typeParameter) {
        projection.getClass();
        this.projection = projection;
        this.producer = producer;
        this.original = original;
        this.typeParameter = typeParameter;
        SupertypesInitializer initializer = new SupertypesInitializer(this, (byte) 29);
        // With PUBLICATION, several threads may run the initializer at the same time, but only the
        // first finished value is kept.
        this.supertypes = oc1.N(LazyThreadSafetyMode.PUBLICATION, initializer);
    }

    @Override
    public final r58 G() {
        return this.projection;
    }

    @Override
    public final Collection a() {
        List list = (List) this.supertypes.getValue();
        return list == null ? EmptyList.INSTANCE : list;
    }

    @Override
    public final il3 d() {
        return ImmersiveModeController.getClassDescriptor(this.projection.b());
    }

    @Override
    public final List e() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        Object obj2;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            obj2 = obj.getClass();
        } else {
            obj2 = null;
        }
        // Requires an exact class match, and a null argument gives false.
        if (!c25.class.equals(obj2)) {
            return false;
        }
        obj.getClass();
        c25 other = (c25) obj;
        c25 thisOriginal = this.original;
        if (thisOriginal == null) {
            thisOriginal = this;
        }
        c25 otherOriginal = other.original;
        // Each side resolves to its original, or to itself if it has none, and the two are
        // compared by reference. For example, a and a copy whose original is a are equal.
        if (thisOriginal == (otherOriginal != null ? otherOriginal : other)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        c25 thisOriginal = this.original;
        if (thisOriginal != null) {
            return thisOriginal.hashCode();
        }
        // Object's identity hash, which matches the reference comparison in equals.
        return super.hashCode();
    }

    @Override
    public final zr0 r() {
        return null;
    }

    @Override
    public final String toString() {
        return "CapturedType(" + this.projection + ")";
    }

    @Override
    public final boolean x() {
        return false;
    }

    /**
     * Mask bit 2 nulls producer and bit 8 nulls typeParameter; original is always null. For
     * example, mask 8 keeps the producer and drops typeParameter.
     */
    public c25(r58 projection, TypeListProducer producer, TypeParameter typeParameter, int mask) {
        this(projection, (mask & 2) != 0 ? null : producer, null, (mask & 8) != 0 ? null : typeParameter);
    }

    public c25(r58 projection, ArrayList supertypeList) {
        // Wraps the list in a TypeListProducer and passes mask 8, so typeParameter ends up null.
        this(projection, new TypeListProducer(supertypeList, (byte) 1), null, 8);
    }
}
