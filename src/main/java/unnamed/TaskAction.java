/*
 * Function1 that fills a ListContentScope with one list item per entry the StateHolderOwner
 * reports. Each variant registers the items with two per-index functions, each wrapping a lambda
 * around the owner, and composable content built from ListItemContent. The two variants differ in
 * those lambdas, the ListItemContent variant and the composable's integer key; both return Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TaskAction implements Function1 {
    public final byte variant;
    public final StateHolderOwner items;
    public final Callback onAction;
    public final Long itemId;
    public final Function1 onItem;
    public final ItemHandler handler;

    public TaskAction(StateHolderOwner items, Long itemId, Callback onAction, Function1 onItem, ItemHandler handler, byte variant) {
        this.variant = variant;
        this.items = items;
        this.itemId = itemId;
        this.onAction = onAction;
        this.onItem = onItem;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit result = null;
        StateHolderOwner owner = this.items;
        switch (i) {
            case 0:
                ListContentScope scope = (ListContentScope) obj;
                // getClass throws NullPointerException on a null scope.
                scope.getClass();
                // The count is read once here; a later change in the owner shows up only when this
                // function runs again.
                int count = owner.getItemCount();
                ItemKeyLambda keyLambda = new ItemKeyLambda((byte) 18);
                // Lambda 18 goes to the variant 1 PagedKeyFunction and lambda 19 to variant 0; the
                // other branch uses KeyMapper 22 and 23 the same way.
                PagedKeyFunction keyFunction = new PagedKeyFunction(keyLambda, owner, (byte) 1);
                ItemKeyLambda typeLambda = new ItemKeyLambda((byte) 19);
                ListItemContent content = new ListItemContent(owner, this.itemId, this.onAction, this.onItem, this.handler, (byte) 0);
                ListContentScope.items(scope, count, keyFunction, new PagedKeyFunction(typeLambda, owner, (byte) 0), new ComposableLambda2(557056804, true, content));
                result = Unit.INSTANCE;
                break;
            default:
                ListContentScope scope2 = (ListContentScope) obj;
                scope2.getClass();
                int count2 = owner.getItemCount();
                KeyMapper keyMapper = new KeyMapper((byte) 22);
                PagedKeyFunction keyFunction2 = new PagedKeyFunction(keyMapper, owner, (byte) 1);
                KeyMapper keyMapper2 = new KeyMapper((byte) 23);
                ListItemContent content2 = new ListItemContent(owner, this.itemId, this.onAction, this.onItem, this.handler, (byte) 1);
                ListContentScope.items(scope2, count2, keyFunction2, new PagedKeyFunction(keyMapper2, owner, (byte) 0), new ComposableLambda2(512556272, true, content2));
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
