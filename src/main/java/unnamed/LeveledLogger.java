/*
 * A logging interface whose level check, isEnabled, turns a level into a number through
 * HashCombiner.levelValue and routes it to one of five per-level queries; the two short default
 * methods forward to the trace methods.
 */
package unnamed;

public interface LeveledLogger {

    /**
     * Values 0, 10, 20, 30 and 40 map to trace, debug, info, warn and error; any other value
     * throws, naming the level through HashCombiner.levelName.
     */
    default boolean isEnabled(int level) {
        int value = HashCombiner.levelValue(level);
        if (value == 0) {
            return isTraceEnabled();
        }
        if (value == 10) {
            return isDebugEnabled();
        }
        if (value == 20) {
            return isInfoEnabled();
        }
        if (value == 30) {
            return isWarnEnabled();
        }
        if (value == 40) {
            return isErrorEnabled();
        }
        throw new IllegalArgumentException("Level [" + HashCombiner.levelName(level) + "] not recognized.");
    }

    /** Trace with a cause (Ktor's LOGGER.trace). */
    default void h(String msg, Throwable throwable) {
        traceThrowable(msg, throwable);
    }

    /** Trace (Ktor's LOGGER.trace). */
    default void m(String msg) {
        traceMessage(msg);
    }

    boolean isWarnEnabled();

    boolean isDebugEnabled();

    void logThrowable(String msg, Throwable throwable);

    boolean isErrorEnabled();

    boolean isInfoEnabled();

    void logMessage(String msg);

    boolean isTraceEnabled();

    void reportThrowable(String msg, Throwable throwable);

    void traceThrowable(String msg, Throwable throwable);

    void reportMessage(String msg);

    void logException(Exception exception);

    void traceMessage(String msg);

    void printMessage(String msg);

    void log(Object obj, String msg);
}
