package unnamed;

import android.content.Context;
import java.util.Objects;

public final class ButtonSection {
    private ButtonSection() {}

    /** The context must be present before the display is probed. */
    public static void warmUp(Context context) {
        Objects.requireNonNull(context);
    }
}
