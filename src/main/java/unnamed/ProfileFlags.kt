package unnamed

/** Whether a profile is a kids profile; a profile with no entry is not. */
data class ProfileFlags(val profileId: Long, val isKids: Boolean)
