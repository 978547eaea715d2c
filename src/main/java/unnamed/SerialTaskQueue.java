/*
 * Runs tasks under one lock and then hands the listener a snapshot of the pending changes taken
 * inside that same lock. scheduleAt wraps a callback and a time into a SwitchTask and runs it this
 * way, and schedule uses the version current at the moment of the call.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class SerialTaskQueue {
   public final Object lock;
   public final ChangeBuffer pending;
   /** The pending entries under the name SwitchTask rewrites them by. */
   public final ChangeBuffer entries;
   public final HashMap subscriptions;
   /** Each history version's elapsed-time start (subscriptions, as PlaylistQuery reads it). */
   public final HashMap valuesByKey;
   public volatile ListenerType listener;
   public long version;
   public long lastVersion;
   public boolean dirty;


   public SerialTaskQueue() {
      super();
      lock = new Object();
      pending = new ChangeBuffer();
      // entries and pending are one and the same buffer, and valuesByKey and subscriptions
      // likewise share one map.
      entries = pending;
      subscriptions = new HashMap();
      valuesByKey = subscriptions;
   }


   public final void scheduleAt(final long time, final wf2 callback) {
      this.runAndNotify(new SwitchTask(this, callback, time));
   }


   /** The timing tasks that are Room-style blocks (Function1) rather than wf2. */
   public final void scheduleAt(final long time, final kotlin.jvm.functions.Function1 callback) {
      this.runAndNotify(new SwitchTask(this, callback::invoke, time));
   }


   public final void schedule(final wf2 callback) {
      long version;
      // Only the read is locked, so the version may move on before the task runs.
      synchronized (this.lock) {
         version = this.version;
      }
      this.scheduleAt(version, callback);
   }


   public final Object runAndNotify(final Provider3 task) {
      final Object invoke;
      final List snapshot;
      synchronized (this.lock) {
         // Running the task and copying pending inside one lock makes the snapshot include exactly
         // that task's changes.
         invoke = task.invoke();
         snapshot = CollectionUtils.toList(this.pending);
      }
      // The volatile listener is read once and called outside the lock, so its code never runs
      // while the lock is held; a null listener skips notification.
      final ListenerType listener = this.listener;
      if (listener != null) {
         listener.onChanged(snapshot);
      }
      return invoke;
   }
}
