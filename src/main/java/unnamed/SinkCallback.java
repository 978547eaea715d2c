package unnamed;

/** The callback a BufferSink is given (no members are called). */
public interface SinkCallback {
}
