package unnamed;

/**
 * Exposes the primary and secondary color tokens as static constants.
 */
public abstract class ColorTokens {
    public static final ColorToken PRIMARY_TOKEN = ColorToken.PRIMARY;
    public static final ColorToken SECONDARY_TOKEN = ColorToken.SECONDARY;
}
