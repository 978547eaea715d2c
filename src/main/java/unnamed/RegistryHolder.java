/*
 * Owns one Tink Registry, created fresh for each holder instance.
 */
package unnamed;

import com.google.crypto.tink.Registry;

public final class RegistryHolder {
    public final Registry registry = new Registry();
}
