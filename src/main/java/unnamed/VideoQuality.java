/*
 * Ordinal order is part of the contract. Inserting or moving a constant shifts the upgrade
 * comparison and the dialog's range of texts for ordinals 3 to 6.
 */
package unnamed;

/**
 * The connection indicator's level. The measured levels come last, slowest first (QualityPolicy
 * compares ordinals to tell an upgrade); the connection dialog has a text for each of them
 * (ordinals 3 to 6) and shows the unknown text for the others.
 */
public enum VideoQuality {
    UNKNOWN,
    OFFLINE,
    PROVIDER_UNREACHABLE,
    SLOW,
    HD,
    FULL_HD,
    UHD
}
