/*
 * Holds one shared DefaultLoadErrorHandlingPolicy, created when the class loads. The class itself
 * cannot be instantiated.
 */
package unnamed;

import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;

/** Media3's default load error handling policy. */
public final class LoadErrorPolicies {
    public static final DefaultLoadErrorHandlingPolicy DEFAULT = new DefaultLoadErrorHandlingPolicy();

    private LoadErrorPolicies() {}
}
