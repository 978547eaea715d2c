/*
 * Wraps a runtime Composer and exposes its group, node, slot and local calls under several alias
 * names. Each call delegates to real and then refreshes the public inserting flag from
 * real.getInserting(). wrap keeps one ComposeContext in a static field and reuses it while the
 * same runtime composer comes in; a different composer replaces it. rememberedValue passes the
 * runtime's answer through EmptyMarker.of, and consume rewraps two value types before returning
 * them.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import kotlin.jvm.functions.Function0;

/**
 * Bridge over the real androidx.compose.runtime.Composer under the names and method shapes the
 * decompiled UI calls (see the chain yh2 <- UiComposer <- ComposerHandle <- GroupComposer <-
 * ComposeContext). Every member delegates in one line to {@link #real}; {@code inserting} (and
 * yh2's {@code S}) are refreshed after each call. Not a real Composer on purpose: a wrapper that
 * leaks into library code fails to compile instead of failing at run time.
 */
public abstract class Composer {
    /** The wrapped runtime composer. */
    public final androidx.compose.runtime.Composer real;
    /** Mirrors real.getInserting() after every delegating call. */
    public boolean inserting;

    /**
     * Holds the wrapper wrap returned last; if calls alternate between two runtime composers, each
     * switch replaces it with a newly created wrapper.
     */
    private static ComposeContext cached;

    /**
     * Reads inserting once at construction, so the flag is valid before any delegating call runs.
     */
    Composer(androidx.compose.runtime.Composer real) {
        this.real = real;
        this.inserting = real.getInserting();
    }

    /** Wrapper of the given real composer; cached for the current one (composition runs on one thread). */
    public static ComposeContext wrap(androidx.compose.runtime.Composer real) {
        ComposeContext c = cached;
        // The test is by identity, so a different runtime composer object always gets a fresh
        // ComposeContext.
        if (c == null || c.real != real) { c = new ComposeContext(real); cached = c; }
        // Refreshes inserting even on a cache hit, since the runtime may have entered or left
        // insertion since the wrapper was last used.
        c.sync();
        return c;
    }

    /** Real composer behind a wrapper (or a real composer handed in as Object). */
    public static androidx.compose.runtime.Composer unwrap(Object composer) {
        // A null argument is not a Composer, so it is cast and returned as null; any other
        // non-composer type throws ClassCastException.
        return composer instanceof Composer ? ((Composer) composer).real : (androidx.compose.runtime.Composer) composer;
    }

    void sync() { inserting = real.getInserting(); }

    /**
     * Lets a delegating call return its result after the refresh; for example, endRestartGroup
     * syncs after the runtime call and only then hands back the scope.
     */
    private <T> T sync(T value) { sync(); return value; }

    /**
     * The boolean variant avoids boxing the answers of changed and shouldExecute.
     */
    private boolean syncB(boolean value) { sync(); return value; }

    // groups
    public void startReplaceGroup(int key) { real.startReplaceGroup(key); sync(); }
    public void endReplaceGroup() { real.endReplaceGroup(); sync(); }
    /** endX(true) closes a node, endX(false) a replace group. */
    public void endReplaceGroup(boolean node) { if (node) endNode(); else endReplaceGroup(); }
    /**
     * These aliases all go through endReplaceGroup(boolean), so each follows the same rule: true
     * ends a node, false ends a replace group.
     */
    public void endReplaceableGroup(boolean node) { endReplaceGroup(node); }
    public void endGroup(boolean node) { endReplaceGroup(node); }
    public void end(boolean node) { endReplaceGroup(node); }
    public void endNode(boolean node) { endReplaceGroup(node); }
    /**
     * The single-int startGroup opens a replace group, not a restart or movable one.
     */
    public void startGroup(int key) { startReplaceGroup(key); }
    /**
     * Only key and dataKey reach the runtime: this form opens a movable group, which the runtime
     * expects to be closed with endMovableGroup.
     */
    public void startGroup(int key, int kind, Object dataKey, Object data) { real.startMovableGroup(key, dataKey); sync(); }
    public void startReplaceableGroup(int key) { real.startReplaceableGroup(key); sync(); }
    public void endReplaceableGroup() { real.endReplaceableGroup(); sync(); }
    public void startMovableGroup(int key, Object dataKey) { real.startMovableGroup(key, dataKey); sync(); }
    public void endMovableGroup() { real.endMovableGroup(); sync(); }
    public void startDefaults() { real.startDefaults(); sync(); }
    public void endDefaults() { real.endDefaults(); sync(); }
    /**
     * Returns this wrapper so calls can chain; the matching endRestartGroup must follow the
     * group's content.
     */
    public Composer startRestartGroup(int key) { real.startRestartGroup(key); sync(); return this; }
    /** Own restart scope over the real one; null when nothing needs a restart. */
    public RestartScope endRestartGroup() { return sync(RestartScope.of(real.endRestartGroup())); }
    public void skipToGroupEnd() { real.skipToGroupEnd(); sync(); }
    /**
     * Both argument orders reach real.shouldExecute(changed, flags), so a caller may pass the
     * values in either order.
     */
    public boolean shouldExecute(int flags, boolean changed) { return syncB(real.shouldExecute(changed, flags)); }
    public boolean shouldExecute(boolean changed, int flags) { return syncB(real.shouldExecute(changed, flags)); }

    // nodes
    public void startNode() { real.startNode(); sync(); }
    public void startReusableNode() { real.startReusableNode(); sync(); }
    /**
     * The factory is unwrapped from its carrier and cast to Function0, which the runtime calls to
     * construct the node.
     */
    @SuppressWarnings("unchecked")
    public void createNode(Object factory) { real.createNode((Function0<Object>) ComposeValue.real(factory)); sync(); }
    /**
     * After startNode, either createNode (while inserting) or useNode (otherwise) is called before
     * the node's updates, never both.
     */
    public void useNode() { real.useNode(); sync(); }
    public void endNode() { real.endNode(); sync(); }

    // slots
    /** The remembered value, or {@link OperationConstants#DEFAULT_OP_CODE} for an empty slot. */
    public Object rememberedValue() { return sync(EmptyMarker.of(real.rememberedValue())); }
    /**
     * Overwrites the current slot, so it follows a rememberedValue that returned the empty marker
     * or a changed check that answered true.
     */
    public void updateRememberedValue(Object value) { real.updateRememberedValue(value); sync(); }
    /**
     * Each changed overload compares with the value in the next slot and stores the new one, so
     * the calls must come in the same order on every composition.
     */
    public boolean changed(Object value) { return syncB(real.changed(value)); }
    public boolean changed(boolean value) { return syncB(real.changed(value)); }
    public boolean changed(int value) { return syncB(real.changed(value)); }
    public boolean changed(long value) { return syncB(real.changed(value)); }
    public boolean changed(float value) { return syncB(real.changed(value)); }
    public boolean changed(double value) { return syncB(real.changed(value)); }
    public boolean changed(char value) { return syncB(real.changed(value)); }
    public boolean changed(byte value) { return syncB(real.changed(value)); }
    public boolean changed(short value) { return syncB(real.changed(value)); }
    /**
     * The named forms pick a primitive overload explicitly rather than boxing into
     * changed(Object).
     */
    public boolean changedBoolean(boolean value) { return changed(value); }
    public boolean changedInt(int value) { return changed(value); }
    public boolean changedLong(long value) { return changed(value); }
    /**
     * changedInstance compares by identity rather than by equals.
     */
    public boolean changedInstance(Object value) { return syncB(real.changedInstance(value)); }

    // locals and scope
    /** The local's value; tv-material's Typography comes back readable under every name the Java UI casts it to (u68). */
    @SuppressWarnings("unchecked")
    public Object consume(Object local) {
        // local is unwrapped before the cast, so carried and bare CompositionLocals both work.
        Object value = sync(real.consume((CompositionLocal<Object>) ComposeValue.real(local)));
        // A WindowInfo comes back inside ClipboardStatusWrapper and a tv-material Typography
        // through u68.of; every other value is returned exactly as the runtime gave it.
        if (value instanceof androidx.compose.ui.platform.WindowInfo) return new ClipboardStatusWrapper((androidx.compose.ui.platform.WindowInfo) value);
        return value instanceof androidx.tv.material3.Typography ? u68.of((androidx.tv.material3.Typography) value) : value;
    }
    /**
     * Each local-map alias allocates a new carrier on every call; carriers of the same map still
     * compare equal.
     */
    public ComposeValue currentCompositionLocalMap() { return new ComposeValue(real.getCurrentCompositionLocalMap()); }
    public ComposeValue currentLocalMap() { return new ComposeValue(real.getCurrentCompositionLocalMap()); }
    public ComposeValue currentLocals() { return new ComposeValue(real.getCurrentCompositionLocalMap()); }
    public ComposeValue currentLocalValues() { return new ComposeValue(real.getCurrentCompositionLocalMap()); }
    public ComposeValue getCurrentLocalMap() { return new ComposeValue(real.getCurrentCompositionLocalMap()); }
    public ComposeValue getCurrentCompositionLocalMap() { return new ComposeValue(real.getCurrentCompositionLocalMap()); }
    /** Every caller sets it into the layout node's local-map slot (the inlined Layout's currentCompositionLocalMap). */
    public ComposeValue currentRecomposeScope() { return new ComposeValue(real.getCurrentCompositionLocalMap()); }
    /**
     * These state reads don't call sync, so inserting keeps the value from the last refresh.
     */
    public boolean defaultsInvalid() { return real.getDefaultsInvalid(); }
    public boolean getDefaultsInvalid() { return real.getDefaultsInvalid(); }
    public boolean isInserting() { return real.getInserting(); }
    public boolean getInserting() { return real.getInserting(); }
    public boolean getSkipping() { return real.getSkipping(); }
    public long getCompositeKeyHashCode() { return real.getCompositeKeyHashCode(); }

    // R8 names of the same members (P rememberedValue, j0 updateRememberedValue, f changed, a0
    // startReplaceGroup, p end, h changedInstance, S shouldExecute, V skipToGroupEnd, j consume,
    // l local map, d0 startReusableNode, k createNode, m0 useNode, d changed(int), g changed(boolean))
    public Object P() { return rememberedValue(); }
    public void j0(Object value) { updateRememberedValue(value); }
    public boolean f(Object value) { return changed(value); }
    public void a0(int key) { startReplaceGroup(key); }
    public void p(boolean node) { end(node); }
    public boolean h(Object value) { return changedInstance(value); }
    /**
     * S keeps the flags-first order and forwards it to shouldExecute(int, boolean).
     */
    public boolean S(int flags, boolean changed) { return shouldExecute(flags, changed); }
    public void V() { skipToGroupEnd(); }
    public Object j(Object local) { return consume(local); }
    /**
     * l returns a fresh carrier around the current composition local map on every call.
     */
    public ComposeValue l() { return currentCompositionLocalMap(); }
    public void d0() { startReusableNode(); }
    public void k(Object factory) { createNode(factory); }
    public void m0() { useNode(); }
    public boolean d(int value) { return changed(value); }
    public boolean g(boolean value) { return changed(value); }
}
