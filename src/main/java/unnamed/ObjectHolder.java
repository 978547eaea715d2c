/*
 * One public mutable slot, null until set, so lambdas can share and reassign a value.
 */
package unnamed;

/** Mutable holder for one object (a captured local, like Kotlin's Ref.ObjectRef). */
public final class ObjectHolder {
    public Object value;

    public ObjectHolder() {
    }

    public ObjectHolder(Object value) {
        this.value = value;
    }
}
