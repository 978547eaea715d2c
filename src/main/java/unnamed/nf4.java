/*
 * Read-only list over a Matcher's groups. It reads the matcher live, so it reflects whatever match
 * the matcher currently holds.
 */
package unnamed;

import java.util.AbstractList;
import java.util.regex.Matcher;

/** A match's groupValues: each group's text, "" for a group that matched nothing. */
public final class nf4 extends AbstractList<String> {
    private final Matcher matcher;

    public nf4(Matcher matcher) { this.matcher = matcher; }

    @Override
    public String get(int index) {
        String group = matcher.group(index);
        return group == null ? "" : group;
    }

    /**
     * Group 0 is the whole match, so a pattern with two groups gives size 3.
     */
    @Override
    public int size() { return matcher.groupCount() + 1; }
}
