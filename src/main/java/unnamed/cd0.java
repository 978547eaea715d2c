/*
 * h reads the typography from Visibility for the given composer and casts it to u68.
 */
package unnamed;

/** tv-material's MaterialTheme under this R8 name: h the theme's typography. */
public final class cd0 {
    private cd0() { }

    public static u68 h(Object composer) { return (u68) Visibility.typography(composer); }
}
