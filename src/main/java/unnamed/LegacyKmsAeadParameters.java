/*
 * Holds KMS-backed AEAD parameters as a key URI plus an output-prefix variant, with value equality
 * over both.
 */
package unnamed;

import com.google.crypto.tink.aead.LegacyKmsAeadParameters.Variant;
import java.util.Objects;

public final class LegacyKmsAeadParameters extends ParametersBase {
    public final String keyUri;
    public final Variant variant;

    @Override
    public final boolean hasIdRequirement() {
        // Only the NO_PREFIX variant needs no key id.
        return this.variant != Variant.NO_PREFIX;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LegacyKmsAeadParameters) {
            LegacyKmsAeadParameters legacyKmsAeadParameters = (LegacyKmsAeadParameters) obj;
            // keyUri is compared with equals and the variant by reference.
            if (legacyKmsAeadParameters.keyUri.equals(this.keyUri) && legacyKmsAeadParameters.variant == this.variant) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Including the class in the hash keeps another parameters type with the same field values
        // from hashing alike.
        return Objects.hash(LegacyKmsAeadParameters.class, this.keyUri, this.variant);
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.variant);
        return HashUtils.concat("LegacyKmsAead Parameters (keyUri: ", this.keyUri, ", variant: ", valueOf, ")");
    }

    public LegacyKmsAeadParameters(String str, Variant variant) {
        this.keyUri = str;
        this.variant = variant;
    }
}
