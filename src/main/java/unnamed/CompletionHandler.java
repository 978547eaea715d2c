/*
 * Reacts to the failure callback for a child that a finishing parent is waiting on. It hands the
 * wait to the next child after the current waiter. If no child accepts, it closes the child list,
 * looks once more for a newly added child, and otherwise finalizes the source's state with the
 * stored value.
 */
package unnamed;

public final class CompletionHandler extends CompletionNode {
    public final SuspendableSource source;
    public final ChildNode waiter;
    public final Object value;
    public final FinishingState target;

    public CompletionHandler(SuspendableSource source, FinishingState target, ChildNode waiter, Object value) {
        this.source = source;
        this.target = target;
        this.waiter = waiter;
        this.value = value;
    }

    @Override
    public final boolean isCancelHandler() {
        return false;
    }

    @Override
    public final void onFailure(Throwable th) {
        ChildNode next = SuspendableSource.nextChild(this.waiter);
        SuspendableSource suspendableSource = this.source;
        FinishingState target = this.target;
        Object obj = this.value;
        // tryWaitForChild returning true means that child now carries the wait, so this handler
        // does nothing more.
        if (next == null || !suspendableSource.tryWaitForChild(target, next, obj)) {
            // close the child list, then look for a child added in the meantime
            target.list.close(new ListCloseMarker(2), 2);
            ChildNode retry = SuspendableSource.nextChild(this.waiter);
            if (retry == null || !suspendableSource.tryWaitForChild(target, retry, obj)) {
                // Reached only when no child accepted, even after the list was closed.
                // finalizeState builds the final state from the target and the stored value, and
                // afterCompletion receives it.
                suspendableSource.afterCompletion(suspendableSource.finalizeState(target, obj));
            }
        }
    }
}
