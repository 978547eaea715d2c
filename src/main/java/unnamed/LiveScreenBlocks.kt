/*
 * Re-entry points for the Live screen's composables. Each class captures the exact arguments of
 * one LiveScreenKt call together with its changed mask. When invoke receives a Composer, it calls
 * the same composable again with those arguments. The first invoke argument must be the Composer
 * wrapper, because it is cast, and the second is ignored; every invoke returns Unit. Every mask
 * goes through flags, so a restarted call never gets the caller's changed bits as they were. The
 * kind bytes only record which call site built a block, and no invoke reads them.
 */
package unnamed

// The restart blocks of LiveScreenKt's composables: each re-invokes its composable with the
// captured arguments and updateChangedFlags(changed | 1) when the runtime recomposes the scope.

private fun flags(changed: Int) = ChangedBits.updateChangedFlags(changed or 1)

/** ArchiveRow (kind 8). */
class ArchiveRowUpdate(private val programme: ProgrammeSlot, private val focusRequester: Tint?, private val onClick: Provider3, private val changed: Int, @Suppress("unused") private val kind: Byte) : Function2<Any?, Any?, Any?> {
    // Re-runs ArchiveRow with the programme slot, the optional focus requester and the click
    // callback exactly as they were first passed.
    override fun invoke(composer: Any?, ignored: Any?): Any? { LiveScreenKt.ArchiveRow(programme, focusRequester, onClick, composer as Composer, flags(changed)); return Unit }
}

/**
 * Restart block of CategoryColumn. It hands back the same GroupFocusState and ListState instances
 * it captured, so the restarted column keeps its focus and scroll objects rather than getting new
 * ones.
 */
class CategoryColumnUpdate2(
    private val state: LiveUiState, private val onEvent: DatabaseTask, private val onOpenSports: Provider3?, private val requestFocus: Boolean,
    private val groupFocus: GroupFocusState, private val groupListState: ListState, private val modifier: Modifier2, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        LiveScreenKt.CategoryColumn(state, onEvent, onOpenSports, requestFocus, groupFocus, groupListState, modifier, composer as Composer, flags(changed)); return Unit
    }
}

/**
 * Restart block of ChannelColumn, which takes twenty arguments. The fields follow the call's
 * parameter order, so a parameter added to ChannelColumn needs a field here at the same position.
 */
class ChannelColumnUpdate(
    private val title: String?, private val groupKey: String?, private val pages: ChannelPages, private val onEvent: DatabaseTask, private val onOpenChannel: DatabaseTask,
    private val selectedChannelId: Long?, private val focusTargetId: Long?, private val focusRequester: Tint, private val favoritesEditMode: Boolean,
    private val currentChannel: LiveStatus, private val nextChannel: LiveStatus?, private val programmes: Map<*, *>, private val onBackToGroups: DatabaseTask,
    private val catchupChannelIds: Set<*>, private val listFlag: Boolean, private val subtitle: String?, private val listState: ListState,
    private val noSavedPosition: Boolean, private val modifier: Modifier2, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        LiveScreenKt.ChannelColumn(title, groupKey, pages, onEvent, onOpenChannel, selectedChannelId, focusTargetId, focusRequester, favoritesEditMode, currentChannel,
            nextChannel, programmes, onBackToGroups, catchupChannelIds, listFlag, subtitle, listState, noSavedPosition, modifier, composer as Composer, flags(changed))
        return Unit
    }
}

/**
 * ChannelRow's restart block. Each focus requester is paired with its own attach flag, and both
 * pairs are replayed exactly as captured.
 */
class ChannelRowUpdate(
    private val channel: ChannelId, private val number: Int?, private val nowNext: NowNextPair?, private val label: String?, private val position: Int,
    private val highlighted: Boolean, private val favorite: Boolean, private val onSelect: DatabaseTask, private val onLongPress: DatabaseTask,
    private val attachFocusRequester: Boolean, private val focusRequester: Tint?, private val attachFocusedRequester: Boolean, private val focusedRequester: Tint?,
    private val modifier: Modifier2?, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        LiveScreenKt.ChannelRow(channel, number, nowNext, label, position, highlighted, favorite, onSelect, onLongPress, attachFocusRequester, focusRequester,
            attachFocusedRequester, focusedRequester, modifier, composer as Composer, flags(changed))
        return Unit
    }
}

/** EmptyState (kind 0). */
class EmptyStateUpdate(private val loading: Boolean, private val changed: Int, @Suppress("unused") private val kind: Byte) : Function2<Any?, Any?, Any?> {
    /**
     * EmptyState depends only on the loading flag, so that flag is all this block keeps besides
     * the mask.
     */
    override fun invoke(composer: Any?, ignored: Any?): Any? { LiveScreenKt.EmptyState(loading, composer as Composer, flags(changed)); return Unit }
}

/** Header (kind 1). */
class HeaderUpdate(private val title: String?, private val changed: Int, @Suppress("unused") private val kind: Byte) : Function2<Any?, Any?, Any?> {
    /**
     * Header takes the flags before the composer and the title last, unlike the other composables
     * here, so this call passes its arguments in that order.
     */
    override fun invoke(composer: Any?, ignored: Any?): Any? { LiveScreenKt.Header(flags(changed), composer as Composer, title); return Unit }
}

/**
 * The view model is captured by reference, so the restarted pane reads whatever state the view
 * model holds at restart time.
 */
class InfoPaneUpdate(private val viewModel: LiveViewModel, private val modifier: Modifier2, private val active: Boolean, private val onChannelClick: DatabaseTask, private val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? { LiveScreenKt.InfoPane(viewModel, modifier, active, onChannelClick, composer as Composer, flags(changed)); return Unit }
}

/** LiveScreen (kind 0 its end, kind 1 the empty state's early return). */
class LiveScreenUpdate(
    private val onPlayChannel: ComposableFunction3?, private val onOpenSports: Provider3?, private val onPlayArchive: ComposableFunction3?,
    private val initialChannelId: Long?, private val viewModel: LiveViewModel?, private val changed: Int, @Suppress("unused") private val kind: Byte,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // One block type serves both exits of LiveScreen. Because invoke ignores the kind, either
        // one restarts the whole screen with the same callbacks, initial channel and view model.
        LiveScreenKt.LiveScreen(onPlayChannel, onOpenSports, onPlayArchive, initialChannelId, viewModel, composer as Composer, flags(changed)); return Unit
    }
}

class MiniPreviewUpdate(
    private val viewModel: LiveViewModel, private val playingChannel: LiveStatus, private val channel: ChannelId, private val modifier: Modifier2,
    private val active: Boolean, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? { LiveScreenKt.MiniPreview(viewModel, playingChannel, channel, modifier, active, composer as Composer, flags(changed)); return Unit }
}

/** NowNextBlock (kind 11). */
class NowNextUpdate(private val nowNext: NowNextPair, private val changed: Int, @Suppress("unused") private val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? { LiveScreenKt.NowNextBlock(nowNext, composer as Composer, flags(changed)); return Unit }
}

/** OtherVersionsDialog (kind 2). */
class OtherVersionsUpdate(private val versions: List<*>, private val selectedId: Long?, private val onSelect: DatabaseTask, private val onDismiss: Provider3, private val changed: Int, @Suppress("unused") private val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? { LiveScreenKt.OtherVersionsDialog(versions, selectedId, onSelect, onDismiss, composer as Composer, flags(changed)); return Unit }
}

/** PrefetchNextScreenLogos (kind 2). */
class PrefetchUpdate(private val listState: ListState, private val pages: ChannelPages, private val changed: Int, @Suppress("unused") private val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? { LiveScreenKt.PrefetchNextScreenLogos(listState, pages, composer as Composer, flags(changed)); return Unit }
}

class ProgrammeLineUpdate(private val label: String?, private val slot: ProgrammeSlot, private val showProgress: Boolean, private val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? { LiveScreenKt.programmeLine(label, slot, showProgress, composer as Composer, flags(changed)); return Unit }
}

class QuickMenuUpdate(
    private val channel: ChannelId, private val groups: List<*>, private val groupIds: Set<*>, private val inHiddenGroup: Boolean, private val favorite: Boolean,
    private val hidden: Boolean, private val locked: Boolean, private val pinned: Boolean, private val programmes: Map<*, *>, private val inRecentGroup: Boolean,
    private val onAction: DatabaseTask, private val onDismiss: Provider3, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // QuickMenuHost gets twelve captured values plus the composer and mask. The six booleans
        // are positional, so their order here must match its parameter list exactly.
        LiveScreenKt.QuickMenuHost(channel, groups, groupIds, inHiddenGroup, favorite, hidden, locked, pinned, programmes, inRecentGroup, onAction, onDismiss, composer as Composer, flags(changed))
        return Unit
    }
}

class VersionRowUpdate(private val name: String?, private val selected: Boolean, private val current: Boolean, private val focusRequester: Tint?, private val onClick: Provider3, private val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? { LiveScreenKt.VersionRow(name, selected, current, focusRequester, onClick, composer as Composer, flags(changed)); return Unit }
}

class VersionsDialogUpdate(private val programmes: Map<*, *>, private val channel: ChannelId, private val selectedId: Long?, private val onSelect: DatabaseTask, private val onDismiss: Provider3, private val changed: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Unlike OtherVersionsUpdate, which keeps a ready versions list, this block keeps the
     * programmes map and the channel and hands both to VersionsDialogHost.
     */
    override fun invoke(composer: Any?, ignored: Any?): Any? { LiveScreenKt.VersionsDialogHost(programmes, channel, selectedId, onSelect, onDismiss, composer as Composer, flags(changed)); return Unit }
}
