/*
 * Wraps WorkManager's Logger. getInstance builds a new wrapper around the logger installed at the
 * moment of the call, and the five static methods are interchangeable, each returning
 * WorkManager's prefixed log tag for the given name.
 */
package unnamed;

import androidx.work.Logger;

/** WorkManager's Logger under this decompiled name: the "WM-" tag builder (under the names the copies call) and the installed logger. */
public final class ServiceLocator {
    public final Logger logger;

    private ServiceLocator(Logger logger) {
        this.logger = logger;
    }

    public static ServiceLocator getInstance() {
        return new ServiceLocator(Logger.get());
    }

    public static String tag(String name) {
        return Logger.tagWithPrefix(name);
    }

    public static String register(String name) {
        return Logger.tagWithPrefix(name);
    }

    public static String of(String name) {
        return Logger.tagWithPrefix(name);
    }

    public static String createTag(String name) {
        return Logger.tagWithPrefix(name);
    }

    public static String lookup(String name) {
        return Logger.tagWithPrefix(name);
    }
}
