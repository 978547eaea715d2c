package unnamed;

/**
 * Obfuscated-name level of the Composer bridge: the short method names stand for real Composer
 * members (P rememberedValue, j0 updateRememberedValue, f changed, a0 startReplaceGroup, p end,
 * h changedInstance, S shouldExecute, V skipToGroupEnd, j consume, l local map, d0
 * startReusableNode, k createNode, m0 useNode, d changed(int), g changed(boolean)); field S is
 * inserting.
 */
public abstract class yh2 extends Composer {
    /** Mirrors inserting. */
    public boolean S;

    yh2(androidx.compose.runtime.Composer real) { super(real); S = inserting; }

    @Override
    void sync() { super.sync(); S = inserting; }

    public Object P() { return rememberedValue(); }
    public void j0(Object value) { updateRememberedValue(value); }
    public boolean f(Object value) { return changed(value); }
    public void a0(int key) { startReplaceGroup(key); }
    public void p(boolean node) { end(node); }
    public boolean h(Object value) { return changedInstance(value); }
    public boolean S(int flags, boolean changed) { return shouldExecute(flags, changed); }
    public void V() { skipToGroupEnd(); }
    public Object j(Object local) { return consume(local); }
    public ComposeValue l() { return currentCompositionLocalMap(); }
    public void d0() { startReusableNode(); }
    public void k(Object factory) { createNode(factory); }
    public void m0() { useNode(); }
    public boolean d(int value) { return changed(value); }
    public boolean g(boolean value) { return changed(value); }
}
