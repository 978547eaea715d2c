/*
 * A single DatabaseTask whose kind byte selects one of many unrelated callbacks. Each callback
 * casts the two captured objects, first and second, and the runtime argument of dispatch to the
 * types that case needs. Most kinds are persistence steps: they cast the argument to a Database
 * and pass it, with a captured entity or list, to a helper's insert, upsert, insertAll or
 * upsertAll. Other kinds record a shutdown error, route a drag delta, rank a search match, update
 * work rows with compiled SQL, or parse an account-status JSON reply. Most kinds return
 * Unit.INSTANCE and a few return a computed value; any Throwable is rethrown unchecked.
 */
package unnamed;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CancellationException;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter;
import kotlin.Unit;

public final class ContinuationDispatcher implements DatabaseTask {

    /**
     * Selects the case in dispatch. Values 0 to 25 have their own case, and any other value goes
     * to the account-status JSON parser.
     */
    public final byte kind;

    /**
     * First captured value. Its real type depends on kind and is cast inside each case.
     */
    public final Object first;

    /**
     * Second captured value, also cast per kind. Kinds 2, 4, 13 and 15 check it for null and treat
     * null as a valid value.
     */
    public final Object second;
    public ContinuationDispatcher(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }


    /**
     * p1 is the value supplied at call time. If its type does not fit the chosen kind, the cast
     * throws ClassCastException, which leaves through the catch at the bottom unchanged.
     */
    @Override
    public final Object dispatch(Object p1) {
        try {
            switch (kind) {
                case 0: {
                    // Kind 0 passes the captured list to the DAO helper's insertAll in the
                    // supplied database.
                    final BookmarkDao dao = (BookmarkDao) first;
                    final java.util.ArrayList obj = (java.util.ArrayList) second;
                    final Database db = (Database) p1;
                    // getClass makes a missing database fail with NullPointerException before the
                    // helper is reached. Other cases use the same guard on their argument.
                    db.getClass();
                    dao.helper.insertAll(db, obj);
                    return Unit.INSTANCE;
                }
                case 1: {
                    // Kind 1 inserts one captured entity through the writer's helper.
                    final ProgramWriter writer = (ProgramWriter) first;
                    final RecentChannelEntity entity = (RecentChannelEntity) second;
                    final Database database = (Database) p1;
                    database.getClass();
                    writer.helper.insert(database, entity);
                    return Unit.INSTANCE;
                }
                case 2: {
                    final ShutdownTracker tracker = (ShutdownTracker) first;
                    final Throwable cause = (Throwable) second;
                    final Throwable throwable = (Throwable) p1;
                    final TrackState nextState;
                    final Throwable newError;
                    // Under the tracker's lock, the error and the ShutDown state are written
                    // together. A reader that also holds the lock never sees one updated without
                    // the other.
                    synchronized (tracker.lock) {
                        if (cause == null) {
                            newError = null;
                        } else {
                            // A throwable passed as p1 is attached to cause as a suppressed
                            // exception unless it is a CancellationException, which is dropped.
                            // When cause is null, the stored error is null whatever p1 holds.
                            if (throwable != null) {
                                final Throwable candidate = (throwable instanceof CancellationException) ? null : throwable;
                                if (candidate != null)
                                    ErrorChaining.addSuppressed(cause, candidate);
                            }
                            newError = cause;
                        }
                        tracker.error = newError;
                        final StateCell holder = tracker.stateHolder;
                        nextState = TrackState.ShutDown;
                        holder.getClass();

                        holder.setValue(null, nextState);
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    // Kind 3 keeps only the component of the drag offset along the node's
                    // orientation (component 1 when horizontal, 2 otherwise). It multiplies that
                    // component by -1 when reverse is set and by 1 otherwise, then hands it to
                    // dispatchDelta.
                    final ScrollDispatcher dispatcher = (ScrollDispatcher) first;
                    final ScrollNode node = (ScrollNode) second;
                    final DragDelta d = (DragDelta) p1;
                    final float directionSign = d.reverse ? -1f : 1f;
                    final long offset = d.offset;
                    final long axis;
                    if (node.orientation == Orientation.Horizontal) {
                        axis = OffsetMath.component(offset, 0f, 1);
                    } else {
                        axis = OffsetMath.component(offset, 0f, 2);
                    }
                    dispatcher.dispatchDelta(1, OffsetMath.scale(directionSign, axis));
                    return Unit.INSTANCE;
                }
                // Kind 4 ranks how the item's label matches the query. It returns 0 for equality
                // and 1 when the label starts with the query. It returns 2 when every word is a
                // prefix of some space-separated part of the label, or when there are no words,
                // and 3 otherwise. Example: label "sports news hd", query "news sp", words
                // ["news","sp"]. The label is not equal to the query and does not start with it,
                // but "news" matches part "news" and "sp" matches part "sports", so the result is
                // 2.
                case 4: {
                    final String query = (String) first;
                    final List words = (List) second;
                    final Item item = (Item) p1;
                    item.getClass();
                    final String text = (String) item.label;
                    if (ObjectChecks.safeEquals(text, query))
                        return 0;
                    if (TextReplacer.startsWith(text, query, false))
                        return 1;
                    if (words != null && !words.isEmpty()) {
                        // Every word must be a prefix of at least one part of the text.
                        nextWord:
                        for (final String w : (List<String>) words) {
                            // The label is split again for each word. An empty split result ends
                            // the ranking with 3 at once.
                            final List parts = StringHelpers.split(text, new char[]{' '});
                            if (parts.isEmpty())
                                return 3;
                            final Iterator it = parts.iterator();
                            while (it.hasNext()) {
                                final String p = (String) it.next();
                                if (TextReplacer.startsWith(p, w, false)) {
                                    continue nextWord;
                                }
                            }
                            return 3;
                        }
                    }
                    // Reached when words is null or empty, or when every word found a matching
                    // part.
                    return 2;
                }

                case 5: {
                    // Kind 5 passes the captured list to the pipeline's insertAll.
                    final CoroutineContexts dao = (CoroutineContexts) first;
                    final java.util.ArrayList obj = (java.util.ArrayList) second;
                    final Database db = (Database) p1;

                    db.getClass();
                    dao.pipeline.insertAll(db, obj);
                    return Unit.INSTANCE;
                }
                case 6: {
                    // Kind 6 passes the captured list to the policy's insertAll.
                    final RangeRequester dao = (RangeRequester) first;
                    final java.util.ArrayList obj = (java.util.ArrayList) second;
                    final Database db = (Database) p1;

                    db.getClass();
                    dao.policy.insertAll(db, obj);
                    return Unit.INSTANCE;
                }

                case 7: {
                    final MainViewModel viewModel = (MainViewModel) first;
                    final DatabaseTask nextCallback = (DatabaseTask) second;
                    final Long token = (Long) p1;

                    // Unboxing makes a null token fail with NullPointerException before anything
                    // is stored.
                    token.longValue();
                    // The token is stored on the view model before nextCallback runs, so it is
                    // already in place when that callback executes.
                    viewModel.pendingItems.value = token;
                    nextCallback.dispatch(token);
                    return Unit.INSTANCE;
                }

                case 8: {
                    final SelectionCallback picker = (SelectionCallback) first;
                    final OptionPickerUi state = (OptionPickerUi) second;
                    final String itemId = (String) p1;
                    itemId.getClass();
                    ((DatabaseTask) picker).dispatch(new OptionSelection(state.kind, itemId));
                    return Unit.INSTANCE;
                }
                case 9: {
                    final EmbeddedEngine owner = (EmbeddedEngine) first;
                    final ServiceHandle service = (ServiceHandle) second;
                    final AutoClosingScope scope = (AutoClosingScope) p1;
                    scope.getClass();
                    final boolean enabled = Flags.enabled;
                    // The same hook thread is registered in two places: in the owner's registry
                    // under SHUTDOWN_SECTION, and with the JVM as a shutdown hook.
                    // Runtime.addShutdownHook throws IllegalArgumentException if that exact thread
                    // is already registered as a hook.
                    final ShutdownHookTask shutdownTask = new ShutdownHookTask(service);
                    owner.registry.register(Section.SHUTDOWN_SECTION, new ShutdownAction(shutdownTask, (byte) 9));
                    java.lang.Runtime.getRuntime().addShutdownHook(shutdownTask);
                    return Unit.INSTANCE;
                }
                case 10: {
                    final Parcel parcel = (Parcel) first;
                    final ClassLoader loader = (ClassLoader) second;
                    final Integer idx = (Integer) p1;
                    idx.getClass();
                    // Reads the next value from the parcel using the given class loader. idx only
                    // has to be non-null and does not affect the read.
                    return parcel.readValue(loader);
                }

                case 11: {
                    final ValueHolder3 state = (ValueHolder3) first;
                    final OptionFormatter formatter = (OptionFormatter) second;
                    final ItemBuilder listScope = (ItemBuilder) p1;
                    listScope.getClass();

                    // The list is read from state once. The item count, the key and content-type
                    // mappers and the item renderer all work on that same list, so keys and
                    // rendered items stay aligned by index.
                    final java.util.List values = (java.util.List) state.getValue();
                    final MultiFunction keySelector = new MultiFunction((byte) 13);
                    final MultiFunction typeSelector = new MultiFunction((byte) 14);
                    final int size = values.size();
                    final Mapper keyLambda = new Mapper(keySelector, values, (byte) 12);
                    final Mapper typeLambda = new Mapper(typeSelector, values, (byte) 13);
                    final ItemRenderer itemContent = new ItemRenderer(values, formatter, state, (byte) 3);

                    listScope.setContent(size, keyLambda, typeLambda, new ComposableLambda2(802480018, true, itemContent));
                    return Unit.INSTANCE;
                }

                case 12: {
                    // Kind 12 upserts one channel entity through the store's helper.
                    final ChannelStore dao = (ChannelStore) first;
                    final ChannelEntity entity = (ChannelEntity) second;
                    final Database db = (Database) p1;
                    db.getClass();
                    dao.helper.upsert(db, entity);
                    return Unit.INSTANCE;
                }

                case 13: {
                    final Refresher refresher = (Refresher) first;
                    final Refresher next = (Refresher) second;
                    final Resource resource = (Resource) p1;

                    // refresher always runs first. The resource is closed when next is null, or
                    // when next returns true.
                    refresher.execute();
                    final boolean shouldClose = next != null
                            ? ((Boolean) next.execute()).booleanValue()
                            : true;
                    if (shouldClose)
                        resource.close();
                    return Unit.INSTANCE;
                }
                case 14: {
                    final Feed observer = (Feed) first;
                    final Sink source = (Sink) second;
                    final Input collector = (Input) p1;
                    return new DeferredAction(observer, source, (byte) 6);
                }

                case 15: {
                    final DatabaseTask primaryAction = (DatabaseTask) first;
                    final DatabaseTask secondaryAction = (DatabaseTask) second;
                    final Event event = (Event) p1;
                    // Kind 15 routes an event by its type. Primary and secondary events go to the
                    // matching action when one is present. Noop and tertiary events are ignored.
                    // Any other type is reported and yields null instead of Unit.
                    if (event instanceof NoopEvent)
                        return Unit.INSTANCE;
                    if (event instanceof PrimaryEvent) {
                        if (primaryAction != null)
                            primaryAction.dispatch(event);
                        return Unit.INSTANCE;
                    }
                    if (event instanceof SecondaryEvent) {
                        if (secondaryAction != null)
                            secondaryAction.dispatch(event);
                        return Unit.INSTANCE;
                    }
                    if (event instanceof TertiaryEvent)
                        return Unit.INSTANCE;
                    ErrorReporter.report();
                    return null;
                }
                case 16: {
                    // Kinds 16 and 19 upsert one entity, kind 17 inserts a list, kind 18 inserts
                    // one event, and kind 20 upserts a list. Each passes the supplied database to
                    // the owner's helper.
                    final AppSettings dao = (AppSettings) first;
                    final FavoriteEntity entity = (FavoriteEntity) second;
                    final Database db = (Database) p1;

                    db.getClass();
                    dao.helper.upsert(db, entity);
                    return Unit.INSTANCE;
                }
                case 17: {
                    final VodMovieDao dao = (VodMovieDao) first;
                    final java.util.ArrayList obj = (java.util.ArrayList) second;
                    final Database db = (Database) p1;

                    db.getClass();
                    dao.helper.insertAll(db, obj);
                    return Unit.INSTANCE;
                }
                case 18: {
                    final AnalyticsSink dao = (AnalyticsSink) first;
                    final AnalyticsEvent obj = (AnalyticsEvent) second;
                    final Database db = (Database) p1;

                    db.getClass();
                    dao.helper.insert(db, obj);
                    return Unit.INSTANCE;
                }
                case 19: {
                    final MovieApi store = (MovieApi) first;
                    final WatchedItemEntity order = (WatchedItemEntity) second;
                    final Database db = (Database) p1;

                    db.getClass();
                    store.helper.upsert(db, order);
                    return Unit.INSTANCE;
                }
                case 20: {
                    final MovieApi store = (MovieApi) first;
                    final java.util.ArrayList orders = (java.util.ArrayList) second;
                    final Database db = (Database) p1;

                    db.getClass();
                    store.helper.upsertAll(db, orders);
                    return Unit.INSTANCE;
                }
                case 21: {
                    // Kinds 21, 24 and 25 likewise upsert a single captured entity through their
                    // owner's helper.
                    final SeriesStore dao = (SeriesStore) first;
                    final SeriesEntity obj = (SeriesEntity) second;
                    final Database db = (Database) p1;

                    db.getClass();
                    dao.helper.upsert(db, obj);
                    return Unit.INSTANCE;
                }

                case 22: {
                    final WorkState state = (WorkState) first;
                    final String id = (String) second;
                    final Database db = (Database) p1;
                    db.getClass();

                    // Kind 22 sets the state of one work row and returns the change count. The
                    // count is read from the database after execute and before the statement is
                    // closed.
                    final String sql = "UPDATE workspec SET state=? WHERE id=?";
                    final DatabaseStatement stmt = db.compileStatement(sql);
                    int changes;
                    try {
                        // Placeholders are 1-based: parameter 1 is the encoded state and parameter
                        // 2 is the row id.
                        stmt.bind(1, WorkStateCodec.encode(state));
                        stmt.bindString(2, id);
                        stmt.execute();
                        changes = ChangeCounter.count(db);
                    } finally {
                        // Closing in finally releases the compiled statement even when binding or
                        // execution throws.
                        stmt.close();
                    }
                    return changes;
                }

                case 23: {
                    final WorkOutput output = (WorkOutput) first;
                    final String id = (String) second;
                    final Database db = (Database) p1;
                    db.getClass();

                    // Kind 23 serializes the output to bytes and stores them as a blob in the
                    // output column of the row with the given id. The statement is closed in
                    // finally as in kind 22.
                    final String sql = "UPDATE workspec SET output=? WHERE id=?";
                    final DatabaseStatement stmt = db.compileStatement(sql);
                    try {
                        final WorkOutput empty = WorkOutput.EMPTY;
                        final byte[] bytes = ComposableLambdas.toBytes(output);
                        stmt.bindBlob(1, bytes);
                        stmt.bindString(2, id);
                        stmt.execute();
                    } finally {
                        stmt.close();
                    }
                    return Unit.INSTANCE;
                }
                case 24: {
                    final LogStore store = (LogStore) first;
                    final LogEntry profile = (LogEntry) second;
                    final Database db = (Database) p1;
                    db.getClass();
                    store.helper.upsert(db, profile);
                    return Unit.INSTANCE;
                }
                case 25: {
                    final ProgramStore dao = (ProgramStore) first;
                    final ProgramEntity entity = (ProgramEntity) second;
                    final Database db = (Database) p1;

                    db.getClass();
                    dao.helper.upsert(db, entity);
                    return Unit.INSTANCE;
                }
                default: {
                    // The fallback kind parses an account-status reply. It marks json as loaded
                    // and always returns TRUE. target.result ends up null when the reply is not
                    // authenticated, and a LoadResult otherwise.
                    final StatusHolder json = (StatusHolder) first;
                    final ErrorHolder target = (ErrorHolder) second;
                    final JsonElement element = (JsonElement) p1;
                    element.getClass();
                    json.loaded = true;
                    final Set responseKeys = ResponseKeys.ALL;
                    final JsonElement rawUserInfo;
                    if (element instanceof JsonObject) {
                        rawUserInfo = (JsonElement) ((JsonObject) element).get("user_info");
                    } else {
                        rawUserInfo = null;
                    }
                    final JsonObject userInfo = (rawUserInfo instanceof JsonObject)
                            ? (JsonObject) rawUserInfo
                            : null;
                    // A missing user_info, a user_info that is not an object, and an auth value
                    // that is absent or not TRUE all count as unauthenticated.
                    if (userInfo == null
                            || !ObjectChecks.safeEquals(JsonValues.asBoolean((JsonElement) userInfo.get("auth")), Boolean.TRUE)) {
                        target.result = null;
                        return Boolean.TRUE;
                    }
                    final String statusText = JsonValues.asString((JsonElement) userInfo.get("status"));
                    // The cast cannot fail here, because userInfo is only non-null when element is
                    // a JsonObject.
                    final Object rawServerInfo = ((JsonObject) element).get("server_info");
                    final JsonObject serverInfo = (rawServerInfo instanceof JsonObject)
                            ? (JsonObject) rawServerInfo
                            : null;
                    final PlaylistStatus statusCode;
                    String lower;
                    // Status text is trimmed and lowercased with Locale.ROOT, so the match ignores
                    // case and the device locale. For example " Active " maps to ACTIVE, while
                    // null or any unlisted word maps to UNKNOWN.
                    if (statusText == null) {
                        lower = null;
                    } else {
                        final String trimmed = StringHelpers.trim(statusText).toString();
                        if (trimmed == null) {
                            lower = null;
                        } else {
                            lower = trimmed.toLowerCase(Locale.ROOT);
                        }
                    }
                    if (lower == null) {
                        statusCode = PlaylistStatus.UNKNOWN;
                    } else {
                        switch (lower) {
                            case "active":
                                statusCode = PlaylistStatus.ACTIVE;
                                break;
                            case "expired":
                                statusCode = PlaylistStatus.EXPIRED;
                                break;
                            case "banned":
                                statusCode = PlaylistStatus.BANNED;
                                break;
                            case "disabled":
                                statusCode = PlaylistStatus.DISABLED;
                                break;
                            default:
                                statusCode = PlaylistStatus.UNKNOWN;
                                break;
                        }
                    }

                    // The label is built from the original, untrimmed status text passed through
                    // TextLimiter.limit with 40, not from the lowercased form.
                    final String statusLabel = TextLimiter.limit(40, statusText);
                    final Long expirationEpoch = JsonValues.asLong((JsonElement) userInfo.get("exp_date"));
                    final Boolean trialFlag = JsonValues.asBoolean((JsonElement) userInfo.get("is_trial"));
                    // A null is_trial value counts as false.
                    final boolean isTrial = (trialFlag != null) ? trialFlag.booleanValue() : false;
                    final Integer activeConnections = JsonValues.asInt((JsonElement) userInfo.get("active_cons"));
                    final Integer maxConnections = JsonValues.asInt((JsonElement) userInfo.get("max_connections"));
                    final Long createdEpoch = JsonValues.asLong((JsonElement) userInfo.get("created_at"));

                    final JsonElement formatElement = (JsonElement) userInfo.get("allowed_output_formats");
                    // Formats default to the empty collection. A JSON array keeps its entries that
                    // have a string value, and a primitive is read as comma-separated text.
                    Iterable formats = EmptyItems.INSTANCE;
                    if (formatElement instanceof JsonArray) {
                        final ArrayList collected = new ArrayList();
                        formats = collected;
                        for (final Object e : (java.lang.Iterable) formatElement) {
                            final String s = JsonValues.asString((JsonElement) e);
                            if (s != null)
                                collected.add(s);
                        }
                    } else if (formatElement instanceof JsonPrimitive) {
                        final String rawString = JsonValues.asString(formatElement);
                        final ArrayList cleaned;
                        if (rawString != null) {
                            // Comma-separated list: trim each entry and drop empty ones.
                            final Iterable split = StringHelpers.split(rawString, new char[]{','});
                            final ArrayList trimmedParts = new ArrayList(SizeHints.collectionSizeOrDefault(split, 10));
                            for (final String part : (Iterable<String>) split) {
                                trimmedParts.add(StringHelpers.trim(part).toString());
                            }
                            cleaned = new ArrayList();
                            for (final Object part : trimmedParts) {
                                if (((String) part).length() > 0) {
                                    cleaned.add(part);
                                }
                            }
                        } else {
                            cleaned = null;
                        }
                        // A primitive without a string value leaves formats empty.
                        if (cleaned != null) {
                            formats = cleaned;
                        }
                    }

                    // Every format is lowercased with Locale.ROOT, so "M3U8" and "m3u8" end up
                    // identical.
                    final ArrayList normalizedFormats = new ArrayList(SizeHints.collectionSizeOrDefault(formats, 10));
                    for (final String format : (Iterable<String>) formats) {
                        normalizedFormats.add(format.toLowerCase(Locale.ROOT));
                    }
                    ServerInfo serverInfoResult = null;
                    // server_info is optional. When it is absent or not an object, the result
                    // carries null server details; otherwise the timezone is limited with 64 and
                    // the protocol is lowercased.
                    if (serverInfo != null) {
                        final ArrayList ignore = TextLimiter.entries;
                        final String tz = TextLimiter.limit(64, JsonValues.asString((JsonElement) serverInfo.get("timezone")));
                        final Long serverNow = JsonValues.asLong((JsonElement) serverInfo.get("timestamp_now"));
                        final Integer port = JsonValues.asInt((JsonElement) serverInfo.get("port"));
                        final Integer httpsPort = JsonValues.asInt((JsonElement) serverInfo.get("https_port"));

                        final String rawProtocol = JsonValues.asString((JsonElement) serverInfo.get("server_protocol"));
                        final String protocol = (rawProtocol == null) ? null : rawProtocol.toLowerCase(Locale.ROOT);
                        serverInfoResult = new ServerInfo(tz, serverNow, port, httpsPort, protocol);
                    }
                    target.result = new LoadResult(statusCode, statusLabel, expirationEpoch, isTrial, activeConnections, maxConnections, createdEpoch, normalizedFormats, serverInfoResult);
                    return Boolean.TRUE;
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, leaves dispatch as the same object without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
