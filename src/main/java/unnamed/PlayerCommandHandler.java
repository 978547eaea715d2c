/*
 * Packs many one-argument callbacks into a single Kotlin function reference: each constructor
 * binds a receiver and sets kind, and invoke switches on kind to cast the argument and receiver
 * and run the matching action. Some branches just forward the argument to one method of the
 * receiver and return its result. Others turn an event or value into state updates and coroutine
 * launches in the receiver's scope. Cases 24 and 26 to 29 end with publishState after changing the
 * player (28 only when ready). The name and signature passed to super describe the bound member,
 * but only kind decides which branch runs.
 */
package unnamed;

import androidx.collection.MutableScatterSet;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.Unit;

/**
 * Every constructor except the generic one passes arity 1, and invoke always receives exactly one
 * argument.
 */
public final class PlayerCommandHandler extends FunctionReference implements Function1, FunctionHandle {
    /**
     * Branch selector read by invoke and fixed at construction; values 0 to 28 have their own case
     * and every other value takes the default sleep-timer branch.
     */
    public final byte kind;

    /**
     * Binds one PlayerViewModel action: b values 25 to 29 each report their own name and
     * signature, and any other b, such as 24 whose case selects a type-1 track, reports
     * selectAudio.
     */
    public PlayerCommandHandler(PlayerViewModel playerViewModel, byte b) {
        super(1, playerViewModel, PlayerViewModel.class,
                b == 25 ? "adjustAudioDelay" : b == 26 ? "selectSubtitle" : b == 27 ? "selectQuality" : b == 28 ? "selectSpeed" : b == 29 ? "selectSleep" : "selectAudio",
                b == 25 ? "adjustAudioDelay(I)V" : b == 26 ? "selectSubtitle(Ljava/lang/String;)V" : b == 27 ? "selectQuality(Ljava/lang/String;)V" : b == 28 ? "selectSpeed(F)V" : b == 29 ? "selectSleep(Ljava/lang/String;)V" : "selectAudio(Ljava/lang/String;)V",
                0);
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts obj and the receiver to the types its kind expects, so a mismatched
        // argument fails with ClassCastException; side-effect branches return Unit.INSTANCE,
        // forwarding branches return the receiver's result, and null is returned only after
        // ErrorReporter.unreachable().
        switch (this.kind) {
            case 0: {
                boolean booleanValue = (Boolean) obj;
                Session session = (Session) this.receiver;
                // taskMap is the session's own set, not a copy, so the clear below empties the
                // session's pending tasks.
                MutableScatterSet taskMap = session.pendingTasks;
                // true activates the session; false tears it down, launching cancel work only when
                // an owner is set but clearing the task set and active task either way.
                if (booleanValue) {
                    session.activate();
                } else {
                    if (session.owner != null) {
                        Object[] elements = taskMap.elements;
                        long[] metadata = taskMap.metadata;
                        // The metadata holds one byte per slot, eight per long, and elements uses
                        // the same slot index; groups 0 through length - 2 are walked, and an
                        // array shorter than two longs skips the walk.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            // walk the metadata groups, eight slots per long, and visit the occupied slots
                            while (true) {
                                long slots = metadata[group];
                                // The per-byte mask equals the full high-bit pattern only when
                                // every byte in the group marks an unoccupied slot, so such groups
                                // are skipped without visiting their slots.
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Gives 8 for every group before the last and 7 for the last:
                                    // at group 3 with lastGroup 5, ~(-2) is 1 and shifts to 0, so
                                    // 8; at group 5, ~0 is -1 and shifts to 1, so 7.
                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A low byte below 128, high bit clear, marks an occupied
                                        // slot; its element sits at index group * 8 + slot.
                                        if ((0xffL & slots) < 128L) {
                                            PendingTask pendingTask = (PendingTask) elements[(group << 3) + slot];
                                            // Each pending task gets its own CancelTask in the
                                            // session scope with mode byte 0, unlike the active
                                            // task below, which uses mode 1.
                                            CancellationCheck.launch(session.coroutineScope(), null, null, new CancelTask(session, pendingTask, null, (byte) 0), 3);
                                        }
                                        // Moves the next slot's byte into the low eight bits for
                                        // the test above.
                                        slots >>= 8;
                                    }
                                    // A count below 8 occurs only on the last group, so the walk
                                    // ends there.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // The active task is handled after all pending ones and separately from
                        // the set.
                        PendingTask pendingTask2 = session.activeTask;
                        if (pendingTask2 != null) {
                            CancellationCheck.launch(session.coroutineScope(), null, null, new CancelTask(session, pendingTask2, null, (byte) 1), 3);
                        }
                    }
                    // Clearing comes after the launches, which already hold their task references,
                    // and also runs when owner is null, so nothing stays pending after a false
                    // call.
                    taskMap.clear();
                    session.activeTask = null;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                DrawCanvas canvas = (DrawCanvas) obj;
                ((CanvasPainter) this.receiver).paint(canvas);
                return Unit.INSTANCE;
            }
            case 2: {
                String str = (String) obj;
                // getClass() on the argument throws NullPointerException for a null string before
                // any state is read.
                str.getClass();
                Download download = (Download) this.receiver;
                AtomicRef importState = download.importState;
                byte[] payload = download.payload;
                // Import starts only when a payload exists and the current status is UPLOADED;
                // otherwise the call changes nothing.
                if (payload != null && ((ImportInfo) importState.getValue()).status == ImportStatus.UPLOADED) {
                    Object value;
                    // retry until the swap to IMPORTING succeeds
                    while (!importState.compareAndSet(value = importState.getValue(),
                            ImportInfo.copy((ImportInfo) value, null, null, 0L, ImportStatus.IMPORTING, false, null, 111))) {}
                    // The payload read before the swap and the string argument go to the task
                    // launched in the download's scope.
                    CancellationCheck.launch(ScopeProvider.scopeOf(download), null, null, new ResumableTask(download, payload, str, null, (byte) 2), 3);
                }
                return Unit.INSTANCE;
            }
            // Cases 3 to 6 hand the Continuation to the receiver and return whatever it returns,
            // unchanged.
            case 3:
                return ((FlowCompletion) this.receiver).await((Continuation) obj);
            case 4:
                return ((FlowCompletion) this.receiver).await((Continuation) obj);
            case 5:
                return ((SuspendCall) this.receiver).call((Continuation) obj);
            case 6:
                return ((SuspendCall) this.receiver).call((Continuation) obj);
            case 7: {
                String str2 = (String) obj;
                str2.getClass();
                return ((StringEscaper) this.receiver).escape(str2);
            }
            case 8: {
                Name name = (Name) obj;
                name.getClass();
                return ((ValueClassPropertyLookup) this.receiver).getValueClassPropertyType(name);
            }
            case 9: {
                ClickHandlerEvent clickHandlerEvent = (ClickHandlerEvent) obj;
                clickHandlerEvent.getClass();
                StatusHolder statusHolder = (StatusHolder) this.receiver;
                // Cycles the selected group through choices, which is null (no group) followed by
                // each group id in uiState order, emitting the entry after selectedGroup and
                // wrapping to the front.
                if (clickHandlerEvent instanceof ChannelSwitchEvent) {
                    List withoutGroup = CommonUtils.listOf(null);
                    Iterable iterable = ((StatusUiState) statusHolder.uiState.state.getValue()).groups;
                    ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(iterable, 10));
                    for (ChannelGroup channelGroup : (Iterable<ChannelGroup>) iterable) {
                        arrayList.add(channelGroup.id);
                    }
                    ArrayList choices = CollectionUtils.plus(withoutGroup, arrayList);
                    // With groups a and b, choices is [null, a, b]: selected b at index 2 gives (2
                    // + 1) % 3 = 0, so null is emitted; a selectedGroup missing from the list
                    // gives indexOf -1, so index 0 and also null.
                    statusHolder.groupSelection.emit((String) choices.get((choices.indexOf(((StatusUiState) statusHolder.uiState.state.getValue()).selectedGroup) + 1) % choices.size()));
                } else {
                    // Every day or time jump below also resets scrollAlignment to this default.
                    PlacementAlignment placementAlignment = PlacementAlignment.DEFAULT;
                    if (clickHandlerEvent instanceof PrevDayEvent) {
                        // Moves dayStart back by one day, 86,400,000 ms; the next branch adds the
                        // same amount.
                        statusHolder.dayStart.updateState(null, Long.valueOf(((Number) statusHolder.dayStart.getValue()).longValue() + TimeUnit.DAYS.toMillis(-1L)));
                        statusHolder.scrollAlignment.updateState(null, placementAlignment);
                    } else if (clickHandlerEvent instanceof NextDayEvent) {
                        statusHolder.dayStart.updateState(null, Long.valueOf(((Number) statusHolder.dayStart.getValue()).longValue() + TimeUnit.DAYS.toMillis(1L)));
                        statusHolder.scrollAlignment.updateState(null, placementAlignment);
                    } else if (clickHandlerEvent instanceof NowEvent) {
                        // Starts the view half an hour before now, floored to a multiple of 15
                        // minutes since the epoch: a shifted time of 1,000,000 ms leaves remainder
                        // 100,000 mod 900,000, so dayStart becomes 900,000.
                        long currentTimeMillis = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(30L);
                        long quarterHour = TimeUnit.MINUTES.toMillis(15L);
                        Long valueOf = Long.valueOf(currentTimeMillis - (currentTimeMillis % quarterHour));
                        statusHolder.dayStart.updateState(null, valueOf);
                        statusHolder.scrollAlignment.updateState(null, placementAlignment);
                    } else if (clickHandlerEvent instanceof ProgramClicked) {
                        ProgramClicked programClicked = (ProgramClicked) clickHandlerEvent;
                        ChannelId channelId = programClicked.channel;
                        ProgrammeInfo programmeInfo = programClicked.programme;
                        // The detail carries a state computed from the programme start and the
                        // current clock, and replaces any earlier selection while the overlay is
                        // hidden.
                        ProgrammeDetail programmeDetail = new ProgrammeDetail(channelId, programmeInfo, Utils.stateAt(channelId, programmeInfo.startTime, System.currentTimeMillis()));
                        statusHolder.selectedProgramme.updateState(null, programmeDetail);
                        statusHolder.overlayVisible.updateState(null, Boolean.FALSE);
                        Long sourceId = ((StatusUiState) statusHolder.uiState.state.getValue()).sourceId;
                        // The follow-up check runs only once a source id is known; without one the
                        // selection is still shown.
                        if (sourceId != null) {
                            long longValue = sourceId.longValue();
                            CancellationCheck.launch(ScopeProvider.scopeOf(statusHolder), null, null, new GuideCheckTask(statusHolder, longValue, channelId, programmeInfo, null), 3);
                        }
                    } else if (clickHandlerEvent instanceof ClearEvent) {
                        statusHolder.selectedProgramme.setValue(null);
                    } else if (clickHandlerEvent instanceof RetryEvent) {
                        // Retry reuses the selected detail and does nothing when no detail is
                        // selected or no source id is set.
                        ProgrammeDetail programmeDetail = (ProgrammeDetail) statusHolder.selectedProgramme.getValue();
                        if (programmeDetail != null) {
                            Long sourceId = ((StatusUiState) statusHolder.uiState.state.getValue()).sourceId;
                            if (sourceId != null) {
                                long longValue = sourceId.longValue();
                                CancellationCheck.launch(ScopeProvider.scopeOf(statusHolder), null, null, new GuideCheckTask(statusHolder, longValue, programmeDetail, null, (byte) 1), 3);
                            }
                        }
                    } else if (clickHandlerEvent instanceof SyncEvent) {
                        Long sourceId = ((StatusUiState) statusHolder.uiState.state.getValue()).sourceId;
                        if (sourceId != null) {
                            long longValue = sourceId.longValue();
                            Syncer syncer = statusHolder.repository.syncer;
                            // Sync is launched in the syncer's own scope rather than the holder's.
                            CancellationCheck.launch(syncer.scope, null, null, new DispatchCoroutine((byte) 6, longValue, null, syncer), 3);
                        }
                    } else {
                        // Any other event subtype reaches here, and the method then returns null
                        // instead of Unit.
                        ErrorReporter.unreachable();
                        return null;
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                PlayerEvent playerEvent = (PlayerEvent) obj;
                playerEvent.getClass();
                EntryActionsHost clickHandler = (EntryActionsHost) this.receiver;
                clickHandler.getClass();
                PlayerState playerState = (PlayerState) clickHandler.state.getValue();
                // Events are dropped while the host has no player state; otherwise the event and
                // the state read now go to the launched task.
                if (playerState != null) {
                    CancellationCheck.launch(ScopeProvider.scopeOf(clickHandler), null, null, new EntryActionTask(clickHandler, playerEvent, playerState, null, (byte) 0), 3);
                }
                return Unit.INSTANCE;
            }
            // Passes the Throwable to the receiver and returns Unit.
            case 11:
                ((AnalyticsSink) this.receiver).invoke((Throwable) obj);
                return Unit.INSTANCE;
            case 12: {
                TypeArgument typeArgument = (TypeArgument) obj;
                typeArgument.getClass();
                return ((TypePreparer) this.receiver).prepareType(typeArgument);
            }
            case 13: {
                Name name = (Name) obj;
                name.getClass();
                return ((TypeResolver) this.receiver).resolveProperties(name);
            }
            case 14: {
                Name name = (Name) obj;
                name.getClass();
                return ((TypeResolver) this.receiver).resolveRepresentation(name);
            }
            case 15: {
                LiveIntent liveIntent = (LiveIntent) obj;
                liveIntent.getClass();
                LiveViewModel liveViewModel = (LiveViewModel) this.receiver;
                // Intents that act on a channel use currentChannel() and are ignored when it
                // returns null; favorite, hide, lock, remove and EPG open also clear menuChannel
                // before acting.
                if (liveIntent instanceof GroupFocused) {
                    liveViewModel.groupFilter.updateState(null, new GroupFilter(((GroupFocused) liveIntent).groupId));
                } else if (liveIntent instanceof GroupSelected) {
                    // Selecting a group both sets the filter and emits the id, whereas focusing
                    // only sets the filter.
                    String groupId = ((GroupSelected) liveIntent).groupId;
                    liveViewModel.groupFilter.updateState(null, new GroupFilter(groupId));
                    liveViewModel.groupSelections.emit(groupId);
                } else if (liveIntent instanceof ChannelFocused) {
                    liveViewModel.focusedChannel.updateState(null, ((ChannelFocused) liveIntent).channel);
                } else if (liveIntent instanceof ChannelMenuOpened) {
                    liveViewModel.menuChannel.updateState(null, ((ChannelMenuOpened) liveIntent).channel);
                } else if (liveIntent instanceof ChannelMenuDismissed) {
                    liveViewModel.menuChannel.setValue(null);
                } else if (liveIntent instanceof ChannelInfoRequested) {
                    ChannelId channel = liveViewModel.currentChannel();
                    if (channel != null) {
                        // ChannelFlow gets a different byte per intent: info 3, favorite 0, lock
                        // 1, remove 2, refresh 4, hide 5.
                        CancellationCheck.launch(ScopeProvider.scopeOf(liveViewModel), null, null, new ChannelFlow(liveViewModel, channel, null, (byte) 3), 3);
                    }
                } else if (liveIntent instanceof FavoriteToggled) {
                    ChannelId channel = liveViewModel.currentChannel();
                    if (channel != null) {
                        liveViewModel.menuChannel.setValue(null);
                        CancellationCheck.launch(ScopeProvider.scopeOf(liveViewModel), null, null, new ChannelFlow(liveViewModel, channel, null, (byte) 0), 3);
                    }
                } else if (liveIntent instanceof ChannelHidden) {
                    ChannelId channel = liveViewModel.currentChannel();
                    if (channel != null) {
                        liveViewModel.menuChannel.setValue(null);
                        CancellationCheck.launch(ScopeProvider.scopeOf(liveViewModel), null, null, new ChannelFlow(liveViewModel, channel, null, (byte) 5), 3);
                    }
                } else if (liveIntent instanceof CatchupRequested) {
                    long timestamp = ((CatchupRequested) liveIntent).timestamp;
                    ChannelId channel = liveViewModel.currentChannel();
                    if (channel != null) {
                        CancellationCheck.launch(ScopeProvider.scopeOf(liveViewModel), null, null, new LiveChannelCoroutine(liveViewModel, timestamp, channel, null, (byte) 0), 3);
                    }
                } else if (liveIntent instanceof ChannelRenamed) {
                    String newName = ((ChannelRenamed) liveIntent).name;
                    ChannelId channel = liveViewModel.currentChannel();
                    if (channel != null) {
                        CancellationCheck.launch(ScopeProvider.scopeOf(liveViewModel), null, null, new LiveWorker(liveViewModel, channel, newName, null, (byte) 4), 3);
                    }
                } else if (liveIntent instanceof PlaylistReloaded) {
                    // Reload needs a source id; without one the intent is ignored.
                    Long sourceId = ((LiveUiState) liveViewModel.uiState.state.getValue()).sourceId;
                    if (sourceId != null) {
                        long longValue = sourceId.longValue();
                        CancellationCheck.launch(ScopeProvider.scopeOf(liveViewModel), null, null, new LiveWindowCoroutine(liveViewModel, longValue, null, (byte) 1), 3);
                    }
                } else if (liveIntent instanceof ChannelLocked) {
                    ChannelId channel = liveViewModel.currentChannel();
                    if (channel != null) {
                        liveViewModel.menuChannel.setValue(null);
                        CancellationCheck.launch(ScopeProvider.scopeOf(liveViewModel), null, null, new ChannelFlow(liveViewModel, channel, null, (byte) 1), 3);
                    }
                } else if (liveIntent instanceof ChannelRefreshed) {
                    ChannelId channel = liveViewModel.currentChannel();
                    if (channel != null) {
                        CancellationCheck.launch(ScopeProvider.scopeOf(liveViewModel), null, null, new ChannelFlow(liveViewModel, channel, null, (byte) 4), 3);
                    }
                } else if (liveIntent instanceof ChannelShared) {
                    ChannelId channel = liveViewModel.currentChannel();
                    if (channel != null) {
                        CancellationCheck.launch(ScopeProvider.scopeOf(liveViewModel), null, null, new LiveWorker(liveViewModel, channel, null, (byte) 6), 3);
                    }
                } else if (liveIntent instanceof EpgOpened) {
                    ChannelId channel = liveViewModel.currentChannel();
                    if (channel != null) {
                        liveViewModel.menuChannel.setValue(null);
                        liveViewModel.epgChannel.updateState(null, channel);
                        // EPG loading is requested with a one-element list holding only this
                        // channel's key.
                        liveViewModel.loadEpg(CommonUtils.listOf(channel.key));
                    }
                } else if (liveIntent instanceof EpgClosed) {
                    liveViewModel.epgChannel.setValue(null);
                } else if (liveIntent instanceof ChannelRemoved) {
                    ChannelId channel = liveViewModel.currentChannel();
                    if (channel != null) {
                        liveViewModel.menuChannel.setValue(null);
                        CancellationCheck.launch(ScopeProvider.scopeOf(liveViewModel), null, null, new ChannelFlow(liveViewModel, channel, null, (byte) 2), 3);
                    }
                } else {
                    // The ChannelDetailsOpened test and navigationMode are set before the
                    // remaining chain; both detail branches reset detailsMode to DEFAULT.
                    boolean z = liveIntent instanceof ChannelDetailsOpened;
                    NavigationMode navigationMode = NavigationMode.DEFAULT;
                    if (z) {
                        ChannelId channelId2 = ((ChannelDetailsOpened) liveIntent).channel;
                        liveViewModel.detailsChannel.updateState(null, channelId2);
                        liveViewModel.detailsMode.updateState(null, navigationMode);
                        CancellationCheck.launch(ScopeProvider.scopeOf(liveViewModel), null, null, new ContentLoader(liveViewModel, channelId2, null), 3);
                    } else if (liveIntent instanceof ChannelDetailsClosed) {
                        liveViewModel.detailsChannel.setValue(null);
                        liveViewModel.detailsMode.updateState(null, navigationMode);
                    } else if (liveIntent instanceof RecentDialogConfirmed) {
                        // The dialog is hidden before the source id check, so it closes even when
                        // no source id exists.
                        liveViewModel.recentDialogVisible.updateState(null, Boolean.FALSE);
                        Long sourceId = ((LiveUiState) liveViewModel.uiState.state.getValue()).sourceId;
                        if (sourceId != null) {
                            long longValue = sourceId.longValue();
                            CancellationCheck.launch(ScopeProvider.scopeOf(liveViewModel), null, null, new LiveWindowCoroutine(liveViewModel, longValue, null, (byte) 0), 3);
                        }
                    } else if (liveIntent instanceof RecentDialogDismissed) {
                        liveViewModel.recentDialogVisible.updateState(null, Boolean.FALSE);
                    } else if (liveIntent instanceof CategorySelected) {
                        String categoryId = ((CategorySelected) liveIntent).categoryId;
                        // The reserved id __recent__ opens the confirmation dialog instead of
                        // launching the worker; confirming that dialog then launches
                        // LiveWindowCoroutine.
                        if (CommonUtils.areEqual(categoryId, "__recent__")) {
                            liveViewModel.recentDialogVisible.updateState(null, Boolean.TRUE);
                        } else {
                            CancellationCheck.launch(ScopeProvider.scopeOf(liveViewModel), null, null, new LiveWorker(liveViewModel, categoryId, null, (byte) 5), 3);
                        }
                    } else if (liveIntent instanceof GroupDialogDismissed) {
                        // Dismissal drops both pending values, while confirmation needs both to be
                        // non-null.
                        liveViewModel.pendingGroup.setValue(null);
                        liveViewModel.pendingGroupFlag.setValue(null);
                    } else if (liveIntent instanceof GroupDialogConfirmed) {
                        ChannelGroup channelGroup = (ChannelGroup) liveViewModel.pendingGroup.getValue();
                        if (channelGroup != null) {
                            Boolean bool = (Boolean) liveViewModel.pendingGroupFlag.getValue();
                            if (bool != null) {
                                boolean flag = bool.booleanValue();
                                CancellationCheck.launch(ScopeProvider.scopeOf(liveViewModel), null, null, new LiveSearchCoroutine(liveViewModel, channelGroup, flag, null), 3);
                            }
                        }
                    } else if (liveIntent instanceof DigitEntered) {
                        int digit = ((DigitEntered) liveIntent).digit;
                        // Digits are ignored until a source id exists.
                        if (((LiveUiState) liveViewModel.uiState.state.getValue()).sourceId != null) {
                            x45 searchState = (x45) liveViewModel.channelNumberInput.getValue();
                            String text;
                            if (searchState != null) {
                                // a consumed entry starts a new number
                                if (searchState.consumed) {
                                    searchState = null;
                                }
                                text = searchState != null ? searchState.text : null;
                            } else {
                                text = null;
                            }
                            // No earlier entry, or a consumed one, starts from the empty string.
                            if (text == null) {
                                text = "";
                            }
                            // Input stops growing at seven characters: with six held, the next
                            // digit is accepted; with seven, the digit is dropped and the pending
                            // job keeps running.
                            if (text.length() < 7) {
                                liveViewModel.channelNumberInput.updateState(null, new x45(StringUtils.join(digit, text), false));
                                // Each accepted digit cancels the previous delayed job and stores
                                // a new handle, so the delay restarts with every accepted digit
                                // and DigitsCleared can cancel the latest one.
                                SuspendableSource suspendableSource = liveViewModel.channelNumberJob;
                                if (suspendableSource != null) {
                                    suspendableSource.cancel(null);
                                }
                                liveViewModel.channelNumberJob = CancellationCheck.launch(ScopeProvider.scopeOf(liveViewModel), null, null, new DelayedActionRunner((byte) 4, null, liveViewModel), 3);
                            }
                        }
                    } else if (liveIntent instanceof DigitsCleared) {
                        // The pending job is cancelled before the input is cleared.
                        SuspendableSource suspendableSource2 = liveViewModel.channelNumberJob;
                        if (suspendableSource2 != null) {
                            suspendableSource2.cancel(null);
                        }
                        liveViewModel.channelNumberInput.setValue(null);
                    } else if (liveIntent instanceof ChannelNumberSubmitted) {
                        liveViewModel.submitChannelNumber();
                    } else {
                        ErrorReporter.unreachable();
                        return null;
                    }
                }
                return Unit.INSTANCE;
            }
            // Cases 16, 17, 18 and 20 delegate to FnvHasher and return its result.
            case 16: {
                Sized sized = (Sized) obj;
                sized.getClass();
                return FnvHasher.ofSized(sized);
            }
            case 17: {
                Sized sized2 = (Sized) obj;
                sized2.getClass();
                return FnvHasher.ofSized(sized2);
            }
            case 18: {
                Category category = (Category) obj;
                category.getClass();
                return FnvHasher.of(category);
            }
            // Forwards the action to AddPlaylistViewModel.onAction and returns Unit.
            case 19: {
                UiAction action = (UiAction) obj;
                action.getClass();
                ((AddPlaylistViewModel) this.receiver).onAction(action);
                return Unit.INSTANCE;
            }
            case 20: {
                Category category2 = (Category) obj;
                category2.getClass();
                return FnvHasher.of(category2);
            }
            case 21: {
                MoviesEvent moviesEvent = (MoviesEvent) obj;
                moviesEvent.getClass();
                HomeViewModel homeViewModel = (HomeViewModel) this.receiver;
                // A selection is emitted as is; refresh, action and confirm need a source id and
                // are skipped without one.
                if (moviesEvent instanceof MovieSelected) {
                    homeViewModel.selections.emit(((MovieSelected) moviesEvent).item);
                } else if (moviesEvent instanceof MoviesRefresh) {
                    Long sourceId = ((MoviesUiState) homeViewModel.uiState.state.getValue()).sourceId;
                    if (sourceId != null) {
                        long longValue = sourceId.longValue();
                        CancellationCheck.launch(ScopeProvider.scopeOf(homeViewModel), null, null, new DispatchCoroutine((byte) 2, longValue, null, homeViewModel), 3);
                    }
                } else if (moviesEvent instanceof MovieAction) {
                    Long sourceId = ((MoviesUiState) homeViewModel.uiState.state.getValue()).sourceId;
                    if (sourceId != null) {
                        long longValue = sourceId.longValue();
                        CancellationCheck.launch(ScopeProvider.scopeOf(homeViewModel), null, null, new ContentLoader(homeViewModel, longValue, moviesEvent, null, (byte) 2), 3);
                    }
                } else if (moviesEvent instanceof DialogShown) {
                    homeViewModel.dialogVisible.updateState(null, Boolean.TRUE);
                } else if (moviesEvent instanceof DialogDismissed) {
                    homeViewModel.dialogVisible.updateState(null, Boolean.FALSE);
                } else if (moviesEvent instanceof DialogConfirmed) {
                    // Confirming hides the dialog before the source id check.
                    homeViewModel.dialogVisible.updateState(null, Boolean.FALSE);
                    Long sourceId = ((MoviesUiState) homeViewModel.uiState.state.getValue()).sourceId;
                    if (sourceId != null) {
                        long longValue = sourceId.longValue();
                        CancellationCheck.launch(ScopeProvider.scopeOf(homeViewModel), null, null, new LiveChannelCoroutine(homeViewModel, longValue, null, (byte) 1), 3);
                    }
                } else {
                    ErrorReporter.unreachable();
                    return null;
                }
                return Unit.INSTANCE;
            }
            case 22: {
                long target = ((Number) obj).longValue();
                PlayerViewModel playerViewModel = (PlayerViewModel) this.receiver;
                // Works only while the player is ready; otherwise the interaction notice, seek and
                // position update are all skipped.
                if (playerViewModel.ready) {
                    playerViewModel.onUserInteraction();
                    long durationMs = ((PlayerController) playerViewModel.player()).getDuration();
                    Long duration = durationMs;
                    // A non-positive duration counts as unknown, which leaves only the lower
                    // bound.
                    if (durationMs <= 0L) {
                        duration = null;
                    }
                    // Clamps to [0, duration]: a target of -500 gives 0; a target of 90,000 with
                    // duration 60,000 gives 60,000; with duration 0 the bound is Long.MAX_VALUE,
                    // so 90,000 stays.
                    long position = ChangeCounter.coerceIn(target, 0L, duration != null ? duration.longValue() : Long.MAX_VALUE);
                    ((PlayerController) playerViewModel.player()).seekTo(position);
                    // Position state gets the clamped value, not the requested one.
                    playerViewModel.position.updateState(null, Long.valueOf(position));
                }
                return Unit.INSTANCE;
            }
            case 23: {
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                PlayerViewModel playerViewModel2 = (PlayerViewModel) this.receiver;
                playerViewModel2.setPlaying(booleanValue3);
                return Unit.INSTANCE;
            }
            case 24: {
                String str6 = (String) obj;
                str6.getClass();
                PlayerViewModel playerViewModel3 = (PlayerViewModel) this.receiver;
                // Selects the given id for track type 1, then republishes.
                playerViewModel3.selectTrack(1, str6);
                playerViewModel3.publishState();
                return Unit.INSTANCE;
            }
            case 25: {
                int intValue = ((Number) obj).intValue();
                PlayerViewModel playerViewModel4 = (PlayerViewModel) this.receiver;
                playerViewModel4.getClass();
                // Hands the integer to PlayerSeekCoroutine in the view model's scope; nothing is
                // published here.
                CancellationCheck.launch(ScopeProvider.scopeOf(playerViewModel4), null, null, new PlayerSeekCoroutine(playerViewModel4, intValue, null), 3);
                return Unit.INSTANCE;
            }
            case 26: {
                String str7 = (String) obj;
                str7.getClass();
                PlayerViewModel playerViewModel5 = (PlayerViewModel) this.receiver;
                // off clears type-3 overrides and disables that type; any other id first
                // re-enables the type, undoing an earlier off, and then selects the id.
                if (str7.equals("off")) {
                    TrackBuilder player = playerViewModel5.player();
                    TrackParamsBuilder trackParamsBuilder = new TrackParamsBuilder((TrackParameters) ((PlayerController) playerViewModel5.player()).getTrackSelectionParameters());
                    trackParamsBuilder.clearOverridesOfType(3);
                    trackParamsBuilder.setTrackTypeDisabled(3, true);
                    ((PlayerController) player).setTrackSelectionParameters(trackParamsBuilder.build());
                } else {
                    TrackBuilder player2 = playerViewModel5.player();
                    TrackParamsBuilder trackParamsBuilder2 = new TrackParamsBuilder((TrackParameters) ((PlayerController) playerViewModel5.player()).getTrackSelectionParameters());
                    trackParamsBuilder2.setTrackTypeDisabled(3, false);
                    ((PlayerController) player2).setTrackSelectionParameters(trackParamsBuilder2.build());
                    playerViewModel5.selectTrack(3, str7);
                }
                playerViewModel5.publishState();
                return Unit.INSTANCE;
            }
            case 27: {
                String str8 = (String) obj;
                str8.getClass();
                PlayerViewModel playerViewModel6 = (PlayerViewModel) this.receiver;
                // auto only clears type-2 overrides; any other id is selected through selectTrack.
                if (str8.equals("auto")) {
                    TrackBuilder player3 = playerViewModel6.player();
                    TrackParamsBuilder trackParamsBuilder3 = new TrackParamsBuilder((TrackParameters) ((PlayerController) playerViewModel6.player()).getTrackSelectionParameters());
                    trackParamsBuilder3.clearOverridesOfType(2);
                    ((PlayerController) player3).setTrackSelectionParameters(trackParamsBuilder3.build());
                } else {
                    playerViewModel6.selectTrack(2, str8);
                }
                playerViewModel6.publishState();
                return Unit.INSTANCE;
            }
            case 28: {
                float floatValue = ((Number) obj).floatValue();
                PlayerViewModel playerViewModel7 = (PlayerViewModel) this.receiver;
                if (playerViewModel7.ready) {
                    TrackBuilder player4 = playerViewModel7.player();
                    // Clamps to 0.5 through 2.0, so 3.0 becomes 2.0 and 0.25 becomes 0.5; when not
                    // ready, nothing changes and nothing is published.
                    float speed = ChangeCounter.coerceIn(floatValue, 0.5f, 2.0f);
                    ((PlayerController) player4).setPlaybackSpeed(speed);
                    playerViewModel7.publishState();
                }
                return Unit.INSTANCE;
            }
            // Reached for kind 29 and any kind without its own case; parses a sleep-timer option.
            default: {
                String str9 = (String) obj;
                str9.getClass();
                PlayerViewModel playerViewModel8 = (PlayerViewModel) this.receiver;
                // The running timer is always cancelled and dropped first, so every option, even
                // an invalid one, replaces it.
                SuspendableSource suspendableSource3 = playerViewModel8.sleepJob;
                if (suspendableSource3 != null) {
                    suspendableSource3.cancel(null);
                }
                playerViewModel8.sleepJob = null;
                Object timerState;
                // end maps to end-of-item only while ready; when not ready it falls through and,
                // lacking the m prefix, becomes off.
                if (str9.equals("end") && playerViewModel8.ready) {
                    timerState = SleepTimerEndOfItem.INSTANCE;
                } else {
                    // Options of the form m followed by minutes start a timed sleep; anything else
                    // turns the timer off.
                    boolean minutesOption = TextReplacer.startsWith(str9, "m", false);
                    SleepTimerOff off = SleepTimerOff.INSTANCE;
                    if (minutesOption) {
                        Long minutes = TextReplacer.toLongOrNull(StringSplitter.stripPrefix("m", str9));
                        // only 15 to 90 minutes are accepted
                        if (minutes != null) {
                            long value = minutes.longValue();
                            // m15 and m90 pass; m10, m91 and a non-numeric m value become off.
                            if (15L > value || value >= 91L) {
                                minutes = null;
                            }
                        } else {
                            minutes = null;
                        }
                        if (minutes != null) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // The end time is minutes times 60,000 ms past now: m30 at time T
                            // gives T + 1,800,000.
                            long endTime = minutes * 60000L + currentTimeMillis;
                            playerViewModel8.sleepJob = CancellationCheck.launch(ScopeProvider.scopeOf(playerViewModel8), null, null, new SleepTimerCoroutine(minutes, playerViewModel8, null, (byte) 11), 3);
                            // The job handle is kept so the next choice can cancel it, and the
                            // state records the minute count and end time.
                            timerState = new SleepTimerMinutes((int) minutes.longValue(), endTime);
                        } else {
                            timerState = off;
                        }
                    } else {
                        timerState = off;
                    }
                }
                // The chosen state is written and published on every path through this branch.
                playerViewModel8.sleepTimer.updateState(null, timerState);
                playerViewModel8.publishState();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Binds FnvHasher.INSTANCE's of method as kind 18.
     */
    public PlayerCommandHandler() {
        super(1, FnvHasher.INSTANCE, FnvHasher.class, "of", "of(Ltv/bribevik/shared/model/Category;)J", 0);
        this.kind = (byte) 18;
    }

    /**
     * Binds a CanvasPainter's paint method as kind 1.
     */
    public PlayerCommandHandler(CanvasPainter canvasPainter) {
        super(1, canvasPainter, CanvasPainter.class, "paint", "paint(Landroidx/compose/ui/graphics/Canvas;)V", 0);
        this.kind = (byte) 1;
    }

    /**
     * Binds a StringEscaper's escape method as kind 7.
     */
    public PlayerCommandHandler(StringEscaper stringEscaper) {
        super(1, stringEscaper, StringEscaper.class, "escape", "escape(Ljava/lang/String;)Ljava/lang/String;", 0);
        this.kind = (byte) 7;
    }

    /**
     * Binds a TypePreparer's prepareType method as kind 12.
     */
    public PlayerCommandHandler(TypePreparer typePreparer) {
        super(1, typePreparer, TypePreparer.class, "prepareType", "prepareType(Lorg/jetbrains/kotlin/types/model/KotlinTypeMarker;)Lorg/jetbrains/kotlin/types/UnwrappedType;", 0);
        this.kind = (byte) 12;
    }

    /**
     * The caller supplies all FunctionReference metadata and the kind; only the kind decides the
     * invoke branch.
     */
    public PlayerCommandHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, byte b) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = b;
    }

    /**
     * Kind 11 binds AnalyticsSink.invoke; any other b reports
     * ValueClassPropertyLookup.getValueClassPropertyType, which matches case 8.
     */
    public PlayerCommandHandler(Object obj, byte b) {
        super(1, obj, b == 11 ? AnalyticsSink.class : ValueClassPropertyLookup.class,
                b == 11 ? "invoke" : "getValueClassPropertyType",
                b == 11 ? "invoke(Ljava/lang/Throwable;)V" : "getValueClassPropertyType(Lorg/jetbrains/kotlin/name/Name;)Lorg/jetbrains/kotlin/types/SimpleType;",
                0);
        this.kind = b;
    }
}
