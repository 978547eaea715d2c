/*
 * Renders one cell of a lazy grid for an index, with two near-identical branches chosen by caseId.
 * Each call first fills the flag bits for the scope and the index, then either renders or calls V
 * on the composer. To render, it picks a modifier by comparing the item's id with two optional
 * keys. It then builds or reuses two callbacks stored through the composer and passes them, with
 * the item's strings, to ItemRenderer.render.
 */
package unnamed;

import java.util.List;

public final class LazyGridItemsLambda implements ComposeContent {
    /**
     * 0 selects the branch that reads ItemData elements; every other value selects the one that
     * reads ItemWrapper elements.
     */
    public final byte caseId;
    public final InteractionHandler interactionHandler;
    public final List items;
    public final wf2 itemFactory;
    /**
     * Either key may be null, in which case it matches no item.
     */
    public final Long primaryKey;
    public final ItemStyle primaryStyle;
    public final Long secondaryKey;
    public final ItemStyle secondaryStyle;

    public LazyGridItemsLambda(List items, Long primaryKey, ItemStyle primaryStyle, Long secondaryKey, ItemStyle secondaryStyle, wf2 itemFactory, InteractionHandler interactionHandler, byte caseId) {
        this.caseId = caseId;
        this.items = items;
        this.primaryKey = primaryKey;
        this.primaryStyle = primaryStyle;
        this.secondaryKey = secondaryKey;
        this.secondaryStyle = secondaryStyle;
        this.itemFactory = itemFactory;
        this.interactionHandler = interactionHandler;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        byte caseId = this.caseId;
        m88 unit = m88.a;
        ItemStyle secondaryStyle = this.secondaryStyle;
        Long secondaryKey = this.secondaryKey;
        ItemStyle primaryStyle = this.primaryStyle;
        Long primaryKey = this.primaryKey;
        List items = this.items;
        wf2 itemFactory = this.itemFactory;
        // Compared with the value read back from the composer; equality forces a new callback to
        // be built.
        ComposeSlotKey composeSlotKey = OperationConstants.DEFAULT_OP_CODE;
        InteractionHandler interactionHandler = this.interactionHandler;
        // Starting modifier, left as is for items whose id matches neither key.
        ContinueState continueState = ModifierCompanion.Default;
        switch (caseId) {
            case 0: {
                GridItemScope gridItemScope = (GridItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                yh2 composer = (yh2) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                // Mask 6 covers bits 2 and 4 for the scope. When the caller set neither, 4 is ORed
                // in if the call on the scope returns true, else 2.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composer.f(gridItemScope) ? 4 : 2;
                }
                // Mask 48 covers bits 16 and 32 for the index, filled the same way with 32 or 16.
                if ((changedFlags & 48) == 0) {
                    changedFlags |= composer.d(index) ? 32 : 16;
                }
                // Mask 147 keeps bits 1, 2, 16 and 128. The second argument is false only when
                // they read 146, for example scope bit 2, index bit 16 and bit 128 set with bit 1
                // clear.
                if (composer.S(changedFlags & 1, (changedFlags & 147) != 146)) {
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
                    }
                    // Each element must be an ItemData. An index outside the list throws
                    // IndexOutOfBoundsException, as List.get requires.
                    ItemData itemData = (ItemData) items.get(index);
                    composer.a0(-333489878);
                    String key = itemData.key;
                    long id = itemData.id;
                    String contentType = itemData.contentType;
                    String title = itemData.title;
                    String subtitle = itemData.subtitle;
                    // the primary key wins over the secondary one
                    if (primaryKey != null && id == primaryKey.longValue()) {
                        // Example: with primaryKey 7, item 7 gets primaryStyle; with secondaryKey
                        // 9, item 9 gets secondaryStyle; item 8 keeps the default.
                        continueState = DbTransactions.applyModifier(continueState, primaryStyle);
                    } else if (secondaryKey != null && id == secondaryKey.longValue()) {
                        continueState = DbTransactions.applyModifier(continueState, secondaryStyle);
                    }
                    // Uses | rather than ||, so both calls on the composer always run.
                    boolean factoryChanged = composer.f(itemFactory) | composer.f(itemData);
                    Object factoryCallback = composer.P();
                    // A new callback is built and passed to j0 when either check returned true or
                    // the stored value is the sentinel. Otherwise the stored object is reused.
                    if (factoryChanged || factoryCallback == composeSlotKey) {
                        factoryCallback = new ItemFactoryLambda(itemFactory, itemData, (byte) 3);
                        composer.j0(factoryCallback);
                    }
                    Provider3 onSelect = (Provider3) factoryCallback;
                    // The action callback follows the same rule, checked against the handler and
                    // the item.
                    boolean actionChanged = composer.h(interactionHandler) | composer.f(itemData);
                    Object actionCallback = composer.P();
                    if (actionChanged || actionCallback == composeSlotKey) {
                        actionCallback = new MovieActionRunnable(interactionHandler, itemData, (byte) 1);
                        composer.j0(actionCallback);
                    }
                    // The key, content type, title and subtitle go in along with the chosen
                    // modifier and both callbacks.
                    ItemRenderer.render(key, contentType, title, onSelect, continueState, subtitle, (Provider3) actionCallback, composer, 0);
                    composer.p(false);
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd();
                    }
                } else {
                    composer.V();
                }
                return unit;
            }
            // Same steps as case 0, except that each element is an ItemWrapper whose info supplies
            // the fields. The callbacks built are ItemFactoryLambda2 and ItemActionRunnable.
            default: {
                GridItemScope gridItemScope = (GridItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                yh2 composer = (yh2) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composer.f(gridItemScope) ? 4 : 2;
                }
                if ((changedFlags & 48) == 0) {
                    changedFlags |= composer.d(index) ? 32 : 16;
                }
                if (composer.S(changedFlags & 1, (changedFlags & 147) != 146)) {
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
                    }
                    // An element that is not an ItemWrapper fails this cast.
                    ItemWrapper itemWrapper = (ItemWrapper) items.get(index);
                    composer.a0(177416060);
                    ItemInfo itemInfo = itemWrapper.info;
                    String key = itemInfo.key;
                    long id = itemInfo.id;
                    String contentType = itemInfo.contentType;
                    String title = itemInfo.title;
                    String subtitle = itemInfo.subtitle;
                    // the primary key wins over the secondary one
                    if (primaryKey != null && id == primaryKey.longValue()) {
                        continueState = DbTransactions.applyModifier(continueState, primaryStyle);
                    } else if (secondaryKey != null && id == secondaryKey.longValue()) {
                        continueState = DbTransactions.applyModifier(continueState, secondaryStyle);
                    }
                    // The checks use itemInfo rather than the wrapper, so a new wrapper around the
                    // same info passes the same object to f.
                    boolean factoryChanged = composer.f(itemFactory) | composer.f(itemInfo);
                    Object factoryCallback = composer.P();
                    if (factoryChanged || factoryCallback == composeSlotKey) {
                        factoryCallback = new ItemFactoryLambda2(itemFactory, itemInfo, (byte) 1);
                        composer.j0(factoryCallback);
                    }
                    Provider3 onSelect = (Provider3) factoryCallback;
                    boolean actionChanged = composer.h(interactionHandler) | composer.f(itemInfo);
                    Object actionCallback = composer.P();
                    if (actionChanged || actionCallback == composeSlotKey) {
                        actionCallback = new ItemActionRunnable(interactionHandler, itemInfo, (byte) 1);
                        composer.j0(actionCallback);
                    }
                    ItemRenderer.render(key, contentType, title, onSelect, continueState, subtitle, (Provider3) actionCallback, composer, 0);
                    composer.p(false);
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd();
                    }
                } else {
                    composer.V();
                }
                return unit;
            }
        }
    }
}
