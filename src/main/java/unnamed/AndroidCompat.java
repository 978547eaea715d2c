package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;

/** Thin wrappers around newer Android SDK APIs. */
public abstract class AndroidCompat {

    /**
     * Returns [PackageInfoFlags][android.content.pm.PackageManager.PackageInfoFlags] with no flags set.
     */
    public static PackageManager.PackageInfoFlags defaultPackageInfoFlags() {
        // Zero means no flags.
        return PackageManager.PackageInfoFlags.of(0L);
    }

    /**
     * Returns [ResolveInfoFlags][android.content.pm.PackageManager.ResolveInfoFlags] with no flags set.
     */
    public static PackageManager.ResolveInfoFlags defaultResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    /**
     * Creates a BoringLayout with fallback line spacing enabled.
     */
    public static BoringLayout createBoringLayout(
            CharSequence text,
            TextPaint textPaint,
            int width,
            Layout.Alignment alignment,
            BoringLayout.Metrics metrics,
            boolean includePadding,
            TextUtils.TruncateAt ellipsize,
            int ellipsizedWidth
    ) {
        // 1.0f and 0.0f keep normal line spacing; the final true turns on fallback line spacing.
        return new BoringLayout(text, textPaint, width, alignment, 1.0f, 0.0f, metrics, includePadding, ellipsize, ellipsizedWidth, true);
    }

    /**
     * Returns a new [EditorBoundsInfo.Builder].
     */
    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    /**
     * Gets the parcelable android.intent.extra.INTENT content.
     */
    public static Object getParcelableIntent(Intent intent) {
        // The typed getParcelableExtra overload exists only from API 33.
        return intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }
}
