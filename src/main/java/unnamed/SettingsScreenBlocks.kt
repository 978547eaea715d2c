/*
 * Restart lambdas for the settings composables. When the Compose runtime recomposes a scope it
 * calls invoke with the composer, and each class re-runs its composable with the arguments it
 * captured at construction. The Byte kind lets one class serve several composables that share a
 * parameter shape, and the untyped captures are cast back to the types that composable takes.
 * Changed flags go through flags, which sets bit 0 (Compose's force-recompose bit) before
 * updateChangedFlags. Defaults masks pass through untouched. The only state written after
 * construction is DialogUpdate's d, set by its secondary constructor.
 */
package unnamed

// The restart blocks of SettingsScreenKt's composables: each re-invokes its composable with the
// captured arguments and updateChangedFlags(changed | 1) when the runtime recomposes the scope.
// Only the kinds the settings screen constructs are written.

private fun flags(changed: Int) = ChangedBits.updateChangedFlags(changed or 1)

/** aboutPage (kind 1), topCategories (kind 2), playlistGuidePage (kind 3). */
class LongPageUpdate(
    private val a: Any?, private val b: Any?, private val c: Any?, private val d: Any?,
    private val modifier: Modifier2?, private val changed: Int, private val kind: Byte,
) : Function2<Any?, Any?, Any?> {
    // The runtime passes the composer first and the second argument is never read. Unit is
    // returned only because the Function2 type demands a value.
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        val cp = composer as Composer
        // Only kinds 1 and 2 are matched by value. Any other kind, 3 or an unexpected 0, draws
        // playlistGuidePage.
        when (kind.toInt()) {
            // The casts follow each composable's parameter order, so b is the view model for
            // aboutPage but the speed setting for topCategories. A null a fails the non-null
            // SettingsState cast.
            1 -> SettingsScreenKt.aboutPage(a as SettingsState, b as SettingsViewModel, c as Refresher?, d as Refresher?, modifier, cp, flags(changed))
            // flags computes changed or 1: for example 6 becomes 7, and 7 stays 7, so the force
            // bit is set whatever the caller passed.
            2 -> SettingsScreenKt.topCategories(a as SettingsState, b as SpeedSetting?, c as SettingsViewModel, d as Refresher?, modifier, cp, flags(changed))
            else -> SettingsScreenKt.playlistGuidePage(a as SettingsState, b as DatabaseTask?, c as SettingsViewModel, d as Refresher?, modifier, cp, flags(changed))
        }
        return Unit
    }
}

/** appearancePage (kind 0), parentalPage (kind 1), playerPage (kind 2). */
class PageUpdate(
    private val state: SettingsState, private val onEvent: DatabaseTask?, private val viewModel: SettingsViewModel,
    private val modifier: Modifier2?, private val changed: Int, private val kind: Byte,
) : Function2<Any?, Any?, Any?> {
    /**
     * The captures are already typed, so only the composer is cast. Kinds 0 and 1 are matched, and
     * any other value draws playerPage.
     */
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        val cp = composer as Composer
        when (kind.toInt()) {
            0 -> SettingsScreenKt.appearancePage(state, onEvent, viewModel, modifier, cp, flags(changed))
            1 -> SettingsScreenKt.parentalPage(state, onEvent, viewModel, modifier, cp, flags(changed))
            else -> SettingsScreenKt.playerPage(state, onEvent, viewModel, modifier, cp, flags(changed))
        }
        return Unit
    }
}

/** connectionPage (kind 3), backupPage (kind 4). */
class ShortPageUpdate(
    private val a: Any?, private val b: Any?, private val c: Any?,
    private val modifier: Modifier2?, private val changed: Int, private val kind: Byte,
) : Function2<Any?, Any?, Any?> {
    /**
     * Kind 3 draws connectionPage and anything else draws backupPage. The captures change meaning
     * with the kind: a is a SpeedSetting for the connection page but the view model for backup.
     */
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        val cp = composer as Composer
        if (kind.toInt() == 3) SettingsScreenKt.connectionPage(a as SpeedSetting?, b as DatabaseTask?, c as SettingsViewModel, modifier, cp, flags(changed))
        else SettingsScreenKt.backupPage(a as SettingsViewModel, b as Refresher?, c as Refresher?, modifier, cp, flags(changed))
        return Unit
    }
}

/**
 * The dialogs: optionPicker (13), backupPassphrase (14), settingsText (15), languagePicker (16),
 * healthScope (17); the Live screen's ArchiveDialog (6) and CategoryLockDialog (7) with four values.
 */
class DialogUpdate(
    private val a: Any?, private val b: Any?, private val c: Any?, private val changed: Int, private val kind: Byte,
) : Function2<Any?, Any?, Any?> {
    /**
     * Only the four-value constructor writes d. A block built with three values leaves it null,
     * which suits only kinds 13 to 17.
     */
    private var d: Any? = null

    constructor(a: Any?, b: Any?, c: Any?, d: Any?, changed: Int, kind: Byte) : this(a, b, c, changed, kind) { this.d = d }

    override fun invoke(composer: Any?, ignored: Any?): Any? {
        val cp = composer as Composer
        // Kinds 6 and 7 return before the casts below, because their b is a List or a Boolean,
        // which the DatabaseTask cast would reject unless null.
        if (kind.toInt() == 6) { LiveScreenKt.ArchiveDialog(a as ChannelId, b as List<*>, c as DatabaseTask, d as Provider3, cp, flags(changed)); return Unit }
        if (kind.toInt() == 7) { LiveScreenKt.CategoryLockDialog(a as String?, b as Boolean?, c as Provider3, d as Provider3, cp, flags(changed)); return Unit }
        // For the settings dialogs, b is always the selection callback and c the dismiss callback.
        // Only a changes type with the kind.
        val onSelect = b as DatabaseTask?
        val onDismiss = c as Refresher?
        when (kind.toInt()) {
            // Kinds 13 to 16 are matched by value. Any other value, 17 included, draws
            // healthScopeDialog.
            13 -> SettingsScreenKt.optionPickerDialog(a as OptionPickerUi?, onSelect, onDismiss, cp, flags(changed))
            14 -> SettingsScreenKt.backupPassphraseDialog(a as PassphraseMode, onSelect, onDismiss, cp, flags(changed))
            15 -> SettingsScreenKt.settingsTextDialog(a as TextSetting?, onSelect, onDismiss, cp, flags(changed))
            16 -> SettingsScreenKt.languagePickerDialog(a as LanguagePickerState?, onSelect, onDismiss, cp, flags(changed))
            else -> SettingsScreenKt.healthScopeDialog(a as List<*>?, onSelect, onDismiss, cp, flags(changed))
        }
        return Unit
    }
}

/**
 * Restart block for categoryRow. It serves one composable, so no kind is stored, and the focus map
 * and icon resource id go back unchanged.
 */
class CategoryRowUpdate(
    private val category: SettingsCategory, private val summary: String?, private val viewModel: SettingsViewModel,
    private val focus: Map<*, *>, private val iconRes: Int, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        SettingsScreenKt.categoryRow(category, summary, viewModel, focus, iconRes, composer as Composer, flags(changed))
        return Unit
    }
}

/**
 * defaults bypasses flags because it records which parameters were left at their default values,
 * and the re-run must keep exactly that.
 */
class HealthScopeRowUpdate(
    private val text: String?, private val onClick: Refresher?, private val focus: FocusRequester?, private val changed: Int, private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        SettingsScreenKt.healthScopeRow(text, onClick, focus, composer as Composer, flags(changed), defaults)
        return Unit
    }
}

class HideSwitchUpdate(
    private val text: String?, private val checked: Boolean, private val onToggle: Refresher?, private val locked: Boolean,
    private val changed: Int, private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        SettingsScreenKt.hideSwitch(text, checked, onToggle, locked, composer as Composer, flags(changed), defaults)
        return Unit
    }
}

/**
 * Restart block for lockedItemRow, with the locked Product and its unlock callback.
 */
class LockedItemRowUpdate(private val product: Product, private val onUnlock: Refresher?, private val changed: Int, private val kind: Byte) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        SettingsScreenKt.lockedItemRow(product, onUnlock, composer as Composer, flags(changed))
        return Unit
    }
}

/**
 * pageSectionHeader takes the flags first, then the composer, then the text, unlike every other
 * call in this file.
 */
class SectionHeaderUpdate(private val text: String?, private val changed: Int, private val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        SettingsScreenKt.pageSectionHeader(flags(changed), composer as Composer, text)
        return Unit
    }
}

/**
 * Here kind is the prompt kind handed on to the dialog, while blockKind is the block's own byte.
 */
class PinDialogUpdate(
    private val kind: PinPromptKind, private val pin: String?, private val onSubmit: SuspendBlock?, private val onDismiss: Refresher?,
    private val changed: Int, private val blockKind: Byte,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        SettingsScreenKt.parentalPinDialog(kind, pin, onSubmit, onDismiss, composer as Composer, flags(changed))
        return Unit
    }
}

/**
 * Eleven captured values go back in the composable's order, followed by the composer, the updated
 * flags and the unchanged defaults mask.
 */
class SettingRowUpdate(
    private val title: String?, private val summary: String?, private val onClick: Refresher?, private val modifier: Modifier2?,
    private val enabled: Boolean, private val icon: Int?, private val hint: String?, private val stacked: Boolean,
    private val highlighted: Boolean, private val switchValue: Boolean?, private val onKey: DatabaseTask?,
    private val changed: Int, private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        SettingsScreenKt.settingRow(title, summary, onClick, modifier, enabled, icon, hint, stacked, highlighted, switchValue, onKey,
            composer as Composer, flags(changed), defaults)
        return Unit
    }
}

class SettingsScreenUpdate(
    private val onOpenPlaylists: Refresher?, private val onOpenLicenses: Refresher?, private val onOpenHelp: Refresher?,
    private val onBackupDone: Refresher?, private val onImportStart: Refresher?, private val viewModel: SettingsViewModel?,
    private val changed: Int, private val kind: Byte,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        SettingsScreenKt.settingsScreen(onOpenPlaylists, onOpenLicenses, onOpenHelp, onBackupDone, onImportStart, viewModel, composer as Composer, flags(changed))
        return Unit
    }
}

class SubPageUpdate(
    private val viewModel: SettingsViewModel, private val category: SettingsCategory, private val keys: List<*>?, private val initial: String?,
    private val modifier: Modifier2?, private val content: ComposableLambda2?, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        SettingsScreenKt.settingsSubPage(viewModel, category, keys, initial, modifier, content, composer as Composer, flags(changed))
        return Unit
    }
}
