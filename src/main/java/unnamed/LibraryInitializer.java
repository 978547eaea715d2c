/*
 * Runs NativeLoader.load() once, when the JVM first initializes this class.
 */
package unnamed;

public final class LibraryInitializer implements Initializer {
    static {
        NativeLoader.load();
    }
}
