/*
 * Runs one of five no-argument actions on its receiver, chosen by kind. Kind 0 creates a
 * content-capture event for a View, 1 commits a focus transaction, 2 requests focus, and 3
 * finishes the main activity. Any other value shuts down a Room database. call() holds the logic,
 * and any Throwable it raises is rethrown unchanged, so checked exceptions from closing reach the
 * caller unwrapped.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import java.io.Closeable;

import tv.bribevik.app.MainActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class TaskDispatcher extends FunctionReference implements Function0 {
    public final byte kind;

    public TaskDispatcher(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return call();
    }

    public final Object call() {
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.kind) {
                case 0: {
                    View view = (View) this.receiver;
                    // On API 30 and later the view is prepared first. Below 29 there is no content
                    // capture, so null is returned, as it also is when the view has no session.
                    if (Build.VERSION.SDK_INT >= 30) {
                        ViewApi30.prepareView(view);
                    }
                    if (Build.VERSION.SDK_INT < 29) {
                        return null;
                    }
                    ContentCaptureSession sessionOf = ContentCaptureHelper.sessionOf(view);
                    if (sessionOf == null) {
                        return null;
                    }
                    return ContentCaptureCompat.createCaptureEvent(sessionOf, view);
                }
                case 1: {
                    FocusTransaction focusTransaction = (FocusTransaction) this.receiver;
                    ObjectSet focusEvents = focusTransaction.focusEvents;
                    ObjectSet listeners = focusTransaction.listeners;
                    FocusTargetHolder focusTargetHolder = focusTransaction.owner;
                    FocusTargetNode focusTarget = focusTargetHolder.focusTarget();
                    // Inactive is both the state sent to dropped listeners and the test below for
                    // clearing the holder's focus.
                    FocusState focusState = FocusState.Inactive;
                    // A target that exists but is detached skips both branches, so its listeners
                    // are cleared below without any state being sent.
                    if (focusTarget == null) {
                        // Every registered listener becomes inactive.
                        Object[] elements = listeners.elements;
                        long[] metadata = listeners.metadata;
                        // Each metadata long packs eight one-byte slot entries. A byte below 128
                        // marks an occupied slot whose element sits at group*8+slot. The last
                        // metadata word is not scanned as a group: with three words, lastGroup is
                        // 1.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                if ((((~word) << 7) & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Full groups scan 8 slots and the last group scans 7. For
                                    // group 0 with lastGroup 1, ~(-1) is 0, so slots is 8. For
                                    // group 1, ~0 is -1, its top bit gives 1, and slots is 7.
                                    int slots = 8 - ((~(group - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < slots; slot++) {
                                        if ((word & 0xffL) < 128L) {
                                            ((FocusTarget2) elements[(group << 3) + slot]).submit(focusState);
                                        }
                                        word >>= 8;
                                    }
                                    // A short scan only happens on the last group, so it ends the
                                    // walk.
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    } else if (focusTarget.attached) {
                        // A target with a pending focus event is synced before its state is read.
                        if (focusEvents.contains(focusTarget)) {
                            focusTarget.syncFocus();
                        }
                        FocusState targetState = focusTarget.fetchFocusState();
                        if (!focusTarget.node.attached) {
                            InvariantChecks.fail("visitAncestors called on an unattached node");
                        }
                        ModifierNode2 node = focusTarget.node;
                        NodeApplier nodeApplier = Preconditions.requireNodeApplier(focusTarget);
                        // Walks from the target's own node up through each ancestor chain,
                        // counting nodes with mask bit 0x400 in focusDepth before checking them. A
                        // listener reached at depth 0 or 1 gets the target's state, and deeper
                        // ones get ActiveParent: the first counted listener receives targetState
                        // and later counted ancestors receive ActiveParent. Each listener reached
                        // is removed so the sweep below skips it.
                        int focusDepth = 0;
                        while (nodeApplier != null) {
                            // Levels whose aggregate mask shares no bit with 0x1400 are skipped
                            // without walking their nodes.
                            if ((nodeApplier.coordinator.head.aggregateMask & 0x1400) != 0) {
                                for (; node != null; node = node.parent) {
                                    int mask = node.mask;
                                    if ((mask & 0x1400) != 0) {
                                        if ((mask & 0x400) != 0) {
                                            focusDepth++;
                                        }
                                        if (node instanceof FocusTarget2 && listeners.contains(node)) {
                                            if (focusDepth <= 1) {
                                                ((FocusTarget2) node).submit(targetState);
                                            } else {
                                                ((FocusTarget2) node).submit(FocusState.ActiveParent);
                                            }
                                            listeners.remove(node);
                                        }
                                    }
                                }
                            }
                            // Moves to the parent level and restarts from its chain tail. With no
                            // chain, node becomes null, so that level's walk is empty. The loop
                            // ends when there is no parent.
                            nodeApplier = nodeApplier.parent();
                            if (nodeApplier != null) {
                                NodeChain chain = nodeApplier.coordinator;
                                if (chain != null) {
                                    node = chain.tail;
                                    continue;
                                }
                            }
                            node = null;
                        }
                        // Listeners that are not ancestors of the target become inactive.
                        Object[] remaining = listeners.elements;
                        long[] remainingMetadata = listeners.metadata;
                        // Same slot scan as above, run over what is left after the ancestors were
                        // removed.
                        int lastRemainingGroup = remainingMetadata.length - 2;
                        if (lastRemainingGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = remainingMetadata[group];
                                if ((((~word) << 7) & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    int slots = 8 - ((~(group - lastRemainingGroup)) >>> 31);
                                    for (int slot = 0; slot < slots; slot++) {
                                        if ((word & 0xffL) < 128L) {
                                            ((FocusTarget2) remaining[(group << 3) + slot]).submit(focusState);
                                        }
                                        word >>= 8;
                                    }
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                if (group == lastRemainingGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                    // Focus is cleared when the holder has no target or its focus node has ended
                    // up Inactive. Both sets are then emptied and dirty reset, so a completed call
                    // leaves the transaction empty.
                    if (focusTargetHolder.focusTarget() == null || focusTargetHolder.focusNode.fetchFocusState() == focusState) {
                        focusTargetHolder.clearFocus();
                    }
                    focusEvents.clear();
                    listeners.clear();
                    focusTransaction.dirty = false;
                    return unit;
                }
                case 2:
                    // Returns whatever requestFocus returns for the request's target.
                    return FocusTargetNode.requestFocus(((FocusRequest) this.receiver).target);
                case 3:
                    ((MainActivity) this.receiver).finish();
                    return unit;
                default: {
                    RoomDatabase roomDatabase = (RoomDatabase) this.receiver;
                    // Shutdown runs in this order: cancel the database's coroutine scope, call
                    // closeInternal, close the connection, then close the handle if there is one.
                    // An unset coroutineScope or connectionManager ends in an exception, either
                    // from the helper or from the throw null after it.
                    CoroutineScopeImpl coroutineScope = roomDatabase.coroutineScope;
                    if (coroutineScope != null) {
                        CoroutineScopes.cancel(coroutineScope, null);
                        roomDatabase.closeInternal();
                        ConnectionManager connectionManager = roomDatabase.connectionManager;
                        if (connectionManager != null) {
                            ((Connection) connectionManager.connection).close();
                            Closeable closeableHandle = (CloseableHandle) connectionManager.handle;
                            if (closeableHandle != null) {
                                closeableHandle.close();
                                return unit;
                            }
                            return unit;
                        }
                        ObfuscatedStateHelpers.throwUninitializedProperty("connectionManager");
                        throw null;
                    }
                    ObfuscatedStateHelpers.throwUninitializedProperty("coroutineScope");
                    throw null;
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, leaves call() as itself rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
