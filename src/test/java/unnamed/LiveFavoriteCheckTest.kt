/*
 * Runs SwitchTask kind 0 for channel 7 over a fake selection holder and a StateHolderOwner holding
 * a FavoritesSnapshot, one case per assertion.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/** SwitchTask kind 0: may the focused channel be added to the favourites the live list shows? */
class LiveFavoriteCheckTest {
    /**
     * A ValueHolder3 backed by a plain var, starting at a LiveUiState with the given category and
     * recentCount 2.
     */
    private fun selection(category: String?) = object : ValueHolder3 {
        var state: Any? = LiveUiState(selectedCategoryId = category, recentCount = 2)
        override fun getValue(): Any? = state
        override fun setValue(value: Any?) { state = value }
    }

    private fun favorites(vararg ids: Long) = StateHolderOwner().apply {
        // Each id is reused as the channel id, all in source 1.
        state.value = FavoritesSnapshot(ArrayList(ids.map { ChannelId(id = it, sourceId = 1, channelId = it, name = "c$it") }))
    }

    @Test
    fun aFavouriteCannotBeAddedAgain() {
        // Channel 7 is already a favourite in the first case and not in the second.
        assertEquals(false, SwitchTask(favorites(5, 7), 7, selection("__favorites__")).invoke())
        assertEquals(true, SwitchTask(favorites(5), 7, selection("__favorites__")).invoke())
    }

    @Test
    fun anEmptyListOffersAddingOutsideTheRecentCategory() {
        assertEquals(true, SwitchTask(favorites(), 7, selection(null)).invoke())
        assertEquals(false, SwitchTask(favorites(), 7, selection("__recent__")).invoke())
    }
}
