package unnamed;

import com.google.crypto.tink.aead.AeadParameters;

/** Tink's AEAD parameters. */
public abstract class ParametersBase extends AeadParameters {
}
