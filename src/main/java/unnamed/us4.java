/*
 * Reports whether the list n from source.g() holds an mq3 whose b equals targetId. It returns
 * FALSE for an empty list or when nothing matches. Both kinds run the same search.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class us4 implements uf2 {
    public final byte kind;
    public final xq3 source;
    public final Long targetId;

    public us4(xq3 source, Long targetId, byte kind) {
        this.kind = kind;
        this.source = source;
        this.targetId = targetId;
    }

    @Override
    public final Object d() {
        byte kind = this.kind;
        boolean found = true;
        Long targetId = this.targetId;
        xq3 source = this.source;
        switch (kind) {
            case 0: {
                // The list is read fresh on every call, so the answer follows the current state of
                // source.
                List items = source.g().n;
                if (items.isEmpty()) {
                    return Boolean.FALSE;
                }
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    // Calls equals on each b with targetId as the argument. A null targetId
                    // therefore matches nothing, while a null b throws.
                    if (((mq3) iterator.next()).b.equals(targetId)) {
                        return Boolean.valueOf(found);
                    }
                }
                return Boolean.FALSE;
            }
            default: {
                List items = source.g().n;
                if (items.isEmpty()) {
                    return Boolean.FALSE;
                }
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    if (((mq3) iterator.next()).b.equals(targetId)) {
                        return Boolean.valueOf(found);
                    }
                }
                return Boolean.FALSE;
            }
        }
    }
}
