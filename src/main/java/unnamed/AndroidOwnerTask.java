/*
 * Runs one of two jobs on an AndroidOwner, chosen by $id: 0 drains the out-of-frame task stack,
 * refreshing each entry, and any other id flushes the pending hover event.
 */
package unnamed;

import android.os.Trace;
import android.view.MotionEvent;

public final class AndroidOwnerTask implements Runnable {
    public final byte $id;
    public final AndroidOwner owner;

    @Override
    public final void run() {
        switch($id) {
            case 0: {
                TaskStack tasks = this.owner.outOfFrameTasks;
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    // Takes from the end, so the newest task runs first; tasks pushed during a
                    // refresh are drained in this same run.
                    while (true) {
                        if (tasks.isEmpty()) {
                            break;
                        } else {
                            Object task = tasks.removeLast();
                            Refresher refresher = (Refresher) task;
                            refresher.refresh();
                        }
                    }
                } finally {
                    // Ends the trace even if a refresh throws, which leaves the remaining tasks
                    // queued.
                    Trace.endSection();
                }
                return;
            }
            default: {
                this.owner.isHoverExitPending = false;
                MotionEvent hover = this.owner.pendingHoverEvent;
                hover.getClass();
                // Masked action 10 is ACTION_HOVER_EXIT; any other pending action is only logged.
                if (hover.getActionMasked() == 10) {
                    this.owner.sendHoverEvent(hover);
                } else {
                    ErrorLogKt.logError("The ACTION_HOVER_EXIT event was not cleared.");
                }
                return;
            }
        }
    }

    public AndroidOwnerTask(AndroidOwner owner, byte $id) {
        this.$id = $id;
        this.owner = owner;
    }
}
