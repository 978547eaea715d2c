/*
 * Type model whose normalize, resolve and withKey return the same instance, with withKey also
 * rejecting a null key. Subclasses must supply only withFlag.
 */
package unnamed;

public abstract class ReplaceableType extends TypeModel {
    @Override
    public final ReplaceableType normalize() {
        return this;
    }

    public ReplaceableType resolve(TypeResolver resolver) {
        return this;
    }

    public ReplaceableType withKey(TypeKey key) {
        key.getClass();
        return this;
    }

    public abstract ReplaceableType withFlag(boolean flag);
}
