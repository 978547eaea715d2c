/*
 * Holds one Descriptor, built at class load from a new Builder constructed with byte 4.
 */
package unnamed;

public abstract class ServiceDefinitions {
    public static final Descriptor definition;

    static {
        Builder builder = new Builder((byte) 4);
        definition = new Descriptor(builder, (byte) 1);
    }
}
