/*
 * Holds one shared instance, created when the class loads. The class has no state of its own.
 */
package unnamed;

/** AudioDecoderMapper's companion as the player page reads it. */
public final class DecoderHolder {
    public static final DecoderHolder instance = new DecoderHolder();
}
