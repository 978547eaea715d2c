/*
 * LaunchedEffect bodies that set the first focus on the settings pages. The top list focuses the
 * category opened last, and a category page focuses its last focused row. The two share the view
 * model's lastCategory: SubPageFocusEffect writes it and TopFocusEffect reads it.
 */
package unnamed

import kotlin.coroutines.Continuation

// The settings pages' first-focus effects (LaunchedEffect blocks): each moves focus to a row once
// the page is composed.

/** The category list: focus on the category last opened, else on the playlists row. */
class TopFocusEffect(private val viewModel: SettingsViewModel, private val scroll: Any?, private val focus: Map<*, *>, completion: Any?) :
    SuspendBlock(2, completion as Continuation<*>?), kg2 {
    override fun K(a: Any?, b: Any?): Any? = invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = TopFocusEffect(viewModel, scroll, focus, completion)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Before any category has been opened, lastCategory is null and the playlists row is used.
        val key = viewModel.lastCategory?.name ?: "playlists"
        // A name with no entry in the map also falls back to playlists. runCatching drops any
        // failure of requestFocus, such as a requester not yet attached.
        runCatching { ((focus[key] ?: focus["playlists"]) as FocusRequester?)?.requestFocus() }
        return Unit
    }
}

/** A category page: focus on the row last focused on it, else on the page's initial row. */
class SubPageFocusEffect(
    private val viewModel: SettingsViewModel, private val category: SettingsCategory, private val focus: Map<*, *>,
    private val scroll: Any?, private val initial: String?, completion: Any?,
) : SuspendBlock(2, completion as Continuation<*>?), kg2 {
    override fun K(a: Any?, b: Any?): Any? = invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SubPageFocusEffect(viewModel, category, focus, scroll, initial, completion)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A remembered key counts only while this page still has a requester for it; otherwise
        // initial is used.
        val key = viewModel.lastFocusedKey[category]?.takeIf { focus.containsKey(it) } ?: initial
        runCatching { (focus[key] as FocusRequester?)?.requestFocus() }
        // This is written even when focusing failed, so going back to the top list returns focus
        // to this category's row.
        viewModel.lastCategory = category
        return Unit
    }
}
