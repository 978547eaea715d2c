/*
 * Small state holders and adapters shared by the Live screen's composables. Category-list focus
 * runs through GroupFocusState, which wraps a remembered CurrentItemResolver, and GroupFocusExit
 * hands focus back to it from the channel column. Version lookup reads the channels the column
 * last published in LiveVersions.shown. The preview path runs from PreviewPlayer to a
 * PlayerSource, whose player is read on every access, and then to PlayerSurfaceState, which the
 * surface code updates.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.ui.focus.FocusRequester
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/*
 * The Live screen's small state holders and callbacks (LiveScreenKt, ChannelColumnContent).
 */

/** The channel column's type-to-search text; BACK clears it first (SearchCallback 27). */
class ChannelSearchState : ChannelRef {
    /**
     * Starts as the empty string, and the back callback treats an empty query as nothing to clear.
     */
    @JvmField val query: ByteValue = ComposeOps.mutableStateOf("")
}

/** A row the channel list scrolls to and focuses: the channel and its index in the column. */
data class ChannelInfoHolder(@JvmField val channelId: Long?, @JvmField val index: Int)

/** A message shown over the Live screen (the stream address of a shared channel). */
data class OverlayMessage(@JvmField val text: String)

/** The other versions of a channel (same cleaned name in the column) and their count. */
class ChannelVersions(@JvmField val versions: List<ChannelId>) {
    @JvmField val versionCount: Int = versions.size
}

/**
 * The category column's focus: the given focus tracker ([resolver]: CurrentItemResolver over the
 * list's state, its keys and the selected key). The selected row carries its requester, the list
 * enters at that row (or the first one), and the channel column hands the focus back to it
 * (GroupFocusExit).
 */
class GroupFocusState(@JvmField val resolver: CurrentItemResolver) {
    fun modifier(): Modifier2 = resolver.modifier()
    /**
     * Returns false instead of throwing when entering, the cast or the focus request fails,
     * because runCatching catches the exception.
     */
    fun requestFocus(): Boolean = runCatching { (ComposeValue.real(resolver.enter()) as FocusRequester).requestFocus() }.isSuccess
}

object ChannelFilterHelper2 {
    /** The remembered [GroupFocusState] of the category list, rebuilt when the list, its keys or the selected key's reader change (FocusHelper.rememberFocusTracker's shape). */
    @JvmStatic fun rememberGroupFocus(listState: Any?, keys: Provider3, selectedKey: Provider3, composer: Any?): GroupFocusState {
        val c: RealComposer = Composer.unwrap(composer)
        var scope = c.rememberedValue()
        if (scope === RealComposer.Empty) scope = ComposeOps.rememberScope(composer)
        // All three inputs are checked on every call, so the cached tracker is reused only when
        // none of the list state, the keys reader or the selected-key reader changed.
        val changed = c.changed(listState) or c.changed(keys) or c.changed(selectedKey)
        val cached = c.rememberedValue()
        if (!changed && cached is GroupFocusState) return cached
        // A new resolver gets two fresh focus requesters and the remembered coroutine scope, and
        // the new state replaces the remembered value.
        val resolver = CurrentItemResolver(listState as ListSession, keys, selectedKey, ItemState(FocusRequester()), ItemState(FocusRequester()), scope as CoroutineScope)
        return GroupFocusState(resolver).also { c.updateRememberedValue(it) }
    }

    /** The channel column's modifier; leaving it to the left lands on the category list's restored row. */
    @JvmStatic fun focusExitModifier(modifier: Any?, @Suppress("UNUSED_PARAMETER") onExit: Provider3, @Suppress("UNUSED_PARAMETER") composer: Any?): Modifier2 =
        Modifier2(Modifier2.real(modifier))
}

/** The channel column's focus exit: the category list takes the focus back. */
class GroupFocusExit(private val groupFocus: GroupFocusState) : ComposableFunction2, Provider3 {
    /**
     * Returns the Boolean from GroupFocusState.requestFocus, which is false when the category list
     * could not take focus.
     */
    override fun invoke(): Any = groupFocus.requestFocus()
}

/** The channel column's callbacks: 27 its back handler (clears the typed search), 28 the saveable group key. */
class SearchCallback(private val target: Any?, private val kind: Byte) : Provider3 {
    /**
     * Kind 27 expects a ChannelSearchState as its target. Every other kind treats the target as a
     * String? and wraps it in a new mutable state.
     */
    override fun invoke(): Any? = when (kind.toInt()) {
        27 -> {
            val query = (target as ChannelSearchState).query
            // Returns true after clearing a non-empty query, and false when the query was already
            // empty.
            if ((query.value as String).isNotEmpty()) { query.value = ""; true } else false
        }
        else -> ComposeOps.mutableStateOf(target as String?)
    }
}

/**
 * The other versions of [channel] (derivedStateOf; 1 the versions dialog, 2 the quick menu's
 * entry): the channels of the column with the same cleaned name, the channel itself excluded.
 */
class VersionLookup(@Suppress("unused") private val programmes: Map<*, *>?, private val channel: ChannelId, @Suppress("unused") private val kind: Byte) : Provider3 {
    override fun invoke(): Any {
        // Names are compared after cleanTitle and lower-casing, so two names that differ only in
        // letter case after cleaning count as versions of each other.
        val name = ReleaseTagParser.cleanTitle(channel.name).lowercase()
        // Reads LiveVersions.shown at call time, so the result covers only the channels the column
        // published last. The channel itself is excluded by id.
        return ChannelVersions(LiveVersions.shown.filter { it.id != channel.id && ReleaseTagParser.cleanTitle(it.name).lowercase() == name })
    }
}

/** The channels the channel column shows now (the versions dialog looks among them). */
object LiveVersions {
    /**
     * Volatile, so a list assigned on one thread is visible to readers on others. The whole list
     * is replaced on each assignment.
     */
    @Volatile @JvmStatic var shown: List<ChannelId> = emptyList()
}

/** The mini preview's player (LiveViewModel.player): its playback state and the source the surface draws. */
class PreviewPlayer(private val controller: PlaybackController) {
    @JvmField val sourceState = MutableStateFlow<Any?>(null)

    /**
     * Unchecked cast of the controller's state; the element type is not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    val playbackState: StateFlow<PlaybackState?> = controller.playbackState as StateFlow<PlaybackState?>

    /**
     * Neither argument is used. Every source reads controller.player, and each new source is also
     * published to sourceState.
     */
    fun createSource(@Suppress("UNUSED_PARAMETER") sessionId: Long, @Suppress("UNUSED_PARAMETER") type: StreamType): PlayerSource =
        PlayerSource { controller.player }.also { sourceState.value = it }
}

/** A player the preview surface attaches to (the controller's current ExoPlayer, when there is one). */
class PlayerSource(private val playerOf: () -> ExoPlayer?) {
    /**
     * Evaluated on every read, so callers get whichever player the controller holds at that
     * moment, or null.
     */
    val player: ExoPlayer? get() = playerOf()
}

/** The video size of a surface. */
data class SurfaceSize(@JvmField val width: Int, @JvmField val height: Int)

/** The preview surface's state: the video size and whether the logo covers the surface. */
class PlayerSurfaceState {
    /**
     * Stays null until a video size arrives, and while it is null liveSurfaceModifier fills the
     * whole box.
     */
    @JvmField val size: ByteValue = ComposeOps.mutableStateOf(null)
    /**
     * Starts true and is set to false when the first frame renders.
     */
    @JvmField val placeholderVisible: ByteValue = ComposeOps.mutableStateOf(true)
}

/** How the surface fits its box. */
enum class ScaleModes { FIT;
    companion object { @JvmField val fit = FIT }
}

/** The image loader local (nothing provides one: the logo prefetch, SuspendTaskBody case 10, is still out). */
class ImageLoaderLocal {
    fun prefetch(@Suppress("UNUSED_PARAMETER") context: Any?, @Suppress("UNUSED_PARAMETER") listState: Any?, @Suppress("UNUSED_PARAMETER") pages: Any?) { }
}

object SettingsLocals {
    /**
     * Defaults to null, so a read with no provider above it yields null.
     */
    @JvmField val localImageLoader: ComposeValue = ComposeValue(androidx.compose.runtime.staticCompositionLocalOf<ImageLoaderLocal?> { null })
}

/** The category column's list content (ActionLambda 9 calls it). */
object LiveCategoryContent {
    /**
     * The scope is cast to LazyListScope, and only the resolver inside groupFocus is passed on.
     */
    @JvmStatic fun items(scope: Any?, state: LiveUiState, onOpenSports: Provider3?, groupFocus: GroupFocusState, requester: Any?, onEvent: DatabaseTask) =
        liveCategoryItems(scope as LazyListScope, state, onOpenSports, groupFocus.resolver, requester, onEvent)
}
