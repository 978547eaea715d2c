/*
 * Gathers the static bodies that turn loosely typed arguments into single calls on the Compose
 * runtime and UI APIs. Each method unwraps its composer with c, which delegates to Composer.unwrap
 * and so accepts a bridge Composer or a runtime Composer. It unwraps carried values with
 * ComposeValue.real, then makes one library call with 0 as the changed mask, so the library treats
 * every argument as uncertain. State results come back inside ByteValue and modifiers inside
 * Modifier2. Methods that open groups or write slots go through wrap, which reuses the cached
 * bridge Composer and keeps its inserting flag current.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The shared bodies behind the invented static adapters (ComposeHelpers, ResultKt, yb6 ...):
 * each is one call to the real runtime/ui API with the unwrapped composer (Composer.unwrap) and
 * values (ComposeValue.real), passing $changed = 0.
 */
public final class ComposeOps {
    private ComposeOps() { }

    /**
     * Returns the runtime composer behind a bridge wrapper, or the argument itself cast to the
     * runtime type; any other type fails the cast with ClassCastException.
     */
    static androidx.compose.runtime.Composer c(Object composer) { return Composer.unwrap(composer); }

    /** Updater.set(value, setter) of the current layout node. */
    @SuppressWarnings("unchecked")
    public static void set(Object setter, Object composer, Object value) {
        // The setter is unwrapped from its carrier and cast to Function2. Following the
        // Updater.set contract, the shim calls it only while the node is being inserted or when
        // value differs from the one remembered for this node.
        ComposeShims.set(c(composer), ComposeValue.real(value), (Function2<Object, Object, kotlin.Unit>) ComposeValue.real(setter));
    }

    /** Updater.set(compositeKeyHash, SetCompositeKeyHash) of the current layout node. */
    @SuppressWarnings("unchecked")
    public static void setKeyHash(int hash, Object composer, Object setter) {
        // The hash arrives as an int and ComposeShims.setInt boxes it for the Function2 taking an
        // Integer, the shape of the composite-key-hash setter carried in
        // ComposeSlotKey.SET_KEY_HASH.
        ComposeShims.setInt(c(composer), hash, (Function2<Object, Integer, kotlin.Unit>) ComposeValue.real(setter));
    }

    /** Outlined tail after the key-hash update: the real update (Updater.set) is complete, nothing remains. */
    public static void afterKeyHash(Object composer) { }

    /** currentCompositeKeyHashCode. */
    public static long keyHash(Object composer) { return ComposablesKt.getCurrentCompositeKeyHashCode(c(composer), 0); }

    /** currentComposer.materialize(modifier). */
    public static Modifier2 materialize(Object composer, Object modifier) {
        // The argument goes through Modifier2.real before materializeModifier resolves its
        // composed parts against the current composer; the result is wrapped in a new Modifier2,
        // so callers keep the bridge type.
        return new Modifier2(ComposedModifierKt.materializeModifier(c(composer), Modifier2.real(modifier)));
    }

    /**
     * The three string helpers differ only in the stringResource overload they reach: plain,
     * formatted with args, or plural.
     */
    public static String string(int id, Object composer) { return StringResources_androidKt.stringResource(id, c(composer), 0); }

    public static String string(int id, Object[] args, Object composer) { return StringResources_androidKt.stringResource(id, args, c(composer), 0); }

    /**
     * count only selects the plural form; args are still the format arguments, so a message that
     * shows the count must also pass it in args.
     */
    public static String plural(int id, int count, Object[] args, Object composer) {
        return StringResources_androidKt.pluralStringResource(id, count, args, c(composer), 0);
    }

    /** Outlined "replace group around stringResource": keeps the group the call stood in. */
    public static String groupedString(Object composer, int key, int id, Object composer2, boolean node) {
        // Keeping the lookup inside its own keyed replace group gives the slot table the same
        // group structure every time; endGroup(node) with node false ends that replace group,
        // while true would end a node instead (see Composer.endReplaceGroup(boolean)).
        Composer w = wrap(composer);
        w.startReplaceGroup(key);
        // Passing the wrapper works because c unwraps it back to the runtime composer before
        // stringResource runs.
        String s = string(id, w);
        w.endGroup(node);
        return s;
    }

    /** Outlined end of two groups/nodes, answering whether a trace is in progress. */
    public static boolean endGroupsAndTrace(Object composer, boolean first, boolean second) {
        // Closes two levels in call order, each flag choosing a node or a replace group; the trace
        // flag is read only after both have closed.
        Composer w = wrap(composer);
        w.endGroup(first);
        w.endGroup(second);
        return androidx.compose.runtime.ComposerKt.isTraceInProgress();
    }

    /** StateFlow.collectAsState(). */
    @SuppressWarnings("unchecked")
    public static ByteValue collectAsState(Object flow, Object composer) {
        // The trailing 0 and 1 are the changed mask and the default mask. Mask 1 sets bit 0, which
        // marks the context argument (passed as null) as defaulted, so the library substitutes its
        // default context.
        return new ByteValue(SnapshotStateKt.collectAsState((StateFlow<Object>) flow, null, c(composer), 0, 1));
    }

    /** Flow.collectAsState(initial). */
    @SuppressWarnings("unchecked")
    public static ByteValue collectAsState(Object flow, Object initial, Object composer) {
        // Default mask 2 is binary 10. Bit 0 (initial) is clear, so the given initial value is
        // used; bit 1 (context) is set, so the null context is replaced by the default.
        return new ByteValue(SnapshotStateKt.collectAsState((Flow<Object>) flow, initial, null, c(composer), 0, 2));
    }

    /** The body rememberCoroutineScope() remembers: a composition-scoped CoroutineScope, stored in the slot. */
    public static Object rememberScope(Object composer) {
        // The scope is created from the runtime composer but stored through the bridge wrapper, so
        // inserting is refreshed. updateRememberedValue overwrites the current slot, so this
        // belongs right after a rememberedValue that returned the empty marker.
        Object scope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, c(composer));
        wrap(composer).updateRememberedValue(scope);
        return scope;
    }

    /** A composition-scoped CoroutineScope, not stored (for callers that store it in the slot themselves). */
    public static Object compositionScope(Object composer) {
        // Creates the same kind of scope as rememberScope but skips the slot write; each call
        // makes a new scope, so a caller that never stores one gets a different scope on every
        // recomposition.
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, c(composer));
    }

    /** The body remember { FocusRequester() } remembers, stored in the slot. */
    public static ComposeValue rememberFocusRequester(Object composer) {
        // The oc2 instance is written into the current slot, so later rememberedValue calls at
        // this position return this same object instead of a new one.
        ComposeValue requester = new oc2();
        wrap(composer).updateRememberedValue(requester);
        return requester;
    }

    /** mutableStateOf(value) with structural equality. */
    public static ByteValue mutableStateOf(Object value) { return new ByteValue(value, SnapshotStateKt.structuralEqualityPolicy()); }

    /**
     * The block is cast to the suspend-lambda shape LaunchedEffect expects, a Function2 of scope
     * and Continuation. key is passed as given: a ComposeValue key still compares by its carried
     * value through ComposeValue.equals, so the effect restarts only when that value changes.
     */
    @SuppressWarnings("unchecked")
    public static void launchedEffect(Object key, Object block, Object composer) {
        EffectsKt.LaunchedEffect(key, (Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) block, c(composer), 0);
    }

    /**
     * In the two-key form, a change in either key cancels the running block and launches it again.
     */
    @SuppressWarnings("unchecked")
    public static void launchedEffect(Object key1, Object key2, Object block, Object composer) {
        EffectsKt.LaunchedEffect(key1, key2, (Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) block, c(composer), 0);
    }

    /**
     * effect runs when the call enters composition and again after a key change; the
     * DisposableEffectResult it returns is disposed before each rerun and when the call leaves
     * composition.
     */
    @SuppressWarnings("unchecked")
    public static void disposableEffect(Object key, Object effect, Object composer) {
        EffectsKt.DisposableEffect(key, (Function1<androidx.compose.runtime.DisposableEffectScope, androidx.compose.runtime.DisposableEffectResult>) effect, c(composer), 0);
    }

    /** A State<Boolean>'s value. */
    public static boolean booleanValue(Object state) { return (Boolean) ((ValueHolder) state).getValue(); }

    /** CompositionLocalProvider(provided, content). */
    @SuppressWarnings("unchecked")
    public static void provide(Object provided, Object content, Object composer) {
        // provided is unwrapped, so a carrier built by ComposeValue.provides can be passed
        // directly; content is run as a Function2 of composer and changed int with the value in
        // scope.
        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider((androidx.compose.runtime.ProvidedValue<?>) ComposeValue.real(provided),
                (Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) content, c(composer), 0);
    }

    /** derivedStateOf(calculation). */
    @SuppressWarnings("unchecked")
    public static ByteValue derivedStateOf(Object calculation) { return new ByteValue(SnapshotStateKt.derivedStateOf((kotlin.jvm.functions.Function0<Object>) calculation)); }

    /** produceState(initial, producer): the producer is a suspend block on ProduceStateScope. */
    @SuppressWarnings("unchecked")
    public static ByteValue produceState(Object producer, Object composer, Object initial) {
        // With no keys, the producer starts once when the call enters composition and is cancelled
        // when it leaves; the state holds initial until the producer assigns a value through its
        // ProduceStateScope.
        return new ByteValue(SnapshotStateKt.produceState(initial,
                (Function2<androidx.compose.runtime.ProduceStateScope<Object>, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) producer, c(composer), 0));
    }

    /**
     * A bridge Composer is returned unchanged. A runtime composer goes through Composer.wrap,
     * which reuses the cached ComposeContext for the same runtime composer and refreshes
     * inserting; any other type fails the cast.
     */
    static Composer wrap(Object composer) {
        return composer instanceof Composer ? (Composer) composer : Composer.wrap((androidx.compose.runtime.Composer) composer);
    }
}
