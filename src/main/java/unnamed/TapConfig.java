/*
 * Holds two constants: DEFAULT_FLAGS is 0, and TAP_TIMEOUT is Android's tap timeout in
 * milliseconds, read from ViewConfiguration once when the class loads.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class TapConfig {

    public static final int DEFAULT_FLAGS = 0;
    public static final long TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
}
