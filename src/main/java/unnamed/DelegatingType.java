/*
 * Abstract type wrapper that holds a delegate type and rebuilds itself around it when nullability
 * or attributes change, wrapping itself in AnnotatedDelegatingType for new attributes.
 */
package unnamed;

public abstract class DelegatingType
extends SimpleKotlinType {
    public final ReflectedType delegate;

    @Override
    public final ReplaceableType withKey(TypeAttributeSet typeAttributes) {
        return this.replaceAttributes(typeAttributes);
    }

    @Override
    public final ReflectedType withNullability(boolean z) {
        // The same object comes back when the requested nullability already holds; otherwise the
        // delegate makes the variant and this type's attributes are copied onto it.
        if (z == this.isMarkedNullable()) return this;
        ReflectedType type = this.delegate.withNullability(z);
        return type.replaceAttributes(this.getAttributes());
    }

    @Override
    public final ReflectedType replaceAttributes(TypeAttributeSet typeAttributes) {
        // Compared by reference, so a distinct but equal attribute set still yields a new wrapper.
        if (typeAttributes != this.getAttributes()) {
            return new AnnotatedDelegatingType(this, typeAttributes);
        }
        return this;
    }

    @Override
    public final ReflectedType getDelegate() {
        return this.delegate;
    }

    public DelegatingType(ReflectedType delegate) {
        this.delegate = delegate;
    }
}
