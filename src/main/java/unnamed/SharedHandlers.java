/*
 * Holds two shared DescriptorHolder instances built at class initialization, one wrapping a Key
 * and one the default RandomAccessHolder.
 */
package unnamed;

public abstract class SharedHandlers {

    public static final DescriptorHolder keyed = new DescriptorHolder(new Key((byte) 9), (byte) 0);
    public static final DescriptorHolder fallback;

    static {
        RandomAccessHolder holder = RandomAccessHolder.DEFAULT;
        fallback = new DescriptorHolder(holder, (byte) 0);
    }
}
