/*
 * A read-only List view over the group strings. Only get and size are overridden, so AbstractList
 * supplies iteration and equality, and its mutators throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

/** A regex match's group values (Kotlin's MatchResult.groupValues): group 0 is the whole match, an unmatched group reads "". */
public final class MatchGroups extends AbstractList<String> implements GroupValueList {
    /**
     * The list is held by reference and not copied, so changes to it show through this view.
     */
    private final List<String> values;

    public MatchGroups(List<String> values) {
        this.values = values;
    }

    @Override
    public String get(int index) { return values.get(index); }

    @Override
    public int size() { return values.size(); }
}
