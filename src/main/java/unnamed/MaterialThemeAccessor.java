/*
 * Returns AppTheme.typography for the given composer through a static forwarder; nothing is cached
 * here.
 */
package unnamed;

/** MaterialTheme.typography (tv) under this name. */
public final class MaterialThemeAccessor {
    private MaterialThemeAccessor() { }

    public static Typography typography(Object composer) { return AppTheme.typography(composer); }
}
