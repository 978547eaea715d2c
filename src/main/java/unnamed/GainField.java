/*
 * Value type for a gain adjustment unpacked from an int tag: a name code, an originator code and a
 * gain in steps of 0.1. decode splits the tag, and equals and hashCode compare all three fields.
 */
package unnamed;

public final class GainField {

    public final int name;
    public final int originator;
    public final float gain;

    public GainField(float gain, int name, int originatorType) {
        this.name = name;
        this.originator = originatorType;
        this.gain = gain;
    }

    /**
     * Bits 13 to 15 give name, bits 10 to 12 the originator, bit 9 the sign and bits 0 to 8 the
     * magnitude in tenths; a zero name yields null. Example: 0x2219 gives name 1, originator 0 and
     * gain -2.5.
     */
    public static GainField decode(int gainTag) {
        final int name = (gainTag >> 13) & 0x7;
        if (name == 0) return null;

        final int signMultiplier = (gainTag & 0x200) != 0 ? -1 : 1;
        final int magnitude = gainTag & 0x1FF;

        return new GainField(signMultiplier * magnitude / 10.f, name, (gainTag >> 10) & 0x7);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GainField)) return false;
        final GainField other = (GainField) o;
        // Float.compare keeps equals consistent with Float.hashCode: NaN equals itself, and 0.0
        // differs from -0.0.
        return name == other.name
                && originator == other.originator
                && Float.compare(gain, other.gain) == 0;
    }

    @Override
    public int hashCode() {
        int result = name;
        result = 31 * result + originator;
        result = 31 * result + Float.hashCode(gain);
        return result;
    }

    @Override
    public String toString() {
        return "GainField{" +
                "name=" + name +
                ", originator=" + originator +
                ", gain=" + gain +
                '}';
    }
}
