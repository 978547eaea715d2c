/*
 * Static forwarders to kotlin.sequences: generate builds a sequence from a seed and a next
 * function, and toList collects one.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** kotlin.sequences generateSequence and toList under this name. */
public final class Sequences {
    private Sequences() { }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Sequence generate(Function1 next, Object seed) { return kotlin.sequences.SequencesKt.generateSequence(seed, next); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static java.util.List toList(Sequence sequence) { return kotlin.sequences.SequencesKt.toList(sequence); }
}
