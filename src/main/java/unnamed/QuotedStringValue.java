/*
 * String constant whose type resolves to the nullable form of the context's type; toString opens a
 * double quote and appends the text with a closing quote.
 */
package unnamed;

public final class QuotedStringValue extends QuotedValueBase {

    public QuotedStringValue(String value) {
        super(value);
    }

    @Override
    public ClassContainer resolveType(WildcardProvider context) {
        return context.getType().toNullableType();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("\"");
        return HashCombiner.appendQuoted(sb, (String) value, '\"');
    }

    public QuotedStringValue(Object value) {
        super(value);
    }
}
