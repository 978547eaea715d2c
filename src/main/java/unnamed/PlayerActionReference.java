/*
 * A zero-argument Kotlin function reference whose kind byte selects one of 30 branches of player
 * or sync actions run against the bound receiver. The constructor derives the reflective name and
 * signature from kind, and invoke switches on the same byte. Each branch casts the receiver to
 * SyncHost, PlayerViewModel or SyncManager as it needs. Many branches only clear an AtomicRef
 * request. Others cancel and relaunch the job kept in sleepTimerJob, or launch a one-off job in
 * the view model's scope. The kind must match the receiver's type, or the cast in invoke throws
 * ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReference;
import kotlinx.coroutines.Job;
import kotlin.Unit;

public final class PlayerActionReference extends FunctionReference implements Provider3, ComposableLambda, Provider {
    /**
     * Fixed per instance; both the reflection metadata and the branch that invoke takes come from
     * it.
     */
    public final byte kind;

    public PlayerActionReference(PlayerViewModel viewModel, byte kind) {
        // Only kinds 3, 4 and 19 to 24 get their own name and signature; every other kind is
        // labelled closeEpisodesPanel.
        super(0, viewModel, PlayerViewModel.class, actionName(kind), actionSignature(kind), 0);
        this.kind = kind;
    }

    /**
     * Maps a kind to the reported method name; any kind not listed gets closeEpisodesPanel.
     */
    private static String actionName(byte kind) {
        String name;
        switch ((int) kind) {
            case 3:
                name = "retry";
                break;
            case 4:
                name = "tryBackupServer";
                break;
            case 19:
                name = "cycleAspect";
                break;
            case 20:
                name = "closeAvMenu";
                break;
            case 21:
                name = "toggleSoftwareAudio";
                break;
            case 22:
                name = "skipIntro";
                break;
            case 23:
                name = "commitJump";
                break;
            case 24:
                name = "cancelJump";
                break;
            default:
                name = "closeEpisodesPanel";
        }

        return name;
    }

    /**
     * Kept in step with actionName: each signature is that name followed by ()V, with the same
     * default.
     */
    private static String actionSignature(byte kind) {
        String signature;
        switch ((int) kind) {
            case 3:
                signature = "retry()V";
                break;
            case 4:
                signature = "tryBackupServer()V";
                break;
            case 19:
                signature = "cycleAspect()V";
                break;
            case 20:
                signature = "closeAvMenu()V";
                break;
            case 21:
                signature = "toggleSoftwareAudio()V";
                break;
            case 22:
                signature = "skipIntro()V";
                break;
            case 23:
                signature = "commitJump()V";
                break;
            case 24:
                signature = "cancelJump()V";
                break;
            default:
                signature = "closeEpisodesPanel()V";
        }

        return signature;
    }

    @Override
    public Object invoke() {
        byte kind = this.kind;
        // These section constants are reused by cases 6, 7, 11 and 12.
        AvMenuSection audioSync = AvMenuSection.AUDIO_SYNC;
        AvMenuSection audio = AvMenuSection.AUDIO;
        AvMenuSection subtitles = AvMenuSection.SUBTITLES;
        // Stays null unless case 22 finds a player duration above zero.
        Long duration = null;
        // The receiver bound through FunctionReference; each branch casts it to the type its kind
        // expects.
        Object receiver = this.receiver;
        Object result;
        switch ((int) kind) {
            // Cases 0 and 1 post the same ListenerHolder, built from false and SyncMode.NONE, to
            // the SyncHost's events.
            case 0:
                ((SyncHost) receiver).events.post(new ListenerHolder(false, SyncMode.NONE));
                result = Unit.INSTANCE;
                break;
            case 1:
                ((SyncHost) receiver).events.post(new ListenerHolder(false, SyncMode.NONE));
                result = Unit.INSTANCE;
                break;
            case 2:
                ((PlayerViewModel) receiver).reloadRequest.set(null);
                result = Unit.INSTANCE;
                break;
            case 3: {
                PlayerViewModel viewModel = (PlayerViewModel) receiver;
                // Retry does nothing without a current channel. Otherwise the previous job is
                // cancelled before the new load starts, so sleepTimerJob only ever holds the
                // latest one.
                ChannelId channel = (ChannelId) viewModel.currentMediaState.getValue();
                if (channel != null) {
                    Job job = viewModel.sleepTimerJob;
                    if (job != null) {
                        job.cancel(null);
                    }

                    // Drops the old media source before LoadMediaJob runs for the same channel.
                    viewModel.mediaSourceState = null;
                    viewModel.sleepTimerJob = CancellationCheck.launch(ViewModels.scopeOf(viewModel), null, null, new LoadMediaJob(viewModel, channel, null, (byte) 1), 3);
                }

                result = Unit.INSTANCE;
                break;
            }
            case 4: {
                PlayerViewModel viewModel = (PlayerViewModel) receiver;
                // Same cancel-then-launch pattern as retry, but this one needs no current channel
                // and starts LoopCoroutine.
                Job job = viewModel.sleepTimerJob;
                if (job != null) {
                    job.cancel(null);
                }

                KotlinCoroutineScope scope = ViewModels.scopeOf(viewModel);
                viewModel.sleepTimerJob = CancellationCheck.launch(scope, null, null, new LoopCoroutine(viewModel, null), 3);
                result = Unit.INSTANCE;
                break;
            }
            case 5:
                ((PlayerViewModel) receiver).refreshStreamState();
                result = Unit.INSTANCE;
                break;
            case 6: {
                PlayerViewModel viewModel = (PlayerViewModel) receiver;
                // Case 11 repeats this step for step. trackTypes becomes the audio and audio-sync
                // sections, then subtitles and loading are restarted in that order.
                AvMenuSection[] types = new AvMenuSection[]{audio, audioSync};
                viewModel.trackTypes = Base64Encoder.setOf(types);
                viewModel.restartSubtitles();
                viewModel.restartLoading();
                result = Unit.INSTANCE;
                break;
            }
            case 7: {
                PlayerViewModel viewModel = (PlayerViewModel) receiver;
                // Same sequence as case 6 with only the subtitles section; case 12 repeats it, and
                // case 8 uses only quality.
                viewModel.trackTypes = TrackSets.singletonSet(subtitles);
                viewModel.restartSubtitles();
                viewModel.restartLoading();
                result = Unit.INSTANCE;
                break;
            }
            case 8: {
                PlayerViewModel viewModel = (PlayerViewModel) receiver;
                viewModel.trackTypes = TrackSets.singletonSet(AvMenuSection.QUALITY);
                viewModel.restartSubtitles();
                viewModel.restartLoading();
                result = Unit.INSTANCE;
                break;
            }
            case 9: {
                PlayerViewModel viewModel = (PlayerViewModel) receiver;
                // Cancels the stored job, then stores the NextEpisodeJob handle in its place.
                Job job = viewModel.sleepTimerJob;
                if (job != null) {
                    job.cancel(null);
                }

                KotlinCoroutineScope scope = ViewModels.scopeOf(viewModel);
                NextEpisodeJob refreshJob = new NextEpisodeJob((byte) 0, null, viewModel);
                viewModel.sleepTimerJob = CancellationCheck.launch(scope, null, null, refreshJob, 3);
                result = Unit.INSTANCE;
                break;
            }
            case 10: {
                PlayerViewModel viewModel = (PlayerViewModel) receiver;
                KotlinCoroutineScope scope = ViewModels.scopeOf(viewModel);
                // The handle is not stored in sleepTimerJob, so this job runs beside any job there
                // and other branches never cancel it.
                CancellationCheck.launch(scope, null, null, new RestartSubtitlesJob(viewModel, null), 3);
                result = Unit.INSTANCE;
                break;
            }
            case 11: {
                PlayerViewModel viewModel = (PlayerViewModel) receiver;
                AvMenuSection[] types = new AvMenuSection[]{audio, audioSync};
                viewModel.trackTypes = Base64Encoder.setOf(types);
                viewModel.restartSubtitles();
                viewModel.restartLoading();
                result = Unit.INSTANCE;
                break;
            }
            case 12: {
                PlayerViewModel viewModel = (PlayerViewModel) receiver;
                viewModel.trackTypes = TrackSets.singletonSet(subtitles);
                viewModel.restartSubtitles();
                viewModel.restartLoading();
                result = Unit.INSTANCE;
                break;
            }
            case 13: {
                PlayerViewModel viewModel = (PlayerViewModel) receiver;
                // Ignored in VOD mode.
                if (!viewModel.isVodMode) {
                    viewModel.pauseRequest.set(null);
                    ((PlayerController) viewModel.getPlayer()).pause();
                    ((PlayerController) viewModel.getPlayer()).setPlaying(true);
                    viewModel.restartLoading();
                }

                result = Unit.INSTANCE;
                break;
            }
            case 14:
                ((PlayerViewModel) receiver).refreshStreamState();
                result = Unit.INSTANCE;
                break;
            case 15: {
                PlayerViewModel viewModel = (PlayerViewModel) receiver;
                AtomicRef seekState = viewModel.pendingSeekState;
                // Acts only when a seek state or a pending action exists. When seekPending is
                // false, the resume is deferred by recording PendingAction.RESUME instead of
                // touching the player.
                if (seekState.getValue() != null || viewModel.pendingAction != null) {
                    seekState.set(null);
                    viewModel.restartLoading();
                    if (viewModel.seekPending) {
                        ((PlayerController) viewModel.getPlayer()).setPlaying(true);
                    } else {
                        viewModel.pendingAction = PendingAction.RESUME;
                    }
                }

                result = Unit.INSTANCE;
                break;
            }
            case 16: {
                PlayerViewModel viewModel = (PlayerViewModel) receiver;
                AtomicRef seekState = viewModel.pendingSeekState;
                // Like case 15, but it also launches StartOverJob with 11. With seekPending set,
                // it seeks to 0 and plays at once; otherwise START_OVER is recorded for later.
                if (seekState.getValue() != null || viewModel.pendingAction != null) {
                    seekState.set(null);
                    KotlinCoroutineScope scope = ViewModels.scopeOf(viewModel);
                    StartOverJob loadJob = new StartOverJob((byte) 11, null, viewModel);
                    CancellationCheck.launch(scope, null, null, loadJob, 3);
                    viewModel.restartLoading();
                    if (viewModel.seekPending) {
                        ((PlayerController) viewModel.getPlayer()).seekTo(0L);
                        ((PlayerController) viewModel.getPlayer()).setPlaying(true);
                    } else {
                        viewModel.pendingAction = PendingAction.START_OVER;
                    }
                }

                result = Unit.INSTANCE;
                break;
            }
            case 17:
                ((PlayerViewModel) receiver).clearPendingSeek();
                result = Unit.INSTANCE;
                break;
            case 18: {
                PlayerViewModel viewModel = (PlayerViewModel) receiver;
                // Cancels any skip job before clearing skipRequest; a null skipJob only skips the
                // cancel.
                SuspendableSource skip = viewModel.skipJob;
                if (skip != null) {
                    skip.cancel(null);
                }

                viewModel.skipRequest.set(null);
                result = Unit.INSTANCE;
                break;
            }
            case 19: {
                PlayerViewModel viewModel = (PlayerViewModel) receiver;
                CancellationCheck.launch(ViewModels.scopeOf(viewModel), null, null, new CycleAspectJob((byte) 0, null, viewModel), 3);
                result = Unit.INSTANCE;
                break;
            }
            case 20:
                ((PlayerViewModel) receiver).avMenuRequest.set(null);
                result = Unit.INSTANCE;
                break;
            case 21: {
                PlayerViewModel viewModel = (PlayerViewModel) receiver;
                CancellationCheck.launch(ViewModels.scopeOf(viewModel), null, null, new ToggleSoftwareAudioJob(viewModel, null), 3);
                result = Unit.INSTANCE;
                break;
            }
            case 22: {
                PlayerViewModel viewModel = (PlayerViewModel) receiver;
                // Only acts in VOD mode. A reported duration of 0 or less leaves Long.MAX_VALUE as
                // the upper bound. With position 30000 and duration 100000, the target 115000 is
                // passed with 100000 as the bound.
                if (viewModel.isVodMode) {
                    long rawDuration = ((PlayerController) viewModel.getPlayer()).getDuration();
                    Long boxedDuration = rawDuration;
                    if (rawDuration > 0L) {
                        duration = boxedDuration;
                    }

                    long upperBound;
                    if (duration != null) {
                        upperBound = duration;
                    } else {
                        upperBound = Long.MAX_VALUE;
                    }

                    PlayerBase player = viewModel.getPlayer();
                    // Jump 85 seconds ahead, kept within the known duration
                    long position = ChangeCounter.clamp(((PlayerController) viewModel.getPlayer()).getPosition() + 85000L, 0L, upperBound);
                    ((PlayerController) player).seekTo(position);
                    // After the skip, subtitles are restarted but loading is not.
                    viewModel.restartSubtitles();
                }

                result = Unit.INSTANCE;
                break;
            }
            case 23: {
                PlayerViewModel viewModel = (PlayerViewModel) receiver;
                AtomicRef jumpRequest = viewModel.jumpRequest;
                // Commit needs a stored JumpTarget. The request is cleared before loading
                // restarts, and the seek position comes from ChannelUtils.toPosition using the
                // target's position and id.
                JumpTarget target = (JumpTarget) jumpRequest.getValue();
                if (target != null) {
                    jumpRequest.set(null);
                    viewModel.restartLoading();
                    PlayerBase player = viewModel.getPlayer();
                    String id = target.id;
                    ((PlayerController) player).seekTo(ChannelUtils.toPosition(target.position, id));
                }

                result = Unit.INSTANCE;
                break;
            }
            // Cancelling a jump only clears the request; no seek happens.
            case 24:
                ((PlayerViewModel) receiver).jumpRequest.set(null);
                result = Unit.INSTANCE;
                break;
            case 25: {
                SyncManager manager = (SyncManager) receiver;
                // compareAndSet with expected null and new FALSE, so an enabledState already
                // holding a value is left as it was.
                AtomicRef enabledState = manager.enabledState;
                Boolean disabled = Boolean.FALSE;
                enabledState.compareAndSet((Boolean) null, disabled);
                manager.syncState.set(null);
                manager.pendingOffset.set(null);
                result = Unit.INSTANCE;
                break;
            }
            case 26: {
                SyncManager manager = (SyncManager) receiver;
                // Clears retry and error state and nothing else.
                manager.retryState.set(null);
                manager.errorState.set(null);
                result = Unit.INSTANCE;
                break;
            }
            case 27: {
                SyncManager manager = (SyncManager) receiver;
                // Cases 27 and 28 match case 25, with pendingOffset cleared first instead of last.
                manager.pendingOffset.set(null);
                AtomicRef enabledState = manager.enabledState;
                Boolean disabled = Boolean.FALSE;
                enabledState.compareAndSet((Boolean) null, disabled);
                manager.syncState.set(null);
                result = Unit.INSTANCE;
                break;
            }
            case 28: {
                SyncManager manager = (SyncManager) receiver;
                manager.pendingOffset.set(null);
                AtomicRef enabledState = manager.enabledState;
                Boolean disabled = Boolean.FALSE;
                enabledState.compareAndSet((Boolean) null, disabled);
                manager.syncState.set(null);
                result = Unit.INSTANCE;
                break;
            }
            default: {
                SyncManager manager = (SyncManager) receiver;
                AtomicRef pendingOffset = manager.pendingOffset;
                // Without a pending offset nothing happens. Otherwise the offset is taken and
                // cleared before SeekAfterLoadJob is launched with it, so a repeated call does not
                // launch it twice.
                Long offset = (Long) pendingOffset.getValue();
                if (offset != null) {
                    long offsetValue = offset;
                    pendingOffset.set(null);
                    AtomicRef enabledState = manager.enabledState;
                    Boolean disabled = Boolean.FALSE;
                    enabledState.compareAndSet((Boolean) null, disabled);
                    KotlinCoroutineScope scope = ViewModels.scopeOf(manager);
                    SeekAfterLoadJob seekJob = new SeekAfterLoadJob(manager, offsetValue, null, (byte) 0);
                    CancellationCheck.launch(scope, null, null, seekJob, 3);
                }

                result = Unit.INSTANCE;
            }
        }

        return result;
    }

    /**
     * Lets a caller supply arity, receiver, owner class, name, signature and flags directly
     * instead of deriving them from kind, with a receiver of any type.
     */
    public PlayerActionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }
}
