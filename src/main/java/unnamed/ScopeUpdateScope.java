/*
 * Two public slots carry a composable's re-invoking block. updateScope writes the same slot as
 * assigning block directly, and leaves updateBlock untouched.
 */
package unnamed;

/**
 * Restart scope handed back by endRestartGroup(): the UI stores its re-invoking block in
 * {@link #block} (or {@link #updateBlock}, or passes it to {@link #updateScope}) after the call;
 * the real scope runs whichever is set at recomposition (see {@link RestartScope#of}).
 */
public abstract class ScopeUpdateScope {
    /** The block that re-invokes the composable: a Function2 of (composer, changed). */
    public Object block;
    public Object updateBlock;

    public void updateScope(Object block) { this.block = block; }
}
