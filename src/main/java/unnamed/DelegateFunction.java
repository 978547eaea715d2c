/*
 * A FlowCollector whose byte kind chooses what each emitted value is handed to: a media or player
 * view-model method, a wrapped suspend function, or a runner's send. equals and hashCode go
 * through getFunctionDelegate, so two collectors compare equal when their function references do,
 * even when built separately around the same target and method. The largest branch turns each
 * PlaybackState into player view-model updates. It first records buffering, then, depending on
 * mode, error kind and retry state, launches recovery coroutines, usually cancelling the job held
 * in sleepTimerJob before storing the new one.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.FunctionReference;
import kotlinx.coroutines.Job;
import kotlin.Unit;

public final class DelegateFunction implements FlowCollector, FunctionAdapter {
    /**
     * Selects the target's type and the method used by emit, equals and hashCode; any value above
     * 2 uses the player view-model branch.
     */
    public final byte kind;
    /**
     * Cast in each branch to the type the kind implies, so a mismatch throws ClassCastException on
     * first use.
     */
    public final Object target;

    public DelegateFunction(Object obj, byte b) {
        kind = b;
        target = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only objects that are both FlowCollector and FunctionAdapter can be equal; for those,
        // the function delegates are compared, not the collectors themselves.
        switch (kind) {
            case 0:
                if ((obj instanceof FlowCollector) && (obj instanceof FunctionAdapter)) {
                    return getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 1:
                if ((obj instanceof FlowCollector) && (obj instanceof FunctionAdapter)) {
                    // Kind 1 compares the stored function directly, since getFunctionDelegate
                    // returns it unchanged for this kind.
                    return ((SuspendFunction2) target).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 2:
                if ((obj instanceof FlowCollector) && (obj instanceof FunctionAdapter)) {
                    return getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            default:
                if ((obj instanceof FlowCollector) && (obj instanceof FunctionAdapter)) {
                    return getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
        }
    }

    @Override
    public final FunctionHandle getFunctionDelegate() {
        // Kinds 0, 2 and the default build a new reference on every call, so equality rests on the
        // references' equals rather than on identity; kind 1 returns the stored function.
        switch (kind) {
            case 0:
                return new ReflectiveFunction(2, (MediaViewModel) target, MediaViewModel.class, "startPreview", "startPreview(Ltv/bribevik/core/model/ChannelUi;)V", 4);
            case 1:
                return (SuspendFunction2) target;
            case 2:
                return new FunctionReference(2, (TryRunner) target, TryRunner.class, "send", "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
            default:
                return new ReflectiveFunction(2, (PlayerViewModel) target, PlayerViewModel.class, "onPlaybackState", "onPlaybackState(Ltv/bribevik/core/player/PlaybackState;)V", 4);
        }
    }

    @Override
    public final int hashCode() {
        // Kept in step with equals: each kind hashes the same object that equals compares.
        switch (kind) {
            case 0:
                return getFunctionDelegate().hashCode();
            case 1:
                return target.hashCode();
            case 2:
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (kind) {
            case 0: {
                ChannelUi channelUi = (ChannelUi) obj;
                ((MediaViewModel) target).startPreview(channelUi);
                return Unit.INSTANCE;
            }
            case 1:
                // The wrapped function's result is returned as is, so a suspension marker reaches
                // the caller.
                return ((SuspendFunction2) target).invoke(obj, continuation);
            case 2: {
                CombinedFlow combinedFlow = (CombinedFlow) obj;
                Object send = ((TryRunner) this.target).runner.send(continuation, combinedFlow);
                // A COROUTINE_SUSPENDED result is passed back so the calling coroutine suspends;
                // any other result becomes Unit.
                return send == CoroutineSingletons.COROUTINE_SUSPENDED ? send : Unit.INSTANCE;
            }
            default: {
                PlaybackState playbackState = (PlaybackState) obj;
                PlayerViewModel playerViewModel = (PlayerViewModel) target;
                List list = PlayerViewModel.PLAYBACK_SPEEDS;
                PlaybackController playbackController = playerViewModel.playerController;
                AtomicRef durationState = playerViewModel.durationState;
                boolean vodMode = playerViewModel.isVodMode;
                AtomicRef bufferingState = playerViewModel.bufferingState;
                boolean buffering = playbackState.buffering;
                PlaybackError playbackError = playbackState.error;
                Boolean valueOf = Boolean.valueOf(buffering);
                // Published for every state, before any branch below can return early.
                bufferingState.store(null, valueOf);
                boolean ended = playbackState.ended;
                // An ended VOD stream is acted on once per duration, with pendingSeekPosition
                // remembering the duration already handled. For example, with duration 120000 and
                // pending null, pending becomes 120000 and a ChapterLoader is launched; a later
                // ended state with the same 120000 falls through to the checks below.
                // durationState must hold a non-null Number here.
                if (ended && vodMode) {
                    Long l = playerViewModel.pendingSeekPosition;
                    long longValue = ((Number) durationState.getValue()).longValue();
                    if (l == null || l.longValue() != longValue) {
                        playerViewModel.pendingSeekPosition = (Long) durationState.getValue();
                        if (!vodMode) {
                            return Unit.INSTANCE;
                        }
                        playerViewModel.sleepTimerJob = CancellationCheck.launch(ViewModelScopes.of(playerViewModel), null, null, new ChapterLoader(playerViewModel, null), 3);
                        return Unit.INSTANCE;
                    }
                }
                if (vodMode) {
                    // The first buffering state in VOD mode sets isBuffering and launches a
                    // BackgroundJob of kind 12; later buffering states skip the launch. Because of
                    // the else, an error is only examined when this launch is not taken.
                    if (buffering && !playerViewModel.isBuffering) {
                        playerViewModel.isBuffering = true;
                        CancellationCheck.launch(ViewModelScopes.of(playerViewModel), null, null, new BackgroundJob((byte) 12, null, playerViewModel), 3);
                    } else if (playbackError != null) {
                        // Network and timeout errors mark refusalSeen on the controller, release
                        // its player reference and update its status before any retry is decided.
                        if ((playbackError instanceof NetworkError) || (playbackError instanceof TimeoutError)) {
                            playbackController.refusalSeen = true;
                            playbackController.releasePlayerReference();
                            playbackController.updateStatus();
                        }
                        boolean prepared = playerViewModel.isPrepared;
                        List retryCodes = RetryPolicy.RETRY_CODES;
                        // A 503 gets one dedicated retry, guarded by isPrepared. After that,
                        // retries go through RetryPolicy.shouldRetry with the buffering flag and
                        // retryCount, which grows by one per retry.
                        if ((playbackError instanceof HttpError) && ((HttpError) playbackError).statusCode == 503 && !prepared) {
                            playerViewModel.isPrepared = true;
                            // The job in sleepTimerJob is cancelled before the new one is stored,
                            // here and in the later retry paths.
                            Job job = playerViewModel.sleepTimerJob;
                            if (job != null) {
                                job.cancel(null);
                            }
                            playerViewModel.sleepTimerJob = CancellationCheck.launch(ViewModelScopes.of(playerViewModel), null, null, new RetryCoroutine((byte) 1, null, playerViewModel), 3);
                        } else if (RetryPolicy.shouldRetry(playbackError, playerViewModel.isBuffering, playerViewModel.retryCount)) {
                            playerViewModel.retryCount++;
                            Job job = playerViewModel.sleepTimerJob;
                            if (job != null) {
                                job.cancel(null);
                            }
                            playerViewModel.sleepTimerJob = CancellationCheck.launch(ViewModelScopes.of(playerViewModel), null, null, new RetryCoroutine((byte) 2, null, playerViewModel), 3);
                        }
                    }
                } else {
                    // Outside VOD mode everything depends on mediaSourceState; when it is null,
                    // nothing beyond the buffering flag changes.
                    MediaSourceRetryState retryState = playerViewModel.mediaSourceState;
                    if (retryState != null) {
                        boolean wasFailed = retryState.wasFailed;
                        boolean hasDetail = retryState.hasDetail;
                        // Buffering before any detail is known stamps the current time into a copy
                        // of the retry state and starts a SuspendWorker and a
                        // PlaybackSourceCoroutine, neither of which is stored in sleepTimerJob.
                        if (buffering && !hasDetail) {
                            playerViewModel.mediaSourceState = MediaSourceRetryState.copy(retryState, 0, System.currentTimeMillis(), 183);
                            if (!vodMode) {
                                CancellationCheck.launch(ViewModelScopes.of(playerViewModel), null, null, new SuspendWorker(playerViewModel, retryState, null, (byte) 12), 3);
                            }
                            if (!vodMode && !vodMode) {
                                CancellationCheck.launch(ViewModelScopes.of(playerViewModel), null, null, new PlaybackSourceCoroutine(playerViewModel, null), 3);
                            }
                        } else {
                            boolean hasCachedDuration = playerViewModel.cachedDuration != null;
                            List retryCodes = RetryPolicy.RETRY_CODES;
                            if (playbackError == null) {
                                // an ended stream without a known duration counts as an error
                                if (!hasCachedDuration && ended) {
                                    playbackError = CancelledError.INSTANCE;
                                } else {
                                    playbackError = null;
                                }
                            }
                            // With no error after the step above, nothing further changes for this
                            // state.
                            if (playbackError != null) {
                                if ((playbackError instanceof NetworkError) || (playbackError instanceof TimeoutError)) {
                                    playbackController.refusalSeen = true;
                                    playbackController.releasePlayerReference();
                                    playbackController.updateStatus();
                                }
                                // A timeout on a retry state that is not stopped resets that state
                                // and launches a ChannelSwitchCoroutine for the same channel
                                // instead of counting an attempt.
                                if (!vodMode && (playbackError instanceof TimeoutError) && !retryState.stopped) {
                                    playerViewModel.mediaSourceState = MediaSourceRetryState.copy(retryState, 0, 0L, 239);
                                    ChannelUi channel = retryState.channel;
                                    CancellationCheck.launch(ViewModelScopes.of(playerViewModel), null, null, new ChannelSwitchCoroutine(playerViewModel, channel, null, (byte) 0), 3);
                                } else {
                                    // For example, lastAttemptMs 1000 and a current time of 62000
                                    // give a gap of 61000, so attempts restarts at 0; a
                                    // lastAttemptMs of 0 never triggers the reset.
                                    int attempts = retryState.attempts;
                                    long lastAttemptMs = retryState.lastAttemptMs;
                                    long currentTimeMillis = System.currentTimeMillis();
                                    // the attempt counter resets after a minute without failures
                                    if (lastAttemptMs != 0L && currentTimeMillis - lastAttemptMs >= 60000L) {
                                        attempts = 0;
                                    }
                                    // A retry stores attempts + 1 in the new state but hands
                                    // AccountCheckCoroutine the count before the increment: after
                                    // two earlier attempts the coroutine gets 2 and the state
                                    // holds 3.
                                    if (RetryPolicy.shouldRetry(playbackError, hasDetail, attempts)) {
                                        playerViewModel.mediaSourceState = MediaSourceRetryState.copy(retryState, attempts + 1, 0L, 223);
                                        Job job = playerViewModel.sleepTimerJob;
                                        if (job != null) {
                                            job.cancel(null);
                                        }
                                        playerViewModel.sleepTimerJob = CancellationCheck.launch(ViewModelScopes.of(playerViewModel), null, null, new AccountCheckCoroutine(attempts, playerViewModel, retryState, null), 3);
                                    } else {
                                        boolean pendingReload = retryState.pendingReload;
                                        // When no retry is allowed, a 503 gets one reload guarded
                                        // by pendingReload, running a StreamCoroutine of kind 10
                                        // from a reset state.
                                        if ((playbackError instanceof HttpError) && ((HttpError) playbackError).statusCode == 503 && !pendingReload) {
                                            playerViewModel.mediaSourceState = MediaSourceRetryState.copy(retryState, 0, 0L, 127);
                                            Job job = playerViewModel.sleepTimerJob;
                                            if (job != null) {
                                                job.cancel(null);
                                            }
                                            playerViewModel.sleepTimerJob = CancellationCheck.launch(ViewModelScopes.of(playerViewModel), null, null, new StreamCoroutine(playerViewModel, retryState, null, (byte) 10), 3);
                                        } else if (!vodMode && playerViewModel.cachedDuration == null && !hasDetail && !wasFailed
                                                && ((playbackError instanceof ConnectError) || (playbackError instanceof DecodeError) || (playbackError instanceof OtherError))) {
                                            // Reached for a connect, decode or other error on a
                                            // stream with no cached duration, no detail and no
                                            // earlier failure. errorFlag is raised and a
                                            // BackgroundJob of kind 11 replaces the tracked job.
                                            AtomicRef errorFlag = playerViewModel.errorFlag;
                                            Boolean bool = Boolean.TRUE;
                                            errorFlag.store(null, bool);
                                            Job job = playerViewModel.sleepTimerJob;
                                            if (job != null) {
                                                job.cancel(null);
                                            }
                                            playerViewModel.sleepTimerJob = CancellationCheck.launch(ViewModelScopes.of(playerViewModel), null, null, new BackgroundJob(playerViewModel, retryState, null, (byte) 11), 3);
                                        } else {
                                            // Any error that is not a CancelledError is dropped
                                            // here, as is one that passes either of the other two
                                            // tests; whatever remains is written to stateValue.
                                            if (!(playbackError instanceof CancelledError) || RetryPolicy.shouldRetry(playbackError, hasDetail, attempts) || !hasDetail && !wasFailed
                                                    && ((playbackError instanceof ConnectError) || (playbackError instanceof DecodeError) || (playbackError instanceof OtherError))) {
                                                playbackError = null;
                                            }
                                            if (playbackError != null) {
                                                AtomicRef stateValue = playerViewModel.stateValue;
                                                stateValue.store(null, playbackError);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
