package unnamed

/** A category (group) of channels or movies. */
data class Category(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val parentId: String?,
    @JvmField val sortOrder: Int,
)
