/*
 * Stores the picked avatar index, passed as an Integer, in the counter and returns Unit.
 */
package unnamed;

/** The add-profile dialog's avatar heading: the picked avatar index into the counter (ActionDispatcher2's case 26). */
public final class AvatarChangeAction implements kotlin.jvm.functions.Function1<Object, Object> {
    private final ProfileCounter counter;

    public AvatarChangeAction(ProfileCounter counter, byte kind) { this.counter = counter; }

    @Override
    public Object invoke(Object index) {
        // A non-Integer argument fails with ClassCastException before the counter is touched.
        counter.set((Integer) index);
        return kotlin.Unit.INSTANCE;
    }
}
