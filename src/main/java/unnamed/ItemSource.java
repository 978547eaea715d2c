package unnamed;

import kotlin.sequences.Sequence;

/** A lazily iterated source of items: kotlin.sequences.Sequence under the name the code uses. */
public interface ItemSource<T> extends Sequence<T> {
}
