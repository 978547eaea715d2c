package unnamed

/**
 * The Live screen's UI state: the category column (the provider's categories, the user's custom
 * groups, the counts of the special rows) and the selected category key (null for "all channels";
 * otherwise "__favorites__", "__catchup__", "__sports__", "__group_<id>", "__hidden__",
 * "__recent__" or a provider category key).
 *
 * Its readers name the selected key and the total under several names; those are kept as fields
 * holding the same values.
 */
data class LiveUiState(
    @JvmField val categories: List<*> = emptyList<Any>(),
    @JvmField val groups: List<*> = emptyList<Any>(),
    @JvmField val selectedCategoryId: String? = null,
    @JvmField val allCount: Int = 0,
    @JvmField val favoritesCount: Int = 0,
    @JvmField val catchupCount: Int = 0,
    @JvmField val hiddenCount: Int = 0,
    @JvmField val recentCount: Int = 0,
) {
    /** The selected key as SwitchTask reads it. */
    @JvmField val selectedCategory: String? = selectedCategoryId

    /** The selected key as LiveScreenKt reads it (keys of its effects, the channel opener). */
    @JvmField val selectedGroupKey: String? = selectedCategoryId

    /** The category filter of the channel search (ConnectionRetry). */
    @JvmField val filter: String? = selectedCategoryId

    /** The "all channels" row: its count and its subtitle (null while "all" is selected). */
    @JvmField val number: Int = allCount
    @JvmField val subtitle: String? = selectedCategoryId
}
