/*
 * Gives Modifier.onKeyEvent a static entry point that passes its modifier and handler unchanged to
 * ModifierOps.onKeyEvent.
 */
package unnamed;

/** Modifier.onKeyEvent; each member delegates to the shared adapter bodies. */
public final class KeyModifiers {
    private KeyModifiers() { }

    public static Modifier2 onKeyEvent(Object m, Object onKeyEvent) { return ModifierOps.onKeyEvent(m, onKeyEvent); }
}
