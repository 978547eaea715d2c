/*
 * Lazy-list content for the radio screen. CategoryListContent builds an "All stations" row
 * followed by one row per category, marks the selected row, and attaches focus requesters.
 * StationListContent builds one row per station and checks the one playing now. Both read
 * RadioState from the shared StateHolder on every invocation, so each recomposition lists the
 * current state. Category clicks go back to the view model as RadioEvent.CategorySelected, and
 * station clicks go to the StationClickHandler.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource

/*
 * The radio screen's list contents (Header.RadioScreen, RadioScreen.kt): the category column
 * (kind 13) and the station column (kind 14), and the category keys its focus tracker follows.
 */

/** The category column's keys: "__all__", then the category ids (the list's item keys). */
class CategoryIndexProvider(private val ids: List<*>, private val kind: Byte) : Refresher {
    /**
     * Returns the list it was built with; kind is not used.
     */
    override fun invoke(): Any? = ids
}

/**
 * The category column: "All stations", then the playlist's radio categories; the selected one is
 * checked and carries the focus tracker's selected requester, the first row the screen's initial
 * focus requester. A click sends [RadioEvent.CategorySelected] to the view model ([onEvent]).
 */
class CategoryListContent(
    private val onEvent: FunctionRef,
    private val tracker: CurrentItemResolver,
    private val requester: CoroutineScopeRef,
    private val state: StateHolder,
    private val kind: Byte,
) : UnaryCallback {
    /**
     * The scope argument must be a LazyListScope; the cast fails otherwise.
     */
    override fun invoke(scope: Any?): Any? {
        val list = scope as LazyListScope
        val ui = state.value as RadioState
        // A null selection falls back to the sentinel, so with no category chosen the "All
        // stations" row is the checked one.
        val selected = ui.selectedCategoryId ?: ALL
        // Lazy lists need unique keys, so a category whose id equals "__all__" would collide with
        // this row.
        list.item(key = ALL) {
            CategoryRow(stringResource(R.string.radio_all_stations), ALL, selected == ALL, first = true)
        }
        list.items(ui.categories, key = { it.id }) { category ->
            CategoryRow(category.title ?: category.id, category.id, selected == category.id, first = false)
        }
        return Unit
    }

    @Composable
    private fun CategoryRow(label: String, id: String, selected: Boolean, first: Boolean) {
        var modifier: Modifier = Modifier
        // A row can take both requesters. When nothing is selected, the first row gets the
        // tracker's requester and the screen's initial requester together.
        if (selected) modifier = modifier.focusRequester(tracker.selectedState.real())
        if (first) modifier = modifier.focusRequester(requester.real())
        Box(modifier) {
            // The sentinel is turned back into null before sending, so the view model sees null
            // for "All stations". For example, a click on a category with id "7" sends
            // CategorySelected("7").
            MenuItemRow(label, selected, null, null, null) {
                (onEvent as MethodRef).invoke(RadioEvent.CategorySelected(if (id == ALL) null else id))
            }
        }
    }

    private companion object {
        /**
         * Both the item key and the selection marker for the "All stations" row.
         */
        const val ALL = "__all__"
    }
}

/**
 * The station column: the selected category's stations by sortOrder; the one playing now
 * ([nowPlaying], its stream id) is checked. A click hands the station to [onStationSelected].
 */
class StationListContent(
    private val nowPlaying: StateHolder,
    private val onStationSelected: StationClickHandler,
    private val state: StateHolder,
    private val kind: Byte,
) : UnaryCallback {
    /**
     * State.value must hold a RadioState or this cast throws.
     */
    override fun invoke(scope: Any?): Any? {
        val list = scope as LazyListScope
        val ui = state.value as RadioState
        // Rows are keyed by streamId, so two stations sharing a stream id in one list would break
        // the unique-key rule.
        list.items(ui.stations, key = { it.streamId }) { station ->
            MenuItemRow(station.name, nowPlaying.value == station.streamId, null, null, null) {
                onStationSelected.invoke(station)
            }
        }
        return Unit
    }
}
