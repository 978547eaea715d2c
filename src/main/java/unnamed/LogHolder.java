/*
 * Exposes TypeConstants.defaultInstance under a second name. Both refer to the same object.
 */
package unnamed;

/** Holds the shared logging dispatcher its callers read as LogHolder.logger. */
public final class LogHolder {
    public static final TaggedDispatcher logger = TypeConstants.defaultInstance;
}
