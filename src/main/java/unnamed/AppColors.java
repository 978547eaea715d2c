/*
 * Each accessor unwraps its composer argument with Composer.unwrap, asks ColorShims for one colour
 * role with changed flags of 0 and returns the colour as a packed long. The get-prefixed names
 * (getSurface, getOnSurfaceVariant) read the same roles as surface and onSurfaceVariant, so either
 * name gives the same value.
 */
package unnamed;

/**
 * The theme colours as raw Color values under this name (surface, onSurfaceVariant, error,
 * accent ...): each reads the app palette BribevikTheme provides, through {@link ColorShims}.
 */
public final class AppColors {
    private AppColors() { }

    public static long surface(Object composer) { return ColorShims.surface(Composer.unwrap(composer), 0); }
    public static long getSurface(Object composer) { return ColorShims.surface(Composer.unwrap(composer), 0); }
    public static long onSurface(Object composer) { return ColorShims.onSurface(Composer.unwrap(composer), 0); }
    public static long onSurfaceVariant(Object composer) { return ColorShims.onSurfaceVariant(Composer.unwrap(composer), 0); }
    public static long getOnSurfaceVariant(Object composer) { return ColorShims.onSurfaceVariant(Composer.unwrap(composer), 0); }
    public static long getAccent(Object composer) { return ColorShims.accent(Composer.unwrap(composer), 0); }
    public static long error(Object composer) { return ColorShims.error(Composer.unwrap(composer), 0); }
}
