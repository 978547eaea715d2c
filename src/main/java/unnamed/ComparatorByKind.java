/*
 * Comparator whose ordering is chosen by the kind byte: by name, by timestamp newest first, by
 * score, or by sort key.
 */
package unnamed;

import java.util.Comparator;

public final class ComparatorByKind implements Comparator {
    public final byte kind;

    public ComparatorByKind(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0: return ComparisonUtils.compare(((NamedItem) left).name, ((NamedItem) right).name);
            // The operands are swapped, so larger timestamps sort first: timestamps 5 and 9 put 9
            // before 5.
            case 1: return ((Comparable) Long.valueOf(((ItemEntry) right).timestamp())).compareTo((Object) Long.valueOf(((ItemEntry) left).timestamp()));
            // Ascending by score, with the long values boxed for compareTo.
            case 2: return Long.valueOf(((ScoredItem) left).score).compareTo(((ScoredItem) right).score);
            default: return ComparisonUtils.compare(((SortableItem) left).key, ((SortableItem) right).key);
        }
    }
}
