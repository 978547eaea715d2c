/*
 * Mirrors a task queue into state: every onChanged call replaces the holder's stateFlow value with
 * the snapshot it receives, so collectors see the latest list.
 */
package unnamed;

import java.util.List;

/** Publishes each snapshot of the holder's task queue as the holder's state (kind 12). */
public final class TaskListener implements ListenerType {
    public final StateFlowHolder holder;
    public final byte kind;

    public TaskListener(StateFlowHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onChanged(List snapshot) {
        holder.stateFlow.setValue(snapshot);
    }
}
