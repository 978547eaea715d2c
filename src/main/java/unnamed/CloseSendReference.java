/*
 * Calls closeSend on the bound receiver, which must be a CrashReportsViewModel or the cast fails,
 * and returns Unit; the receiver comes from the constructor.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReference;

/** The crash report's "sent" dialog's OK: CrashReportsViewModel.closeSend() (ActionDispatcher3's case 5). */
public final class CloseSendReference extends FunctionReference implements Provider {
    public CloseSendReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke() {
        ((CrashReportsViewModel) receiver).closeSend();
        return kotlin.Unit.INSTANCE;
    }
}
