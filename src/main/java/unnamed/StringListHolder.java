/*
 * Wraps an untyped list so it can be passed where a StringSource is expected; it stores the
 * reference, not a copy.
 */
package unnamed;

/** A list of strings as a StringSource. */
public final class StringListHolder implements StringSource {
    public final java.util.List values;

    public StringListHolder(java.util.List values) { this.values = values; }
}
