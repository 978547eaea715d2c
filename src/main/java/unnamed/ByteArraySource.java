/*
 * Abstract byte source whose subclasses expose all their content as a byte array.
 */
package unnamed;

public abstract class ByteArraySource extends ByteSourceBase {
    public abstract byte[] getBytes();
}
