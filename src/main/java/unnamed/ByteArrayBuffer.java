package unnamed;

/** A growable byte buffer the bytes of a ByteStream are written into. */
public final class ByteArrayBuffer extends java.io.ByteArrayOutputStream {
}
