/*
 * Read once at class load by comparing the io.ktor.internal.disable.sfg system property with
 * "true".
 */
package unnamed;

public abstract class DebugFlags {
    public static final boolean sfgDisabled = ObfuscatedStateHelpers.safeEquals(System.getProperty("io.ktor.internal.disable.sfg"), "true");

}
