/*
 * Holds one shared default Descriptor, built at class load from a SwitchSupplier.
 */
package unnamed;

public abstract class PlaybackDefaults {
    public static final Descriptor DEFAULT;

    static {
        SwitchSupplier switchSupplier = new SwitchSupplier((byte) 16);
        DEFAULT = new Descriptor(switchSupplier, (byte) 1);
    }
}
