/*
 * Holds ALIGN_NORMAL as the shared default alignment for Android text layouts.
 */
package unnamed;

import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

public abstract class TextLayoutDefaults {
    public static final Layout.Alignment DEFAULT_ALIGNMENT = Layout.Alignment.ALIGN_NORMAL;

    static {
        TextDirectionHeuristic defaultDirection = TextDirectionHeuristics.FIRSTSTRONG_LTR;
    }
}
