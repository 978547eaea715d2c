/*
 * One Kotlin FunctionReference class serves many bound no-argument actions. The byte kind picks
 * which branch invoke runs, and that branch casts the bound receiver to the type it expects. Most
 * branches call one method or change one state holder on the receiver and return Unit. A few
 * return a value or launch work in the receiver's view-model scope. The name and signature strings
 * given to the superclass are what FunctionReference compares and prints, while invoke looks only
 * at kind.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;

public final class ActionDispatcher3 extends FunctionReference implements Provider3 {
    /**
     * Set once in the constructor and must match the receiver's type, since each branch casts the
     * receiver without checking and a mismatch throws ClassCastException.
     */
    public final byte kind;

    /**
     * Binds a CurrentItemResolver with kind 25, so invoke returns the result of enter.
     */
    public ActionDispatcher3(CurrentItemResolver currentItemResolver) {
        super(0, currentItemResolver, CurrentItemResolver.class, "enter", "enter()Landroidx/compose/ui/focus/FocusRequester;", 0);
        kind = 25;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((Releasable) this.receiver).release();
                return Unit.INSTANCE;
            case 1: {
                // Hands an ActionDispatcher2 of kind 12 to the call's executor first, and only
                // then passes a ScopedTask over the call's scope to BlockingRunner.run.
                RetryingCall retryingCall = (RetryingCall) this.receiver;
                retryingCall.executor.dispatch(new ActionDispatcher2(retryingCall, (byte) 12));
                CallScope scope = retryingCall.scope;
                BlockingRunner.run(new ScopedTask((byte) 15, null, scope));
                return Unit.INSTANCE;
            }
            case 2: {
                RetryingCall retryingCall = (RetryingCall) this.receiver;
                retryingCall.executor.dispatch(new ActionDispatcher2(retryingCall, (byte) 12));
                CallScope scope = retryingCall.scope;
                BlockingRunner.run(new ScopedTask((byte) 15, null, scope));
                return Unit.INSTANCE;
            }
            case 3: {
                ChannelFeedHolder channelFeedHolder = (ChannelFeedHolder) this.receiver;
                // Launches a ScopedTask of kind 2 in the holder's view-model scope instead of
                // doing the work here, so invoke returns Unit at once.
                CancellationCheck.launch(ViewModelScopes.of(channelFeedHolder), null, null, new ScopedTask((byte) 2, null, channelFeedHolder), 3);
                return Unit.INSTANCE;
            }
            case 4:
                ((Stoppable) this.receiver).release();
                return Unit.INSTANCE;
            case 5:
                // Builds a CloseSendReference over the same receiver and invokes it straight away,
                // returning whatever it returns; the kind byte is passed on unchanged.
                return new CloseSendReference(0, this.receiver, CrashReportsViewModel.class, "closeSend", "closeSend()V", 0, (byte) 5).invoke();
            case 6:
                ((Stoppable) this.receiver).release();
                return Unit.INSTANCE;
            case 7:
                // The crash report's send-failed OK (CrashReportsViewModel.closeSend) stands in CloseSendReference.
                return new CloseSendReference(0, this.receiver, CrashReportsViewModel.class, "closeSend", "closeSend()V", 0, (byte) 7).invoke();
            case 8:
                // Unlike most branches, this one and case 9 return the receiver's result rather
                // than Unit.
                return ((SnapshotSource) this.receiver).snapshot();
            case 9:
                return ((EmbeddedEngine) this.receiver).start();
            case 10:
                ((UpdateHolder) this.receiver).refresh();
                return Unit.INSTANCE;
            case 11: {
                AtomicRef atomicRef = ((UpdateHolder) this.receiver).state;
                Boolean bool = Boolean.TRUE;
                atomicRef.store(null, bool);
                return Unit.INSTANCE;
            }
            case 12:
                ((UpdateHolder) this.receiver).release();
                return Unit.INSTANCE;
            case 13:
                ((UpdateHolder) this.receiver).refresh();
                return Unit.INSTANCE;
            case 14: {
                // apkFile is read before it is cleared so the file on disk can be deleted when one
                // exists; a null path skips deletion and only the fields are reset.
                UpdateInstaller updateInstaller = ((UpdateHolder) this.receiver).installer;
                File file = updateInstaller.apkFile;
                if (file != null) {
                    file.delete();
                }
                updateInstaller.apkFile = null;
                updateInstaller.state = null;
                updateInstaller.forced = false;
                // InstallIdle is published last, after every installer field has been reset.
                updateInstaller.stateFlow.store(null, InstallIdle.INSTANCE);
                return Unit.INSTANCE;
            }
            case 15:
                ((UpdateHolder) this.receiver).refresh();
                return Unit.INSTANCE;
            case 16:
                ((ClickHandler) this.receiver).primaryState.set(null);
                return Unit.INSTANCE;
            case 17: {
                ClickHandler clickHandler = (ClickHandler) this.receiver;
                clickHandler.itemState.set(null);
                clickHandler.secondaryState.set(null);
                return Unit.INSTANCE;
            }
            case 18: {
                ClickHandler clickHandler = (ClickHandler) this.receiver;
                AtomicRef itemState = clickHandler.itemState;
                // Does nothing when no item is held. Otherwise both states are cleared before the
                // ItemActionTask is launched, and the task keeps the captured holder even though
                // itemState is already null.
                ValueHolder valueHolder = (ValueHolder) itemState.getValue();
                if (valueHolder != null) {
                    itemState.set(null);
                    clickHandler.secondaryState.set(null);
                    CancellationCheck.launch(ViewModelScopes.of(clickHandler), null, null, new ItemActionTask(valueHolder, clickHandler, null, (byte) 9), 3);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                ClickHandler clickHandler = (ClickHandler) this.receiver;
                clickHandler.itemState.set(null);
                clickHandler.secondaryState.set(null);
                return Unit.INSTANCE;
            }
            case 20: {
                AtomicRef atomicRef = ((ClickHandler) this.receiver).loadingState;
                Boolean bool = Boolean.FALSE;
                atomicRef.store(null, bool);
                return Unit.INSTANCE;
            }
            case 21:
                // Same pattern as case 5: a MarkFailedReference over the receiver is invoked at
                // once and its result returned.
                return new MarkFailedReference(0, this.receiver, HomeCardMenuHostState.class, "dismissMarkFailed", "dismissMarkFailed()V", 0, (byte) 21).invoke();
            case 22:
                ((SearchStateHolder) this.receiver).keepPreviousList();
                return Unit.INSTANCE;
            case 23:
                ((SearchStateHolder) this.receiver).applyRemoval();
                return Unit.INSTANCE;
            case 24:
                ((SearchStateHolder) this.receiver).clearNotice();
                return Unit.INSTANCE;
            case 25:
                return ((CurrentItemResolver) this.receiver).enter();
            case 26:
                ((ResourceProvider) this.receiver).release();
                return Unit.INSTANCE;
            case 27: {
                PollingController pollingController = (PollingController) this.receiver;
                // The current Long is read once. With null nothing is launched; otherwise its
                // value goes to a PollingTask of kind 1, while case 28 uses kind 0.
                Long value = (Long) pollingController.valueState.flow.getValue();
                if (value != null) {
                    long longValue = value;
                    CancellationCheck.launch(ViewModelScopes.of(pollingController), null, null, new PollingTask(pollingController, longValue, null, (byte) 1), 3);
                }
                return Unit.INSTANCE;
            }
            case 28: {
                PollingController pollingController = (PollingController) this.receiver;
                Long value = (Long) pollingController.valueState.flow.getValue();
                if (value != null) {
                    long longValue = value;
                    CancellationCheck.launch(ViewModelScopes.of(pollingController), null, null, new PollingTask(pollingController, longValue, null, (byte) 0), 3);
                }
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 28 behaves like 25 and calls enter on the receiver.
            default:
                return ((CurrentItemResolver) this.receiver).enter();
        }
    }

    /**
     * Passes the reference fields to FunctionReference unchanged and takes the kind explicitly, so
     * the caller must pair that kind with a receiver of the matching type.
     */
    public ActionDispatcher3(int i, Object obj, Class cls, String str, String signature, int flags, byte b) {
        super(i, obj, cls, str, signature, flags);
        this.kind = b;
    }

    /**
     * Binds a ChannelFeedHolder with kind 3, so invoke launches the ScopedTask of case 3.
     */
    public ActionDispatcher3(ChannelFeedHolder channelFeedHolder) {
        super(0, channelFeedHolder, ChannelFeedHolder.class, "runSpeedTest", "runSpeedTest()V", 0);
        kind = 3;
    }
}
