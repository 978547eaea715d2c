package unnamed

/**
 * One sports event on the home screen's sports row (HomeSportsCard): its list key is
 * "source:id" (MultiFunction case 6); the card shows the first channel's logo, "home – away" (or
 * the title) and the competition as status.
 */
class SportsItem(
    @JvmField val source: String,
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val scores: List<ScoreItem>,
    @JvmField val subtitle: String?,
    @JvmField val detail: String?,
    @JvmField val status: String?,
)

/** A channel showing a sports event, as its card draws it: the name (label) and logo URL (value). */
class ScoreItem(@JvmField val label: String?, @JvmField val value: String?)
