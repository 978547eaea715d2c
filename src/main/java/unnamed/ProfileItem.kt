/*
 * A profile row for the screen, made by of from a ProfileEntity's id, name, avatar and kids flag;
 * isKids returns the same value as isDefault.
 */
package unnamed

/**
 * One row of the profiles screen (ProfilesScreen, PipelineStage, EditProfileDialogContent).
 * [isDefault] is the decompiled name of the kids flag: the edit dialog labels its toggle
 * "Kids profile: on/off" by it.
 */
data class ProfileItem(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val avatar: Int,
    @JvmField val isDefault: Boolean,
) {
    val isKids: Boolean get() = isDefault

    companion object {
        @JvmStatic
        fun of(entity: ProfileEntity) = ProfileItem(entity.profileId, entity.name, entity.avatar, entity.isKids)
    }
}
