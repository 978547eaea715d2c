package unnamed;

/** WorkManager's Clock (androidx.work.Clock) under the name SystemJobInfoConverter takes. */
public interface TimeSource extends androidx.work.Clock {
}
