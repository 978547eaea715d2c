package unnamed;

/** One-argument method references; kind 5: the radio screen's ViewModelHolder::onEvent. */
public final class MethodRef extends FunctionRef implements UnaryCallback {
    public MethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags, kind);
    }

    @Override
    public Object invoke(Object value) {
        ((ViewModelHolder) this.receiver).onEvent((RadioEvent) value);
        return kotlin.Unit.INSTANCE;
    }
}
