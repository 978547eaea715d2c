/*
 * Two constants, EXPORT at ordinal 0 and IMPORT at ordinal 1; the enum carries no data.
 */
package unnamed;

/** What the backup passphrase dialog asks for: a new passphrase (typed twice) or the one of a file. */
public enum PassphraseMode {
    EXPORT,
    IMPORT
}
