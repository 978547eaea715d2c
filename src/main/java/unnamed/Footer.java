package unnamed;

import android.content.Context;
import android.view.Display;
import androidx.core.content.ContextCompat;

public final class Footer {
    private Footer() {}

    /** The context's display, or the default display for a context without one. */
    public static Display getDisplay(Context context) {
        return ContextCompat.getDisplayOrDefault(context);
    }

    /** kotlin.io.FileSystemException's message: "file -> other: reason". */
    public static String buildMessage(java.io.File file, java.io.File other, String reason) {
        return new kotlin.io.FileSystemException(file, other, reason).getMessage();
    }
}
