/*
 * Holds the Live screen's category column, counts and selection as one immutable value. The alias
 * fields and loadStatus are computed in the class body from the constructor arguments, so copy()
 * recomputes them. When the view model copies in a new selectedCategoryId, selectedCategory,
 * selectedGroupKey, filter and subtitle all follow. They sit outside the primary constructor, so
 * they take no part in equals, hashCode or toString.
 */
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
    /** The active playlist the state is for (PlayerCommandHandler's LiveState.sourceId). */
    @JvmField val sourceId: Long? = null,
    /** Set once the playlist's channels were counted (the empty state waits for it). */
    @JvmField val initialized: Boolean = false,
) {
    /** LiveViewModel's `q44(2047)`: every field at its default (the R8 defaults mask). */
    constructor(@Suppress("UNUSED_PARAMETER") defaultsMask: Int) : this()

    /** The source id under LiveViewModel's R8 name. */
    val a: Long? get() = sourceId

    /** The channel count as LiveScreenKt reads it. */
    @JvmField val channelCount: Int = allCount

    /** The loading phase the Live screen's empty state reads (RUNNING until the channels were counted). */
    @JvmField val loadStatus: LoadStatus = if (initialized) LoadStatus.DONE else LoadStatus.RUNNING

    /** The selected key as SwitchTask reads it. */
    @JvmField val selectedCategory: String? = selectedCategoryId

    /** The selected key as LiveScreenKt reads it (keys of its effects, the channel opener). */
    @JvmField val selectedGroupKey: String? = selectedCategoryId

    /** The category filter of the channel search (ConnectionRetry). */
    @JvmField val filter: String? = selectedCategoryId

    /** The "all channels" row: its count and its subtitle (null while "all" is selected). */
    @JvmField val number: Int = allCount
    /**
     * With the default null key (all channels) the subtitle is null; with "__favorites__" selected
     * it holds "__favorites__", the key itself rather than a title.
     */
    @JvmField val subtitle: String? = selectedCategoryId
}
