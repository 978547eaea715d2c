/*
 * A stateless singleton; INSTANCE is the only instance because the constructor is private.
 */
package unnamed;

/**
 * The shared holder Companion reads before computing an overscroll.
 */
public final class OverscrollDefaults {
    public static final OverscrollDefaults INSTANCE = new OverscrollDefaults();

    private OverscrollDefaults() {
    }
}
