/*
 * Builds the radio screen's focus pieces. rememberFocusTracker keeps one CurrentItemResolver per
 * composition slot and rebuilds it only when the list state or either key source changes; the
 * tracker gets two fresh requesters and the composition's coroutine scope. focusEnter reads its
 * requester inside the exit lambda, so focus goes to whichever requester is current when it leaves
 * the column.
 */
package unnamed;

/** The radio screen's focus helpers: the category list's focus tracker and the station column's exit. */
public final class FocusHelper {
    private FocusHelper() { }

    /**
     * remember(listState, keys, selected) { CurrentItemResolver(...) }: the list's default and
     * selected-item FocusRequesters, in the composition's coroutine scope.
     */
    public static CurrentItemResolver rememberFocusTracker(FocusRequesterHolder listState, Refresher keys, Refresher selected, Object composer) {
        Composer c = (Composer) composer;
        // Remembered slots are read in call order, so this scope read must stay before the tracker
        // read below.
        Object scope = c.rememberedValue();
        if (scope == OperationConstants.EMPTY) {
            scope = ComposeOps.rememberScope(composer);
        }
        // The non-short-circuit | makes all three changed calls run every time, since each one
        // records its argument for the next composition.
        boolean changed = c.changed(listState) | c.changed(keys) | c.changed(selected);
        Object tracker = c.rememberedValue();
        if (changed || tracker == OperationConstants.EMPTY) {
            tracker = new CurrentItemResolver(listState, provider(keys), provider(selected), new ItemState(new androidx.compose.ui.focus.FocusRequester()),
                    new ItemState(new androidx.compose.ui.focus.FocusRequester()), (kotlinx.coroutines.CoroutineScope) scope);
            c.updateRememberedValue(tracker);
        }
        return (CurrentItemResolver) tracker;
    }

    /** Leaving the modified column to the left focuses the requester {@code requester} returns (the selected category). */
    public static Modifier2 focusEnter(Object modifier, Refresher requester, Object composer) {
        return new Modifier2(ModifierShims.exitLeftTo(Modifier2.real(modifier), () -> ((FocusRequester) requester.invoke()).real()));
    }

    /**
     * Adapts a Refresher without caching, so every invoke reads the source again.
     */
    private static Provider3 provider(Refresher source) {
        return new Provider3() {
            @Override
            public Object invoke() { return source.invoke(); }
        };
    }
}
