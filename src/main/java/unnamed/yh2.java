/*
 * Adds a public field S that copies the base composer's inserting flag.
 */
package unnamed;

/**
 * Obfuscated-name level of the Composer bridge: field S is inserting (the short method names
 * are on {@link Composer}, whose callers use them too).
 */
public abstract class yh2 extends Composer {
    /** Mirrors inserting. */
    public boolean S;

    /**
     * S is copied here and again on every sync, so it is only as fresh as the last sync call.
     */
    yh2(androidx.compose.runtime.Composer real) { super(real); S = inserting; }

    @Override
    void sync() { super.sync(); S = inserting; }
}
