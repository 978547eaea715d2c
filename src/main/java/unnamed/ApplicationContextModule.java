/*
 * Holds the Context passed to its constructor in a public final field that other code reads
 * directly.
 */
package unnamed;

import android.content.Context;

/** Hilt's ApplicationContextModule: the application context the container's factories read (container.hub.context). */
public final class ApplicationContextModule {
    public final Context context;

    public ApplicationContextModule(Context context) {
        this.context = context;
    }
}
