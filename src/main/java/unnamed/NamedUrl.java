/*
 * Frame that carries an id, an optional label and a URL, with value equality and hashing over all
 * three.
 */
package unnamed;

import java.util.Objects;

public final class NamedUrl extends TaggedFrame {
    public final String label;

    public final String url;

    public NamedUrl(String id, String label, String url) {
        super(id);
        this.label = label;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NamedUrl.class != obj.getClass()) {
            return false;
        }
        NamedUrl namedUrl = (NamedUrl) obj;
        // id and url are dereferenced directly and must be non-null; only label may be null.
        return this.id.equals(namedUrl.id) && Objects.equals(this.label, namedUrl.label) && this.url.equals(namedUrl.url);
    }

    @Override
    public final int hashCode() {
        // id, label and url are folded with multiplier 31, and a null label counts as 0. This
        // keeps the hash consistent with the fields that equals compares.
        int base = HashUtil.combine(527, 31, this.id);
        String str = this.label;
        return this.url.hashCode() + ((base + (str != null ? str.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // The label is left out of the text, so frames that differ only in label print alike.
        return new StringBuilder(this.id).append(": url=").append(this.url).toString();
    }
}
