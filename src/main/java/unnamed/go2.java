package unnamed;

/** Marker for the coded results that Refusal stands among (no members are called on it). */
public interface go2 {
}
