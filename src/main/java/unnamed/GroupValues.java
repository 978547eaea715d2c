/*
 * A read-only list view over a regex match. Index 0 is the whole match, so size is groupCount plus
 * one; for example (a)(b)? matching "a" has size 3, and get(2) returns "" rather than null.
 */
package unnamed;

import java.util.AbstractList;
import java.util.regex.MatchResult;

/** A match's group values as a list (Kotlin's MatchResult.groupValues): an unmatched group reads "". */
public final class GroupValues extends AbstractList<String> {
    public final MatchResult result;

    public GroupValues(MatchResult result) {
        this.result = result;
    }

    @Override
    public String get(int index) {
        String value = result.group(index);
        return value != null ? value : "";
    }

    @Override
    public int size() {
        return result.groupCount() + 1;
    }
}
