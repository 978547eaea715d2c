/*
 * Wraps Compose's start and top arrangements in ComposeValue once, at class load. The lowercase
 * fields point to the same instances, so either name gives the identical object.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement.Start and Arrangement.Top under the names the inlined rows and columns use. */
public final class Arrangements {
    public static final ComposeValue START = new ComposeValue(Arrangement.INSTANCE.getStart());
    public static final ComposeValue start = START;
    public static final ComposeValue TOP = new ComposeValue(Arrangement.INSTANCE.getTop());
    public static final ComposeValue top = TOP;

    private Arrangements() { }
}
