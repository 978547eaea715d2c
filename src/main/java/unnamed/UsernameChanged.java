/*
 * A form event carrying new username text. Equality and hashing depend only on that text.
 */
package unnamed;

public final class UsernameChanged implements FormEvent {
    public final String value;

    public UsernameChanged(String value) {
        this.value = value;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UsernameChanged)) {
            return false;
        }
        // value.equals is called directly, so equality and hashing need a non-null value. A null
        // value throws here and in hashCode.
        return this.value.equals(((UsernameChanged) obj).value);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Gives "UsernameChanged(value=" followed by the text and ")".
        return SqlBuilderFactory.concat("UsernameChanged(value=", this.value, ")");
    }
}
