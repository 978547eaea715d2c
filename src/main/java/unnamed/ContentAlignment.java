package unnamed;

/** An Alignment.Horizontal carrier as the Live screen types it (ByteValue.centerHorizontally). */
public interface ContentAlignment {
}
