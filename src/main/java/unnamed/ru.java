/*
 * Arrangement constants are wrapped once in ComposeValue when the class loads, so every caller
 * shares the same two instances.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/**
 * Arrangement's values under their R8 names: a is Start (a row's default), d the arrangement the
 * home card column spreads its icon and title with (SpaceBetween).
 */
public final class ru {
    public static final ComposeValue a = new ComposeValue(Arrangement.INSTANCE.getStart());
    /**
     * SpaceBetween places the first and last children at the edges and splits the remaining space
     * evenly between neighbours.
     */
    public static final ComposeValue d = new ComposeValue(Arrangement.INSTANCE.getSpaceBetween());

    private ru() { }
}
