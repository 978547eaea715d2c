/*
 * KeyLike wrapper whose equality needs the exact KeyWrapper class and Objects.equals on key, so
 * two wrappers with null keys are equal.
 */
package unnamed;

import java.util.Objects;

public final class KeyWrapper implements KeyLike {

    public final KeyValue key;

    public KeyWrapper(KeyValue key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != KeyWrapper.class) {
            return false;
        }
        KeyWrapper other = (KeyWrapper) o;
        return Objects.equals(this.key, other.key);
    }

    @Override
    public int hashCode() {
        // Objects.hash(key) is 31 plus the key's hash, or 31 for a null key.
        return Objects.hash(this.key);
    }

}
