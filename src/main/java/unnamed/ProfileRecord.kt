package unnamed

/** A per-profile row; PrefValueReader picks the one of its profile from a list. */
data class ProfileRecord(val profileId: Long)
