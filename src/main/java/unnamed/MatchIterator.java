/*
 * Adapts the match Sequence to a Java Iterator, wrapping each MatchResult in a new RegexMatch as
 * it is taken.
 */
package unnamed;

import java.util.Iterator;

/** Iterates Regex.findAll's matches (a Sequence of Kotlin MatchResults), each as a {@link RegexMatch}. */
public final class MatchIterator implements Iterator<RegexMatch> {
    private final Iterator<?> matches;

    public MatchIterator(kotlin.sequences.Sequence<?> matches) {
        // The sequence is iterated once, here. Regex.findAll searches lazily, so each next runs
        // the following search.
        this.matches = matches.iterator();
    }

    @Override
    public boolean hasNext() { return matches.hasNext(); }

    @Override
    public RegexMatch next() { return new RegexMatch((kotlin.text.MatchResult) matches.next()); }
}
