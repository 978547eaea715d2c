/*
 * Key and index lookups over the LazyItemProvider that owner.C supplies.
 */
package unnamed;

public final class ScrollIndexFunction implements wf2 {
    public final byte kind;
    public final ot3 owner;

    public ScrollIndexFunction(ot3 ot, byte b) {
        this.kind = b;
        this.owner = ot;
    }

    @Override
    public final Object b(Object value) {
        byte kind = this.kind;
        ot3 owner = this.owner;
        switch (kind) {
            // Kind 0 scans keys in order and returns the first index whose key equals value, or -1
            // when none does or the list is empty.
            case 0: {
                LazyItemProvider items = (LazyItemProvider) owner.C.d();
                int size = items.getSize();
                for (int index = 0; index < size; index++) {
                    if (items.getKey(index).equals(value)) {
                        return index;
                    }
                }
                return -1;
            }
            // Other kinds take an Integer index, pass an nt3 for it to CancellationCheck.J with
            // owner.A0(), and return TRUE. An index outside [0, size) is reported first; with size
            // 5 and index 5, the message ends "out of bounds [0, 5)".
            default: {
                int intValue = (Integer) value;
                LazyItemProvider items = (LazyItemProvider) owner.C.d();
                if (intValue < 0 || intValue >= items.getSize()) {
                    DebugLog.a("Can't scroll to index " + intValue + ", it is out of bounds [0, " + items.getSize() + ")");
                }
                CancellationCheck.J(owner.A0(), null, null, new nt3(owner, intValue, null), 3);
                return Boolean.TRUE;
            }
        }
    }
}
