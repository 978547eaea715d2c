package unnamed;

/** Base of the byte sources (ByteArraySource); no members are called. */
public abstract class ByteSourceBase {
}
