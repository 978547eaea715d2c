/*
 * A function reference whose invoke always calls enter on its receiver, whatever its kind.
 */
package unnamed;

/** No-argument method references; kind 3: CurrentItemResolver::enter (the radio station column's focus entry). */
public final class FocusRequesterRef extends FunctionRef implements Refresher {
    public FocusRequesterRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags, kind);
    }

    @Override
    public Object invoke() {
        // The receiver must be a CurrentItemResolver, or this cast throws ClassCastException.
        return ((CurrentItemResolver) this.receiver).enter();
    }
}
