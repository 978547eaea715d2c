/*
 * Wraps a SyncAdapter as a function reference to its scheduleFrameEndCallback method. Two wrappers
 * count as equal when they refer to the same function.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReference;

public final class FrameEndCallbackReference implements FrameCallbackOwner, FunctionAdapter {
    public final SyncAdapter scope;

    public FrameEndCallbackReference(SyncAdapter syncAdapter) {
        this.scope = syncAdapter;
    }

    @Override
    public final KFunction getFunctionReference() {
        // A new reference object is built on every call, so equality and hashing depend on
        // FunctionReference's value comparison of receiver and signature, not on identity.
        return new FunctionReference(1, this.scope, SyncAdapter.class, "scheduleFrameEndCallback", "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;", 0);
    }

    @Override
    public final boolean equals(Object obj) {
        // The other object must implement both interfaces; then only the two function references
        // are compared.
        if (obj instanceof FrameCallbackOwner && obj instanceof FunctionAdapter) {
            return getFunctionReference().equals(((FunctionAdapter) obj).getFunctionReference());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionReference().hashCode();
    }
}
