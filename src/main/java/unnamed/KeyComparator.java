/*
 * Orders ys3 entries by the int that the h23 extractor gives for their key. Kinds 0 and 1 sort
 * ascending, and any other kind swaps the operands to sort descending.
 */
package unnamed;

import java.util.Comparator;

public final class KeyComparator implements Comparator {
    public final byte kind;
    public final h23 keyExtractor;

    public KeyComparator(h23 h23Var, byte b) {
        this.kind = b;
        this.keyExtractor = h23Var;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        byte b = this.kind;
        h23 h23Var = this.keyExtractor;
        switch (b) {
            case 0:
                // Boxing and compareTo match Integer.compare, so extreme values cannot overflow
                // the way a subtraction of keys could.
                return ((Comparable) Integer.valueOf(h23Var.e(((ys3) obj).getKey()))).compareTo(Integer.valueOf(h23Var.e(((ys3) obj2).getKey())));
            case 1:
                return ((Comparable) Integer.valueOf(h23Var.e(((ys3) obj).getKey()))).compareTo(Integer.valueOf(h23Var.e(((ys3) obj2).getKey())));
            case 2:
                return ((Comparable) Integer.valueOf(h23Var.e(((ys3) obj2).getKey()))).compareTo(Integer.valueOf(h23Var.e(((ys3) obj).getKey())));
            default:
                return ((Comparable) Integer.valueOf(h23Var.e(((ys3) obj2).getKey()))).compareTo(Integer.valueOf(h23Var.e(((ys3) obj).getKey())));
        }
    }
}
