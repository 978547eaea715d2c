/*
 * Builds an item block. Its b method, given a bq3 scope, hands the scope the list size, a key
 * wrapper, a type wrapper and a kx0 content wrapper. The content wrapper is built around an at4
 * over the same list and callbacks. The variant byte picks between two sets of helper classes, and
 * all other fields are passed through unchanged.
 */
package unnamed;

import java.util.List;

public final class LazyItemsBlock implements wf2 {
    public final byte variant;
    public final List items;
    public final Long firstId;
    public final oc2 firstAction;
    public final Long secondId;
    public final oc2 secondAction;
    public final wf2 onItem;
    public final dh8 itemState;

    public LazyItemsBlock(List items, Long firstId, oc2 firstAction, Long secondId, oc2 secondAction, wf2 onItem, dh8 itemState, byte variant) {
        this.variant = variant;
        this.items = items;
        this.firstId = firstId;
        this.firstAction = firstAction;
        this.secondId = secondId;
        this.secondAction = secondAction;
        this.onItem = onItem;
        this.itemState = itemState;
    }

    @Override
    public final Object b(Object scopeArg) {
        at4 itemContent;
        byte variant = this.variant;
        m88 unit = m88.a;
        // Only 0 selects the first set; every other byte, not just 1, takes the default branch and
        // gives at4 variant 1.
        switch (variant) {
            case 0:
                bq3 scope = (bq3) scopeArg;
                scope.getClass();
                t34 keyOf = new t34((byte) 15);
                t34 typeOf = new t34((byte) 16);
                List list = this.items;
                // The size is read once here, so the count passed to p0 reflects the list at call
                // time.
                int size = list.size();
                itemContent = new at4(list, this.firstId, this.firstAction, this.secondId, this.secondAction, this.onItem, this.itemState, (byte) 0);
                // Both branches use the same kx0 key, -1117249557, and differ only in content.
                scope.p0(size, new o34(keyOf, list, (byte) 9), new o34(typeOf, list, (byte) 10), new kx0(-1117249557, true, itemContent));
                break;
            default:
                bq3 otherScope = (bq3) scopeArg;
                otherScope.getClass();
                lu6 otherKeyOf = new lu6((byte) 19);
                lu6 otherTypeOf = new lu6((byte) 20);
                List otherList = this.items;
                int otherSize = otherList.size();
                itemContent = new at4(otherList, this.firstId, this.firstAction, this.secondId, this.secondAction, this.onItem, this.itemState, (byte) 1);
                otherScope.p0(otherSize, new l07(otherKeyOf, otherList, (byte) 4), new l07(otherTypeOf, otherList, (byte) 5), new kx0(-1117249557, true, itemContent));
                break;
        }
        return unit;
    }
}
