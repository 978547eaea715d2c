package unnamed;

/** The clock DataModule.provideClock hands out (no caller in the tree reads it yet). */
public final class Clock {
}
