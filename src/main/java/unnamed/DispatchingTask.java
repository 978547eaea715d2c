/*
 * Bundles many unrelated small actions behind one Provider3: invoke reads variant and runs the
 * matching case, with first as the receiver and second as the argument, each cast to the type that
 * case expects, so a mismatched pair fails with ClassCastException. Cases 0 to 28 are listed, and
 * every other variant value runs the default branch, which merges HTTP/2 peer settings. Many cases
 * return Unit.INSTANCE after a side effect; others return a computed value such as a Boolean, a
 * list, a descriptor or a result object. The fields are final, and the only thing cases share is
 * the local counter i.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class DispatchingTask implements Provider3 {
    /**
     * Selects the branch in invoke; any value other than 0 to 28, negative bytes included, lands
     * in the default branch.
     */
    public final byte variant;
    public final Object first;
    public final Object second;

    /**
     * Note the parameter order: receiver first, then argument, then the variant byte.
     */
    public DispatchingTask(Object obj, Object obj2, byte b) {
        this.variant = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        Object argument = this.second;
        Object receiver = this.first;
        // Loop counter used by case 19 and the default branch; only one branch runs per call, so
        // each starts from zero.
        int i = 0;

        switch (this.variant) {
            case 0:
                // Cases 0 and 1 forward a key or motion event to the input handler and return
                // whatever it returns.
                return InputHandler.onKeyEvent((InputHandler) receiver, (KeyEvent) argument);
            case 1:
                return InputHandler.onMotionEvent((InputHandler) receiver, (MotionEvent) argument);
            case 2: {
                // Case 2 follows a dragged item: it compares the current x and y values with the
                // last ones seen, refreshes the handles and the item only on movement, then
                // records the new values.
                DragState state = (DragState) receiver;
                TouchHost host = (TouchHost) argument;

                ValueSource valueSource = state.xSource;
                ValueSource valueSource2 = state.ySource;
                Float lastX = state.lastX;
                Float lastY = state.lastY;

                // An axis contributes 0 when it has no source or no previous value, so the first
                // call after a reset never counts as movement. Example: lastX 10 and a provider
                // now returning 14 give xDelta 4, which triggers the refresh below.
                float xDelta = (valueSource == null || lastX == null) ? 0.0f : ((Number) valueSource.provider.invoke()).floatValue() - lastX.floatValue();
                float yDelta = (valueSource2 == null || lastY == null) ? 0.0f : ((Number) valueSource2.provider.invoke()).floatValue() - lastY.floatValue();

                if (xDelta != 0.0f || yDelta != 0.0f) {
                    // The index is looked up once and reused for the tree lookup and both animator
                    // updates.
                    int itemIndex = host.findIndex(state.id);

                    LayoutItem leftItem = (LayoutItem) host.getTree().get(host.leftKey);
                    if (leftItem != null) {
                        // An IllegalStateException while computing bounds is swallowed, so a
                        // handle that cannot be measured keeps its previous screen bounds while
                        // the rest of the refresh goes on.
                        try {
                            BoundsHolder bounds = host.leftHandle;
                            if (bounds != null) {
                                Rect rect = host.computeBounds(leftItem);
                                bounds.node.setBoundsInScreen(rect);
                            }
                        } catch (IllegalStateException unused) {
                        }
                    }

                    LayoutItem rightItem = (LayoutItem) host.getTree().get(host.rightKey);
                    if (rightItem != null) {
                        try {
                            BoundsHolder bounds2 = host.rightHandle;
                            if (bounds2 != null) {
                                Rect rect = host.computeBounds(rightItem);
                                bounds2.node.setBoundsInScreen(rect);
                            }
                        } catch (IllegalStateException unused) {
                        }
                    }

                    host.view.invalidate();

                    LayoutItem item = (LayoutItem) host.getTree().get(itemIndex);
                    if (item != null) {
                        NodeInfo nodeInfo = item.info;
                        if (nodeInfo != null) {
                            NodeApplier nodeApplier = nodeInfo.applier;
                            if (nodeApplier != null) {
                                // Each animator is fed only for an axis that has a source;
                                // applyNode runs whenever the item, its info and its applier all
                                // exist.
                                if (valueSource != null) {
                                    host.xAnimator.update(itemIndex, valueSource);
                                }
                                if (valueSource2 != null) {
                                    host.yAnimator.update(itemIndex, valueSource2);
                                }
                                host.applyNode(nodeApplier);
                            }
                        }
                    }
                }

                // The baseline is stored on every call, moved or not, by invoking each provider
                // again; here the value must be a Float, whereas the delta above accepted any
                // Number.
                if (valueSource != null) {
                    state.lastX = (Float) valueSource.provider.invoke();
                }
                if (valueSource2 != null) {
                    state.lastY = (Float) valueSource2.provider.invoke();
                }
                return Unit.INSTANCE;
            }
            case 3:
                ((FileRef) receiver).value = ((Provider3) argument).invoke();
                return Unit.INSTANCE;
            case 4: {
                Controller controller = (Controller) receiver;
                Resource closeable = (Resource) argument;
                // The controller is marked Closed before the resource is closed, and a failure
                // from closing is dropped, so the state change holds even when close throws.
                controller.setState(StreamState.Closed);
                try {
                    Resource.close(closeable);
                } catch (Throwable unused2) {
                }
                return Unit.INSTANCE;
            }
            case 5:
                ((Function1) receiver).invoke((NavSection) argument);
                return Unit.INSTANCE;
            case 6: {
                Provider3 provider = (Provider3) receiver;
                ((ValueHolder3) argument).setValue(Boolean.FALSE);
                provider.invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                LifecycleHolder holder = (LifecycleHolder) receiver;
                Listener listener = (Listener) argument;
                ListenerRegistry registry = holder.registry;
                // Removal and the emptiness check happen under one lock; onEmpty fires only when
                // this call actually removed the listener and left the collection empty, so
                // removing an absent listener does nothing.
                synchronized (registry.lock) {
                    if (registry.listeners.remove(listener) && registry.listeners.isEmpty()) {
                        registry.onEmpty();
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                PlayerState newState = (PlayerState) receiver;
                ValueHolder3 stateHolder = (ValueHolder3) argument;
                // The holder is replaced only when the offset or the rate differs from the current
                // state; an equal state leaves it untouched.
                if (!TimeOffset.isSame(newState.offset, ((PlayerState) stateHolder.getValue()).offset) || !ObfuscatedStateHelpers.safeEquals(newState.rate, ((PlayerState) stateHolder.getValue()).rate)) {
                    stateHolder.setValue(newState);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ListenerHost host2 = (ListenerHost) receiver;
                Listener2 listener2 = (Listener2) argument;
                // Adds the listener without checking for duplicates.
                host2.listeners.add(listener2);
                return Unit.INSTANCE;
            }
            case 10: {
                WorkRequestHolder holder2 = (WorkRequestHolder) receiver;
                UUID uuid = (UUID) argument;
                RoomDatabase roomDatabase = holder2.database;
                roomDatabase.getClass();
                WorkerAction action = new WorkerAction(holder2, uuid, (byte) 7);
                // The worker action is handed to the database's execute first, then
                // scheduleWorkItems is called with the holder's pool, database and items.
                roomDatabase.execute(new TaskRunner(action, (byte) 19));
                WorkSchedulers.scheduleWorkItems(holder2.workPool, holder2.database, holder2.items);
                return Unit.INSTANCE;
            }
            case 11: {
                String name = (String) receiver;
                WorkRequestHolder holder3 = (WorkRequestHolder) argument;
                // The name is applied first, then the same scheduling call as in case 10 runs.
                WorkNameUtil.setName(holder3, name);
                WorkSchedulers.scheduleWorkItems(holder3.workPool, holder3.database, holder3.items);
                return Unit.INSTANCE;
            }
            case 12: {
                CurrentItemResolver resolver = (CurrentItemResolver) receiver;
                Object value = argument;
                List list = resolver.session.getState().items;
                // Returns true when any item's id equals the argument; an empty list gives false
                // at once.
                if (list.isEmpty()) {
                    return false;
                }
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    if (((Selectable) it.next()).id.equals(value)) {
                        return true;
                    }
                }
                return false;
            }
            case 13: {
                SourceInfo sourceInfo = (SourceInfo) receiver;
                KotlinClass value2 = (KotlinClass) argument;
                // Wraps the source and class in one Item inside a single-element list.
                return ObfuscatedStateHelpers.singletonListOf(new Item(sourceInfo, value2));
            }
            case 14: {
                // Case 14 finds the target among the composer's slots and, when found, returns the
                // anchor chain leading to it merged with the composer's context, otherwise an
                // empty list; the composition is returned alongside either way.
                ComposerHolder holder4 = (ComposerHolder) receiver;
                Object target = argument;
                Composer composer = holder4.composer;
                SlotTable slots = composer.table;
                SlotReader reader = slots.openReader();
                SlotLocation location = null;
                try {
                    // First group or data slot holding the target, directly or wrapped in a ContextMarker
                    search:
                    for (int index = 0; index < slots.size; index++) {
                        if (reader.isGroup(index)) {
                            Object slot = reader.slotAt(index);
                            ContextMarker marker = slot instanceof ContextMarker ? (ContextMarker) slot : null;
                            // Matching is by identity (==), not equals, and a ContextMarker
                            // matches when its key is the target.
                            if (slot == target || (marker != null ? marker.key : null) == target) {
                                // A group match records a null slot, meaning the group itself
                                // rather than one of its data slots.
                                location = new SlotLocation(index, null);
                                break;
                            }
                        }

                        int[] groups = reader.groups;
                        int slotCode = SlotUtils.dataStart(index, groups);
                        int next = index + 1;
                        // The slot count is the next group's stored bound (the fifth of its five
                        // ints) minus this group's data start, or the reader's dataSize for the
                        // last group. Example: data start 12 and next bound 15 give slots 0 to 2.
                        int slotCount = (next < reader.groupCount ? groups[next * 5 + 4] : reader.dataSize) - slotCode;

                        for (int j = 0; j < slotCount; j++) {
                            Object slot3 = reader.dataAt(index, j);
                            ContextMarker marker2 = slot3 instanceof ContextMarker ? (ContextMarker) slot3 : null;
                            if (slot3 == target || (marker2 != null ? marker2.key : null) == target) {
                                location = new SlotLocation(index, j);
                                // break search leaves both loops on the first data-slot hit, so an
                                // earlier group wins over a later one.
                                break search;
                            }
                        }
                    }
                } finally {
                    // The reader is closed even when the search breaks out early or throws.
                    reader.close();
                }

                List list;
                if (location != null) {
                    // A fresh reader is opened because the first one is already closed; it too is
                    // closed in finally.
                    SlotReader reader2 = slots.openReader();
                    ArrayList chain;
                    try {
                        chain = Card.collectAnchors(reader2, location.group, location.slot);
                    } finally {
                        reader2.close();
                    }
                    list = ChunkUtil.merge(chain, composer.getContext());
                } else {
                    list = EmptyList.INSTANCE;
                }
                return new SlotResult(list, composer.composition);
            }
            case 15: {
                // Case 15 reads one crash report from the crashes folder under the app's files
                // directory and returns its name with its UTF-8 bytes, or with null bytes when the
                // name is refused or the file cannot be read.
                CrashReportHolder crashReportHolder = (CrashReportHolder) receiver;
                ContextHolder contextHolder = (ContextHolder) argument;

                String fileName = crashReportHolder.fileName;
                Context context = contextHolder.context;
                context.getClass();
                File crashReportsDir = new File(context.getFilesDir(), "crashes");

                String trimmed = StringSplitter.trim(fileName).toString();
                // First gate: the name must equal its trimmed form and must not contain two dots
                // in a row.
                boolean isValid = fileName.equals(trimmed) && !StringSplitter.contains(fileName, "..", false);

                String content = null;
                byte[] bytes = null;
                if (isValid) {
                    File crashFile = new File(crashReportsDir, fileName);
                    String fileNameOnly = crashFile.getName();
                    // Second gate: File.getName must give back the same name, which refuses any
                    // name with a path separator, and the name must start with crash- and end with
                    // .txt. Example: crash-1.txt passes, while sub/crash-1.txt yields getName
                    // crash-1.txt, which differs, so it is refused.
                    if (ObfuscatedStateHelpers.safeEquals(fileNameOnly, fileName) && StringCompat.startsWith(fileName, "crash-", false) && StringCompat.endsWith(fileName, ".txt", false)) {
                        Object result;

                        try {
                            Charset utf8 = Charsets2.utf8;
                            utf8.getClass();
                            InputStreamReader reader = new InputStreamReader(new FileInputStream(crashFile), utf8);
                            String contentText;
                            try {
                                contentText = ImmersiveModeController.readText(reader);
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } finally {
                                    KotlinPlugin.closeFinally(reader, th);
                                }
                            }
                            reader.close();
                            result = contentText;
                        } catch (Throwable th) {
                            result = new FailureResult3(th);
                        }

                        // A FailureResult3 becomes null content, so a missing or unreadable file
                        // does not surface as an error to the caller.
                        content = (String) (result instanceof FailureResult3 ? null : result);
                    }
                }

                if (content != null) {
                    byte[] contentBytes = content.getBytes(Charsets2.utf8);
                    contentBytes.getClass();
                    bytes = contentBytes;
                }

                // The requested name is always returned, even when bytes is null.
                return new Item(fileName, bytes);
            }
            case 16: {
                ValueProvider valueProvider = (ValueProvider) receiver;
                // The key comes from invoking the argument provider on each call; the fetched
                // value is converted to a long and boxed in a LongValue.
                Key2 key = (Key2) ((Provider3) argument).invoke();
                Object value3 = valueProvider.fetch(key);
                long numericValue = DbTransactions.asLong(value3);
                return new LongValue(numericValue);
            }
            case 17: {
                Broadcaster broadcaster = (Broadcaster) receiver;
                Message message = (Message) argument;
                // Appends the message without checking for duplicates.
                broadcaster.listeners.add(message);
                return Unit.INSTANCE;
            }
            case 18: {
                Resolver resolver2 = (Resolver) receiver;
                RequestInfo info = (RequestInfo) argument;
                String host3 = info.host;
                // Reports failure with an UnknownHostException carrying the request's host as its
                // message.
                resolver2.fail(new UnknownHostException(host3));
                return Unit.INSTANCE;
            }
            case 19: {
                EnumSerializer enumSerializer = (EnumSerializer) receiver;
                String name2 = (String) argument;
                Enum[] constants = enumSerializer.values;
                // The descriptor is sized to the constant count and gets one element per constant,
                // named by name() and added in declaration order.
                GeneratedDescriptor descriptor = new EnumDescriptor(name2, constants.length);
                int length = constants.length;
                while (i < length) {
                    String modelName = constants[i].name();
                    descriptor.addElement(modelName, false);
                    i++;
                }
                return descriptor;
            }
            case 20: {
                ActivityLauncher launcher = (ActivityLauncher) receiver;
                Opener opener = (Opener) argument;

                Unit unit = Unit.INSTANCE;
                Object failure = unit;
                // A failure to launch the target is captured rather than thrown.
                try {
                    launcher.launch(opener.target);
                } catch (Throwable th) {
                    failure = new FailureResult3(th);
                }

                // Only after a failed launch is the security settings screen tried; a failure of
                // that fallback is ignored too, so this case always returns Unit.
                if (ResultChecks.exceptionOrNull(failure) != null) {
                    try {
                        Intent settingsIntent = new Intent("android.settings.SECURITY_SETTINGS");
                        launcher.launch(settingsIntent);
                    } catch (Throwable th) {
                    }
                }

                return unit;
            }
            case 21:
                ((FileRef) receiver).value = Preconditions.resolve((LazyValue) argument, StandardDispatcher.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                ((FileRef) receiver).value = ((Snapshot) argument).snapshot();
                return Unit.INSTANCE;
            case 23:
                ((Function1) receiver).invoke((ProgrammeInfo) argument);
                return Unit.INSTANCE;
            case 24: {
                StatusHolder statusHolder = (StatusHolder) receiver;
                ChannelInfo item2 = (ChannelInfo) argument;

                RefreshState state2 = (RefreshState) statusHolder.uiState.flow.getValue();
                Long lastRefresh = state2.lastRefresh;
                // Nothing happens until a last refresh time exists.
                if (lastRefresh == null) {
                    return Unit.INSTANCE;
                }
                long lastRefreshTime = lastRefresh.longValue();

                Map map = (Map) statusHolder.selectedItem.getValue();
                String id = item2.id;
                // A channel already present in the selected-item map is skipped, so while its id
                // stays in the map no further search is launched for it.
                if (map.containsKey(id)) {
                    return Unit.INSTANCE;
                }

                long interval = ((Number) statusHolder.lastRefreshTime.getValue()).longValue();

                // The coroutine runs in the holder's view model scope and gets the refresh time,
                // the channel and the value read from lastRefreshTime.
                Coroutines.launch(ViewModelScopes.viewModelScope(statusHolder), null, null, new SearchCoroutine(statusHolder, lastRefreshTime, item2, interval, null), 3);

                return Unit.INSTANCE;
            }
            case 25: {
                ComposableFunction2 composableFunction = (ComposableFunction2) receiver;
                ChannelInfo item3 = (ChannelInfo) argument;

                String name3 = item3.name;
                String url = item3.url;
                String id2 = item3.id;

                // Argument order is name, then url, then id.
                composableFunction.invoke(name3, url, id2);
                return Unit.INSTANCE;
            }
            case 26: {
                ModifierNodeOwner modifierNodeOwner = (ModifierNodeOwner) receiver;
                ModifierNode2 modifierNode = (ModifierNode2) argument;
                modifierNodeOwner.update(modifierNode);
                return Unit.INSTANCE;
            }
            case 27: {
                Function1 function1 = (Function1) receiver;
                HeroItem item4 = (HeroItem) argument;
                function1.invoke(item4);
                return Unit.INSTANCE;
            }
            case 28: {
                ConnectionCore connectionCore = (ConnectionCore) receiver;
                Stream stream = (Stream) argument;

                try {
                    // lets the checked IOException be caught below
                    if (false) {
                        throw (IOException) null;
                    }
                    // An IOException from the reader's handler is logged with the connection name,
                    // and the stream is then closed with PROTOCOL_ERROR; an IOException from that
                    // close is dropped.
                    connectionCore.reader.handle(stream);
                } catch (IOException e) {
                    String failure_String = "Http2Connection.Listener failure for " + connectionCore.name;
                    PlatformLogger.INSTANCE.log(failure_String, 4, e);
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                        stream.close(errorCode, e);
                    } catch (IOException unused) {
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // The default branch applies a received settings frame: it merges it over the peer
                // settings, records the merged set, schedules the onSettings callback, writes the
                // merged settings through the writer, and finally adjusts the stream windows.
                SettingsDispatch settingsDispatch = (SettingsDispatch) receiver;
                SettingsFrame frame = (SettingsFrame) argument;

                FileRef ref = new FileRef();
                ConnectionCore connection = (ConnectionCore) settingsDispatch.connection;
                long delta;
                Stream[] taskArray = null;

                // Locks are taken writer first, then connection; the connection lock is released
                // before the write below, while the writer lock stays held across it.
                synchronized (connection.writer) {
                    synchronized (connection) {
                        SettingsFrame existing = connection.peerSettings;
                        SettingsFrame merged = new SettingsFrame();
                        existing.getClass();

                        // The bit at mask tells whether setting pos is present; this pass copies
                        // every present existing setting.
                        int mask = 1;
                        int pos = 0;
                        do {
                            if ((existing.present & mask) != 0) {
                                merged.set(pos, existing.values[pos]);
                            }
                            mask <<= 1;
                            pos++;
                        } while (pos < 10);

                        // The second pass overwrites with the frame's present settings, so the new
                        // frame wins. Example: existing sets setting 1 to 100 and the frame sets
                        // it to 200, giving 200; a setting present only in existing keeps its
                        // value.
                        mask = 1;
                        pos = 0;
                        do {
                            if ((frame.present & mask) != 0) {
                                merged.set(pos, frame.values[pos]);
                            }
                            mask <<= 1;
                            pos++;
                        } while (pos < 10);

                        ref.value = merged;
                        // The change in the initial window size from the existing to the merged
                        // settings; streams are snapshotted only when it is nonzero and streams exist.
                        delta = (long) merged.getInitialWindowSize() - existing.getInitialWindowSize();

                        // The window size is widened to long before subtracting, so the difference
                        // cannot overflow int. The streams are copied to an array while the lock
                        // is held, so their windows can be changed after both locks are released.
                        if (delta != 0 && !connection.streams.isEmpty()) {
                            taskArray = (Stream[]) connection.streams.values().toArray(new Stream[0]);
                        }

                        SettingsFrame finalFrame = (SettingsFrame) ref.value;
                        finalFrame.getClass();
                        connection.peerSettings = finalFrame;

                        String label = connection.name + " onSettings";
                        // Scheduled with zero delay; the task gets the same ref that holds the
                        // merged settings.
                        TaskHelper.execute(connection.taskRunner, label, 0L, new SettingsTask(connection, ref, (byte) 0), 6);
                    }

                    try {
                        SettingsFrame frameToWrite = (SettingsFrame) ref.value;
                        // A write failure closes the whole connection, with PROTOCOL_ERROR passed
                        // for both codes.
                        connection.writer.applySettings(frameToWrite);
                    } catch (IOException e2) {
                        ErrorCode errCode = ErrorCode.PROTOCOL_ERROR;
                        connection.close(errCode, errCode, e2);
                    }
                }

                if (taskArray != null) {
                    Stream[] streams = taskArray;
                    int len = streams.length;
                    // Each copied stream's window changes by delta under its own lock, and only
                    // growth calls notifyAll to wake threads waiting on that stream. Example: a
                    // window going from 100 to 150 adds 50 and notifies; from 100 to 80 subtracts
                    // 20 without notifying.
                    while (i < len) {
                        Stream stream2 = streams[i];
                        synchronized (stream2) {
                            stream2.windowSize += delta;
                            if (delta > 0) {
                                stream2.notifyAll();
                            }
                        }
                        i++;
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }
}
