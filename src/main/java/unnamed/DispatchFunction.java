/*
 * Thirty unrelated one-argument callbacks share this one Function1 class: kind picks the case in
 * invoke, and the two captured objects, first and second, plus the argument are cast to the types
 * that case expects. Most cases run a side effect and return Unit, such as writes on a passed
 * DbConnection, canvas drawing, startup timing and logging, or cleanup of a job and source. A few
 * return built values: an ObservationScope, a PositionFlow, a DeferredAction, a query result, an
 * empty string or a list of grid items. If kind and the captured types do not match, the casts
 * throw ClassCastException.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DispatchFunction implements Function1 {
    /**
     * Captured receiver for the chosen case, for example a DAO holder, the startup timer or the
     * popup host.
     */
    public final Object first;

    /**
     * Second captured value, usually the entity, list, setting or brush that the case acts on.
     */
    public final Object second;
    /**
     * Selects the branch in invoke; it is final, so an instance always runs the same case.
     */
    public final byte kind;

    /**
     * Builds the kind 11 writer: first is the LongRef that receives each write's byte count and
     * second is the channel that is written to.
     */
    public DispatchFunction(ChannelSource channelSource, LongRef ref, WritableByteChannel channel) {
        this.kind = 11;
        this.first = ref;
        this.second = channel;
    }

    /**
     * General constructor; b must be paired with first and second of the types that its case casts
     * to.
     */
    public DispatchFunction(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any Throwable from a case, checked or unchecked, leaves invoke unchanged through
        // sneakyThrow.
        try {
            switch (this.kind) {
                case 0:
                    StoreObserver store = (StoreObserver) this.first;
                    Binding interceptor = (Binding) this.second;
                    Throwable it = (Throwable) obj;
                    // The store dispatches the interceptor on every completion, whether or not a
                    // throwable was passed.
                    store.dispatch(interceptor);
                    return Unit.INSTANCE;
                case 1:
                    StateFlowSource registration = (StateFlowSource) this.first;
                    ViewScope lifecycle = (ViewScope) this.second;
                    ExecutionScope scope = (ExecutionScope) obj;
                    // Ties the registration to a new collector over the captured view scope and
                    // returns the resulting scope.
                    return new ObservationScope(registration, new ViewScopeCollector(lifecycle, (byte) 0));
                case 2:
                    PopupHost popupLayout = (PopupHost) this.first;
                    PositionProvider anchorBounds = (PositionProvider) this.second;
                    Event state = (Event) obj;
                    // The provider is replaced first, so update runs with the new anchor bounds in
                    // place, and a fresh PositionFlow is returned.
                    popupLayout.setPositionProvider(anchorBounds);
                    popupLayout.update();
                    return new PositionFlow((byte) 0);
                case 3:
                    NodeApplier applier = (NodeApplier) this.first;
                    ContinueState command = (ContinueState) this.second;
                    ContinueState current2 = (ContinueState) obj;
                    // The incoming state is merged with the captured command, and only the merged
                    // result is applied.
                    applier.applyChange(current2.merge(command));
                    return Unit.INSTANCE;
                case 4:
                    ClosableGuard mutableState = (ClosableGuard) this.first;
                    Guardee listener = (Guardee) this.second;
                    Event it3 = (Event) obj;
                    // Calling getClass on an argument acts as a null check: a null argument throws
                    // NullPointerException here, before any state is changed.
                    it3.getClass();
                    // When mutableState is null nothing is stored, but a DeferredAction holding
                    // the same pair is still returned.
                    if (mutableState != null) {
                        listener.getClass();
                        mutableState.closeable = listener;
                    }
                    return new DeferredAction(mutableState, listener, (byte) 0);
                case 5:
                    ClockSource2 raw = (ClockSource2) this.first;
                    ClockSnapshot namespace = (ClockSnapshot) this.second;
                    DbConnection connection = (DbConnection) obj;
                    // A null connection fails here, before the writer is used.
                    connection.getClass();
                    raw.writer.write(connection, namespace);
                    return Unit.INSTANCE;
                case 6:
                    Holder holder = (Holder) this.first;
                    ChannelSyncState syncState = (ChannelSyncState) this.second;
                    DbHandle it4 = (DbHandle) obj;
                    // Cancels and drops the job, then closes and drops the source; because both
                    // fields are cleared, a repeated call finds nulls and does nothing more.
                    ActiveJob job = holder.job;
                    if (job != null) {
                        job.cancel();
                    }
                    holder.job = null;
                    SuspendableSource source = syncState.source;
                    if (source != null) {
                        source.close(Unit.INSTANCE);
                    }
                    syncState.source = null;
                    return Unit.INSTANCE;
                case 7:
                    StartupTimer timer = (StartupTimer) this.first;
                    PipelineSettings settings = (PipelineSettings) this.second;
                    AutoClosingScope it5 = (AutoClosingScope) obj;
                    it5.getClass();
                    StateChannel channel = it5.inputChannel;
                    StateChannel channel2 = it5.outputChannel;
                    // On the first launch startMillis is left as it is; on later runs it is reset
                    // here, so the kind 8 callback measures this reload.
                    if (!timer.firstLaunch) {
                        int[] iArr = Clock.data;
                        timer.startMillis = System.currentTimeMillis();
                    }
                    // Both channels get their settings before any step is subscribed.
                    channel.emit(settings.inputConfig);
                    channel2.emit(settings.outputConfig);
                    LeveledLogger logger = Loggers.defaultLogger;
                    TraceKey key = Transforms.transform;
                    // Each new TraceKey is linked to its base key before a step subscribes to it.
                    channel.subscribe(key, new EventGuard(3, null));
                    TraceKey e = new TraceKey("AfterTransform");
                    channel.link(key, e);
                    channel.subscribe(e, new CheckStep(3, null, (byte) 1));
                    TraceKey key2 = Transforms.render;
                    channel2.subscribe(key2, new ContextStep(3, null, (byte) 2));
                    InterceptorStep search = new InterceptorStep(3, null, (byte) 0);
                    // The interceptor steps are attached to the scope rather than to a channel:
                    // the search step at the second stage and the modifier step at the first.
                    it5.intercept(NodeKind.SECOND_STAGE, search);
                    InterceptorStep modifier = new InterceptorStep(3, null, (byte) 1);
                    it5.intercept(NodeKind.FIRST_STAGE, modifier);
                    TraceKey f = new TraceKey("BodyTransformationCheckPostRender");
                    channel2.link(key2, f);
                    channel2.subscribe(f, new ContextStep(3, null, (byte) 0));
                    return Unit.INSTANCE;
                case 8:
                    StartupTimer timer2 = (StartupTimer) this.first;
                    TraceState invocation = (TraceState) this.second;
                    ((AutoClosingScope) obj).getClass();
                    int[] iArr2 = Clock.data;
                    // Elapsed seconds: for example, 2500 ms since startMillis gives 2.5.
                    double ms = (System.currentTimeMillis() - timer2.startMillis) / 1000.0d;
                    boolean z = timer2.firstLaunch;
                    LeveledLogger logger2 = (LeveledLogger) invocation.logger;
                    // Only the first completion logs a start and clears firstLaunch; every later
                    // one logs a reload.
                    if (z) {
                        logger2.info("Application started in " + ms + " seconds.");
                        timer2.firstLaunch = false;
                    } else {
                        logger2.info("Application auto-reloaded in " + ms + " seconds.");
                    }
                    return Unit.INSTANCE;
                case 9:
                    Focus spacer = (Focus) this.first;
                    FillBrush modifier2 = (FillBrush) this.second;
                    RenderEvent event = (RenderEvent) obj;
                    // The event is prepared before drawing; kind 10 differs only in drawing the
                    // focus held inside Focus2.
                    event.prepare();
                    ComposeCanvasHelper.drawShape(event, spacer, modifier2, 0.0f, null, 60);
                    return Unit.INSTANCE;
                case 10:
                    Focus2 spacer2 = (Focus2) this.first;
                    FillBrush modifier3 = (FillBrush) this.second;
                    RenderEvent event2 = (RenderEvent) obj;
                    event2.prepare();
                    ComposeCanvasHelper.drawShape(event2, spacer2.focus, modifier3, 0.0f, null, 60);
                    return Unit.INSTANCE;
                case 11:
                    LongRef written = (LongRef) this.first;
                    WritableByteChannel writeFully = (WritableByteChannel) this.second;
                    ByteBuffer buffer = (ByteBuffer) obj;
                    // Writes until the buffer is empty; written keeps the byte count of the latest
                    // write, and a zero-byte write ends the inner loop so that the outer loop
                    // tries again.
                    while (buffer.hasRemaining()) {
                        do {
                            written.value = writeFully.write(buffer);
                        } while (buffer.hasRemaining() && written.value > 0);
                    }
                    return Unit.INSTANCE;
                case 12:
                    CatalogRepository catalogRepository = (CatalogRepository) this.first;
                    ArrayList items = (ArrayList) this.second;
                    DbConnection raw2 = (DbConnection) obj;
                    raw2.getClass();
                    // Cases 12 to 14, 18 to 21, 24 and 28 share this shape: null-check the
                    // connection, pass it with the captured entity or list to the DAO, and return
                    // Unit.
                    catalogRepository.dao.replaceAll(raw2, items);
                    return Unit.INSTANCE;
                case 13:
                    FavoriteDao mediaEntity = (FavoriteDao) this.first;
                    FavoriteEntity favorite = (FavoriteEntity) this.second;
                    DbConnection conn = (DbConnection) obj;
                    conn.getClass();
                    mediaEntity.dao.insert(conn, favorite);
                    return Unit.INSTANCE;
                case 14:
                    UserDao userDao = (UserDao) this.first;
                    ChannelHealthEntity entity = (ChannelHealthEntity) this.second;
                    DbConnection db = (DbConnection) obj;
                    db.getClass();
                    userDao.dao.insert(db, entity);
                    return Unit.INSTANCE;
                case 15:
                    String message = (String) this.first;
                    ValueHolder3 disposed = (ValueHolder3) this.second;
                    LayoutInfo it7 = (LayoutInfo) obj;
                    // The message is logged when either count is 1 or less, for example counts (3,
                    // 1); only when both are above 1, such as (2, 2), does disposed become true.
                    if (it7.layout.counts.second() <= 1 || it7.layout.counts.first() <= 1) {
                        LogHelper.log(message);
                    } else {
                        disposed.setValue(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                case 16:
                    TextFieldFocusState state2 = (TextFieldFocusState) this.first;
                    FillBrush modifier4 = (FillBrush) this.second;
                    RenderEvent event3 = (RenderEvent) obj;
                    event3.prepare();
                    // The fill is drawn only while the field is focused or hovered; otherwise
                    // nothing is painted.
                    if (((Boolean) state2.focused.getValue()).booleanValue() || ((Boolean) state2.hovered.getValue()).booleanValue()) {
                        ComposeCanvasHelper.drawFill(event3, modifier4, 0L, 0L, 0.0f, null, 126);
                    }
                    return Unit.INSTANCE;
                case 17:
                    GroupRepository groupRepository = (GroupRepository) this.first;
                    CustomGroupEntity item4 = (CustomGroupEntity) this.second;
                    DbConnection raw3 = (DbConnection) obj;
                    raw3.getClass();
                    // Unlike the other DAO cases, this one returns the query result instead of
                    // Unit.
                    return groupRepository.dao.query(raw3, item4);
                case 18:
                    PlaylistRepo item5 = (PlaylistRepo) this.first;
                    PlaylistEntity entity2 = (PlaylistEntity) this.second;
                    DbConnection db2 = (DbConnection) obj;
                    db2.getClass();
                    item5.dao.insertOrUpdate(db2, entity2);
                    return Unit.INSTANCE;
                case 19:
                    EpgReminderDao source2 = (EpgReminderDao) this.first;
                    EpgReminderEntity entity3 = (EpgReminderEntity) this.second;
                    DbConnection db3 = (DbConnection) obj;
                    db3.getClass();
                    source2.dao.upsert(db3, entity3);
                    return Unit.INSTANCE;
                case 20:
                    WatchDao historyEntity = (WatchDao) this.first;
                    WatchEntity watchEntity = (WatchEntity) this.second;
                    DbConnection db4 = (DbConnection) obj;
                    db4.getClass();
                    historyEntity.dao.insertOrUpdate(db4, watchEntity);
                    return Unit.INSTANCE;
                case 21:
                    GroupMemberRepository groupMemberRepository = (GroupMemberRepository) this.first;
                    GroupMemberEntity item6 = (GroupMemberEntity) this.second;
                    DbConnection c = (DbConnection) obj;
                    c.getClass();
                    groupMemberRepository.dao.insertOrUpdate(c, item6);
                    return Unit.INSTANCE;
                case 22:
                    ClickHandler onProgramClick = (ClickHandler) this.first;
                    ChannelId channelId7 = (ChannelId) this.second;
                    ProgrammeInfo program = (ProgrammeInfo) obj;
                    program.getClass();
                    ((Function1) onProgramClick).invoke(new ProgramClicked(channelId7, program));
                    return Unit.INSTANCE;
                case 23:
                    LongRef band2 = (LongRef) this.first;
                    LongRef band1 = (LongRef) this.second;
                    RangeMatch current = (RangeMatch) obj;
                    // band2 must start at -1 so that it keeps the start of the first match, while
                    // band1 moves to one past the end of each match. For matches 3..5 and 10..12,
                    // band2 ends at 3 and band1 at 13. The callback returns an empty string for
                    // every match.
                    if (band2.value == -1) {
                        band2.value = current.range().start;
                    }
                    band1.value = current.range().end + 1;
                    return "";
                case 24:
                    ChannelSink channelSink = (ChannelSink) this.first;
                    ChannelTarget target = (ChannelTarget) this.second;
                    DbConnection raw4 = (DbConnection) obj;
                    raw4.getClass();
                    channelSink.dao.insertOrUpdate(raw4, target);
                    return Unit.INSTANCE;
                case 25:
                    ToolbarController store2 = (ToolbarController) this.first;
                    LifecycleHandle lifecycleOwner = (LifecycleHandle) this.second;
                    Throwable th = (Throwable) obj;
                    // Only a failure reports ON_ERROR to the watcher; a normal completion changes
                    // nothing.
                    if (th != null) {
                        store2.watcher.observe(WatchStep.ON_ERROR, lifecycleOwner);
                    }
                    return Unit.INSTANCE;
                case 26:
                    JobHandle jobHandle = (JobHandle) this.first;
                    Cancellable invocation2 = (Cancellable) this.second;
                    Throwable e2 = (Throwable) obj;
                    // The error is forwarded only when one is present, but the job handle is
                    // cancelled on every completion.
                    if (e2 != null) {
                        invocation2.cancelWith(e2);
                    }
                    jobHandle.cancel();
                    return Unit.INSTANCE;
                case 27:
                    Pending node = (Pending) this.first;
                    SinkEntry sink = (SinkEntry) this.second;
                    Event listener2 = (Event) obj;
                    // Registers the sink and marks the node active, then returns a DeferredAction
                    // over the same node and sink.
                    node.listeners.add(sink);
                    node.active.setValue(Boolean.TRUE);
                    return new DeferredAction(node, sink, (byte) 2);
                case 28:
                    BatchRepo batchRepo = (BatchRepo) this.first;
                    List batch = (List) this.second;
                    DbConnection raw5 = (DbConnection) obj;
                    raw5.getClass();
                    batchRepo.dao.upsert(raw5, batch);
                    return Unit.INSTANCE;
                default:
                    Planner planner = (Planner) this.first;
                    Allocator allocator = (Allocator) this.second;
                    Integer count = (Integer) obj;
                    // The planner gives the first id and the span list for count; each span
                    // becomes one Item with consecutive ids and a slot at the running cell index.
                    // For id 7 and spans 2, 1 the items are (7, cell 0, span 2) and (8, cell 2,
                    // span 1).
                    Lane compute = planner.compute(count.intValue());
                    int layoutId = compute.id;
                    List spans = compute.spans;
                    ArrayList resultList = new ArrayList(spans.size());
                    int spansCount = spans.size();
                    int cellIndex = 0;
                    for (int i = 0; i < spansCount; i++) {
                        // packedValue is narrowed to int to get the span width that moves
                        // cellIndex forward.
                        int span = (int) ((GridItemSpan) spans.get(i)).packedValue;
                        Integer num = layoutId;
                        long slot = allocator.compute(cellIndex, span);
                        SlotConstraints virtual = new SlotConstraints(slot);
                        resultList.add(new Item(num, virtual));
                        layoutId++;
                        cellIndex += span;
                    }
                    return resultList;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
