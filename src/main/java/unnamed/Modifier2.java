/*
 * Wraps one real Compose modifier so a single object can stand for every modifier interface the UI
 * uses. Chaining unwraps both sides and wraps the result anew. Element queries and equality go
 * straight to the wrapped chain, so Compose code never walks the wrapper itself.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A Compose Modifier as the Java UI holds it: wraps the real androidx.compose.ui.Modifier
 * ({@link #real}) and carries every invented modifier name (np4, ContinueState, UiModifier,
 * FillModifier, SizeModifier, BaseModifier, Modifier), so an adapter's result fits
 * wherever the files keep it. Handed to real code it behaves as the real modifier.
 */
public class Modifier2 implements np4, ContinueState, UiModifier, FillModifier, SizeModifier, BaseModifier,
        unnamed.Modifier, LayoutModifier {
    /**
     * Built through of or then this is never a Modifier2, since both unwrap first, so the real
     * chain holds no wrapper.
     */
    public final androidx.compose.ui.Modifier real;

    public Modifier2(androidx.compose.ui.Modifier real) { this.real = real; }

    /** The given modifier as Modifier2 (wrapping a real one). */
    public static Modifier2 of(Object modifier) {
        // Reuses an existing wrapper instead of nesting one; anything else must be a real modifier
        // or the cast throws ClassCastException.
        return modifier instanceof Modifier2 ? (Modifier2) modifier : new Modifier2((androidx.compose.ui.Modifier) modifier);
    }

    /** The real modifier behind any modifier name (null stands for the empty Modifier). */
    public static androidx.compose.ui.Modifier real(Object modifier) {
        // Null maps to the empty modifier, so callers can pass a missing modifier argument
        // straight through.
        if (modifier == null) return androidx.compose.ui.Modifier.Companion;
        return modifier instanceof Modifier2 ? ((Modifier2) modifier).real : (androidx.compose.ui.Modifier) modifier;
    }

    /**
     * The other side is unwrapped before chaining and the result goes into a new wrapper; this
     * wrapper's chain is not changed.
     */
    @Override public Modifier2 then(androidx.compose.ui.Modifier other) { return new Modifier2(real.then(real(other))); }
    @Override public Modifier2 e(androidx.compose.ui.Modifier other) { return then(other); }
    @Override public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) { return real.foldIn(initial, operation); }
    @Override public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) { return real.foldOut(initial, operation); }
    @Override public boolean any(Function1<? super Element, Boolean> predicate) { return real.any(predicate); }
    @Override public boolean all(Function1<? super Element, Boolean> predicate) { return real.all(predicate); }
    /**
     * Equal only to another wrapper around an equal chain; a bare real modifier never equals a
     * wrapper.
     */
    @Override public boolean equals(Object o) { return o instanceof Modifier2 && real.equals(((Modifier2) o).real); }
    @Override public int hashCode() { return real.hashCode(); }
    @Override public String toString() { return real.toString(); }
}
