/*
 * Immutable pair of a decoded image and a flag saying whether it was sampled, with value equality
 * and hashing over both fields.
 */
package unnamed;

public final class DecodeResult {
    public final DecodedImage image;
    public final boolean isSampled;

    public DecodeResult(DecodedImage image, boolean isSampled) {
        this.image = image;
        this.isSampled = isSampled;
    }

    /**
     * The hash is the image hash times 31 plus the flag's hash, so two results that are equal
     * under equals always share a hash.
     */
    public final int hashCode() {
        return Boolean.hashCode(this.isSampled)
                + (this.image.hashCode() * 31);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DecodeResult)) {
            return false;
        }
        DecodeResult decodeResult = (DecodeResult) other;
        return this.image.equals(decodeResult.image)
                && this.isSampled == decodeResult.isSampled;
    }

    public final String toString() {
        final DecodedImage img = this.image;
        final boolean sampled = this.isSampled;
        return "DecodeResult(image=" + img + ", isSampled=" + sampled + ")";
    }
}
