/*
 * Multi-purpose holder whose behaviour depends on the constructor used. Each constructor sets kind
 * and stores a different object in delegate, and each method casts delegate to the one type it
 * expects. An instance therefore answers only the calls that match how it was built: valueAt,
 * velocityAt, endVelocity and durationNanos need the DelegatingVectorSpec from the spring
 * constructor, bindArguments and getDatabasePath need a BoundQuery, and openDatabase needs a
 * DatabaseOpenHelper. When delegate has another type, the call fails at the cast. Some
 * constructors nest another TypedDelegate as the stored object.
 */
package unnamed;

import android.graphics.Region;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.profileinstaller.ProfileInstallReceiver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter;

public class TypedDelegate implements ValueEvaluator, ResultCallback, BindingRecorder, DatabaseDriver, ArgumentBinder, VectorSpec, SpecProvider {
    /**
     * Tag set by every constructor. Of the methods here, only get(int) branches on it, returning
     * an array element for tag 19.
     */
    public final byte kind;
    /**
     * Not final because runAndWatch replaces a single-channel manager with a multi-channel one in
     * place.
     */
    public Object delegate;

    /**
     * Builds the constraint list that filterAndMap reads: charge, battery and storage constraints
     * always come first. API 28 and up then adds one ConnectivityManager-based constraint, and
     * older levels add four constraints over networkTracker, giving four entries on newer levels
     * and seven on older ones.
     */
    public TypedDelegate(holder trackers) {
        this.kind = 22;
        trackers.getClass();
        String tag = LoggerTags.tag;
        ArrayList constraints = CollectionHelpers.newArrayListOf(new ItemFilter2[]{new TrackerConstraint(trackers.chargeTracker, (byte) 0), new TrackerConstraint(trackers.batteryTracker, (byte) 1), new TrackerConstraint(trackers.storageTracker, (byte) 2)});
        if (Build.VERSION.SDK_INT >= 28) {
            Object systemService = trackers.context.getSystemService("connectivity");
            systemService.getClass();
            constraints.add(new ConnectivityConstraint((ConnectivityManager) systemService));
        } else {
            constraints.addAll(CollectionHelpers.asNonEmptyList(new BaseConstraint[]{new NetworkFlagConstraint(Objects.requireNonNull(trackers.networkTracker), (byte) 0), new NetworkFlagConstraint(trackers.networkTracker, (byte) 1), new NetworkTypeConstraint(trackers.networkTracker), new NetworkStatusConstraint(trackers.networkTracker)}));
        }
        this.delegate = constraints;
    }

    /**
     * Sets only the tag; delegate stays null.
     */
    public TypedDelegate(byte b, boolean z) {
        this.kind = b;
    }

    public TypedDelegate(Object obj, byte b) {
        this.kind = b;
        this.delegate = obj;
    }

    /**
     * Tags 1, 6, 7 and 9 get, respectively, an IdMap for buildSnapshot, a LinkedHashSet, a state
     * holding false and a Region for setRegion. Every other tag gets a platform helper picked by
     * API level.
     */
    public TypedDelegate(byte b) {
        this.kind = b;
        switch (b) {
            case 1:
                this.delegate = new IdMap();
                return;
            case 6:
                this.delegate = new LinkedHashSet<>();
                return;
            case 7:
                this.delegate = StateFactory.createState(Boolean.FALSE);
                return;
            case 9:
                this.delegate = new Region();
                return;
            default:
                this.delegate = Build.VERSION.SDK_INT >= 28 ? new PlatformHelperApi28((byte) 1) : new PlatformHelperLegacy();
                return;
        }
    }

    /**
     * Reuses DefaultSpecs.standard only for the exact pair damping 1.0 and stiffness 1500 with no
     * threshold. A threshold gives a per-component TypedDelegate of kind 19, and anything else
     * gives a FloatSpring: (1.0, 1500, null) shares the default, while (0.5, 1500, null) builds a
     * new FloatSpring. The chosen spec is wrapped in the DelegatingVectorSpec that the animation
     * methods forward to.
     */
    public TypedDelegate(float dampingRatio, float stiffness, AnimVector threshold) {
        this.kind = 21;
        int initFlag = SpecDefaults.initFlag;
        VectorSpec spec = threshold == null && dampingRatio == 1.0F && stiffness == 1500.0F ? DefaultSpecs.standard : threshold != null ? new TypedDelegate(threshold, dampingRatio, stiffness) : new FloatSpring(dampingRatio, stiffness);
        this.delegate = new DelegatingVectorSpec(spec);
    }

    public TypedDelegate(ConfigSource config) {
        this.kind = 15;
        this.delegate = new ConfigHolder(ConfigDefaults.instance, config);
    }

    /**
     * Core size 0 with an unbounded maximum and a SynchronousQueue means each task goes straight
     * to an idle thread or a newly created one. Threads left idle for 60 seconds are retired.
     */
    public TypedDelegate(WorkerThreadFactory threadFactory) {
        this.kind = 18;
        this.delegate = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    /**
     * API 30 and up uses a KeyboardController bound to the view. Older levels nest a kind 13
     * TypedDelegate holding the view, which is the form hideKeyboard and requestFocusOnWindow
     * read.
     */
    public TypedDelegate(View view) {
        this.kind = 14;
        if (Build.VERSION.SDK_INT >= 30) {
            KeyboardController controller = new KeyboardController(view, (byte) 13);
            controller.view = view;
            this.delegate = controller;
        } else {
            this.delegate = new TypedDelegate(view, (byte) 13);
        }
    }

    public TypedDelegate(DatabaseOpenHelper driver) {
        this.kind = 16;
        driver.getClass();
        this.delegate = driver;
    }

    /**
     * Copies the input so that later changes to the caller's array do not reach the list, then
     * appends the copy at the list's current size. The backing array grows to the larger of the
     * required size and one and a half times its length: with 2 slots and 3 values at start 0,
     * that is max(3, 3) = 3. A null array gives an empty list.
     */
    public TypedDelegate(long[] values) {
        this.kind = 12;
        LongArrayList list;
        if (values != null) {
            long[] copy = Arrays.copyOf(values, values.length);
            list = new LongArrayList(copy.length);
            int start = list.size;
            if (start < 0) {
                ex3Errors.throwIndexError("");
                throw null;
            }
            if (copy.length != 0) {
                int required = copy.length + start;
                long[] elements = list.elements;
                if (elements.length < required) {
                    elements = Arrays.copyOf(elements, Math.max(required, elements.length * 3 / 2));
                    list.elements = elements;
                }
                int currentSize = list.size;
                if (start != currentSize) {
                    Base64Encoder.copyInto(elements, elements, copy.length + start, start, currentSize);
                }
                Base64Encoder.copyInto(copy, elements, start, 0, copy.length);
                list.size += copy.length;
            }
        } else {
            list = new LongArrayList();
        }
        this.delegate = list;
    }

    /**
     * Creates one ComponentSpec per vector component. All share the damping and stiffness, but
     * each gets its own component of vector, and get(i) returns entry i.
     */
    public TypedDelegate(AnimVector vector, float dampingRatio, float stiffness) {
        this.kind = 19;
        int size = vector.size();
        ComponentSpec[] specs = new ComponentSpec[size];
        for (int i = 0; i < size; i++) {
            specs[i] = new ComponentSpec(dampingRatio, stiffness, vector.component(i));
        }
        this.delegate = specs;
    }

    /**
     * Wraps the result of RandomBytes.randomBytes(index) under tag 8.
     */
    public static TypedDelegate forIndex(int index) {
        return new TypedDelegate(ValueWrapper.wrap(RandomBytes.randomBytes(index)), (byte) 8);
    }

    @Override
    public void recordCall(Identifier name, ClassDataHolder classDataHolder, Identifier other) {
    }

    @Override
    public boolean isInfinite() {
        return false;
    }

    /**
     * Forwards to the DelegatingVectorSpec built by the spring constructor; velocityAt,
     * endVelocity and durationNanos do the same.
     */
    @Override
    public AnimVector valueAt(long time, AnimVector initial, AnimVector target, AnimVector initialVelocity) {
        return ((DelegatingVectorSpec) this.delegate).valueAt(time, initial, target, initialVelocity);
    }

    /**
     * Binds from index 1, so slot 0 of argTypes and of the value arrays is never read, and
     * argTypes holds one more entry than there are arguments. Types 1 to 5 mean long, double,
     * text, blob and null, and any other type binds nothing. For example, argTypes {0, 3, 1} binds
     * stringArgs[1] at index 1 and longArgs[2] at index 2.
     */
    @Override
    public void bindArguments(SqlStatement statement) {
        BoundQuery query = (BoundQuery) this.delegate;
        int length = query.argTypes.length;
        for (int i = 1; i < length; i++) {
            int type = query.argTypes[i];
            if (type == 1) {
                statement.bindLong(i, query.longArgs[i]);
            } else if (type == 2) {
                statement.bindDouble(i, query.doubleArgs[i]);
            } else if (type == 3) {
                String str = query.stringArgs[i];
                str.getClass();
                statement.bindText(i, str);
            } else if (type == 4) {
                byte[] bytes = query.blobArgs[i];
                bytes.getClass();
                statement.bindBlob(i, bytes);
            } else if (type == 5) {
                statement.bindNull(i);
            }
        }
    }

    @Override
    public AnimVector velocityAt(long time, AnimVector initial, AnimVector target, AnimVector initialVelocity) {
        return ((DelegatingVectorSpec) this.delegate).velocityAt(time, initial, target, initialVelocity);
    }

    @Override
    public AnimVector endVelocity(AnimVector initial, AnimVector target, AnimVector initialVelocity) {
        return ((DelegatingVectorSpec) this.delegate).endVelocity(initial, target, initialVelocity);
    }

    @Override
    public boolean isFinite() {
        return true;
    }

    @Override
    public long durationNanos(AnimVector initial, AnimVector target, AnimVector initialVelocity) {
        return ((DelegatingVectorSpec) this.delegate).durationNanos(initial, target, initialVelocity);
    }

    /**
     * Works in two passes. The first keeps, in list order, the filters whose excludes returns true
     * for the entry; the second builds one flow per kept filter from the entry's payload. The
     * flows are combined into one CombinedFlow with tag 3, and when no filter matches, the array
     * passed in is empty.
     */
    public Flow3 filterAndMap(LogEntry logEntry) {
        logEntry.getClass();
        ArrayList filters = (ArrayList) this.delegate;
        ArrayList matching = new ArrayList<>();
        for (Object obj : filters) {
            if (((ItemFilter2) obj).excludes(logEntry)) {
                matching.add(obj);
            }
        }
        ArrayList built = new ArrayList<>(BaseNode.sizeOrDefault(matching, 10));
        for (ItemFilter2 filter : (ArrayList<ItemFilter2>) matching) {
            built.add(filter.build(logEntry.payload));
        }
        Flow3[] flows = (Flow3[]) ChunkUtil.toList(built).toArray(new Flow3[0]);
        return CoroutineScopes.wrapFlow(new CombinedFlow(flows, (byte) 3));
    }

    @Override
    public void flush() {
    }

    /**
     * Only the keys d1 and d2 get a collector, tagged 0 and 1 respectively; any other name returns
     * null.
     */
    @Override
    public ArrayVisitor getBuilder(Identifier name) {
        String key = name.asString();
        if ("d1".equals(key)) {
            return new StringArrayCollector(this, (byte) 0);
        }
        if ("d2".equals(key)) {
            return new StringArrayCollector(this, (byte) 1);
        }
        return null;
    }

    /**
     * Kind 19 indexes the ComponentSpec array and throws for an i outside its size. Every other
     * kind returns delegate itself and ignores i.
     */
    @Override
    public FloatSpec get(int i) {
        switch (this.kind) {
            case 19:
                return ((ComponentSpec[]) this.delegate)[i];
            default:
                return (FloatSpec) this.delegate;
        }
    }

    @Override
    public Flow3 getDescriptor() {
        return ((ValueEvaluator) this.delegate).getDescriptor();
    }

    @Override
    public BindingRecorder forFunction(ClassDataHolder classDataHolder, Identifier name) {
        return null;
    }

    /**
     * Returns the BoundQuery's SQL text rather than a file path.
     */
    @Override
    public String getDatabasePath() {
        return ((BoundQuery) this.delegate).sql;
    }

    /**
     * A null view does nothing; otherwise the keyboard is hidden using the view's window token
     * with no flags.
     */
    public void hideKeyboard() {
        View view = (View) this.delegate;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method"))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The transform is wrapped in a WrappedTransform before the delegated evaluator sees it.
     */
    @Override
    public Object evaluate(SuspendFunction2 transform, ContinuationFrame continuation) {
        return ((ValueEvaluator) this.delegate).evaluate(new WrappedTransform(transform, null, (byte) 0), continuation);
    }

    /**
     * delegate maps pointer ids to the state left by the previous batch. A pointer with no stored
     * state uses its own current uptime and position as the previous values and counts as
     * previously up, so a first press shows an up-to-down change. Stored positions are screen
     * positions and are converted with mapper.toLocal when read.
     */
    public InputSnapshot buildSnapshot(InputBatch batch, CoordinateMapper mapper) {
        IdMap previous = (IdMap) this.delegate;
        IdMap changes = new IdMap(((ArrayList) batch.getChanges()).size());
        ArrayList inputs = (ArrayList) batch.getChanges();
        int size = inputs.size();
        for (int i = 0; i < size; i++) {
            PointerInput input = (PointerInput) inputs.get(i);
            PointerState state = (PointerState) previous.get(input.id());
            boolean previousDown;
            long previousUptime;
            long previousPosition;
            if (state == null) {
                previousUptime = input.uptime();
                previousPosition = input.position();
                previousDown = false;
            } else {
                previousUptime = state.uptime();
                previousDown = state.isDown();
                previousPosition = mapper.toLocal(state.position());
            }
            changes.put(input.id(), new PointerChange(input.id(), input.uptime(), input.position(), input.isDown(), input.pressure(), previousUptime, previousPosition, previousDown, input.isConsumed(), input.pointerType(), input.historical(), input.scrollDelta(), input.originalPosition(), input.panOffset(), 0));
            // Only pointers that are still down are remembered; a released pointer is removed, so
            // its next press starts fresh.
            if (input.isDown()) {
                previous.put(input.id(), new PointerState(input.uptime(), input.screenPosition(), input.isDown()));
            } else {
                previous.remove(input.id());
            }
        }
        return new InputSnapshot(changes, batch);
    }

    /**
     * Fails once the manager has been disposed, which is when delegate is null. A single-channel
     * manager asked to watch a different scope is promoted first: its scopes are copied into a new
     * MultiSubscriptionManager, the old manager is disposed, and the new one replaces delegate.
     */
    public Object runAndWatch(WatchScope scope, Provider3 block) {
        if ((SubscriptionManager) this.delegate == null) {
            StateChecks.fail("Called runAndWatch on a manager that has been disposed of");
        }
        SubscriptionManager manager = (SubscriptionManager) this.delegate;
        if (manager instanceof SingleSubscriptionManager) {
            SingleSubscriptionManager single = (SingleSubscriptionManager) manager;
            ScopeKey current = single.channel;
            if (current != null && !current.equals(scope)) {
                MultiSubscriptionManager multi = new MultiSubscriptionManager();
                ScopeKey channel = single.channel;
                if (channel == null) {
                    StateChecks.fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second");
                }
                HashSlots extraScopes = single.extraScopes;
                if (extraScopes == null) {
                    // With no extra scopes, the single stored scope is the only one to copy.
                    Object only = single.singleScope;
                    only.getClass();
                    multi.add(channel, only);
                } else {
                    Object[] elements = extraScopes.elements;
                    long[] metadata = extraScopes.metadata;
                    int lastIndex = metadata.length - 2;
                    if (lastIndex >= 0) {
                        int i = 0;
                        while (true) {
                            long slot = metadata[i];
                            // each metadata byte below 0x80 marks an occupied slot
                            if ((((~slot) << 7) & slot & (-9187201950435737472L)) != -9187201950435737472L) {
                                // Scans eight slots per metadata word except the last, where count
                                // is 7. For any i below lastIndex, i - lastIndex is negative, so
                                // its complement shifted right by 31 is 0 and count is 8; at i ==
                                // lastIndex the shift gives 1.
                                int count = 8 - ((~(i - lastIndex)) >>> 31);
                                for (int j = 0; j < count; j++) {
                                    if ((255 & slot) < 128) {
                                        multi.add(channel, elements[(i << 3) + j]);
                                    }
                                    slot >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                multi.end();
                single.dispose();
                this.delegate = multi;
            }
        }
        SubscriptionManager active = (SubscriptionManager) this.delegate;
        active.getClass();
        ReadCallback observer = active.observerFor(scope);
        // Reads made during block are reported to observer through a nested snapshot. The previous
        // snapshot is restored and the nested one released even if block throws, while active.end
        // runs only when block returns normally.
        StateSnapshot snapshot = SnapshotStore.currentSnapshot().takeNested(observer);
        active.begin(scope);
        Object result;
        try {
            StateSnapshot previousSnapshot = snapshot.enter();
            try {
                result = block.provide();
            } finally {
                StateSnapshot.restore(previousSnapshot);
            }
        } finally {
            snapshot.release();
        }
        active.end();
        return result;
    }

    public void setRegion(RectBounds bounds) {
        ((Region) this.delegate).set(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public void recordType(Identifier name, ClassLiteral classLiteral) {
    }

    /**
     * Handles the keys k, mv, xs and xi. Values of the wrong type, an empty xs string, the key pn
     * and unknown keys are ignored, and an unknown k id falls back to HeaderKind.UNKNOWN.
     */
    @Override
    public void recordValue(Identifier name, Object obj) {
        MetadataBuilder builder = (MetadataBuilder) this.delegate;
        String key = name.asString();
        if ("k".equals(key)) {
            if (obj instanceof Integer) {
                Integer id = (Integer) obj;
                HeaderKind.Companion.getClass();
                HeaderKind headerKind = (HeaderKind) HeaderKind.BY_ID.get(id);
                builder.kind = headerKind == null ? HeaderKind.UNKNOWN : headerKind;
                return;
            }
            return;
        }
        if ("mv".equals(key)) {
            if (obj instanceof int[]) {
                builder.version = (int[]) obj;
                return;
            }
            return;
        }
        if ("xs".equals(key)) {
            if (obj instanceof String) {
                String str = (String) obj;
                if (str.isEmpty()) {
                    return;
                }
                builder.extraString = str;
                return;
            }
            return;
        }
        if (!"xi".equals(key)) {
            "pn".equals(key);
        } else if (obj instanceof Integer) {
            builder.extraInt = (Integer) obj;
        }
    }

    /**
     * Text editors and views in edit mode take focus themselves; other views use whatever is
     * focused in their root, falling back to the root's content view. The ViewTask is posted only
     * when the target has window focus.
     */
    public void requestFocusOnWindow() {
        View focusTarget;
        View view = (View) this.delegate;
        if (view != null) {
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus();
                focusTarget = view;
            } else {
                focusTarget = view.getRootView().findFocus();
            }
            if (focusTarget == null) {
                focusTarget = view.getRootView().findViewById(android.R.id.content);
            }
            if (focusTarget == null || !focusTarget.hasWindowFocus()) {
                return;
            }
            focusTarget.post(new ViewTask(focusTarget, (byte) 19));
        }
    }

    /**
     * Codes 6, 7 and 8 are logged as errors with obj as the throwable, and code 9 or any unknown
     * code maps to an empty name. Every code, logged or not, is passed to the receiver's
     * setResultCode.
     */
    @Override
    public void onInstallResult(int i, Object obj) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        }
        ((ProfileInstallReceiver) this.delegate).setResultCode(i);
    }

    /**
     * A helper without a database name opens only :memory:. A named helper accepts its own name,
     * or a request whose part after the last '/', as returned by StringSplitter.afterLast, matches
     * its own. A mismatch is reported through ErrorReporter and returns null; otherwise the
     * helper's writable database is wrapped and returned.
     */
    @Override
    public DbConnection openDatabase(String str) {
        str.getClass();
        DatabaseOpenHelper helper = (DatabaseOpenHelper) this.delegate;
        String databaseName = helper.getDatabaseName();
        if (databaseName == null) {
            if (!str.equals(":memory:")) {
                ErrorReporter.reportArgument(SqlBuilderFactory.join("This driver is configured to open an in-memory database but a file-based named '", str, "' was requested."));
                return null;
            }
        } else if (!databaseName.equals(str) && !StringSplitter.afterLast('/', databaseName, databaseName).equals(StringSplitter.afterLast('/', str, str))) {
            ErrorReporter.reportState("This driver is configured to open a database named '", helper.getDatabaseName(), "' but '", str, "' was requested.");
            return null;
        }
        return new WrappedConnection(helper.openWritable());
    }
}
