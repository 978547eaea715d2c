/*
 * A plain mutable holder. Both sections and the key start null and the offset starts at 0, and any
 * code holding the instance may set them.
 */
package unnamed

/**
 * Where a screen returns focus when it is shown again (PlaylistSyncCoroutine4's restore task): a
 * pending key and section set on leaving, the scroll offset, and the last focused section, whose
 * name is the key of its focus requester. Each value is read once and cleared.
 */
class FocusRestoreState {
    var pendingKey: String? = null
    var pendingSection: FocusSection? = null
    var scrollOffset: Int = 0
    var lastSection: FocusSection? = null
}

/** A focusable section of that screen; TOP holds the playlists entry. */
enum class FocusSection { TOP }
