/*
 * Defines named constants that each pair a text label with a kind byte, where the byte groups
 * related labels. The same label can appear in several groups, for example TINK under kinds 0, 2
 * to 7 and 10 to 12. equals is not overridden, so constants compare by reference only: TINK_0 and
 * TINK_2 both print "TINK" but are different objects. toString gives the bare label for kinds 0 to
 * 13 and an angle-bracketed form for any other kind. Every constant here has a kind from 0 to 12,
 * so all of them print as their plain label.
 */
package unnamed;

public final class PrefixStatusType {
    /**
     * Kind 0 group: four prefix labels, including LEGACY.
     */
    public static final PrefixStatusType TINK_0 = new PrefixStatusType("TINK", (byte) 0);
    public static final PrefixStatusType CRUNCHY_0 = new PrefixStatusType("CRUNCHY", (byte) 0);
    public static final PrefixStatusType LEGACY_0 = new PrefixStatusType("LEGACY", (byte) 0);
    public static final PrefixStatusType NO_PREFIX_0 = new PrefixStatusType("NO_PREFIX", (byte) 0);
    /**
     * Kind 1 group: five hash names, from SHA1 to SHA512.
     */
    public static final PrefixStatusType SHA1_1 = new PrefixStatusType("SHA1", (byte) 1);
    public static final PrefixStatusType SHA224_1 = new PrefixStatusType("SHA224", (byte) 1);
    public static final PrefixStatusType SHA256_1 = new PrefixStatusType("SHA256", (byte) 1);
    public static final PrefixStatusType SHA384_1 = new PrefixStatusType("SHA384", (byte) 1);
    public static final PrefixStatusType SHA512_1 = new PrefixStatusType("SHA512", (byte) 1);
    /**
     * Kinds 2 to 6 each repeat the same three labels, without LEGACY.
     */
    public static final PrefixStatusType TINK_2 = new PrefixStatusType("TINK", (byte) 2);
    public static final PrefixStatusType CRUNCHY_2 = new PrefixStatusType("CRUNCHY", (byte) 2);
    public static final PrefixStatusType NO_PREFIX_2 = new PrefixStatusType("NO_PREFIX", (byte) 2);
    public static final PrefixStatusType TINK_3 = new PrefixStatusType("TINK", (byte) 3);
    public static final PrefixStatusType CRUNCHY_3 = new PrefixStatusType("CRUNCHY", (byte) 3);
    public static final PrefixStatusType NO_PREFIX_3 = new PrefixStatusType("NO_PREFIX", (byte) 3);
    public static final PrefixStatusType TINK_4 = new PrefixStatusType("TINK", (byte) 4);
    public static final PrefixStatusType CRUNCHY_4 = new PrefixStatusType("CRUNCHY", (byte) 4);
    public static final PrefixStatusType NO_PREFIX_4 = new PrefixStatusType("NO_PREFIX", (byte) 4);
    public static final PrefixStatusType TINK_5 = new PrefixStatusType("TINK", (byte) 5);
    public static final PrefixStatusType CRUNCHY_5 = new PrefixStatusType("CRUNCHY", (byte) 5);
    public static final PrefixStatusType NO_PREFIX_5 = new PrefixStatusType("NO_PREFIX", (byte) 5);
    public static final PrefixStatusType TINK_6 = new PrefixStatusType("TINK", (byte) 6);
    public static final PrefixStatusType CRUNCHY_6 = new PrefixStatusType("CRUNCHY", (byte) 6);
    public static final PrefixStatusType NO_PREFIX_6 = new PrefixStatusType("NO_PREFIX", (byte) 6);
    /**
     * Kind 7 brings LEGACY back next to the other three prefix labels.
     */
    public static final PrefixStatusType TINK_7 = new PrefixStatusType("TINK", (byte) 7);
    public static final PrefixStatusType CRUNCHY_7 = new PrefixStatusType("CRUNCHY", (byte) 7);
    public static final PrefixStatusType LEGACY_7 = new PrefixStatusType("LEGACY", (byte) 7);
    public static final PrefixStatusType NO_PREFIX_7 = new PrefixStatusType("NO_PREFIX", (byte) 7);
    /**
     * Kind 8 group: three status labels.
     */
    public static final PrefixStatusType ENABLED_8 = new PrefixStatusType("ENABLED", (byte) 8);
    public static final PrefixStatusType DISABLED_8 = new PrefixStatusType("DISABLED", (byte) 8);
    public static final PrefixStatusType DESTROYED_8 = new PrefixStatusType("DESTROYED", (byte) 8);
    /**
     * Kind 9 group: five key material labels. SYMMETRIC_9 is also exposed under a second name
     * below, as the same object, so == holds between the two.
     */
    public static final PrefixStatusType UNKNOWN_KEYMATERIAL_9 = new PrefixStatusType("UNKNOWN_KEYMATERIAL", (byte) 9);
    public static final PrefixStatusType SYMMETRIC_9 = new PrefixStatusType("SYMMETRIC", (byte) 9);
    public static final PrefixStatusType ASYMMETRIC_PRIVATE_9 = new PrefixStatusType("ASYMMETRIC_PRIVATE", (byte) 9);
    public static final PrefixStatusType ASYMMETRIC_PUBLIC_9 = new PrefixStatusType("ASYMMETRIC_PUBLIC", (byte) 9);
    public static final PrefixStatusType REMOTE_9 = new PrefixStatusType("REMOTE", (byte) 9);
    /** KeyMaterialType.SYMMETRIC under the name CoroutineErrors reads. */
    public static final PrefixStatusType SYMMETRIC = SYMMETRIC_9;
    /**
     * Kind 10 is the largest group, with six labels, including UNKNOWN_PREFIX, RAW and
     * WITH_ID_REQUIREMENT.
     */
    public static final PrefixStatusType UNKNOWN_PREFIX_10 = new PrefixStatusType("UNKNOWN_PREFIX", (byte) 10);
    public static final PrefixStatusType TINK_10 = new PrefixStatusType("TINK", (byte) 10);
    public static final PrefixStatusType LEGACY_10 = new PrefixStatusType("LEGACY", (byte) 10);
    public static final PrefixStatusType RAW_10 = new PrefixStatusType("RAW", (byte) 10);
    public static final PrefixStatusType CRUNCHY_10 = new PrefixStatusType("CRUNCHY", (byte) 10);
    public static final PrefixStatusType WITH_ID_REQUIREMENT_10 = new PrefixStatusType("WITH_ID_REQUIREMENT", (byte) 10);
    /**
     * Kind 11 has only two labels, and kind 12 has three.
     */
    public static final PrefixStatusType TINK_11 = new PrefixStatusType("TINK", (byte) 11);
    public static final PrefixStatusType NO_PREFIX_11 = new PrefixStatusType("NO_PREFIX", (byte) 11);
    public static final PrefixStatusType TINK_12 = new PrefixStatusType("TINK", (byte) 12);
    public static final PrefixStatusType CRUNCHY_12 = new PrefixStatusType("CRUNCHY", (byte) 12);
    public static final PrefixStatusType NO_PREFIX_12 = new PrefixStatusType("NO_PREFIX", (byte) 12);
    /**
     * The group number. It is the only input to the toString switch.
     */
    public final byte kind;
    /**
     * The text that toString returns, bare or bracketed.
     */
    public final String label;

    /**
     * The constructor takes the label first and the kind second, which is the reverse of the field
     * order.
     */
    public PrefixStatusType(String label, byte kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override // java.lang.Object
    public final String toString() {
        byte kind = this.kind;
        String text = this.label;
        // The kind is a signed byte, so a negative kind falls to the default branch just as 14 or
        // above does.
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                return text;
            default:
                // For kinds outside 0 to 13, the label is passed to StringHelpers.finishWithChar
                // with a builder that starts with "<" and the character '>'.
                return StringHelpers.finishWithChar(new StringBuilder("<"), text, '>');
        }
    }
}
