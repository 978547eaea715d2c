/*
 * Names two Material 3 colour-scheme keys: primary and secondary.
 */
package unnamed;

/** Material 3's color-scheme key tokens (ColorSchemeKeyTokens) that ColorTokens names. */
public enum ColorToken {
    PRIMARY,
    SECONDARY
}
