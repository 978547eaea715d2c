/*
 * Compose content lambda that draws the download screen with the stored percent. It takes the
 * composer and change flags as untyped arguments and returns Unit, as a Function2 content slot
 * expects.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The download's content (kind 6): its percent, null when the size is unknown. */
public final class ProgressLambda implements Function2<Object, Object, Object> {
    private final Integer percent;
    private final int kind;

    public ProgressLambda(Integer percent, int kind) {
        this.percent = percent;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A null percent is passed through unchanged, and the incoming change flags are dropped in
        // favour of 0.
        UpdateScreensKt.DownloadingContent(percent, Composer.unwrap(composer), 0);
        return Unit.INSTANCE;
    }
}
