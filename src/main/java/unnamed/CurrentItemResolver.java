/*
 * Chooses which ItemState a list should focus when it is entered. The selected id from
 * selectedIdProvider is looked up in the id list from indexProvider. If the id is absent,
 * defaultState is used. If it is present but not among the session's visible items, defaultState
 * is also used, and a PinContinuation is launched in scope with the found index. selectedState
 * wins only when the selected item is visible. The remaining methods wrap these states into
 * modifiers and expose the session, selection and handle through SessionController.
 */
package unnamed;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;

public final class CurrentItemResolver implements SessionController {
    public final ListSession session;
    public final Provider3 indexProvider;
    public final Provider3 selectedIdProvider;
    public final ItemState defaultState;
    public final ItemState selectedState;
    public final CoroutineScope scope;


    /**
     * Each getClass call throws NullPointerException on a null argument, so all six arguments are
     * required to be non-null.
     */
    public CurrentItemResolver(ListSession session, Provider3 indexProvider, Provider3 selectedIdProvider,  ItemState defaultItemState, ItemState selectedItemState, CoroutineScope scope) {
        session.getClass();
        indexProvider.getClass();
        selectedIdProvider.getClass();
        defaultItemState.getClass();
        selectedItemState.getClass();
        scope.getClass();
        this.session = session;
        this.indexProvider = indexProvider;
        this.selectedIdProvider = selectedIdProvider;
        this.defaultState = defaultItemState;
        this.selectedState = selectedItemState;
        this.scope = scope;
    }


    public final ItemState resolveSelection() {
        Object selectedId = selectedIdProvider.get();
        // indexOf compares with equals and gives -1 when the id is missing, which sends the call
        // to defaultState straight away.
        int index = ((List) indexProvider.get()).indexOf(selectedId);
        if (index < 0) {
            return defaultState;
        }

        List<SessionEntry> streams = session.layoutInfo().visibleItems;
        boolean isStreamIdMatch = false;
        if(!streams.isEmpty()) {
            for(var stream: streams) {
                boolean isIdEqual = stream.key.equals(selectedId);
                if(isIdEqual) {
                    isStreamIdMatch = true;
                    break;
                }
            }
        }
        // Example: ids [a, b, c], selected c and visible keys [a, b] give index 2 and no match, so
        // the launch receives 2 and c, while this call still returns defaultState.
        if(!isStreamIdMatch) {
            var pinItem = new PinContinuation(this, index, selectedId, null);
            CancellationCheck.launch(scope, null, null, pinItem, 3);
            return defaultState;
        }
        return selectedState;
    }

    public final ContinueState buildDefaultState() {
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        return MovieMapper.decorate(ComposableLambdas.wrap(DbTransactions.withItemState(modifier, defaultState)));
    }

    /** The list's modifier, as the radio screen calls it: the default state's (buildDefaultState). */
    public final Modifier2 modifier() {
        return Modifier2.of(buildDefaultState());
    }

    /** The FocusRequester that entering the list focuses (focusProperties' enter): resolveSelection. */
    public final ItemState enter() {
        return resolveSelection();
    }

    /**
     * Unselected rows get the bare ModifierCompanion with no ItemState attached.
     */
    public final ContinueState stateFor(boolean selected) {
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        if (selected) {
            return DbTransactions.withItemState(modifier, selectedState);
        }
        return modifier;
    }

    /** A row's modifier as the live category column's special rows call it (CategoryColumnContent): stateFor. */
    public final ContinueState resolve(boolean selected) {
        return stateFor(selected);
    }

    /** SessionController (PinContinuation kind 0): the list's LazyListState. */
    @Override
    public androidx.compose.foundation.lazy.LazyListState getSlots() { return (androidx.compose.foundation.lazy.LazyListState) ComposeValue.real(session); }

    /** SessionController: the selected item's id. */
    @Override
    public Provider3 getSelection() { return selectedIdProvider; }

    /** SessionController: the selected item's FocusRequester. */
    @Override
    public FocusRequester getHandle() { return selectedState; }
}
