/*
 * Builds a settings screen from Compose composables and small label helpers. settingsScreen
 * resolves its SettingsViewModel, collects the view model's flows, draws a header whose title
 * follows the current category, and then composes one page for that category: the category list
 * from topCategories or one of seven category pages, each of which hands focus keys, an initial
 * key and a content lambda to settingsSubPage. Rows come from categoryRow, hideSwitch and
 * settingRow; settingRow draws every row layout and uses bribevikSwitch for its switch. After the
 * layout, dialogs for the backup passphrase, info messages, playlists, confirmation, text entry,
 * PIN, language and option pickers are composed whenever their state is set. Every composable
 * follows one protocol: open a restart group, fold per-argument comparison results into a dirty
 * bit word, skip when nothing changed, and register a block that recomposes it later with the same
 * arguments.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;

/**
 * Abstract and made only of static members, so it acts as a namespace and is never instantiated.
 * Most composables here take the Composer and the changed bit word last; pageSectionHeader is the
 * exception, taking changed first and the text last.
 */
public abstract class SettingsScreenKt {
    /**
     * Holds the three ConnectionStatus values listed in the static block below. The set is built
     * once, when the class initializes, and the reference can never be replaced afterwards.
     */
    public static final Set flaggedReasons;

    static {
        ConnectionStatus[] values = {
                ConnectionStatus.LOW_RAM,
                ConnectionStatus.SINGLE_CONNECTION,
                ConnectionStatus.REFUSAL_SEEN
        };
        flaggedReasons = ArrayConversions.toSet(values);
    }

    /**
     * Known language codes get a localized label; any other code is shown as it is.
     */
    public static final String languageLabel(String str, Composer composer) {
        // Tracing calls run only while a trace is being recorded. On each normal path every
        // traceEventStart is matched by one traceEventEnd before the method returns, so a new
        // return added between them must end the event first.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("tv.bribevik.feature.settings.languageLabel (SettingsScreen.kt:1855)");
        }
        int id;
        int groupKey;
        // A null code is tested first and gets its own resource. Without this branch a null would
        // reach the last branch and be returned as null.
        if (str == null) {
            id = 2131690115;
            groupKey = 733785580;
            // groupedStringResource receives the branch's own group key together with the resource
            // id, so each of the three resource branches has a distinct key and resource.
            str = ComposeHelpers.groupedStringResource(composer, groupKey, id, composer, false);
        } else if (str.equals("en")) {
            id = 2131690200;
            groupKey = 733787308;
            str = ComposeHelpers.groupedStringResource(composer, groupKey, id, composer, false);
        } else if (str.equals("ar")) {
            id = 2131690199;
            groupKey = 733789036;
            str = ComposeHelpers.groupedStringResource(composer, groupKey, id, composer, false);
        } else {
            // The fallback opens and closes an empty group, so every branch leaves one group
            // behind and the groups composed later keep their positions whichever branch runs. The
            // code itself comes back unchanged: "fr" is returned as "fr".
            composer.startReplaceableGroup(733790727);
            composer.endGroup(false);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return str;
    }

    /**
     * Picks one of two string resources by z. No branch group is needed because both outcomes make
     * the same single stringResource call.
     */
    public static final String onOffLabel(boolean z, Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("tv.bribevik.feature.settings.onOff (SettingsScreen.kt:1723)");
        }
        String label = ComposeUtil.stringResource(z ? 2131690230 : 2131690225, composer);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return label;
    }

    public static final String speedSummary(SpeedSetting speedSetting, Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("tv.bribevik.feature.settings.speedSummary (SettingsScreen.kt:660)");
        }
        String string = null;
        // The singleton settings are compared with LangUtil.areEqual, while CustomSpeed is tested
        // by type because each instance carries its own value.
        if (LangUtil.areEqual(speedSetting, SpeedAuto.INSTANCE)) {
            // SpeedAuto leaves string null. settingRow draws no summary text for a null summary,
            // so the connection row on the category list then shows its title alone.
            composer.startReplaceableGroup(2060603986);
            composer.endGroup(false);
        } else if (LangUtil.areEqual(speedSetting, SpeedNone.INSTANCE)) {
            string = ComposeHelpers.groupedStringResource(composer, -1319001062, 2131690272, composer, false);
        } else if (speedSetting instanceof CustomSpeed) {
            composer.startReplaceableGroup(-1318998523);
            // Formats the value with one decimal under Locale.US, so the separator is always a dot
            // whatever the device locale: 3.0 becomes "3.0" and 12.34 becomes "12.3". That text
            // fills the placeholder of the formatted resource below.
            String format = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(((CustomSpeed) speedSetting).value)}, 1));
            string = ComposeUtil.formattedStringResource(2131690274, new Object[]{format}, composer);
            composer.endGroup(false);
        } else if (LangUtil.areEqual(speedSetting, SpeedDefault.INSTANCE)) {
            string = ComposeHelpers.groupedStringResource(composer, -1318994727, 2131690271, composer, false);
        } else {
            // Any SpeedSetting that matches none of the four cases closes an empty group, reports
            // an unreachable state and returns null.
            composer.startReplaceableGroup(-1319003715);
            composer.endGroup(false);
            ErrorReporter.reportUnreachable();
            return null;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return string;
    }

    public static final String themeLabel(String str, Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("tv.bribevik.feature.settings.themeLabel (SettingsScreen.kt:1877)");
        }
        // ThemeOption.fromKey turns the stored theme key into an option, and only that option's
        // labelRes is resolved here.
        String label = ComposeUtil.stringResource(ThemeOption.fromKey(str).labelRes, composer);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return label;
    }

    /**
     * Shows the About category through settingsSubPage. The page has two focus keys, licenses and
     * help, and focus starts on licenses. The state, view model and both callbacks reach the rows
     * through AboutPageContent.
     */
    public static final void aboutPage(SettingsState settingsState, SettingsViewModel settingsViewModel, Refresher onOpenLicenses, Refresher onOpenHelp, Modifier2 modifier, Composer composer, int changed) {
        // startRestartGroup opens the group that endRestartGroup closes at the bottom. The key
        // lets the runtime match this call with the group it wrote in earlier compositions, so it
        // must stay distinct from the other functions' keys.
        composer.startRestartGroup(-1403379909);
        // Bit flags record which arguments changed since the last composition.
        int dirty;
        // Each parameter owns three bits, starting at bit 1 for the first. A result of 2 means
        // equal to the last call and 4 means different. A slot the caller already filled (non-zero
        // under the 6 mask) is trusted without comparing. Bit 8 of the slot switches the
        // comparison from changed to changedInstance.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(settingsState) : composer.changedInstance(settingsState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(settingsViewModel) : composer.changedInstance(settingsViewModel)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onOpenLicenses) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onOpenHelp) ? 2048 : 1024;
        }
        // The fifth parameter, modifier, occupies bits 13-15, so its results are 8192 for equal
        // and 16384 for different.
        int allDirty = (changed & 0x6000) == 0 ? dirty | (composer.changed(modifier) ? 16384 : 8192) : dirty;
        // 0x2493 keeps bit 0 and the low bit of each of the five slots. When all five compared
        // equal, allDirty is 2|16|128|1024|8192 = 9362 and the body is skipped. A changed
        // onOpenHelp writes 2048 instead of 1024, the masked value drops to 8338, and the page
        // composes again.
        if (composer.shouldExecute(allDirty & 1, (allDirty & 0x2493) != 9362)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.feature.settings.AboutPage (SettingsScreen.kt:1167)");
            }
            // settingsSubPage makes one focus requester per key in this list, and the initial key
            // "licenses" passed with it is one of those keys.
            List keys = LangUtil.listOf(new String[]{"licenses", "help"});
            ComposableLambda2 content = ComposableLambdas.composableLambda(692057522, new AboutPageContent(settingsState, settingsViewModel, onOpenLicenses, onOpenHelp, (byte) 14), composer);
            // allDirty >> 3 & 0xe moves the view model's slot from bits 4-6 into settingsSubPage's
            // slot 0. 0x30db8 marks category, keys, initial key and content as static (3 in each
            // slot's two low bits) and sets bit 8, so settingsSubPage compares the view model with
            // changedInstance. The modifier keeps bits 13-15 because it is fifth in both
            // signatures.
            settingsSubPage(settingsViewModel, SettingsCategory.ABOUT, keys, "licenses", modifier, content, composer, allDirty >> 3 & 0xe | 0x30db8 | 0xe000 & allDirty);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When nothing changed, skipToGroupEnd leaves the previously emitted page in place
            // without running any of the body.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when this function can be recomposed on its own.
        // The block stores the same arguments and the caller's original changed word, so a later
        // restart compares from the same starting bits.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // LongPageUpdate is shared with playlistGuidePage and topCategories, which pass other
            // argument types and other trailing bytes.
            endRestartGroup.block = new LongPageUpdate(settingsState, settingsViewModel, onOpenLicenses, onOpenHelp, modifier, changed, (byte) 1);
        }
    }

    /**
     * Shows the Appearance page with focus keys theme, language and text_size, and focus starts on
     * theme. settingsState and onEvent reach the rows through SettingsPageContent.
     */
    public static final void appearancePage(SettingsState settingsState, DatabaseTask onEvent, SettingsViewModel settingsViewModel, Modifier2 modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1001439597);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(settingsState) : composer.changedInstance(settingsState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onEvent) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(settingsViewModel) : composer.changedInstance(settingsViewModel)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and the low bit of four slots, and 1170 = 2|16|128|1024 is the
        // all-equal case. A new settingsState (slot value 4) clears bit 1, the masked value
        // becomes 1168, and the page composes again.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.feature.settings.AppearancePage (SettingsScreen.kt:810)");
            }
            List keys = LangUtil.listOf(new String[]{"theme", "language", "text_size"});
            ComposableLambda2 content = ComposableLambdas.composableLambda(1136458172, new SettingsPageContent(settingsState, onEvent, (byte) 0), composer);
            // The view model is third here but first in settingsSubPage, so dirty >> 6 & 0xe moves
            // its slot from bits 7-9 to bits 1-3. dirty << 3 & 0xe000 moves the modifier from slot
            // 3 to slot 4 for the same reason.
            settingsSubPage(settingsViewModel, SettingsCategory.APPEARANCE, keys, "theme", modifier, content, composer, dirty >> 6 & 0xe | 0x30db8 | dirty << 3 & 0xe000);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // PageUpdate is shared with parentalPage and playerPage, which pass 1 and 2 as the
            // trailing byte.
            endRestartGroup.block = new PageUpdate(settingsState, onEvent, settingsViewModel, modifier, changed, (byte) 0);
        }
    }

    /**
     * Picks one of three strings by the sign of i. The negative branch passes -i, so -150 is shown
     * with 150 in its own wording; for Integer.MIN_VALUE the negation wraps and the argument stays
     * negative.
     */
    public static final String audioDelayText(int i, Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("tv.bribevik.feature.settings.AudioDelayText (SettingsScreen.kt:638)");
        }
        String string;
        if (i > 0) {
            // Each sign opens a group with its own key, so when the delay crosses zero the old
            // branch's slots are replaced rather than reused by the new branch.
            composer.startReplaceableGroup(1051733498);
            string = ComposeUtil.formattedStringResource(2131689477, new Object[]{i}, composer);
            composer.endGroup(false);
        } else if (i < 0) {
            composer.startReplaceableGroup(1051735773);
            string = ComposeUtil.formattedStringResource(2131689476, new Object[]{-i}, composer);
            composer.endGroup(false);
        } else {
            string = ComposeHelpers.groupedStringResource(composer, 1051737906, 2131689478, composer, false);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return string;
    }

    /**
     * Shows the Backup page with focus keys export and import, and focus starts on export. Both
     * callbacks are compared by instance and reach the rows through BackupPageContent.
     */
    public static final void backupPage(SettingsViewModel settingsViewModel, Refresher onExport, Refresher onImport, Modifier2 modifier, Composer composer, int changed) {
        composer.startRestartGroup(1848914360);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(settingsViewModel) : composer.changedInstance(settingsViewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onExport) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onImport) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.feature.settings.BackupPage (SettingsScreen.kt:1137)");
            }
            List keys = LangUtil.listOf(new String[]{"export", "import"});
            ComposableLambda2 content = ComposableLambdas.composableLambda(728833057, new BackupPageContent(onExport, onImport, (byte) 1), composer);
            // The view model is first in both signatures, so dirty & 0xe keeps its slot where it
            // is. The modifier still moves from slot 3 to slot 4 through dirty << 3 & 0xe000.
            settingsSubPage(settingsViewModel, SettingsCategory.BACKUP, keys, "export", modifier, content, composer, dirty & 0xe | 0x30db8 | dirty << 3 & 0xe000);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // ShortPageUpdate is shared with connectionPage, which passes 3 as the trailing byte.
            endRestartGroup.block = new ShortPageUpdate(settingsViewModel, onExport, onImport, modifier, changed, (byte) 4);
        }
    }

    /**
     * Passphrase dialog for backup export and import. It keeps the passphrase text, the
     * confirmation text and a reveal flag in remembered state and gives them, with two focus
     * requesters and the computed canConfirm, to BackupPassphraseContent inside DialogHost.dialog.
     */
    public static final void backupPassphraseDialog(PassphraseMode passphraseMode, DatabaseTask onConfirm, Refresher onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(1843329161);
        // Only the mode, by ordinal, and onConfirm are compared here, and the caller's word is
        // merged in without per-slot checks. onDismiss's slot is whatever the caller sent;
        // settingsScreen sends 384, which marks it static.
        int dirty = changed | (composer.changedInt(passphraseMode.ordinal()) ? 4 : 2) | (composer.changedInstance(onConfirm) ? 32 : 16);
        boolean canConfirm = false;
        // 0x93 keeps bit 0 and the low bit of slots 0-2, and 146 = 2|16|128 means all three are
        // equal or static. With settingsScreen's 384, bit 7 is always set, so only the mode or
        // onConfirm can force the body to run.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.feature.settings.BackupPassphraseDialog (SettingsScreen.kt:1308)");
            }
            // Remembered values are read slot by slot in the same order on every pass. Adding,
            // removing or reordering a remember step inside this dialog would shift every later
            // slot onto the wrong value.
            Object rememberedValue = composer.rememberedValue();
            ComposeUiSupport empty = ComposerConstants.EMPTY;
            if (rememberedValue == empty) {
                // Both text fields start as empty strings the first time the dialog enters and
                // keep their text across recompositions while it stays shown.
                rememberedValue = SnapshotStates.mutableStateOf("");
                composer.updateRememberedValue(rememberedValue);
            }
            MutableValue passphrase = (MutableValue) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = SnapshotStates.mutableStateOf("");
                composer.updateRememberedValue(rememberedValue2);
            }
            MutableValue confirmation = (MutableValue) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            // On the first pass each focus requester comes from rememberFocusRequester, and later
            // passes reuse the slot's value. The first requester drives FocusRequestEffect; the
            // second is only handed to the content.
            FocusRequester focusRequester = (FocusRequester) (rememberedValue3 == empty ? ComposeHelpers.rememberFocusRequester(composer) : rememberedValue3);
            Object rememberedValue4 = composer.rememberedValue();
            FocusRequester focusRequester2 = (FocusRequester) (rememberedValue4 == empty ? ComposeHelpers.rememberFocusRequester(composer) : rememberedValue4);
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == empty) {
                rememberedValue5 = new FocusRequestEffect(focusRequester, null, (byte) 22);
                composer.updateRememberedValue(rememberedValue5);
            }
            // The effect's only key is the constant UnitValue.INSTANCE, which never changes
            // between passes, so the focus request is tied to the dialog entering and not to every
            // recomposition.
            Effects.launchedEffect((SuspendBlock) rememberedValue5, composer, UnitValue.INSTANCE);
            // Import needs any passphrase; export needs at least 4 characters, typed twice.
            if (((String) passphrase.getValue()).length() > 0 && (passphraseMode == PassphraseMode.IMPORT
                    || ((String) passphrase.getValue()).length() >= 4 && LangUtil.areEqual((String) passphrase.getValue(), (String) confirmation.getValue()))) {
                // Examples: with IMPORT, "x" enables confirm. In any other mode, "abcd" with
                // confirmation "abcd" enables it, "abc"/"abc" does not because it is too short,
                // and "abcd"/"abce" does not because the two differ. An empty passphrase never
                // enables it in either mode.
                canConfirm = true;
            }
            Object rememberedValue6 = composer.rememberedValue();
            if (rememberedValue6 == empty) {
                rememberedValue6 = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue6);
            }
            MutableValue revealState = (MutableValue) rememberedValue6;
            // canConfirm is worked out again from the current field values on each pass. The 54
            // given to the dialog is 6|48, which marks both the dismiss callback and the content
            // lambda as static.
            DialogHost.dialog(onDismiss, ComposableLambdas.composableLambda(-1314246721, new BackupPassphraseContent(revealState, passphraseMode, focusRequester2, focusRequester, passphrase, confirmation, onConfirm, canConfirm, onDismiss), composer), composer, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // DialogUpdate is shared by every dialog in this file, each passing its own trailing
            // byte.
            endRestartGroup.block = new DialogUpdate(passphraseMode, onConfirm, onDismiss, changed, (byte) 14);
        }
    }

    /**
     * One row on the category list. It resolves the category's title, fetches the category's focus
     * requester by enum name, tags the row for tests and remembers a SelectCategoryAction built
     * from the view model and the category as the row's click.
     */
    public static final void categoryRow(SettingsCategory settingsCategory, String str, SettingsViewModel settingsViewModel, Map map, int iconRes, Composer composer, int changed) {
        composer.startRestartGroup(97766590);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInt(settingsCategory.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(str) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(settingsViewModel) : composer.changedInstance(settingsViewModel)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.changed(map) : composer.changedInstance(map)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInt(iconRes) ? 16384 : 8192;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.feature.settings.CategoryRow (SettingsScreen.kt:579)");
            }
            int titleRes;
            // This ordinal-to-title table is the same as the header's table in settingsScreen, so
            // both have to change together when a category is added or moved.
            switch (settingsCategory.ordinal()) {
                case 0:
                    titleRes = 2131690297;
                    break;
                case 1:
                    titleRes = 2131690264;
                    break;
                case 2:
                    titleRes = 2131690260;
                    break;
                case 3:
                    titleRes = 2131690265;
                    break;
                case 4:
                    titleRes = 2131690262;
                    break;
                case 5:
                    titleRes = 2131690263;
                    break;
                case 6:
                    titleRes = 2131690261;
                    break;
                case 7:
                    titleRes = 2131690259;
                    break;
                default:
                    ErrorReporter.reportUnreachable();
                    return;
            }
            String title = ComposeUtil.stringResource(titleRes, composer);
            // Every category drawn with this row needs a focus requester stored under its enum
            // name; topCategories builds that map with an entry for each category except TOP.
            FocusRequester focusRequester = (FocusRequester) MapUtil.getValue(map, settingsCategory.name());
            // The tag is "settings_cat_" plus the enum name, for example "settings_cat_PLAYER".
            Modifier2 testTag = TestTags.testTag(ModifierExt.focusRequester(EmptyModifier.INSTANCE, focusRequester), "settings_cat_" + settingsCategory.name());
            // The click action is rebuilt when the view model slot says different (256), or when
            // the instance bit 0x200 is set and changedInstance sees a new object, or when the
            // category slot is 4. With topCategories' 0x206 the category slot is static, so only
            // the view model can trigger a rebuild.
            boolean invalid = ((dirty & 0x380) == 256 || (dirty & 0x200) != 0 && composer.changedInstance(settingsViewModel)) | (dirty & 0xe) == 4;
            Object rememberedValue = composer.rememberedValue();
            if (invalid || rememberedValue == ComposerConstants.EMPTY) {
                rememberedValue = new SelectCategoryAction(settingsViewModel, settingsCategory, (byte) 29);
                composer.updateRememberedValue(rememberedValue);
            }
            // dirty & 0x70 passes the summary's slot through unchanged, 0xc00000 marks the
            // constant stacked=true as static, and dirty << 3 & 0x70000 moves iconRes from slot 4
            // to slot 5. The defaults word 1872 = 1024|512|256|64|16 leaves onKey, switchValue,
            // highlighted, hint and enabled at their defaults, so the false passed for enabled is
            // ignored and the row is enabled.
            settingRow(title, str, (Refresher) rememberedValue, testTag, false, iconRes, null, true, false, null, null, composer, dirty & 0x70 | 0xc00000 | dirty << 3 & 0x70000,
                    1872);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new CategoryRowUpdate(settingsCategory, str, settingsViewModel, map, iconRes, changed);
        }
    }

    /**
     * Shows the Connection page with the single focus key "speed", which is also where focus
     * starts. The speed setting and onEvent reach the rows through a ComposeLambda.
     */
    public static final void connectionPage(SpeedSetting speedSetting, DatabaseTask onEvent, SettingsViewModel settingsViewModel, Modifier2 modifier, Composer composer, int changed) {
        composer.startRestartGroup(-959336895);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(speedSetting) : composer.changedInstance(speedSetting)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onEvent) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(settingsViewModel) : composer.changedInstance(settingsViewModel)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.feature.settings.ConnectionPage (SettingsScreen.kt:1050)");
            }
            List keys = LangUtil.listOfOne("speed");
            ComposableLambda2 content = ComposableLambdas.composableLambda(-2137298440, new ComposeLambda(speedSetting, onEvent, (byte) 11), composer);
            // Uses the same slot moves as appearancePage, because the view model is third and the
            // modifier fourth here as well.
            settingsSubPage(settingsViewModel, SettingsCategory.CONNECTION, keys, "speed", modifier, content, composer, dirty >> 6 & 0xe | 0x30db8 | dirty << 3 & 0xe000);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ShortPageUpdate(speedSetting, onEvent, settingsViewModel, modifier, changed, (byte) 3);
        }
    }

    /**
     * Shows a dialog whose content, SettingsComposables, gets onSelect, a focus requester and the
     * list. The focus request is launched once through FocusRequestEffect when the dialog enters.
     */
    public static final void healthScopeDialog(List list, DatabaseTask onSelect, Refresher onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(-1532628078);
        // All three arguments are compared directly, and the caller's word is only merged in.
        int dirty = (composer.changed(list) ? 4 : 2) | changed | (composer.changedInstance(onSelect) ? 32 : 16) | (composer.changedInstance(onDismiss) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.feature.settings.HealthScopeDialog (SettingsScreen.kt:1009)");
            }
            Object rememberedValue = composer.rememberedValue();
            ComposeUiSupport empty = ComposerConstants.EMPTY;
            FocusRequester focusRequester = (FocusRequester) (rememberedValue == empty ? ComposeHelpers.rememberFocusRequester(composer) : rememberedValue);
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new FocusRequestEffect(focusRequester, null, (byte) 23);
                composer.updateRememberedValue(rememberedValue2);
            }
            Effects.launchedEffect((SuspendBlock) rememberedValue2, composer, UnitValue.INSTANCE);
            // dirty >> 6 & 0xe moves onDismiss from slot 2 into the dialog's slot 0, and 0x30
            // marks the content lambda as static.
            DialogHost.dialog(onDismiss, ComposableLambdas.composableLambda(-1158340068, new SettingsComposables(onSelect, focusRequester, list), composer), composer, dirty >> 6 & 0xe | 0x30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new DialogUpdate(list, onSelect, onDismiss, changed, (byte) 17);
        }
    }

    /**
     * A full-width clickable row holding one text line. The focus requester is attached only when
     * one is given.
     */
    public static final void healthScopeRow(String str, Refresher onClick, FocusRequester focusRequester, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-463502080);
        int dirty = (composer.changed(str) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 32 : 16);
        // Bit 2 (value 4) of defaults means the caller omitted focusRequester. Its slot is then
        // set to static (0x180) and the body treats the requester as null.
        int focusDefault = defaults & 4;
        FocusRequester focusRequester2 = focusRequester;
        if (focusDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(focusRequester) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (focusDefault != 0) {
                focusRequester2 = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.feature.settings.HealthScopeRow (SettingsScreen.kt:1032)");
            }
            Modifier2 empty = EmptyModifier.INSTANCE;
            // The chain is fill width, then the focus requester if present, then clickable, then
            // 12 dp horizontal and 10 dp vertical padding. Because the padding comes after
            // clickable, the click area includes the padding.
            Modifier2 rowModifier = LayoutExt.paddingSymmetric(LayoutExt.clickable(SizeModifiers.fillWidth(empty, 1.0F).then(focusRequester2 != null ? ModifierExt.focusRequester(empty, focusRequester2) : empty), onClick, null, false, null, composer, dirty & 0x70,
                    30), 12.0F, 10.0F);
            RowMeasurePolicy rowMeasurePolicy = RowLayouts.rowMeasurePolicy(Arrangements.START, ComposeUiSupport.TOP, composer, 0);
            int keyHash = Long.hashCode(LayoutExt.currentKeyHash(composer));
            LocalValues locals = composer.currentLocalMap();
            Modifier2 materialized = ComposeRuntimeExt.materialize(composer, rowModifier);
            // startReusableNode, then createNode while inserting or useNode on later passes. The
            // setters apply the measure policy, the local map and the key hash, finishNodeUpdate
            // runs, and only then is the modifier set, the same order every layout node in this
            // file uses.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposeUtil.set(ComposeUiSupport.SET_MEASURE_POLICY, composer, rowMeasurePolicy);
            ComposeUtil.set(ComposeUiSupport.SET_LOCALS, composer, locals);
            Integer hash = keyHash;
            ComposeUtil.set(ComposeUiSupport.SET_KEY_HASH, composer, hash);
            ComposeUtil.finishNodeUpdate(composer);
            ComposeUtil.set(ComposeUiSupport.SET_MODIFIER, composer, materialized);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
            }
            TvTypography typography = (TvTypography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // dirty & 0xe hands str's slot to Text, so the text can be skipped when the string is
            // unchanged.
            TextComposables.Text(str, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, typography.bodyLarge, composer, dirty & 0xe, 3120, 55294);
            // endGroup(true) closes the row node that startReusableNode opened above.
            composer.endGroup(true);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // focusRequester2 is null when the caller used the default, and the defaults word goes
            // along, so a restart resolves the default in the same way.
            endRestartGroup.block = new HealthScopeRowUpdate(str, onClick, focusRequester2, changed, defaults);
        }
    }

    /**
     * A settingRow with a switch: checked sets the switch state, and locked turns the row off by
     * passing enabled as !locked.
     */
    public static final void hideSwitch(String str, boolean checked, Refresher onToggle, boolean locked, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1602476802);
        int dirty = changed | (composer.changed(str) ? 4 : 2) | (composer.changedBoolean(checked) ? 32 : 16) | (composer.changedInstance(onToggle) ? 256 : 128);
        // Bit 3 (value 8) of defaults means locked was omitted. Its slot becomes static (0xc00)
        // and the body uses false.
        int lockedDefault = defaults & 8;
        int allDirty;
        if (lockedDefault != 0) {
            allDirty = dirty | 0xc00;
        } else {
            allDirty = dirty | (composer.changedBoolean(locked) ? 2048 : 1024);
        }
        if (composer.shouldExecute(allDirty & 1, (allDirty & 0x493) != 1170)) {
            if (lockedDefault != 0) {
                locked = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.feature.settings.HideSwitch (SettingsScreen.kt:891)");
            }
            // allDirty & 0xe keeps the title slot, 0x30 marks the null summary as static, and
            // allDirty & 0x380 keeps onToggle in the click slot. allDirty << 24 & 0x70000000 moves
            // checked from slot 1 to slot 9, switchValue. The defaults 1512 = 1024|256|128|64|32|8
            // leave onKey, highlighted, stacked, hint, iconRes and modifier at their defaults.
            settingRow(str, null, onToggle, null, !locked, null, null, false, false, checked, null, composer,
                    allDirty & 0xe | 0x30 | allDirty & 0x380 | allDirty << 24 & 0x70000000, 1512);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The stored locked is the resolved value, and because defaults still marks it
            // omitted, a restart resets it to false anyway.
            endRestartGroup.block = new HideSwitchUpdate(str, checked, onToggle, locked, changed, defaults);
        }
    }

    public static final void languagePickerDialog(LanguagePickerState languagePickerState, DatabaseTask onSelect, Refresher onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(-302725904);
        int dirty = (composer.changedInstance(languagePickerState) ? 4 : 2) | changed | (composer.changedInstance(onSelect) ? 32 : 16) | (composer.changedInstance(onDismiss) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.feature.settings.LanguagePickerDialog (SettingsScreen.kt:1635)");
            }
            // dirty >> 6 & 0xe moves onDismiss into the dialog's slot 0, and 0x30 marks the
            // content lambda as static.
            DialogHost.dialog(onDismiss, ComposableLambdas.composableLambda(1808729766, new ComposeLambda(languagePickerState, onSelect, (byte) 12), composer), composer, dirty >> 6 & 0xe | 0x30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new DialogUpdate(languagePickerState, onSelect, onDismiss, changed, (byte) 16);
        }
    }

    /**
     * A row with the product title, weighted to take the spare width, then a small type label and
     * a text button that runs onUnlock.
     */
    public static final void lockedItemRow(Product product, Refresher onUnlock, Composer composer, int changed) {
        composer.startRestartGroup(815244775);
        int dirty = changed | (composer.changedInstance(product) ? 4 : 2) | (composer.changedInstance(onUnlock) ? 32 : 16);
        // With only two slots the mask is 0x13, and 18 = 2|16 is the all-equal case.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.feature.settings.LockedItemRow (SettingsScreen.kt:1387)");
            }
            // The final 10 marks top and bottom as default, so only start 12 dp and end 4 dp are
            // given.
            Modifier2 rowModifier = LayoutExt.padding(SizeModifiers.fillWidth(EmptyModifier.INSTANCE, 1.0F), 12.0F, 0.0F, 4.0F, 0.0F, 10);
            VerticalAlignment center = ComposeUiSupport.CENTER_VERTICALLY;
            RowMeasurePolicy rowMeasurePolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(12.0F, true, new SpacingAlignment((byte) 27)), center, composer, 54);
            int keyHash = Long.hashCode(LayoutExt.currentKeyHash(composer));
            LocalValues locals = composer.currentLocalMap();
            Modifier2 materialized = ComposeRuntimeExt.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposeUtil.set(ComposeUiSupport.SET_MEASURE_POLICY, composer, rowMeasurePolicy);
            ComposeUtil.set(ComposeUiSupport.SET_LOCALS, composer, locals);
            Integer hash = keyHash;
            ComposeUtil.set(ComposeUiSupport.SET_KEY_HASH, composer, hash);
            ComposeUtil.finishNodeUpdate(composer);
            ComposeUtil.set(ComposeUiSupport.SET_MODIFIER, composer, materialized);
            String title = product.title;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
            }
            LocalKey typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY;
            TvTypography typography = (TvTypography) composer.consume(typographyLocal);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            TextStyle titleStyle = typography.bodyMedium;
            long titleColor = ThemeColors.primaryText(composer);
            TextComposables.Text(title, new WeightModifier(1.0F, true), titleColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 0, 3120, 55288);
            String type = product.type;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.feature.settings.lockTypeLabel (SettingsScreen.kt:1411)");
            }
            // Matches the type string by its hash first and then confirms with equals, so an
            // unrelated string with a colliding hash still falls to the generic label.
            int typeHash = type.hashCode();
            int typeRes;
            if (typeHash != -905838985) {
                if (typeHash != 116939) {
                    if (typeHash == 3322092 && type.equals("live")) {
                        typeRes = 2131690212;
                    } else {
                        typeRes = 2131690211;
                    }
                } else if (type.equals("vod")) {
                    typeRes = 2131690214;
                } else {
                    typeRes = 2131690211;
                }
            } else if (type.equals("series")) {
                typeRes = 2131690213;
            } else {
                typeRes = 2131690211;
            }
            // Any type other than "live", "vod" or "series", for example "radio", ends up with the
            // generic label resource that every else branch sets.
            String typeLabel = ComposeUtil.stringResource(typeRes, composer);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
            }
            TvTypography typography2 = (TvTypography) composer.consume(typographyLocal);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            TextStyle typeStyle = typography2.labelSmall;
            TextComposables.Text(typeLabel, null, ThemeColors.secondaryText(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, typeStyle, composer, 0, 0, 65530);
            // dirty & 0x70 gives onUnlock's slot to textButton's second parameter, its click
            // handler.
            Buttons.textButton(ComposeUtil.stringResource(2131690300, composer), onUnlock, null, false, null, false, composer, dirty & 0x70, 60);
            composer.endGroup(true);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new LockedItemRowUpdate(product, onUnlock, changed, (byte) 27);
        }
    }

    public static final void optionPickerDialog(OptionPickerUi optionPickerUi, DatabaseTask onSelect, Refresher onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(1765898372);
        int dirty = (composer.changedInstance(optionPickerUi) ? 4 : 2) | changed | (composer.changedInstance(onSelect) ? 32 : 16) | (composer.changedInstance(onDismiss) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.feature.settings.OptionPickerDialog (SettingsScreen.kt:1731)");
            }
            // Uses the same flag moves as the other dialogs: onDismiss from slot 2 to slot 0, with
            // the content marked static.
            DialogHost.dialog(onDismiss, ComposableLambdas.composableLambda(-1391677510, new ComposeLambda(optionPickerUi, onSelect, (byte) 10), composer), composer, dirty >> 6 & 0xe | 0x30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new DialogUpdate(optionPickerUi, onSelect, onDismiss, changed, (byte) 13);
        }
    }

    /**
     * Draws a section header in the title-medium style and the on-surface-variant colour.
     * Unusually, changed comes first and the text last.
     */
    public static final void pageSectionHeader(int changed, Composer composer, String str) {
        composer.startRestartGroup(1017464777);
        int dirty = (composer.changed(str) ? 4 : 2) | changed;
        // There is one slot, so the mask is 3 and the all-equal value is 2.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.feature.settings.PageSectionHeader (SettingsScreen.kt:1562)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
            }
            TvTypography typography = (TvTypography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            TextStyle textStyle = typography.titleMedium;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikColors.<get-OnSurfaceVariant> (Theme.kt:42)");
            }
            long color = ((BribevikColorScheme) composer.consume(BribevikLocals.LOCAL_COLORS)).onSurfaceVariant;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The padding mask 4 leaves end at its default, so start is 12 dp, top 16 dp and
            // bottom 2 dp. dirty & 0xe | 0x30 passes the text's slot and marks the padding
            // modifier as static.
            TextComposables.Text(str, LayoutExt.padding(EmptyModifier.INSTANCE, 12.0F, 16.0F, 0.0F, 2.0F, 4), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer,
                    dirty & 0xe | 0x30, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SectionHeaderUpdate(str, changed, (byte) 5);
        }
    }

    /**
     * Shows the Parental page with the single focus key "pin", where focus starts. State and
     * onEvent reach the rows through SettingsPageContent.
     */
    public static final void parentalPage(SettingsState settingsState, DatabaseTask onEvent, SettingsViewModel settingsViewModel, Modifier2 modifier, Composer composer, int changed) {
        composer.startRestartGroup(-127237758);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(settingsState) : composer.changedInstance(settingsState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onEvent) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(settingsViewModel) : composer.changedInstance(settingsViewModel)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.feature.settings.ParentalPage (SettingsScreen.kt:1067)");
            }
            List keys = LangUtil.listOfOne("pin");
            ComposableLambda2 content = ComposableLambdas.composableLambda(388952811, new SettingsPageContent(settingsState, onEvent, (byte) 1), composer);
            settingsSubPage(settingsViewModel, SettingsCategory.PARENTAL, keys, "pin", modifier, content, composer, dirty >> 6 & 0xe | 0x30db8 | dirty << 3 & 0xe000);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PageUpdate(settingsState, onEvent, settingsViewModel, modifier, changed, (byte) 1);
        }
    }

    /**
     * Maps the prompt kind to a PinPromptState and a confirm label, then delegates everything to
     * PinDialogs.pinDialog with the entered pin and both callbacks.
     */
    public static final void parentalPinDialog(PinPromptKind pinPromptKind, String str, SuspendBlock onSubmit, Refresher onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(-459164782);
        int dirty = changed | (composer.changedInt(pinPromptKind.ordinal()) ? 4 : 2) | (composer.changed(str) ? 32 : 16) | (composer.changedInstance(onSubmit) ? 256 : 128)
                | (composer.changedInstance(onDismiss) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.feature.settings.ParentalPinDialog (SettingsScreen.kt:1221)");
            }
            PinPromptState pinPromptState;
            int ordinal = pinPromptKind.ordinal();
            // In the order askCurrent, askPin, askConfirm: ordinal 0 gives false, true, true; 1
            // gives true, true, true with no message; 2 gives true, false, false; 3 gives false,
            // true, false. Each branch opens a group with its own key.
            if (ordinal == 0) {
                composer.startReplaceableGroup(1124283027);
                pinPromptState = new PinPromptState(ComposeUtil.stringResource(2131690241, composer), ComposeUtil.stringResource(2131690240, composer), false, true, true);
                composer.endGroup(false);
            } else if (ordinal == 1) {
                composer.startReplaceableGroup(1124290024);
                pinPromptState = new PinPromptState(ComposeUtil.stringResource(2131690232, composer), null, true, true, true);
                composer.endGroup(false);
            } else if (ordinal == 2) {
                composer.startReplaceableGroup(1124295738);
                pinPromptState = new PinPromptState(ComposeUtil.stringResource(2131690238, composer), ComposeUtil.stringResource(2131690237, composer), true, false, false);
                composer.endGroup(false);
            } else if (ordinal != 3) {
                // An ordinal outside 0-3 closes an empty group, reports an unreachable state and
                // returns without showing a dialog.
                composer.startReplaceableGroup(1124282517);
                composer.endGroup(false);
                ErrorReporter.reportUnreachable();
                return;
            } else {
                composer.startReplaceableGroup(1124303002);
                pinPromptState = new PinPromptState(ComposeUtil.stringResource(2131690244, composer), ComposeUtil.stringResource(2131690243, composer), false, true, false);
                composer.endGroup(false);
            }
            String subtitle;
            // Only UNLOCK gets a subtitle. Every other kind closes an empty group and passes null.
            if (pinPromptKind == PinPromptKind.UNLOCK) {
                subtitle = ComposeHelpers.groupedStringResource(composer, 1124316157, 2131690233, composer, false);
            } else {
                composer.startReplaceableGroup(494109899);
                composer.endGroup(false);
                subtitle = null;
            }
            int ordinal2 = pinPromptKind.ordinal();
            // Ordinal 2 and ordinal 3 each get their own confirm label, and every other ordinal
            // shares a third one.
            String confirmLabel = ComposeUtil.stringResource(ordinal2 != 2 ? ordinal2 != 3 ? 2131690258 : 2131690301 : 2131690236, composer);
            int shifted = dirty << 18;
            // With shifted = dirty << 18, onDismiss moves from slot 3 to slot 9 and onSubmit from
            // slot 2 to slot 8, while dirty << 15 & 0x380000 moves str from slot 1 to slot 6,
            // matching pinDialog's parameter positions.
            PinDialogs.pinDialog(pinPromptState.title, pinPromptState.message, pinPromptState.askCurrent, pinPromptState.askPin, pinPromptState.askConfirm, subtitle, str, confirmLabel, onSubmit, onDismiss, composer,
                    shifted & 0x70000000 | (dirty << 15 & 0x380000 | 0xe000000 & shifted));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PinDialogUpdate(pinPromptKind, str, onSubmit, onDismiss, changed, (byte) 12);
        }
    }

    /**
     * Shows the Player page with focus keys buffer and start_screen, and focus starts on buffer.
     * State and onEvent reach the rows through SettingsPageContent.
     */
    public static final void playerPage(SettingsState settingsState, DatabaseTask onEvent, SettingsViewModel settingsViewModel, Modifier2 modifier, Composer composer, int changed) {
        composer.startRestartGroup(51462646);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(settingsState) : composer.changedInstance(settingsState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onEvent) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(settingsViewModel) : composer.changedInstance(settingsViewModel)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.feature.settings.PlayerPage (SettingsScreen.kt:676)");
            }
            List keys = LangUtil.listOf(new String[]{"buffer", "start_screen"});
            ComposableLambda2 content = ComposableLambdas.composableLambda(132446623, new SettingsPageContent(settingsState, onEvent, (byte) 2), composer);
            settingsSubPage(settingsViewModel, SettingsCategory.PLAYER, keys, "buffer", modifier, content, composer, dirty >> 6 & 0xe | 0x30db8 | dirty << 3 & 0xe000);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PageUpdate(settingsState, onEvent, settingsViewModel, modifier, changed, (byte) 2);
        }
    }

    /**
     * Shows the Playlist and guide page with the single focus key "refresh". It also takes
     * onShowDialog, compared by instance, which the content receives with the state and onEvent.
     */
    public static final void playlistGuidePage(SettingsState settingsState, DatabaseTask onEvent, SettingsViewModel settingsViewModel, Refresher onShowDialog, Modifier2 modifier, Composer composer, int changed) {
        composer.startRestartGroup(-269582787);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(settingsState) : composer.changedInstance(settingsState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onEvent) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(settingsViewModel) : composer.changedInstance(settingsViewModel)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onShowDialog) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.feature.settings.PlaylistGuidePage (SettingsScreen.kt:917)");
            }
            List keys = LangUtil.listOfOne("refresh");
            ComposableLambda2 content = ComposableLambdas.composableLambda(-663884364, new SettingsComposables(settingsState, onEvent, onShowDialog, (byte) 8), composer);
            // The modifier is fifth here as in settingsSubPage, so dirty & 0xe000 passes it
            // without a shift; only the view model moves from slot 2 to slot 0.
            settingsSubPage(settingsViewModel, SettingsCategory.PLAYLIST_GUIDE, keys, "refresh", modifier, content, composer, dirty >> 6 & 0xe | 0x30db8 | dirty & 0xe000);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new LongPageUpdate(settingsState, onEvent, settingsViewModel, onShowDialog, modifier, changed, (byte) 3);
        }
    }

    /**
     * Draws a switch: a 44 by 24 dp track with 12 dp rounded corners and an 18 dp circular knob at
     * one end.
     */
    public static final void bribevikSwitch(boolean checked, boolean enabled, Composer composer, int changed) {
        composer.startRestartGroup(222435416);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedBoolean(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 32 : 16;
        }
        // Two slots, so the mask is 0x13 and 18 is the all-equal case.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.feature.settings.BribevikSwitch (SettingsScreen.kt:1539)");
            }
            long trackColor = ((Color) composer.consume(BribevikLocals.LOCAL_ACCENT_COLOR)).value;
            Modifier2 track = ComposableLambdas.clip(SizeModifiers.height(SizeModifiers.width(EmptyModifier.INSTANCE, 44.0F), 24.0F), RoundedShapes.roundedCorner(12.0F));
            // A checked switch keeps the accent colour read above, while an unchecked one replaces
            // it with the surface-variant colour. Each branch opens its own group, and the single
            // endGroup after the if closes whichever one opened.
            if (checked) {
                composer.startReplaceableGroup(-987922050);
            } else {
                composer.startReplaceableGroup(-987921274);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikColors.<get-SurfaceVariant> (Theme.kt:36)");
                }
                trackColor = ((BribevikColorScheme) composer.consume(BribevikLocals.LOCAL_COLORS)).surfaceVariant;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            composer.endGroup(false);
            Shape rectangle = ShapeDefaults.RECTANGLE;
            // The track's background and the 0.4 alpha for a disabled switch are applied before
            // the box node is created, and its content aligns from the top start.
            Modifier2 trackModifier = GraphicsModifiers.alpha(ModifierExt.background(track, trackColor, rectangle), enabled ? 1.0F : 0.4F);
            BoxMeasurePolicy boxMeasurePolicy = BoxLayouts.boxMeasurePolicy(ComposeUiSupport.TOP_START, false);
            int keyHash = Long.hashCode(LayoutExt.currentKeyHash(composer));
            LocalValues locals = composer.currentLocalMap();
            Modifier2 materialized = ComposeRuntimeExt.materialize(composer, trackModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposeUtil.set(ComposeUiSupport.SET_MEASURE_POLICY, composer, boxMeasurePolicy);
            ComposeUtil.set(ComposeUiSupport.SET_LOCALS, composer, locals);
            Integer hash = keyHash;
            ComposeUtil.set(ComposeUiSupport.SET_KEY_HASH, composer, hash);
            ComposeUtil.finishNodeUpdate(composer);
            ComposeUtil.set(ComposeUiSupport.SET_MODIFIER, composer, materialized);
            BoxAlignment knobAlignment = checked ? ComposeUiSupport.CENTER_END : ComposeUiSupport.CENTER_START;
            // The knob sits in a box 3 dp of padding on each side of its 18 dp, so with
            // CENTER_START it rests 3 dp from the left edge and with CENTER_END 3 dp from the
            // right, a travel of 44 - 24 = 20 dp. The mask 2 leaves the vertical padding at its
            // default.
            Modifier2 knob = ComposableLambdas.clip(SizeModifiers.size(LayoutExt.paddingSymmetricDefaults(BoxScopeInstance.INSTANCE.align(knobAlignment), 3.0F, 0.0F, 2), 18.0F), RoundedShapes.CIRCLE);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikColors.<get-OnSurface> (Theme.kt:39)");
            }
            long knobColor = ((BribevikColorScheme) composer.consume(BribevikLocals.LOCAL_COLORS)).onSurface;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            BoxLayouts.box(ModifierExt.background(knob, knobColor, rectangle), composer, 0);
            composer.endGroup(true);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart keeps checked, enabled and the original changed word.
            endRestartGroup.block = new UpdateLambda(changed, checked, enabled);
        }
    }

    /**
     * The general row used by every page: an optional icon, a title coloured by highlighted, then
     * either a title over an optional summary (stacked) or one line holding the title and a switch
     * or summary at the end, with an optional hint below. The whole row is clickable and can
     * handle keys.
     */
    public static final void settingRow(String title, String summary, Refresher onClick, Modifier2 modifier, boolean enabled, Integer iconRes, String hint, boolean stacked,
            boolean highlighted, Boolean switchValue, DatabaseTask onKey, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-711154039);
        int dirty;
        // Slots: title 0 (bits 1-3), summary 1, onClick 2, modifier 3, enabled 4, iconRes 5, hint
        // 6, stacked 7, highlighted 8 and switchValue 9 (bits 28-30). The eleventh parameter,
        // onKey, has no room left in this word and gets keyDirty below.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(summary) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // A set bit in "defaults" means the caller left that parameter at its default value.
        int modifierDefault = defaults & 8;
        Modifier2 rowModifier = modifier;
        if (modifierDefault != 0) {
            // An omitted argument's slot is set to static (3 in its two low bits), so it never
            // forces the body to run, and the body substitutes its default.
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        int enabledDefault = defaults & 0x10;
        if (enabledDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 16384 : 8192;
        }
        // Defaults bits follow parameter position, from bit 3 (8) for modifier up to bit 10
        // (0x400) for onKey; title, summary and onClick have no default.
        int iconDefault = defaults & 0x20;
        Integer icon = iconRes;
        if (iconDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(iconRes) ? 131072 : 65536;
        }
        int hintDefault = defaults & 0x40;
        if (hintDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(hint) ? 1048576 : 524288;
        }
        int stackedDefault = defaults & 0x80;
        if (stackedDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedBoolean(stacked) ? 8388608 : 4194304;
        }
        int highlightDefault = defaults & 0x100;
        if (highlightDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedBoolean(highlighted) ? 67108864 : 33554432;
        }
        int switchDefault = defaults & 0x200;
        if (switchDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(switchValue) ? 536870912 : 268435456;
        }
        int keyDefault = defaults & 0x400;
        int keyDirty;
        // keyDirty plays the slot role for onKey: 6 when omitted, 4 when changedInstance sees a
        // new object and 2 when it is the same one.
        if (keyDefault != 0) {
            keyDirty = 6;
        } else if (composer.changedInstance(onKey)) {
            keyDirty = 4;
        } else {
            keyDirty = 2;
        }
        String hintText;
        Boolean switchState;
        DatabaseTask keyHandler;
        // 0x12492493 keeps bit 0 and the low bit of all ten slots and equals 306783378 only when
        // every slot is equal or static. keyDirty & 3 is 2 for both 2 and 6, so a changed onKey
        // (4) is the only extra reason to run.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (keyDirty & 3) != 2)) {
            EmptyModifier empty = EmptyModifier.INSTANCE;
            // The defaults are applied only inside the body: modifier becomes the empty modifier,
            // enabled true, iconRes, hint, switchValue and onKey null, and stacked and highlighted
            // false.
            if (modifierDefault != 0) {
                rowModifier = empty;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (iconDefault != 0) {
                icon = null;
            }
            if (hintDefault != 0) {
                hintText = null;
            } else {
                hintText = hint;
            }
            if (stackedDefault != 0) {
                stacked = false;
            }
            if (highlightDefault != 0) {
                highlighted = false;
            }
            if (switchDefault != 0) {
                switchState = null;
            } else {
                switchState = switchValue;
            }
            if (keyDefault != 0) {
                keyHandler = null;
            } else {
                keyHandler = onKey;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.feature.settings.SettingRow (SettingsScreen.kt:1451)");
            }
            long titleColor;
            // A highlighted row uses the accent text colour for its title and any other row the
            // primary text colour; each branch has its own group key.
            if (highlighted) {
                composer.startReplaceableGroup(-519219408);
                titleColor = ThemeColors.accentText(composer);
            } else {
                composer.startReplaceableGroup(-519218606);
                titleColor = ThemeColors.primaryText(composer);
            }
            composer.endGroup(false);
            Modifier2 fillWidth = SizeModifiers.fillWidth(rowModifier, 1.0F);
            Modifier2 keyModifier;
            if (keyHandler != null) {
                composer.startReplaceableGroup(1084245199);
                // The remembered KeyEventAction is rebuilt only when onKey's slot says different,
                // so an unchanged handler keeps the same modifier instance.
                boolean keyChanged = (keyDirty & 0xe) == 4;
                Object rememberedValue = composer.rememberedValue();
                if (keyChanged || rememberedValue == ComposerConstants.EMPTY) {
                    rememberedValue = new KeyEventAction(keyHandler, (byte) 2);
                    composer.updateRememberedValue(rememberedValue);
                }
                keyModifier = KeyModifiers.onKeyEvent(empty, (DatabaseTask) rememberedValue);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(1085000297);
                composer.endGroup(false);
                keyModifier = empty;
            }
            // The chain is fill width, then the key handler, then clickable, then 12 dp horizontal
            // and 10 dp vertical padding, then 0.4 alpha when disabled. The key modifier sits
            // before clickable in the chain.
            Modifier2 combined = fillWidth.then(keyModifier);
            int shifted = dirty >> 3;
            // shifted & 0x70 moves onClick from slot 2 into clickable's slot 1.
            Modifier2 rowContent = GraphicsModifiers.alpha(LayoutExt.paddingSymmetric(LayoutExt.clickable(combined, onClick, null, false, null, composer, shifted & 0x70, 30), 12.0F, 10.0F), enabled ? 1.0F : 0.4F);
            VerticalAlignment top = ComposeUiSupport.TOP;
            // Icon and text column are 16 dp apart and aligned to the top.
            RowMeasurePolicy rowMeasurePolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(16.0F, true, new SpacingAlignment((byte) 27)), top, composer, 54);
            int keyHash = Long.hashCode(LayoutExt.currentKeyHash(composer));
            LocalValues locals = composer.currentLocalMap();
            Modifier2 materialized = ComposeRuntimeExt.materialize(composer, rowContent);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiSupport.SET_MEASURE_POLICY;
            ComposeUtil.set(setMeasurePolicy, composer, rowMeasurePolicy);
            NodeSetter setLocals = ComposeUiSupport.SET_LOCALS;
            ComposeUtil.set(setLocals, composer, locals);
            Integer hash = keyHash;
            NodeSetter setKeyHash = ComposeUiSupport.SET_KEY_HASH;
            ComposeUtil.set(setKeyHash, composer, hash);
            ComposeUtil.finishNodeUpdate(composer);
            NodeSetter setModifier = ComposeUiSupport.SET_MODIFIER;
            ComposeUtil.set(setModifier, composer, materialized);
            if (icon != null) {
                composer.startReplaceableGroup(366011413);
                // dirty >> 15 & 0xe moves iconRes from slot 5 into the painter's slot 0. The icon
                // is 28 dp, and the padding mask 13 leaves everything but a 2 dp top padding at
                // its default.
                IconPainter painter = Painters.painterResource(icon, composer, dirty >> 15 & 0xe);
                long iconColor = ThemeColors.secondaryText(composer);
                IconComposables.Icon(painter, null, LayoutExt.padding(SizeModifiers.size(empty, 28.0F), 0.0F, 2.0F, 0.0F, 0.0F, 13), iconColor, composer, 440, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(366244285);
                composer.endGroup(false);
            }
            // The text column takes weight 1, so it fills the width left after the icon, with 2 dp
            // between its lines.
            Modifier2 textColumn = RowWeights.weight(empty, 1.0F);
            ColumnMeasurePolicy columnMeasurePolicy = ColumnLayouts.columnMeasurePolicy(new SpacedArrangement(2.0F, true, new SpacingAlignment((byte) 27)), ComposeUiSupport.START, composer, 6);
            int columnHash = Long.hashCode(LayoutExt.currentKeyHash(composer));
            LocalValues columnLocals = composer.currentLocalMap();
            Modifier2 columnMaterialized = ComposeRuntimeExt.materialize(composer, textColumn);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtil.set(setMeasurePolicy, composer, columnMeasurePolicy);
            ComposeUtil.set(setLocals, composer, columnLocals);
            ComposeHelpers.setKeyHash(columnHash, composer, setKeyHash, composer);
            ComposeUtil.set(setModifier, composer, columnMaterialized);
            // Stacked rows put the summary under the title and do not draw the switch even when
            // switchValue is set.
            if (stacked) {
                composer.startReplaceableGroup(1121602392);
                TextComposables.Text(title, null, titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ThemeAccess.typography(composer).bodyLarge, composer, dirty & 0xe, 0, 65530);
                if (summary != null) {
                    composer.startReplaceableGroup(1121907959);
                    TextStyle summaryStyle = ThemeAccess.typography(composer).bodyMedium;
                    // shifted & 0xe hands the summary's slot to Text.
                    TextComposables.Text(summary, null, ThemeColors.secondaryText(composer), 0L, null, 0L, null, 0L, 2, false, 1, 0, null, summaryStyle, composer, shifted & 0xe, 3120,
                            55290);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(1122198739);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else {
                // Single-line rows put the title, weighted to fill, and the trailing item side by
                // side, centred vertically.
                composer.startReplaceableGroup(1122242170);
                VerticalAlignment center = ComposeUiSupport.CENTER_VERTICALLY;
                RowMeasurePolicy innerMeasurePolicy = RowLayouts.rowMeasurePolicy(Arrangements.START, center, composer, 48);
                int innerHash = Long.hashCode(LayoutExt.currentKeyHash(composer));
                LocalValues innerLocals = composer.currentLocalMap();
                Modifier2 innerMaterialized = ComposeRuntimeExt.materialize(composer, empty);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeUtil.set(setMeasurePolicy, composer, innerMeasurePolicy);
                ComposeUtil.set(setLocals, composer, innerLocals);
                ComposeHelpers.setKeyHash(innerHash, composer, setKeyHash, composer);
                ComposeUtil.set(setModifier, composer, innerMaterialized);
                TextStyle titleStyle = ThemeAccess.typography(composer).bodyLarge;
                TextComposables.Text(title, RowWeights.weight(empty, 1.0F), titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, dirty & 0xe, 0, 65528);
                // A non-null switchValue wins: the summary is not drawn in this layout even when
                // one is given.
                if (switchState != null) {
                    composer.startReplaceableGroup(-55695963);
                    // dirty >> 27 & 0xe moves switchValue from slot 9 into checked's slot 0, and
                    // dirty >> 9 & 0x70 moves enabled from slot 4 into slot 1.
                    bribevikSwitch(switchState, enabled, composer, dirty >> 27 & 0xe | dirty >> 9 & 0x70);
                    composer.endGroup(false);
                } else if (summary != null) {
                    composer.startReplaceableGroup(-1726496731);
                    TextStyle summaryStyle = ThemeAccess.typography(composer).bodyMedium;
                    TextComposables.Text(summary, null, ThemeColors.secondaryText(composer), 0L, null, 0L, null, 0L, 0, false, 1, 0, null, summaryStyle, composer, shifted & 0xe, 3072,
                            57338);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(-1726238501);
                    composer.endGroup(false);
                }
                // endGroup(true) closes the inner row node, and the following endGroup(false)
                // closes the branch group.
                composer.endGroup(true);
                composer.endGroup(false);
            }
            // The hint goes below the title area in the small body style. dirty >> 18 & 0xe moves
            // hint from slot 6 to slot 0, and 0x30 marks the padding modifier as static.
            if (hintText != null) {
                composer.startReplaceableGroup(1123031306);
                TextStyle hintStyle = ThemeAccess.typography(composer).bodySmall;
                long hintColor = ThemeColors.secondaryText(composer);
                TextComposables.Text(hintText, LayoutExt.padding(empty, 0.0F, 2.0F, 0.0F, 0.0F, 13), hintColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, hintStyle, composer,
                        dirty >> 18 & 0xe | 0x30, 0, 65528);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(1123269107);
                composer.endGroup(false);
            }
            // endNodesAndIsTracing closes the column and row nodes still open, and its result
            // decides whether the trace event ends here.
            if (ComposeHelpers.endNodesAndIsTracing(composer, true, true)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
            // When skipped, the restart below still needs the caller's values, so hint, onKey and
            // switchValue are copied from the arguments; the other locals already hold them.
            hintText = hint;
            keyHandler = onKey;
            switchState = switchValue;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // changed and defaults go along unchanged, so a restart resolves defaults the same way
            // this call did.
            endRestartGroup.block = new SettingRowUpdate(title, summary, onClick, rowModifier, enabled, icon, hintText, stacked, highlighted, switchState, keyHandler, changed, defaults);
        }
    }

    /** The settings route's screen (AppNavHostContent kind 14): the nav host's callbacks (UnitLambda 13-17) in settingsScreen's order. */
    public static void show(Provider3 onOpenPlaylists, Provider3 onOpenLicenses, Provider3 onOpenHelp, Provider3 onBackupDone, Provider3 onImportStart, SettingsViewModel viewModel, Composer composer, int changed) {
        // Each Provider3 is turned into a Refresher through Header.refresher whenever show runs,
        // and the view model and changed word pass through as given.
        settingsScreen(Header.refresher(onOpenPlaylists), Header.refresher(onOpenLicenses), Header.refresher(onOpenHelp), Header.refresher(onBackupDone), Header.refresher(onImportStart), viewModel, composer, changed);
    }

    /**
     * The screen's entry composable. It resolves the view model, collects four of its flows,
     * remembers the backup and dialog state, lays out the header and the page for the current
     * category, and composes the dialogs after the layout.
     */
    public static final void settingsScreen(Refresher onOpenPlaylists, Refresher onOpenLicenses, Refresher onOpenHelp, Refresher onBackupDone, Refresher onImportStart, SettingsViewModel settingsViewModel, Composer composer, int changed) {
        composer.startRestartGroup(-68765097);
        // Every callback is compared by instance without looking at the caller's bits. 0x10000
        // marks the view model's slot (5, bits 16-18) as equal, because the default below supplies
        // that value.
        int dirty = changed | (composer.changedInstance(onOpenPlaylists) ? 4 : 2) | (composer.changedInstance(onOpenLicenses) ? 32 : 16) | (composer.changedInstance(onOpenHelp) ? 256 : 128)
                | (composer.changedInstance(onBackupDone) ? 2048 : 1024) | (composer.changedInstance(onImportStart) ? 16384 : 8192) | 0x10000;
        SettingsViewModel restartViewModel;
        // 0x12493 keeps bit 0 and the low bit of six slots; 74898 = 2|16|128|1024|8192|65536 is
        // the all-equal case.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // startDefaults and endDefaults bracket the resolution of the defaulted view model.
            composer.startDefaults();
            int resolvedDirty;
            SettingsViewModel viewModel;
            // Bit 0 of changed with valid defaults means the runtime is only re-running this
            // group, so the view model comes from the argument instead of being looked up again.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // resolvedDirty clears the view model slot, since its 0x10000 mark was only there
                // for the skip check.
                resolvedDirty = dirty & ~0x70000;
                viewModel = settingsViewModel;
            } else {
                StoreOwner owner = ViewModelOwners.current(composer);
                // Without a store owner there is nowhere to get the view model from, so the method
                // reports the illegal state with this message and returns without composing.
                if (owner == null) {
                    Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelFactory factory = ViewModelFactories.remember(OwnerDefaults.defaultFactory(owner), composer);
                CreationExtras extras = OwnerDefaults.defaultExtras(owner);
                viewModel = (SettingsViewModel) ComposeFns.viewModel(ClassRefs.FACTORY.kotlinClass(SettingsViewModel.class), owner, factory, extras, composer);
                resolvedDirty = dirty & ~0x70000;
            }
            composer.endDefaults();
            restartViewModel = viewModel;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.feature.settings.SettingsScreen (SettingsScreen.kt:119)");
            }
            // The four flows are turned into observed state, and the getValue reads further down
            // are what make this function recompose when one of them emits.
            ObservedState uiState = ComposeRuntimeExt.collectAsState(viewModel.uiState, composer, 0);
            ObservedState languagePicker = ComposeRuntimeExt.collectAsState(viewModel.languagePicker, composer, 0);
            ObservedState optionPicker = ComposeRuntimeExt.collectAsState(viewModel.optionPicker, composer, 0);
            ObservedState speed = ComposeRuntimeExt.collectAsState(viewModel.speed, composer, 0);
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object rememberedValue = composer.rememberedValue();
            ComposeUiSupport empty = ComposerConstants.EMPTY;
            if (viewModelChanged || rememberedValue == empty) {
                // A function reference to the view model's onEvent, rebuilt only when the view
                // model instance changes. Pages and dialog actions receive this same reference,
                // and the remembered actions below compare it with composer.changed.
                rememberedValue = new MethodRef(1, viewModel, SettingsViewModel.class, "onEvent", "onEvent(Ltv/bribevik/feature/settings/SettingsEvent;)V", 0,
                        (byte) 12);
                composer.updateRememberedValue(rememberedValue);
            }
            FunctionHandle onEvent = (FunctionHandle) rememberedValue;
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = Effects.rememberScope(composer);
                composer.updateRememberedValue(rememberedValue2);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                // Five pieces of local state drive the backup and dialog flow: passphrase mode
                // (non-null shows the passphrase dialog), export passphrase, import URI, info
                // dialog content (non-null shows it) and the playlist dialog flag, which starts
                // false.
                rememberedValue3 = SnapshotStates.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue3);
            }
            MutableValue passphraseModeState = (MutableValue) rememberedValue3;
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == empty) {
                rememberedValue4 = SnapshotStates.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue4);
            }
            MutableValue exportPassphraseState = (MutableValue) rememberedValue4;
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == empty) {
                rememberedValue5 = SnapshotStates.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue5);
            }
            MutableValue importUriState = (MutableValue) rememberedValue5;
            Object rememberedValue6 = composer.rememberedValue();
            if (rememberedValue6 == empty) {
                rememberedValue6 = SnapshotStates.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue6);
            }
            MutableValue infoDialogState = (MutableValue) rememberedValue6;
            Object rememberedValue7 = composer.rememberedValue();
            if (rememberedValue7 == empty) {
                rememberedValue7 = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue7);
            }
            MutableValue playlistDialogState = (MutableValue) rememberedValue7;
            ObservedState confirmVisible = ComposeRuntimeExt.collectAsState(viewModel.confirmVisible, composer, 0);
            // Export and import each get a document contract, with trailing bytes 0 and 1, and a
            // launcher whose remembered result callback is rebuilt when the scope or view model
            // instance changes.
            DocumentContract exportContract = new DocumentContract((byte) 0);
            boolean exportChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(viewModel);
            Object rememberedValue8 = composer.rememberedValue();
            if (exportChanged || rememberedValue8 == empty) {
                rememberedValue8 = new ExportResultCallback(coroutineScope, exportPassphraseState, viewModel, infoDialogState, (byte) 16);
                composer.updateRememberedValue(rememberedValue8);
            }
            ActivityLauncher exportLauncher = ActivityResults.rememberLauncher(exportContract, (DatabaseTask) rememberedValue8, composer);
            DocumentContract importContract = new DocumentContract((byte) 1);
            boolean importChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(viewModel);
            Object rememberedValue9 = composer.rememberedValue();
            if (importChanged || rememberedValue9 == empty) {
                // The import callback receives the passphrase mode state as well, next to the
                // scope, view model, info state and import URI state.
                rememberedValue9 = new CompositeCallback(coroutineScope, viewModel, infoDialogState, importUriState, passphraseModeState);
                composer.updateRememberedValue(rememberedValue9);
            }
            ActivityLauncher importLauncher = ActivityResults.rememberLauncher(importContract, (DatabaseTask) rememberedValue9, composer);
            SettingsCategory category = viewModel.currentCategory();
            SettingsCategory top = SettingsCategory.TOP;
            // The system back handler is enabled only while a category page is shown; on the
            // category list back goes past this screen.
            boolean notTop = category != top;
            boolean backChanged = composer.changedInstance(viewModel);
            Object rememberedValue10 = composer.rememberedValue();
            if (backChanged || rememberedValue10 == empty) {
                rememberedValue10 = new BackAction(viewModel, (byte) 1);
                composer.updateRememberedValue(rememberedValue10);
            }
            ComposableLambdas.backHandler(notTop, (Refresher) rememberedValue10, composer, 0, 0);
            FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            // The outer box fills the screen with the horizontal and vertical padding that Spacing
            // returns for the current window.
            Modifier2 screenModifier = LayoutExt.paddingSymmetric(fillMaxSize, Spacing.screenHorizontal(composer), Spacing.screenVertical(composer));
            BoxAlignment topStart = ComposeUiSupport.TOP_START;
            BoxMeasurePolicy boxMeasurePolicy = BoxLayouts.boxMeasurePolicy(topStart, false);
            int keyHash = Long.hashCode(LayoutExt.currentKeyHash(composer));
            LocalValues locals = composer.currentLocalMap();
            Modifier2 materialized = ComposeRuntimeExt.materialize(composer, screenModifier);
            // The nodes nest as outer box, column, content box and header row. The two
            // endGroup(true) calls after the title close the row and the content box, and the two
            // after the page switch close the column and the outer box, so these counts must stay
            // in step.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiSupport.SET_MEASURE_POLICY;
            ComposeUtil.set(setMeasurePolicy, composer, boxMeasurePolicy);
            NodeSetter setLocals = ComposeUiSupport.SET_LOCALS;
            ComposeUtil.set(setLocals, composer, locals);
            Integer hash = keyHash;
            NodeSetter setKeyHash = ComposeUiSupport.SET_KEY_HASH;
            ComposeUtil.set(setKeyHash, composer, hash);
            ComposeUtil.finishNodeUpdate(composer);
            NodeSetter setModifier = ComposeUiSupport.SET_MODIFIER;
            ComposeUtil.set(setModifier, composer, materialized);
            ColumnMeasurePolicy columnMeasurePolicy = ColumnLayouts.columnMeasurePolicy(new SpacedArrangement(8.0F, true, new SpacingAlignment((byte) 27)), ComposeUiSupport.START, composer, 6);
            int columnHash = Long.hashCode(LayoutExt.currentKeyHash(composer));
            LocalValues columnLocals = composer.currentLocalMap();
            Modifier2 columnMaterialized = ComposeRuntimeExt.materialize(composer, fillMaxSize);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtil.set(setMeasurePolicy, composer, columnMeasurePolicy);
            ComposeUtil.set(setLocals, composer, columnLocals);
            ComposeHelpers.setKeyHash(columnHash, composer, setKeyHash, composer);
            ComposeUtil.set(setModifier, composer, columnMaterialized);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikDimens.<get-SettingsHeaderTopSpacer> (Theme.kt:89)");
            }
            // The header spacer is 16 dp when the local flag is true and 0 dp otherwise.
            float spacerHeight = ((Boolean) composer.consume(BribevikLocals.LOCAL_HEADER_SPACER)).booleanValue() ? 16.0F : 0.0F;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            ComposeFns.spacer(composer, SizeModifiers.height(emptyModifier, spacerHeight));
            FractionModifier content = new FractionModifier(1.0F);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikColors.<get-Background> (Theme.kt:30)");
            }
            long background = ((BribevikColorScheme) composer.consume(BribevikLocals.LOCAL_COLORS)).background;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The padding mask 11 leaves start, top and bottom at their defaults, so only the end
            // inset from the local is applied.
            Modifier2 contentModifier = LayoutExt.padding(ModifierExt.background(content, background, ShapeDefaults.RECTANGLE), 0.0F, 0.0F, DpValue.of(((DpValue) composer.consume(InsetLocals.LOCAL_END_INSET)).value), 0.0F, 11);
            BoxMeasurePolicy contentBoxPolicy = BoxLayouts.boxMeasurePolicy(topStart, false);
            int contentHash = Long.hashCode(LayoutExt.currentKeyHash(composer));
            LocalValues contentLocals = composer.currentLocalMap();
            Modifier2 contentMaterialized = ComposeRuntimeExt.materialize(composer, contentModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtil.set(setMeasurePolicy, composer, contentBoxPolicy);
            ComposeUtil.set(setLocals, composer, contentLocals);
            ComposeHelpers.setKeyHash(contentHash, composer, setKeyHash, composer);
            ComposeUtil.set(setModifier, composer, contentMaterialized);
            VerticalAlignment center = ComposeUiSupport.CENTER_VERTICALLY;
            RowMeasurePolicy headerPolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(12.0F, true, new SpacingAlignment((byte) 27)), center, composer, 54);
            int headerHash = Long.hashCode(LayoutExt.currentKeyHash(composer));
            LocalValues headerLocals = composer.currentLocalMap();
            Modifier2 headerMaterialized = ComposeRuntimeExt.materialize(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtil.set(setMeasurePolicy, composer, headerPolicy);
            ComposeUtil.set(setLocals, composer, headerLocals);
            ComposeHelpers.setKeyHash(headerHash, composer, setKeyHash, composer);
            ComposeUtil.set(setModifier, composer, headerMaterialized);
            // The on-screen back button appears only in non-compact layouts and off the category
            // list, and its remembered BackAction is rebuilt when the view model instance changes.
            if (!Spacing.isCompact(composer) && viewModel.currentCategory() != top) {
                composer.startReplaceableGroup(448886834);
                boolean backButtonChanged = composer.changedInstance(viewModel);
                Object rememberedValue11 = composer.rememberedValue();
                if (backButtonChanged || rememberedValue11 == empty) {
                    rememberedValue11 = new BackAction(viewModel, (byte) 2);
                    composer.updateRememberedValue(rememberedValue11);
                }
                BackIconButton.button((Refresher) rememberedValue11, null, composer, 0, 2);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(449193393);
                composer.endGroup(false);
            }
            int titleRes;
            // The same ordinal-to-title table as categoryRow, so a category's header matches its
            // row.
            switch (viewModel.currentCategory().ordinal()) {
                case 0:
                    titleRes = 2131690297;
                    break;
                case 1:
                    titleRes = 2131690264;
                    break;
                case 2:
                    titleRes = 2131690260;
                    break;
                case 3:
                    titleRes = 2131690265;
                    break;
                case 4:
                    titleRes = 2131690262;
                    break;
                case 5:
                    titleRes = 2131690263;
                    break;
                case 6:
                    titleRes = 2131690261;
                    break;
                case 7:
                    titleRes = 2131690259;
                    break;
                default:
                    ErrorReporter.reportUnreachable();
                    return;
            }
            String title = ComposeUtil.stringResource(titleRes, composer);
            TextStyle titleStyle;
            // Compact layouts use the display-small title style and others the title-large style;
            // each branch has its own group key.
            if (Spacing.isCompact(composer)) {
                composer.startReplaceableGroup(-401120195);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
                }
                TvTypography typography = (TvTypography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                titleStyle = typography.displaySmall;
            } else {
                composer.startReplaceableGroup(-401118821);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
                }
                TvTypography typography = (TvTypography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                titleStyle = typography.titleLarge;
            }
            composer.endGroup(false);
            TextComposables.Text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65534);
            composer.endGroup(true);
            composer.endGroup(true);
            // Only one page is composed per pass, each inside its own group key, so switching
            // category replaces the previous page's slots.
            switch (viewModel.currentCategory().ordinal()) {
                case 0:
                    composer.startReplaceableGroup(-265196002);
                    // 0x208 sets the instance bits for the state (slot 0) and view model (slot 2),
                    // and resolvedDirty << 9 & 0x1c00 moves onOpenPlaylists from slot 0 to
                    // topCategories' slot 3.
                    topCategories((SettingsState) uiState.getValue(), (SpeedSetting) speed.getValue(), viewModel, onOpenPlaylists, PageModifiers.create(), composer, 0x208 | resolvedDirty << 9 & 0x1c00);
                    composer.endGroup(false);
                    break;
                case 1:
                    composer.startReplaceableGroup(-265186594);
                    // 520 is 0x208, the instance bits for the state and view model slots;
                    // appearancePage and parentalPage get the same word.
                    playerPage((SettingsState) uiState.getValue(), (DatabaseTask) onEvent, viewModel, PageModifiers.create(), composer, 520);
                    composer.endGroup(false);
                    break;
                case 2:
                    composer.startReplaceableGroup(-265181916);
                    appearancePage((SettingsState) uiState.getValue(), (DatabaseTask) onEvent, viewModel, PageModifiers.create(), composer, 520);
                    composer.endGroup(false);
                    break;
                case 3:
                    {
                        composer.startReplaceableGroup(-265173876);
                        SettingsState state = (SettingsState) uiState.getValue();
                        DatabaseTask eventTask = (DatabaseTask) onEvent;
                        Object rememberedValue12 = composer.rememberedValue();
                        if (rememberedValue12 == empty) {
                            rememberedValue12 = new StateAction(playlistDialogState, (byte) 8);
                            composer.updateRememberedValue(rememberedValue12);
                        }
                        Refresher showDialog = (Refresher) rememberedValue12;
                        Modifier2 pageModifier = PageModifiers.create();
                        // 3592 = 0x208 | 0xc00 also marks onShowDialog as static, since it is
                        // remembered once and never rebuilt.
                        playlistGuidePage(state, eventTask, viewModel, showDialog, pageModifier, composer, 3592);
                        composer.endGroup(false);
                        break;
                    }
                case 4:
                    composer.startReplaceableGroup(-265163796);
                    // 512 sets only the view model's instance bit, since the speed setting is
                    // compared normally.
                    connectionPage((SpeedSetting) speed.getValue(), (DatabaseTask) onEvent, viewModel, PageModifiers.create(), composer, 512);
                    composer.endGroup(false);
                    break;
                case 5:
                    composer.startReplaceableGroup(-265155774);
                    parentalPage((SettingsState) uiState.getValue(), (DatabaseTask) onEvent, viewModel, PageModifiers.create(), composer, 520);
                    composer.endGroup(false);
                    break;
                case 6:
                    {
                        composer.startReplaceableGroup(-265147853);
                        Object rememberedValue12 = composer.rememberedValue();
                        if (rememberedValue12 == empty) {
                            rememberedValue12 = new StateAction(passphraseModeState, (byte) 9);
                            composer.updateRememberedValue(rememberedValue12);
                        }
                        Refresher onExport = (Refresher) rememberedValue12;
                        // The import action is rebuilt when the view model or launcher instance
                        // changes or when onImportStart's slot says different (16384 in bits
                        // 13-15).
                        boolean importActionChanged = composer.changedInstance(viewModel) | composer.changedInstance(importLauncher) | (resolvedDirty & 0xe000) == 16384;
                        Object rememberedValue13 = composer.rememberedValue();
                        if (importActionChanged || rememberedValue13 == empty) {
                            rememberedValue13 = new TripleAction(viewModel, importLauncher, onImportStart, (byte) 20);
                            composer.updateRememberedValue(rememberedValue13);
                        }
                        // 56 = 0x30 | 0x8 marks onExport as static and sets the view model's
                        // instance bit.
                        backupPage(viewModel, onExport, (Refresher) rememberedValue13, PageModifiers.create(), composer, 56);
                        composer.endGroup(false);
                        break;
                    }
                case 7:
                    {
                        composer.startReplaceableGroup(-265131718);
                        SettingsState state = (SettingsState) uiState.getValue();
                        Modifier2 pageModifier = PageModifiers.create();
                        int shifted = resolvedDirty << 3;
                        // shifted = resolvedDirty << 3 moves onOpenLicenses from slot 1 to slot 2
                        // and onOpenHelp from slot 2 to slot 3, and 0x48 sets the instance bits
                        // for the state and view model.
                        aboutPage(state, viewModel, onOpenLicenses, onOpenHelp, pageModifier, composer, shifted & 0x380 | 0x48 | shifted & 0x1c00);
                        composer.endGroup(false);
                        break;
                    }
                default:
                    // An unknown ordinal closes an empty group, reports an unreachable state and
                    // returns without composing any dialog.
                    composer.startReplaceableGroup(-265196091);
                    composer.endGroup(false);
                    ErrorReporter.reportUnreachable();
                    return;
            }
            composer.endGroup(true);
            composer.endGroup(true);
            // Dialogs are composed after the layout closes, each present branch paired with an
            // empty group under a neighbouring key, so showing or hiding one dialog never shifts
            // the slots of the others.
            PassphraseMode passphraseMode = (PassphraseMode) passphraseModeState.getValue();
            if (passphraseMode == null) {
                composer.startReplaceableGroup(126417367);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(126417368);
                // The confirm action is rebuilt when onBackupDone's slot says different (2048 in
                // bits 10-12), or when the scope, mode, view model or export launcher changes.
                boolean confirmChanged = (resolvedDirty & 0x1c00) == 2048
                        | (composer.changedInstance(coroutineScope) | composer.changedInt(passphraseMode.ordinal()) | composer.changedInstance(viewModel) | composer.changedInstance(exportLauncher));
                Object rememberedValue12 = composer.rememberedValue();
                if (confirmChanged || rememberedValue12 == empty) {
                    rememberedValue12 = new PassphraseConfirmAction(coroutineScope, passphraseModeState, passphraseMode, viewModel, exportLauncher, onBackupDone, infoDialogState, exportPassphraseState, importUriState);
                    composer.updateRememberedValue(rememberedValue12);
                }
                DatabaseTask onConfirm = (DatabaseTask) rememberedValue12;
                Object rememberedValue13 = composer.rememberedValue();
                if (rememberedValue13 == empty) {
                    // The dismiss action is remembered once, because it refers only to the three
                    // state holders, which never change identity.
                    rememberedValue13 = new TripleAction(passphraseModeState, exportPassphraseState, importUriState, (byte) 18);
                    composer.updateRememberedValue(rememberedValue13);
                }
                // 384 marks the dismiss callback as static, so backupPassphraseDialog never
                // compares it.
                backupPassphraseDialog(passphraseMode, onConfirm, (Refresher) rememberedValue13, composer, 384);
                composer.endGroup(false);
            }
            DialogInfo dialogInfo = (DialogInfo) infoDialogState.getValue();
            if (dialogInfo == null) {
                composer.startReplaceableGroup(128255822);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(128255823);
                Object rememberedValue12 = composer.rememberedValue();
                FocusRequester focusRequester = (FocusRequester) (rememberedValue12 == empty ? ComposeHelpers.rememberFocusRequester(composer) : rememberedValue12);
                Object rememberedValue13 = composer.rememberedValue();
                if (rememberedValue13 == empty) {
                    rememberedValue13 = new FocusRequestEffect(focusRequester, null, (byte) 24);
                    composer.updateRememberedValue(rememberedValue13);
                }
                // The focus effect is keyed on dialogInfo, so a new message while the dialog is
                // open requests focus again.
                Effects.launchedEffect((SuspendBlock) rememberedValue13, composer, dialogInfo);
                Object rememberedValue14 = composer.rememberedValue();
                if (rememberedValue14 == empty) {
                    rememberedValue14 = new StateAction(infoDialogState, (byte) 4);
                    composer.updateRememberedValue(rememberedValue14);
                }
                DialogHost.dialog((Refresher) rememberedValue14, ComposableLambdas.composableLambda(1774220011, new SettingsComposables(dialogInfo, focusRequester, infoDialogState, (byte) 10), composer), composer, 54);
                composer.endGroup(false);
            }
            // The flag state starts as Boolean.FALSE, so unboxing it here always has a value.
            boolean showPlaylistDialog = (Boolean) playlistDialogState.getValue();
            UnitValue unit = UnitValue.INSTANCE;
            if (showPlaylistDialog) {
                composer.startReplaceableGroup(128840669);
                Object rememberedValue12 = composer.rememberedValue();
                FocusRequester focusRequester = (FocusRequester) (rememberedValue12 == empty ? ComposeHelpers.rememberFocusRequester(composer) : rememberedValue12);
                Object rememberedValue13 = composer.rememberedValue();
                if (rememberedValue13 == empty) {
                    rememberedValue13 = new FocusRequestEffect(focusRequester, null, (byte) 25);
                    composer.updateRememberedValue(rememberedValue13);
                }
                Effects.launchedEffect((SuspendBlock) rememberedValue13, composer, unit);
                Object rememberedValue14 = composer.rememberedValue();
                if (rememberedValue14 == empty) {
                    rememberedValue14 = new StateAction(playlistDialogState, (byte) 7);
                    composer.updateRememberedValue(rememberedValue14);
                }
                DialogHost.dialog((Refresher) rememberedValue14, ComposableLambdas.composableLambda(-818319066, new ConfirmDialogContent(viewModel, coroutineScope, focusRequester, playlistDialogState, infoDialogState), composer), composer, 54);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(129930443);
                composer.endGroup(false);
            }
            // Unboxes the collected value; the confirmation dialog is shown while the view model's
            // flow holds true.
            if ((Boolean) confirmVisible.getValue()) {
                composer.startReplaceableGroup(129976168);
                Object rememberedValue12 = composer.rememberedValue();
                FocusRequester focusRequester = (FocusRequester) (rememberedValue12 == empty ? ComposeHelpers.rememberFocusRequester(composer) : rememberedValue12);
                Object rememberedValue13 = composer.rememberedValue();
                if (rememberedValue13 == empty) {
                    rememberedValue13 = new FocusRequestEffect(focusRequester, null, (byte) 26);
                    composer.updateRememberedValue(rememberedValue13);
                }
                Effects.launchedEffect((SuspendBlock) rememberedValue13, composer, unit);
                boolean eventChanged = composer.changed(onEvent);
                Object rememberedValue14 = composer.rememberedValue();
                if (eventChanged || rememberedValue14 == empty) {
                    rememberedValue14 = new EventAction(onEvent, (byte) 5);
                    composer.updateRememberedValue(rememberedValue14);
                }
                DialogHost.dialog((Refresher) rememberedValue14, ComposableLambdas.composableLambda(-1823103281, new ComposeLambda(onEvent, focusRequester, (byte) 13), composer), composer, 48);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(130686347);
                composer.endGroup(false);
            }
            // The text dialog and the PIN dialog are driven by fields of the UI state rather than
            // by local state.
            TextSetting textSetting = ((SettingsState) uiState.getValue()).textDialog;
            if (textSetting == null) {
                composer.startReplaceableGroup(130713223);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(130713224);
                boolean saveChanged = composer.changed(onEvent);
                Object rememberedValue12 = composer.rememberedValue();
                if (saveChanged || rememberedValue12 == empty) {
                    rememberedValue12 = new TextSaveAction(onEvent, (byte) 7);
                    composer.updateRememberedValue(rememberedValue12);
                }
                DatabaseTask onSave = (DatabaseTask) rememberedValue12;
                boolean dismissChanged = composer.changed(onEvent);
                Object rememberedValue13 = composer.rememberedValue();
                if (dismissChanged || rememberedValue13 == empty) {
                    rememberedValue13 = new EventAction(onEvent, (byte) 6);
                    composer.updateRememberedValue(rememberedValue13);
                }
                settingsTextDialog(textSetting, onSave, (Refresher) rememberedValue13, composer, 0);
                composer.endGroup(false);
            }
            PinPromptKind pinPromptKind = ((SettingsState) uiState.getValue()).pinPrompt;
            if (pinPromptKind == null) {
                composer.startReplaceableGroup(130961936);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(130961937);
                String pin = ((SettingsState) uiState.getValue()).pinValue;
                boolean submitChanged = composer.changed(onEvent);
                Object rememberedValue12 = composer.rememberedValue();
                if (submitChanged || rememberedValue12 == empty) {
                    rememberedValue12 = new PinSubmitAction(onEvent, (byte) 16);
                    composer.updateRememberedValue(rememberedValue12);
                }
                SuspendBlock onSubmit = (SuspendBlock) rememberedValue12;
                boolean dismissChanged = composer.changed(onEvent);
                Object rememberedValue13 = composer.rememberedValue();
                if (dismissChanged || rememberedValue13 == empty) {
                    rememberedValue13 = new EventAction(onEvent, (byte) 7);
                    composer.updateRememberedValue(rememberedValue13);
                }
                parentalPinDialog(pinPromptKind, pin, onSubmit, (Refresher) rememberedValue13, composer, 0);
                composer.endGroup(false);
            }
            LanguagePickerState languagePickerState = (LanguagePickerState) languagePicker.getValue();
            if (languagePickerState == null) {
                composer.startReplaceableGroup(131263194);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(131263195);
                // The language selection callback is rebuilt when the picker state, scope, view
                // model, context or onEvent changes, since it holds all five.
                boolean selectChanged = composer.changedInstance(languagePickerState) | composer.changedInstance(coroutineScope) | composer.changedInstance(viewModel) | composer.changedInstance(context) | composer.changed(onEvent);
                Object rememberedValue12 = composer.rememberedValue();
                if (selectChanged || rememberedValue12 == empty) {
                    rememberedValue12 = new CompositeCallback(languagePickerState, coroutineScope, onEvent, viewModel, context, (byte) 13);
                    composer.updateRememberedValue(rememberedValue12);
                }
                DatabaseTask onSelect = (DatabaseTask) rememberedValue12;
                boolean dismissChanged = composer.changed(onEvent);
                Object rememberedValue13 = composer.rememberedValue();
                if (dismissChanged || rememberedValue13 == empty) {
                    rememberedValue13 = new EventAction(onEvent, (byte) 8);
                    composer.updateRememberedValue(rememberedValue13);
                }
                // 8 sets the picker state's instance bit; the dialog compares it with
                // changedInstance anyway.
                languagePickerDialog(languagePickerState, onSelect, (Refresher) rememberedValue13, composer, 8);
                composer.endGroup(false);
            }
            OptionPickerUi optionPickerUi = (OptionPickerUi) optionPicker.getValue();
            if (optionPickerUi == null) {
                composer.startReplaceableGroup(131919898);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(131919899);
                boolean selectChanged = composer.changed(onEvent) | composer.changedInstance(optionPickerUi);
                Object rememberedValue12 = composer.rememberedValue();
                if (selectChanged || rememberedValue12 == empty) {
                    rememberedValue12 = new OptionSelectAction(onEvent, optionPickerUi, (byte) 8);
                    composer.updateRememberedValue(rememberedValue12);
                }
                DatabaseTask onSelect = (DatabaseTask) rememberedValue12;
                boolean dismissChanged = composer.changed(onEvent);
                Object rememberedValue13 = composer.rememberedValue();
                if (dismissChanged || rememberedValue13 == empty) {
                    rememberedValue13 = new EventAction(onEvent, (byte) 9);
                    composer.updateRememberedValue(rememberedValue13);
                }
                // The same 8 as the language picker, for the option picker state.
                optionPickerDialog(optionPickerUi, onSelect, (Refresher) rememberedValue13, composer, 8);
                composer.endGroup(false);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
            // When skipped, the restart keeps the argument view model, because none was resolved
            // on this pass.
            restartViewModel = settingsViewModel;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SettingsScreenUpdate(onOpenPlaylists, onOpenLicenses, onOpenHelp, onBackupDone, onImportStart, restartViewModel, changed, (byte) 4);
        }
    }

    /**
     * Shared frame of every category page. It remembers a scroll state and one focus requester per
     * key, wraps them in a NavScope, launches a focus effect for the initial key, and draws the
     * content in a scrolling column with a fade strip over its top edge.
     */
    public static final void settingsSubPage(SettingsViewModel settingsViewModel, SettingsCategory settingsCategory, List list, String str, Modifier2 modifier, ComposableLambda2 content, Composer composer, int changed) {
        composer.startRestartGroup(-1324906674);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(settingsViewModel) : composer.changedInstance(settingsViewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int minCapacity = 16;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInt(settingsCategory.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(list) : composer.changedInstance(list)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(str) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        // The content lambda is the sixth parameter, so its results land in bits 16-18 as 65536
        // for equal or 131072 for different.
        int allDirty = (0x30000 & changed) == 0 ? dirty | (composer.changedInstance(content) ? 131072 : 65536) : dirty;
        if (composer.shouldExecute(allDirty & 1, (0x12493 & allDirty) != 74898)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.feature.settings.SettingsSubPage (SettingsScreen.kt:455)");
            }
            ScrollState scrollState = Scrolling.rememberScrollState(composer);
            Object rememberedValue = composer.rememberedValue();
            ComposeUiSupport empty = ComposerConstants.EMPTY;
            if (rememberedValue == empty) {
                // The requester map is built only on the first pass and kept afterwards; a
                // different key list passed later does not change it. Any capacity below 16 is
                // raised to 16, so the two-key About page still gets a map of capacity 16.
                int mapCapacity = MapCapacity.of(CollectionSizes.sizeOrDefault(list, 10));
                LinkedHashMap linkedHashMap = new LinkedHashMap<>(mapCapacity >= 16 ? mapCapacity : minCapacity);
                rememberedValue = linkedHashMap;
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object key = iterator.next();
                    linkedHashMap.put(key, FocusRequesters.create());
                }
                composer.updateRememberedValue(rememberedValue);
            }
            Map map = (Map) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                // NavScope is also remembered once, holding the map and a SubPageItem made from
                // the first view model, category and scroll state.
                rememberedValue2 = new NavScope(map, new SubPageItem(settingsViewModel, settingsCategory, scrollState, (byte) 17));
                composer.updateRememberedValue(rememberedValue2);
            }
            NavScope navScope = (NavScope) rememberedValue2;
            // The focus effect is rebuilt when the view model slot is 4 (or its instance changed
            // with bit 8 set), the category slot is 32, the map or scroll state changed, or the
            // initial key's slot is 2048.
            boolean effectChanged = ((allDirty & 0xe) == 4 || (allDirty & 8) != 0 && composer.changedInstance(settingsViewModel)) | (allDirty & 0x70) == 32 | composer.changedInstance(map) | composer.changed(scrollState)
                    | (allDirty & 0x1c00) == 2048;
            Object rememberedValue3 = composer.rememberedValue();
            if (effectChanged || rememberedValue3 == empty) {
                SubPageFocusEffect focusEffect = new SubPageFocusEffect(settingsViewModel, settingsCategory, map, scrollState, str, null);
                composer.updateRememberedValue(focusEffect);
                rememberedValue3 = focusEffect;
            }
            Effects.launchedEffect((SuspendBlock) rememberedValue3, composer, UnitValue.INSTANCE);
            int contentFlags = allDirty >> 12;
            BoxMeasurePolicy boxMeasurePolicy = BoxLayouts.boxMeasurePolicy(ComposeUiSupport.TOP_START, false);
            int keyHash = Long.hashCode(LayoutExt.currentKeyHash(composer));
            LocalValues locals = composer.currentLocalMap();
            Modifier2 materialized = ComposeRuntimeExt.materialize(composer, modifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiSupport.SET_MEASURE_POLICY;
            ComposeUtil.set(setMeasurePolicy, composer, boxMeasurePolicy);
            NodeSetter setLocals = ComposeUiSupport.SET_LOCALS;
            ComposeUtil.set(setLocals, composer, locals);
            Integer hash = keyHash;
            NodeSetter setKeyHash = ComposeUiSupport.SET_KEY_HASH;
            ComposeUtil.set(setKeyHash, composer, hash);
            ComposeUtil.finishNodeUpdate(composer);
            NodeSetter setModifier = ComposeUiSupport.SET_MODIFIER;
            ComposeUtil.set(setModifier, composer, materialized);
            // The column fills the width, scrolls vertically with 8 dp vertical padding (mask 1
            // keeps horizontal at its default), and is tagged "settings_page_" plus the category
            // name, such as "settings_page_ABOUT".
            Modifier2 testTag = TestTags.testTag(LayoutExt.paddingSymmetricDefaults(Scrolling.verticalScroll(SizeModifiers.fillWidth(EmptyModifier.INSTANCE, 1.0F), scrollState, true), 0.0F, 8.0F, 1), "settings_page_" + settingsCategory.name());
            ColumnMeasurePolicy columnMeasurePolicy = ColumnLayouts.columnMeasurePolicy(new SpacedArrangement(8.0F, true, new SpacingAlignment((byte) 27)), ComposeUiSupport.START, composer, 6);
            int columnHash = Long.hashCode(LayoutExt.currentKeyHash(composer));
            LocalValues columnLocals = composer.currentLocalMap();
            Modifier2 columnMaterialized = ComposeRuntimeExt.materialize(composer, testTag);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtil.set(setMeasurePolicy, composer, columnMeasurePolicy);
            ComposeUtil.set(setLocals, composer, columnLocals);
            ComposeHelpers.setKeyHash(columnHash, composer, setKeyHash, composer);
            ComposeUtil.set(setModifier, composer, columnMaterialized);
            // contentFlags & 0x70 is bits 16-18 of allDirty, so the content lambda's own slot is
            // passed as the second slot, after navScope.
            content.invoke(navScope, composer, contentFlags & 0x70);
            // The column is closed before the strip is drawn, so the strip is the box's later
            // child and is drawn over the list.
            composer.endGroup(true);
            BoxAlignment topCenter = ComposeUiSupport.TOP_CENTER;
            // The strip fills the width and is 24 dp tall at the top centre of the box.
            Modifier2 fadeModifier = SizeModifiers.height(SizeModifiers.fillWidth(BoxScopeInstance.INSTANCE.align(topCenter), 1.0F), 24.0F);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikColors.<get-Background> (Theme.kt:30)");
            }
            long background = ((BribevikColorScheme) composer.consume(BribevikLocals.LOCAL_COLORS)).background;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Fade from the background colour to transparent over the top of the list.
            Color[] colors = new Color[2];
            colors[0] = new Color(background);
            long transparent = Color.TRANSPARENT;
            colors[1] = new Color(transparent);
            BoxLayouts.box(ModifierExt.backgroundBrush(fadeModifier, ComposeUiSupport.gradient(LangUtil.listOf(colors)), null, 6), composer, 0);
            composer.endGroup(true);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SubPageUpdate(settingsViewModel, settingsCategory, list, str, modifier, content, changed);
        }
    }

    /**
     * Shows a text-entry dialog whose content receives the text setting together with onSave and
     * onDismiss.
     */
    public static final void settingsTextDialog(TextSetting textSetting, DatabaseTask onSave, Refresher onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(2074790101);
        int dirty = (composer.changed(textSetting) ? 4 : 2) | changed | (composer.changedInstance(onSave) ? 32 : 16) | (composer.changedInstance(onDismiss) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.feature.settings.SettingsTextDialog (SettingsScreen.kt:1572)");
            }
            // onDismiss moves from slot 2 to the dialog's slot 0, and the content lambda is marked
            // static.
            DialogHost.dialog(onDismiss, ComposableLambdas.composableLambda(-202503413, new SettingsComposables(textSetting, onSave, onDismiss, (byte) 0), composer), composer, dirty >> 6 & 0xe | 0x30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new DialogUpdate(textSetting, onSave, onDismiss, changed, (byte) 15);
        }
    }

    /**
     * Draws the category list: a playlists row first, then one categoryRow per category with a
     * summary built from the state, inside a scrolling column that a focus effect works with.
     */
    public static final void topCategories(SettingsState settingsState, SpeedSetting speedSetting, SettingsViewModel settingsViewModel, Refresher onOpenPlaylists, Modifier2 modifier, Composer composer, int changed) {
        composer.startRestartGroup(77472248);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(settingsState) : composer.changedInstance(settingsState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(speedSetting) : composer.changedInstance(speedSetting)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(settingsViewModel) : composer.changedInstance(settingsViewModel)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onOpenPlaylists) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.feature.settings.TopCategories (SettingsScreen.kt:517)");
            }
            ScrollState scrollState = Scrolling.rememberScrollState(composer);
            Object rememberedValue = composer.rememberedValue();
            ComposeUiSupport empty = ComposerConstants.EMPTY;
            if (rememberedValue == empty) {
                // One focus requester for the playlists row and one for every category except TOP.
                List playlistsKey = LangUtil.listOfOne("playlists");
                ArrayList categories = new ArrayList<>();
                EnumEntryList entries = SettingsCategory.ENTRIES;
                EntriesIterator iterator = new EntriesIterator(entries, (byte) 0);
                while (iterator.hasNext()) {
                    Object entry = iterator.next();
                    // TOP is skipped because it is the list itself and has no row, so the map ends
                    // up with "playlists" plus one name per other category.
                    if ((SettingsCategory) entry != SettingsCategory.TOP) {
                        categories.add(entry);
                    }
                }
                ArrayList names = new ArrayList<>(CollectionSizes.sizeOrDefault(categories, 10));
                for (SettingsCategory category : (ArrayList<SettingsCategory>) categories) {
                    names.add(category.name());
                }
                ArrayList keys = CollectionOps.plus(playlistsKey, names);
                int mapCapacity = MapCapacity.of(CollectionSizes.sizeOrDefault(keys, 10));
                LinkedHashMap linkedHashMap = new LinkedHashMap<>(mapCapacity < 16 ? 16 : mapCapacity);
                rememberedValue = linkedHashMap;
                for (Object key : keys) {
                    linkedHashMap.put(key, FocusRequesters.create());
                }
                composer.updateRememberedValue(rememberedValue);
            }
            Map map = (Map) rememberedValue;
            int viewModelDirty = dirty & 0x380;
            // The focus effect is rebuilt when the view model changed, or when the scroll state or
            // map is a new object.
            boolean effectChanged = (viewModelDirty == 256 || (dirty & 0x200) != 0 && composer.changedInstance(settingsViewModel)) | composer.changed(scrollState) | composer.changedInstance(map);
            Object rememberedValue2 = composer.rememberedValue();
            if (effectChanged || rememberedValue2 == empty) {
                rememberedValue2 = new TopFocusEffect(settingsViewModel, scrollState, map, null);
                composer.updateRememberedValue(rememberedValue2);
            }
            Effects.launchedEffect((SuspendBlock) rememberedValue2, composer, UnitValue.INSTANCE);
            // Unlike the sub-pages, scrolling and the test tag "settings_top" go onto the caller's
            // modifier, with 8 dp vertical padding.
            Modifier2 testTag = TestTags.testTag(LayoutExt.paddingSymmetricDefaults(Scrolling.verticalScroll(modifier, scrollState, true), 0.0F, 8.0F, 1), "settings_top");
            ColumnMeasurePolicy columnMeasurePolicy = ColumnLayouts.columnMeasurePolicy(new SpacedArrangement(8.0F, true, new SpacingAlignment((byte) 27)), ComposeUiSupport.START, composer, 6);
            int keyHash = Long.hashCode(LayoutExt.currentKeyHash(composer));
            LocalValues locals = composer.currentLocalMap();
            Modifier2 materialized = ComposeRuntimeExt.materialize(composer, testTag);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposeUtil.set(ComposeUiSupport.SET_MEASURE_POLICY, composer, columnMeasurePolicy);
            ComposeUtil.set(ComposeUiSupport.SET_LOCALS, composer, locals);
            Integer hash = keyHash;
            ComposeUtil.set(ComposeUiSupport.SET_KEY_HASH, composer, hash);
            ComposeUtil.finishNodeUpdate(composer);
            ComposeUtil.set(ComposeUiSupport.SET_MODIFIER, composer, materialized);
            String playlistsTitle = ComposeUtil.stringResource(2131689944, composer);
            String playlistName = settingsState.activePlaylistName;
            String stringOrNull;
            // With no active playlist the summary is null and the row shows only its title;
            // otherwise PlaylistLabels builds the summary from the name and info.
            if (playlistName == null) {
                composer.startReplaceableGroup(376540759);
                composer.endGroup(false);
                stringOrNull = null;
            } else {
                composer.startReplaceableGroup(376540760);
                stringOrNull = PlaylistLabels.label(settingsState.activePlaylistInfo, composer, playlistName);
                composer.endGroup(false);
            }
            FocusRequester focusRequester = (FocusRequester) MapUtil.getValue(map, "playlists");
            Modifier2 playlistsModifier = ModifierExt.focusRequester(EmptyModifier.INSTANCE, focusRequester);
            // The playlists click is rebuilt when onOpenPlaylists' slot is 2048, the view model
            // changed or the scroll state changed.
            boolean clickChanged = (dirty & 0x1c00) == 2048 | ((viewModelDirty == 256 || (dirty & 0x200) != 0 && composer.changedInstance(settingsViewModel)) | composer.changed(scrollState));
            Object rememberedValue3 = composer.rememberedValue();
            if (clickChanged || rememberedValue3 == empty) {
                rememberedValue3 = new TripleAction(settingsViewModel, scrollState, onOpenPlaylists, (byte) 19);
                composer.updateRememberedValue(rememberedValue3);
            }
            // 12582912 is 0xc00000, the stacked slot marked static; 1872 again leaves onKey,
            // switchValue, highlighted, hint and enabled at their defaults.
            settingRow(playlistsTitle, stringOrNull, (Refresher) rememberedValue3, playlistsModifier, false, 2131230832, null, true, false, null, null, composer, 12582912, 1872);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.feature.settings.playerSummary (SettingsScreen.kt:602)");
            }
            // Joins four parts with " · ", for example "buffer label · detail · delay · language".
            // The mask 62 leaves prefix, postfix, limit, truncation and transform at their
            // defaults.
            String playerSummary = CollectionOps.joinToString(LangUtil.listOf(new String[]{bufferLabel(settingsState.bufferMode, composer), ComposeUtil.formattedStringResource(2131690267, new Object[]{settingsState.playerDetail}, composer), audioDelayText(settingsState.audioDelay, composer),
                    languageLabel(settingsState.preferredLanguage, composer)}), " \u00b7 ", null, null, null, 62);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // 0x206 marks the category slot static and sets the view model's instance bit, while
            // viewModelDirty passes the view model's own result unchanged from slot 2 to slot 2.
            int rowFlags = 0x206 | viewModelDirty;
            categoryRow(SettingsCategory.PLAYER, playerSummary, settingsViewModel, map, 2131230831, composer, rowFlags);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.feature.settings.appearanceSummary (SettingsScreen.kt:645)");
            }
            String appearanceSummary = CollectionOps.joinToString(LangUtil.listOf(new String[]{themeLabel(settingsState.theme, composer), onOffLabel(settingsState.appearanceFlag, composer), appLanguageLabel(settingsState.appLanguage, composer)}), " \u00b7 ", null, null, null,
                    62);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            categoryRow(SettingsCategory.APPEARANCE, appearanceSummary, settingsViewModel, map, 2131230827, composer, rowFlags);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.feature.settings.playlistGuideSummary (SettingsScreen.kt:652)");
            }
            Object[] countArgs = new Object[1];
            long count = settingsState.guideItemCount;
            countArgs[0] = count;
            // The count is cast to int for choosing the plural form but passed as a long for the
            // text, so a count above Integer.MAX_VALUE picks its form from the wrapped number.
            String countText = ComposeUtil.pluralStringResource(2131623945, (int) count, countArgs, composer);
            int groupKey;
            int sourceRes;
            // Each guide-source branch has its own group key as well as its own resource.
            if (settingsState.guideSource == null) {
                groupKey = -1754364538;
                sourceRes = 2131690250;
            } else {
                groupKey = -1754362752;
                sourceRes = 2131690139;
            }
            String guideSummary = CollectionOps.joinToString(LangUtil.listOf(new String[]{countText, ComposeHelpers.groupedStringResource(composer, groupKey, sourceRes, composer, false), onOffLabel(settingsState.guideFlag, composer)}), " \u00b7 ", null,
                    null, null, 62);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            categoryRow(SettingsCategory.PLAYLIST_GUIDE, guideSummary, settingsViewModel, map, 2131230815, composer, rowFlags);
            // For the automatic speed, speedSummary returns null and the connection row gets no
            // summary.
            String connectionSummary = speedSummary(speedSetting, composer);
            categoryRow(SettingsCategory.CONNECTION, connectionSummary, settingsViewModel, map, 2131230847, composer, rowFlags);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("tv.bribevik.feature.settings.parentalSummary (SettingsScreen.kt:668)");
            }
            String parentalSummary = onOffLabel(settingsState.parentalEnabled, composer);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            categoryRow(SettingsCategory.PARENTAL, parentalSummary, settingsViewModel, map, 2131230823, composer, rowFlags);
            // 0x236 also marks the null summary's slot as static.
            categoryRow(SettingsCategory.BACKUP, null, settingsViewModel, map, 2131230804, composer, 0x236 | viewModelDirty);
            String aboutSummary = settingsState.aboutSummary;
            categoryRow(SettingsCategory.ABOUT, aboutSummary, settingsViewModel, map, 2131230820, composer, rowFlags);
            // endGroup(true) closes the column node opened above.
            composer.endGroup(true);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new LongPageUpdate(settingsState, speedSetting, settingsViewModel, onOpenPlaylists, modifier, changed, (byte) 2);
        }
    }

    public static final String appLanguageLabel(String str, Composer composer) {
        // The whole body sits in one replaceable group, and each return path closes it once with
        // endGroup(false) before returning.
        composer.startReplaceableGroup(-517765560);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("tv.bribevik.feature.settings.appLanguageLabel (SettingsScreen.kt:1869)");
        }
        // "system" gets its own resource, so it is never looked up in the language list.
        if (LangUtil.areEqual(str, "system")) {
            String stringResource = ComposeHelpers.groupedStringResource(composer, -1526165482, 2131690201, composer, false);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endGroup(false);
            return stringResource;
        }
        composer.startReplaceableGroup(-1526100134);
        composer.endGroup(false);
        // A code that Languages.find does not know is returned unchanged; a known one becomes its
        // displayName.
        LanguageOption findLanguage = Languages.find(str);
        if (findLanguage != null) {
            str = findLanguage.displayName;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endGroup(false);
        return str;
    }

    public static final String bufferLabel(BufferMode bufferMode, Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("tv.bribevik.feature.settings.bufferLabel (SettingsScreen.kt:1835)");
        }
        // Ordinal 0, 1 and 2 each have their own label; any other ordinal reports an unreachable
        // state and returns null.
        int ordinal = bufferMode.ordinal();
        int labelRes;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    ErrorReporter.reportUnreachable();
                    return null;
                }
                labelRes = 2131690098;
            } else {
                labelRes = 2131690093;
            }
        } else {
            labelRes = 2131690095;
        }
        String label = ComposeUtil.stringResource(labelRes, composer);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return label;
    }

    /** The instant-zap modes that disable the zap row (none on this build). */
    public static final java.util.Set zapUnavailableModes = java.util.Collections.emptySet();

    /** settingRow as the settings pages call it: a Provider3 click and a ValueCallback key handler. */
    public static final void settingRow(String title, String summary, Provider3 onClick, Object modifier, boolean enabled, Integer iconRes, String hint, boolean stacked,
            boolean highlighted, Boolean switchValue, ValueCallback onKey, Object composer, int changed, int defaults) {
        // modifier and composer arrive as Object and are cast, so any other type fails at the
        // cast. Both callbacks go through the private adapters below before the main settingRow
        // runs.
        settingRow(title, summary, refresher(onClick), (Modifier2) modifier, enabled, iconRes, hint, stacked, highlighted, switchValue,
                keyTask(onKey), (Composer) composer, changed, defaults);
    }

    /** healthScopeDialog with the playlist-and-guide page's Provider3 close (SettingsComposables kind 8). */
    public static final void healthScopeDialog(List list, DatabaseTask onSelect, Provider3 onDismiss, Composer composer, int changed) {
        // Only the dismiss callback is adapted; list, onSelect and the flags pass through
        // unchanged.
        healthScopeDialog(list, onSelect, refresher(onDismiss), composer, changed);
    }

    /** healthScopeRow with the scope dialog's Provider3 clicks (SettingsComposables kind 9). */
    public static final void healthScopeRow(String str, Provider3 onClick, Object focusRequester, Composer composer, int changed, int defaults) {
        // Casts the requester; a null requester stays null and relies on defaults to say it was
        // omitted.
        healthScopeRow(str, refresher(onClick), (FocusRequester) focusRequester, composer, changed, defaults);
    }

    /** hideSwitch with the settings pages' Provider3 toggle. */
    public static final void hideSwitch(String str, boolean checked, Provider3 onToggle, boolean locked, Object composer, int changed, int defaults) {
        // Adapts the toggle and casts the composer, keeping checked, locked and both flag words as
        // given.
        hideSwitch(str, checked, refresher(onToggle), locked, (Composer) composer, changed, defaults);
    }

    /** lockedItemRow with the parental page's Provider3 unlock. */
    public static final void lockedItemRow(Product product, Provider3 onUnlock, Object composer, int changed) {
        // Adapts the unlock callback and casts the composer; product and changed pass through.
        lockedItemRow(product, refresher(onUnlock), (Composer) composer, changed);
    }

    /** The buffer row's label from the page's BufferSize. */
    public static final String bufferLabel(BufferSize size, Object composer) {
        // Reads the mode from the size object and hands it to the BufferMode overload.
        return bufferLabel(size.mode, (Composer) composer);
    }

    private static DatabaseTask keyTask(ValueCallback onKey) {
        // null stays null and an object that already is a DatabaseTask is reused as it is, so only
        // other callbacks get wrapped.
        if (onKey == null || onKey instanceof DatabaseTask) return (DatabaseTask) onKey;
        // A fresh wrapper per call, with no equals of its own, so two wrappers of the same
        // callback never compare equal.
        return new DatabaseTask() {
            @Override
            public Object invoke(Object arg) { return onKey.invoke(arg); }
        };
    }

    private static Refresher refresher(Provider3 action) {
        // null stays null, so a row that gets no action keeps a null click.
        return action == null ? null : new ProviderRefresher(action);
    }

    /** A Provider3 click as the rows' Refresher (equal while it wraps the same action, so rows can skip). */
    private static final class ProviderRefresher implements Refresher {
        /**
         * The wrapped action; equality and hashing below depend only on its identity.
         */
        private final Provider3 action;

        ProviderRefresher(Provider3 action) { this.action = action; }

        @Override
        public Object invoke() { return action.invoke(); }

        /**
         * Two wrappers are equal exactly when they hold the same action object, even if they are
         * different instances.
         */
        @Override
        public boolean equals(Object o) { return o instanceof ProviderRefresher && ((ProviderRefresher) o).action == action; }

        /**
         * identityHashCode of the action agrees with equals, so equal wrappers always hash alike.
         */
        @Override
        public int hashCode() { return System.identityHashCode(action); }
    }
}
