/*
 * Exposes the shared ConfigHolder.a instance as the interface constant HOLDER.
 */
package unnamed;

public interface ConfigConstants {

    public static final ConfigHolder HOLDER = ConfigHolder.a;
}
