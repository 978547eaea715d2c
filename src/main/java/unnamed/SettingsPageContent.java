/*
 * Renders one of three settings pages into a composer, picked by the kind byte fixed at
 * construction. Kind 0 builds theme, display, language, text-size and content-category rows. Kind
 * 1 hands off to parentalPage for the PIN and blocked-item rows. Any other kind builds the
 * playback rows. Each page reads what it shows from the shared SettingsState and wraps the shared
 * ValueCallback in small lambda objects that the rows call. Those lambdas sit in the composer's
 * remembered slots and are rebuilt only when a captured value reports a change; each page first
 * folds the scope's change state into the flags and skips its group when the composer says no work
 * is needed.
 */
package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Implements the three-argument ComposableFunction2 contract: invoke gets the scope, the composer
 * and the packed Integer change flags, in that order, as plain Objects, and casts them itself, so
 * a wrong type fails with ClassCastException.
 */
public final class SettingsPageContent implements ComposableFunction2 {
    /**
     * Selects the page in invoke: 0, 1, or any other value for the playback page. It never changes
     * after construction, so one instance always draws the same page.
     */
    public final byte kind;
    /**
     * Source of every label, toggle value, set and list the pages show; the code here only reads
     * it, and it is also captured by some lambdas and the PIN effect.
     */
    public final SettingsState state;
    /**
     * Callback that the row action lambdas wrap; each remembered lambda is rebuilt when
     * composer.changed reports a different callback.
     */
    public final ValueCallback actions;

    /**
     * Arguments arrive in a different order from the field declarations: state, actions, then
     * kind. None is checked for null here.
     */
    public SettingsPageContent(SettingsState state, ValueCallback actions, byte kind) {
        this.kind = kind;
        this.state = state;
        this.actions = actions;
    }

    /**
     * Draws the PIN section: a status row always, and, only when pinEnabled is true, remove and
     * change rows, either an unlock row or a locked note, an empty-list note, and one row per
     * blocked item. Arguments are cast from Object as in invoke; a null flags value fails with
     * NullPointerException when unboxed to int.
     */
    private final Object parentalPage(Object scopeArg, Object composerArg, Object changedArg) {
        NavScope scope = (NavScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        // getClass on a null scope throws NullPointerException here, before anything is composed
        // or remembered.
        scope.getClass();
        // Record whether the scope argument changed since the last composition
        if ((changed & 6) == 0) {
            // When bits 2 and 4 are both clear, the scope is compared now: with composer.changed
            // when bit 8 is clear, with changedInstance when it is set. A change ORs in 4 and no
            // change ORs in 2; for example flags 0 with an unchanged scope become 2, and with a
            // changed scope become 4.
            changed |= ((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
        }
        // (changed & 0x13) equals 18 only when bits 16 and 2 are set and bit 1 is clear. Example:
        // flags 16 with an unchanged scope become 18, so the second argument is false; flags 0
        // become 2, giving true. When shouldExecute returns false the else branch skips the group.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            // Every traceStart in this body is matched by a traceEnd at its end, so the pairs stay
            // balanced only if every path reaches them.
            if (ComposeTrace.isTracing()) {
                ComposeTrace.traceStart("tv.bribevik.feature.settings.ParentalPage.<anonymous> (SettingsScreen.kt:1071)");
            }
            // rememberedValue takes no key, so slots are matched by the order of these calls
            // across compositions; reordering remember steps outside their own groups would hand
            // each one another step's slot.
            Object rememberedIdentity = composer.rememberedValue();
            // The marker read from a slot that holds nothing yet; every remember step compares
            // against it to know it must build and store its object.
            SlotMarker empty = OperationConstants.DEFAULT_OP_CODE;
            // Reuses the identity from the slot, or asks newIdentity for one when the slot is
            // empty; it is later attached to the status row and handed to the PIN effect.
            PinIdentity identity = (PinIdentity) (rememberedIdentity == empty
                    ? SqlBuilderFactory.newIdentity(composer) : rememberedIdentity);
            // Second slot in order: the PIN state holder.
            Object rememberedPinState = composer.rememberedValue();
            SettingsState settingsState = this.state;
            // The holder is seeded from pinEnabled only on the first composition; after that the
            // stored holder is reused, so a later change of state.pinEnabled does not reseed it
            // here.
            if (rememberedPinState == empty) {
                rememberedPinState = StateHolders.mutableStateOf(settingsState.pinEnabled);
                composer.updateRememberedValue(rememberedPinState);
            }
            ValueHolder3 pinState = (ValueHolder3) rememberedPinState;
            boolean pinEnabled = settingsState.pinEnabled;
            // Only typed as Iterable; it is cast to ItemCollection for isEmpty and to
            // Iterable<Product> for the loop.
            Iterable blockedItems = settingsState.blockedItems;
            // Boxed so the current pinEnabled can be passed as the key argument of runEffect.
            Boolean pinEnabledKey = pinEnabled;
            // The effect captures the whole state object, so a different state instance forces a
            // new effect even if pinEnabled is the same.
            boolean stateChanged = composer.changedInstance(settingsState);
            Object effect = composer.rememberedValue();
            // Rebuilt on the first composition or when the state instance changed; the new effect
            // holds the current state, the remembered holder and the identity.
            if (stateChanged || effect == empty) {
                PinStatusEffect pinStatusEffect = new PinStatusEffect(settingsState, pinState, identity, null, (byte) 5);
                composer.updateRememberedValue(pinStatusEffect);
                effect = pinStatusEffect;
            }
            // Runs the remembered effect with pinEnabled as its key, after the holder and identity
            // it needs have been remembered.
            ScopeFactory.runEffect((EffectBlock) effect, composer, pinEnabledKey);
            String pinTitle = StringResources.load(2131690242, composer);
            // Turns pinEnabled into the status text shown beside the PIN title.
            String pinStatus = SettingsScreenKt.onOffLabel(pinEnabled, composer);
            ValueCallback actions = this.actions;
            // The non-short-circuit | makes both change checks run on every composition, so the
            // composer sees the same sequence of checks whichever one reports a change.
            boolean pinChanged = composer.changed(actions) | composer.changedInstance(settingsState);
            Object pinAction = composer.rememberedValue();
            if (pinChanged || pinAction == empty) {
                // The status action captures both the callback and the state, matching the two
                // checks that decide its rebuild.
                pinAction = new StateLambda(actions, settingsState, (byte) 25);
                composer.updateRememberedValue(pinAction);
            }
            // The status row's modifier is the scope tag, then the remembered identity through
            // withKey, then a test tag, applied in that order.
            SettingsScreenKt.settingRow(pinTitle, pinStatus, (Provider3) pinAction,
                    CoroutineRunner.withTestTag(DbTransactions.withKey(scope.tag("pin"), identity), "pin_status"),
                    false, null, null, false, false, null, null, composer, 0, 2032);
            // Both branches open and close a replace group with its own key, so the enabled layout
            // and the empty disabled one are kept apart in the composer.
            if (pinEnabled) {
                composer.startReplaceGroup(-527611260);
                String removeTitle = StringResources.load(2131690236, composer);
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                // The remove row's modifier starts from the plain modifier companion, not from the
                // scope tag used on the status row.
                UiModifier removeModifier = CoroutineRunner.withTestTag(modifierCompanion, "pin_remove");
                boolean removeChanged = composer.changed(actions);
                Object removeAction = composer.rememberedValue();
                if (removeChanged || removeAction == empty) {
                    // Depends only on the callback, so it survives state changes as long as
                    // actions is the same object.
                    removeAction = new ActionLambda(actions, (byte) 28);
                    composer.updateRememberedValue(removeAction);
                }
                SettingsScreenKt.settingRow(removeTitle, null, (Provider3) removeAction, removeModifier, false, null,
                        null, false, true, null, null, composer, 100666416, 1776);
                String changeTitle = StringResources.load(2131690182, composer);
                boolean changeChanged = composer.changed(actions);
                Object changeAction = composer.rememberedValue();
                if (changeChanged || changeAction == empty) {
                    // PinActionLambda kind 0 for the change row; the unlock row below uses the
                    // same class with kind 5.
                    changeAction = new PinActionLambda(actions, (byte) 0);
                    composer.updateRememberedValue(changeAction);
                }
                // Instead of a status text, the change row passes pinToggle in the argument slot
                // where the other rows pass null.
                SettingsScreenKt.settingRow(changeTitle, null, (Provider3) changeAction, null, false, null, null,
                        false, false, settingsState.pinToggle, null, composer, 48, 1528);
                // The unlock row shows only while pinUnlocked is false; when it is true a plain
                // text line in label style takes its place, each in its own replace group.
                if (!settingsState.pinUnlocked) {
                    composer.startReplaceGroup(-526879598);
                    String unlockTitle = StringResources.load(2131690301, composer);
                    boolean unlockChanged = composer.changed(actions);
                    Object unlockAction = composer.rememberedValue();
                    if (unlockChanged || unlockAction == empty) {
                        unlockAction = new PinActionLambda(actions, (byte) 5);
                        composer.updateRememberedValue(unlockAction);
                    }
                    SettingsScreenKt.settingRow(unlockTitle, null, (Provider3) unlockAction,
                            CoroutineRunner.withTestTag(modifierCompanion, "pin_unlock"), false, null, null, false,
                            false, null, null, composer, 3120, 2032);
                    composer.endReplaceGroup(false);
                } else {
                    composer.startReplaceGroup(-526534537);
                    String lockedText = StringResources.load(2131690270, composer);
                    if (ComposeTrace.isTracing()) {
                        ComposeTrace.traceStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
                    }
                    // Typography and colour are read from composer locals on each run, so this
                    // text follows whatever values are provided above it.
                    TypeScale typography = (TypeScale) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY);
                    if (ComposeTrace.isTracing()) {
                        ComposeTrace.traceEnd();
                    }
                    TextAppearance labelStyle = typography.labelStyle;
                    if (ComposeTrace.isTracing()) {
                        ComposeTrace.traceStart("tv.bribevik.core.designsystem.theme.BribevikColors.<get-OnSurfaceVariant> (Theme.kt:42)");
                    }
                    long onSurfaceVariant = ((ColorPalette) composer.consume(ColorsLocal.current)).onSurfaceVariant;
                    if (ComposeTrace.isTracing()) {
                        ComposeTrace.traceEnd();
                    }
                    // Padded with 12 as the first padding value and 0 for the others, drawn in the
                    // surface-variant colour with the label style.
                    TextComposables.text(lockedText,
                            PaddingModifiers.padding(modifierCompanion, 12.0F, 0.0F, 0.0F, 0.0F, 14), onSurfaceVariant,
                            0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0, 65528);
                    composer.endReplaceGroup(false);
                }
                // An empty list shows one text line; a non-empty list opens and closes an empty
                // group instead, so both branches add a group.
                if (((ItemCollection) blockedItems).isEmpty()) {
                    composer.startReplaceGroup(-526171589);
                    String blockedText = StringResources.load(2131690210, composer);
                    if (ComposeTrace.isTracing()) {
                        ComposeTrace.traceStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
                    }
                    // Same typography and colour lookups as the locked note, repeated because this
                    // branch can run without that one.
                    TypeScale typography = (TypeScale) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY);
                    if (ComposeTrace.isTracing()) {
                        ComposeTrace.traceEnd();
                    }
                    TextAppearance labelStyle = typography.labelStyle;
                    if (ComposeTrace.isTracing()) {
                        ComposeTrace.traceStart("tv.bribevik.core.designsystem.theme.BribevikColors.<get-OnSurfaceVariant> (Theme.kt:42)");
                    }
                    long onSurfaceVariant = ((ColorPalette) composer.consume(ColorsLocal.current)).onSurfaceVariant;
                    if (ComposeTrace.isTracing()) {
                        ComposeTrace.traceEnd();
                    }
                    TextComposables.text(blockedText,
                            PaddingModifiers.padding(modifierCompanion, 12.0F, 0.0F, 0.0F, 0.0F, 14), onSurfaceVariant,
                            0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0, 65528);
                    composer.endReplaceGroup(false);
                } else {
                    composer.startReplaceGroup(-525884777);
                    composer.endReplaceGroup(false);
                }
                // One row per blocked item in iteration order; each row's action is rebuilt when
                // the callback or that item instance changes. An empty list draws no rows here.
                for (Product item : (Iterable<Product>) blockedItems) {
                    // Non-short-circuit | again, so both checks run for every item.
                    boolean itemChanged = composer.changed(actions) | composer.changedInstance(item);
                    Object itemAction = composer.rememberedValue();
                    if (itemChanged || itemAction == empty) {
                        // StateLambda kind 27 captures the callback and this one item.
                        itemAction = new StateLambda(actions, item, (byte) 27);
                        composer.updateRememberedValue(itemAction);
                    }
                    SettingsScreenKt.lockedItemRow(item, (Provider3) itemAction, composer, 0);
                }
                // Closes the group opened for the enabled branch, after every PIN row and item
                // row.
                composer.endReplaceGroup(false);
            } else {
                // Disabled PIN: an empty group keeps the group count the same as in the enabled
                // branch.
                composer.startReplaceGroup(-525655625);
                composer.endReplaceGroup(false);
            }
            if (ComposeTrace.isTracing()) {
                ComposeTrace.traceEnd();
            }
        } else {
            // No change reported: the composer jumps past this group without building any rows.
            composer.skipToGroupEnd();
        }
        // Both the executed and the skipped path return the same unit result.
        return UnitResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte kind = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        // Hoisted once so each branch compares remembered slots against the same empty marker and
        // uses the same callback and state.
        SlotMarker empty = OperationConstants.DEFAULT_OP_CODE;
        ValueCallback function1 = this.actions;
        SettingsState settingsState = this.state;
        switch (kind) {
            case 0:
                {
                    NavScope scope = (NavScope) obj;
                    UiComposer composer = (UiComposer) obj2;
                    int changed = (Integer) obj3;
                    scope.getClass();
                    // Same scope change folding as in parentalPage: 4 for changed, 2 for
                    // unchanged, when neither bit is set yet.
                    if ((changed & 6) == 0) {
                        changed |= ((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        if (ComposeTrace.isTracing()) {
                            ComposeTrace.traceStart("tv.bribevik.feature.settings.AppearancePage.<anonymous> (SettingsScreen.kt:812)");
                        }
                        // Theme row: title, a label derived from themeName by themeLabel, and a
                        // remembered ActionLambda of kind 18.
                        String themeTitle = StringResources.load(2131690296, composer);
                        String themeName = settingsState.themeName;
                        Set hiddenCategories = settingsState.hiddenCategories;
                        Set enabledCategories = settingsState.enabledCategories;
                        // hiddenCategories and enabledCategories are read once above and used by
                        // the two switch sections further down.
                        String themeText = SettingsScreenKt.themeLabel(themeName, composer);
                        boolean themeChanged = composer.changed(function1);
                        Object themeAction = composer.rememberedValue();
                        if (themeChanged || themeAction == empty) {
                            themeAction = new ActionLambda(function1, (byte) 18);
                            composer.updateRememberedValue(themeAction);
                        }
                        // Rows reachable through the scope (theme, language, text size) get a
                        // modifier from scope.tag; the display row passes null instead.
                        SettingsScreenKt.settingRow(themeTitle, themeText, (Provider3) themeAction, scope.tag("theme"),
                                false, null, null, false, false, null, null, composer, 0, 2032);
                        String displayTitle = StringResources.load(2131690112, composer);
                        boolean displayChanged = composer.changed(function1);
                        Object displayAction = composer.rememberedValue();
                        if (displayChanged || displayAction == empty) {
                            displayAction = new ActionLambda(function1, (byte) 20);
                            composer.updateRememberedValue(displayAction);
                        }
                        // The display row shows displayToggle as its toggle value and no status
                        // text.
                        SettingsScreenKt.settingRow(displayTitle, null, (Provider3) displayAction, null, false, null,
                                null, false, false, settingsState.displayToggle, null, composer, 48, 1528);
                        String languageTitle = StringResources.load(2131690202, composer);
                        // appLanguageLabel maps the stored app language to the text beside the
                        // title.
                        String languageText = SettingsScreenKt.appLanguageLabel(settingsState.appLanguage, composer);
                        // (changed & 0xe) == 4 means the scope is already known to have changed;
                        // otherwise, when bit 8 is set, changedInstance checks it again. Example:
                        // flags 4 give true at once; flags 10 give 10 for the mask, so
                        // changedInstance decides; flags 2 give false for that half. The callback
                        // check is ORed in.
                        boolean languageChanged = ((changed & 0xe) == 4
                                || (changed & 8) != 0 && composer.changedInstance(scope)) | composer.changed(function1);
                        Object languageAction = composer.rememberedValue();
                        if (languageChanged || languageAction == empty) {
                            // Unlike the other rows, this lambda captures the scope as well as the
                            // callback, which is why the scope change feeds its rebuild test.
                            languageAction = new StateLambda(scope, function1, (byte) 26);
                            composer.updateRememberedValue(languageAction);
                        }
                        SettingsScreenKt.settingRow(languageTitle, languageText, (Provider3) languageAction,
                                scope.tag("language"), false, null, null, false, false, null, null, composer, 0, 2032);
                        String textSizeTitle = StringResources.load(2131690292, composer);
                        int textSize = settingsState.textSize;
                        if (ComposeTrace.isTracing()) {
                            ComposeTrace.traceStart("tv.bribevik.feature.settings.textSizeLabel (SettingsScreen.kt:902)");
                        }
                        // Picks one of three strings: one for textSize 0, one for textSize 2, and
                        // a shared one for any other value, so 1, negative or larger values all
                        // show the same text.
                        String textSizeText = StringResources.load(
                                textSize != 0 ? textSize != 2 ? 2131690294 : 2131690293 : 2131690295, composer);
                        if (ComposeTrace.isTracing()) {
                            ComposeTrace.traceEnd();
                        }
                        // Text-size action depends only on the callback, like the theme and
                        // display actions.
                        boolean textSizeChanged = composer.changed(function1);
                        Object textSizeAction = composer.rememberedValue();
                        if (textSizeChanged || textSizeAction == empty) {
                            textSizeAction = new ActionLambda(function1, (byte) 21);
                            composer.updateRememberedValue(textSizeAction);
                        }
                        SettingsScreenKt.settingRow(textSizeTitle, textSizeText, (Provider3) textSizeAction,
                                scope.tag("text_size"), false, null, null, false, false, null, null, composer, 0, 2032);
                        // Section header for the content-category switches, loaded from its string
                        // resource.
                        SettingsScreenKt.pageSectionHeader(0, composer, StringResources.load(2131690191, composer));
                        String sectionDescription = StringResources.load(2131690192, composer);
                        if (ComposeTrace.isTracing()) {
                            ComposeTrace.traceStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
                        }
                        TypeScale typography = (TypeScale) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY);
                        if (ComposeTrace.isTracing()) {
                            ComposeTrace.traceEnd();
                        }
                        // The section description uses the body style, unlike the label style of
                        // the PIN notes.
                        TextAppearance bodyStyle = typography.bodyStyle;
                        if (ComposeTrace.isTracing()) {
                            ComposeTrace.traceStart("tv.bribevik.core.designsystem.theme.BribevikColors.<get-OnSurfaceVariant> (Theme.kt:42)");
                        }
                        long onSurfaceVariant = ((ColorPalette) composer.consume(ColorsLocal.current)).onSurfaceVariant;
                        if (ComposeTrace.isTracing()) {
                            ComposeTrace.traceEnd();
                        }
                        // Padded with 12 and 4 on two sides and 0 on the others, below the header.
                        TextComposables.text(sectionDescription,
                                PaddingModifiers.padding(ModifierCompanion.INSTANCE, 12.0F, 0.0F, 0.0F, 4.0F, 6),
                                onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer,
                                48, 0, 65528);
                        String liveTitle = StringResources.load(2131690187, composer);
                        // Example: if categories held four names and enabledCategories were
                        // {movies, series, radio}, the size 3 equals 4 - 1 and live is absent, so
                        // liveLast is true; with all four enabled, or with live present, it is
                        // false.
                        boolean liveChecked = enabledCategories.contains("live");
                        int enabledCount = enabledCategories.size();
                        // Reference list of all categories; only its size is used, compared
                        // against the enabled count.
                        List categories = ContentTypes.categories;
                        // Set when this is the only category missing from the set
                        boolean liveLast = enabledCount == categories.size() - 1 && !enabledCategories.contains("live");
                        boolean liveChanged = composer.changed(function1);
                        Object liveAction = composer.rememberedValue();
                        if (liveChanged || liveAction == empty) {
                            liveAction = new ActionLambda(function1, (byte) 22);
                            composer.updateRememberedValue(liveAction);
                        }
                        // liveLast goes in the fourth argument; the two trailing ints are 0 and 0
                        // for every enabled-category switch.
                        SettingsScreenKt.hideSwitch(liveTitle, liveChecked, (Provider3) liveAction, liveLast, composer,
                                0, 0);
                        String moviesTitle = StringResources.load(2131690188, composer);
                        boolean moviesChecked = enabledCategories.contains("movies");
                        // Same test as for live; the size is read again from the same set, so all
                        // four results agree for one composition.
                        boolean moviesLast = enabledCategories.size() == categories.size() - 1
                                && !enabledCategories.contains("movies");
                        // Each switch has its own slot and its own ActionLambda kind (22 to 25 for
                        // this section).
                        boolean moviesChanged = composer.changed(function1);
                        Object moviesAction = composer.rememberedValue();
                        if (moviesChanged || moviesAction == empty) {
                            moviesAction = new ActionLambda(function1, (byte) 23);
                            composer.updateRememberedValue(moviesAction);
                        }
                        SettingsScreenKt.hideSwitch(moviesTitle, moviesChecked, (Provider3) moviesAction, moviesLast,
                                composer, 0, 0);
                        String seriesTitle = StringResources.load(2131690193, composer);
                        boolean seriesChecked = enabledCategories.contains("series");
                        boolean seriesLast = enabledCategories.size() == categories.size() - 1
                                && !enabledCategories.contains("series");
                        boolean seriesChanged = composer.changed(function1);
                        Object seriesAction = composer.rememberedValue();
                        if (seriesChanged || seriesAction == empty) {
                            seriesAction = new ActionLambda(function1, (byte) 24);
                            composer.updateRememberedValue(seriesAction);
                        }
                        SettingsScreenKt.hideSwitch(seriesTitle, seriesChecked, (Provider3) seriesAction, seriesLast,
                                composer, 0, 0);
                        // Radio is the last of the four category switches, each checking
                        // membership by a fixed lowercase name.
                        String radioTitle = StringResources.load(2131690190, composer);
                        boolean radioChecked = enabledCategories.contains("radio");
                        boolean radioLast = enabledCategories.size() == categories.size() - 1
                                && !enabledCategories.contains("radio");
                        boolean radioChanged = composer.changed(function1);
                        Object radioAction = composer.rememberedValue();
                        if (radioChanged || radioAction == empty) {
                            radioAction = new ActionLambda(function1, (byte) 25);
                            composer.updateRememberedValue(radioAction);
                        }
                        SettingsScreenKt.hideSwitch(radioTitle, radioChecked, (Provider3) radioAction, radioLast,
                                composer, 0, 0);
                        // Second section: switches driven by hiddenCategories, a separate set from
                        // the enabled ones.
                        SettingsScreenKt.pageSectionHeader(0, composer, StringResources.load(2131690183, composer));
                        String hideLiveTitle = StringResources.load(2131690184, composer);
                        // Each hide switch passes false in the fourth argument and 8 as its last
                        // argument, so no hide switch gets the last-category flag.
                        boolean liveHidden = hiddenCategories.contains("live");
                        boolean hideLiveChanged = composer.changed(function1);
                        Object hideLiveAction = composer.rememberedValue();
                        if (hideLiveChanged || hideLiveAction == empty) {
                            // The hide actions use kinds 26, 27 and 19, each remembered in its own
                            // slot.
                            hideLiveAction = new ActionLambda(function1, (byte) 26);
                            composer.updateRememberedValue(hideLiveAction);
                        }
                        SettingsScreenKt.hideSwitch(hideLiveTitle, liveHidden, (Provider3) hideLiveAction, false,
                                composer, 0, 8);
                        String hideMoviesTitle = StringResources.load(2131690185, composer);
                        boolean moviesHidden = hiddenCategories.contains("movies");
                        boolean hideMoviesChanged = composer.changed(function1);
                        Object hideMoviesAction = composer.rememberedValue();
                        if (hideMoviesChanged || hideMoviesAction == empty) {
                            hideMoviesAction = new ActionLambda(function1, (byte) 27);
                            composer.updateRememberedValue(hideMoviesAction);
                        }
                        SettingsScreenKt.hideSwitch(hideMoviesTitle, moviesHidden, (Provider3) hideMoviesAction, false,
                                composer, 0, 8);
                        String hideSeriesTitle = StringResources.load(2131690186, composer);
                        boolean seriesHidden = hiddenCategories.contains("series");
                        boolean hideSeriesChanged = composer.changed(function1);
                        Object hideSeriesAction = composer.rememberedValue();
                        if (hideSeriesChanged || hideSeriesAction == empty) {
                            hideSeriesAction = new ActionLambda(function1, (byte) 19);
                            composer.updateRememberedValue(hideSeriesAction);
                        }
                        SettingsScreenKt.hideSwitch(hideSeriesTitle, seriesHidden, (Provider3) hideSeriesAction, false,
                                composer, 0, 8);
                        // Closes the trace opened at the start of the executed branch; the skip
                        // path never opened one.
                        if (ComposeTrace.isTracing()) {
                            ComposeTrace.traceEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                // The PIN page keeps its own method; it reads the same state and actions fields.
                return parentalPage(obj, obj2, obj3);
            default:
                {
                    // Default page: playback options. Same argument casts, null check on the scope
                    // and change folding as the other pages.
                    NavScope scope = (NavScope) obj;
                    UiComposer composer = (UiComposer) obj2;
                    int changed = (Integer) obj3;
                    scope.getClass();
                    if ((changed & 6) == 0) {
                        changed |= ((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        if (ComposeTrace.isTracing()) {
                            ComposeTrace.traceStart("tv.bribevik.feature.settings.PlayerPage.<anonymous> (SettingsScreen.kt:678)");
                        }
                        String bufferTitle = StringResources.load(2131690092, composer);
                        // Buffer size, fullscreen flag and zap mode are read once and used later
                        // in the page.
                        BufferSize bufferSize = settingsState.bufferSettings;
                        boolean fullscreenEnabled = settingsState.fullscreenEnabled;
                        ZapMode zapMode = settingsState.zapMode;
                        // bufferLabel maps the buffer setting to the text beside the title; a
                        // description string is also passed.
                        String bufferText = SettingsScreenKt.bufferLabel(bufferSize, composer);
                        String bufferDesc = StringResources.load(2131690097, composer);
                        UiModifier bufferModifier = scope.tag("buffer");
                        boolean bufferChanged = composer.changed(function1);
                        Object bufferAction = composer.rememberedValue();
                        if (bufferChanged || bufferAction == empty) {
                            // The buffer action is a PinActionLambda of kind 11, while the delay
                            // row uses an ActionLambda also of kind 11; the classes differ, so the
                            // two are distinct objects.
                            bufferAction = new PinActionLambda(function1, (byte) 11);
                            composer.updateRememberedValue(bufferAction);
                        }
                        SettingsScreenKt.settingRow(bufferTitle, bufferText, (Provider3) bufferAction, bufferModifier,
                                false, null, bufferDesc, false, false, null, null, composer, 0, 1968);
                        String videoTitle = StringResources.load(2131690266, composer);
                        // Formatted with videoInfo as the only format argument.
                        String videoText = StringResources.loadFormatted(2131690267,
                                new Object[]{settingsState.videoInfo}, composer);
                        boolean videoChanged = composer.changed(function1);
                        Object videoAction = composer.rememberedValue();
                        if (videoChanged || videoAction == empty) {
                            videoAction = new ActionLambda(function1, (byte) 10);
                            composer.updateRememberedValue(videoAction);
                        }
                        SettingsScreenKt.settingRow(videoTitle, videoText, (Provider3) videoAction, null, false, null,
                                null, false, false, null, null, composer, 0, 2040);
                        String delayTitle = StringResources.load(2131690072, composer);
                        // audioDelayText turns audioDelayMs into the text shown beside the delay
                        // title.
                        String delayText = SettingsScreenKt.audioDelayText(settingsState.audioDelayMs, composer);
                        boolean delayChanged = composer.changed(function1);
                        Object delayAction = composer.rememberedValue();
                        if (delayChanged || delayAction == empty) {
                            delayAction = new ActionLambda(function1, (byte) 11);
                            composer.updateRememberedValue(delayAction);
                        }
                        // The delay row takes two remembered objects, each with its own slot and
                        // rebuild check: a click action and a ValueLambda passed as the last row
                        // argument.
                        Provider3 delayClick = (Provider3) delayAction;
                        boolean adjustChanged = composer.changed(function1);
                        Object adjustAction = composer.rememberedValue();
                        if (adjustChanged || adjustAction == empty) {
                            adjustAction = new ValueLambda(function1, (byte) 25);
                            composer.updateRememberedValue(adjustAction);
                        }
                        SettingsScreenKt.settingRow(delayTitle, delayText, delayClick, null, false, null, null, false,
                                false, null, (ValueCallback) adjustAction, composer, 0, 1016);
                        String audioLanguageTitle = StringResources.load(2131690073, composer);
                        // languageLabel maps audioLanguage to its shown text; the subtitle row
                        // below reuses it for any value other than off.
                        String audioLanguageText = SettingsScreenKt.languageLabel(settingsState.audioLanguage, composer);
                        boolean audioLanguageChanged = composer.changed(function1);
                        Object audioLanguageAction = composer.rememberedValue();
                        if (audioLanguageChanged || audioLanguageAction == empty) {
                            audioLanguageAction = new ActionLambda(function1, (byte) 12);
                            composer.updateRememberedValue(audioLanguageAction);
                        }
                        SettingsScreenKt.settingRow(audioLanguageTitle, audioLanguageText, (Provider3) audioLanguageAction,
                                null, false, null, null, false, false, null, null, composer, 0, 2040);
                        String subtitleTitle = StringResources.load(2131690291, composer);
                        String subtitleLanguage = settingsState.subtitleLanguage;
                        if (ComposeTrace.isTracing()) {
                            ComposeTrace.traceStart("tv.bribevik.feature.settings.subtitleLabel (SettingsScreen.kt:1863)");
                        }
                        String subtitleText;
                        // The value off gets a fixed string through replaceGroupString with one
                        // group key; any other value goes through languageLabel inside a replace
                        // group with a different key.
                        if (Equality.safeEquals(subtitleLanguage, "off")) {
                            subtitleText = SqlBuilderFactory.replaceGroupString(composer, 527660744, 2131690225,
                                    composer, false);
                        } else {
                            composer.startReplaceGroup(527662326);
                            subtitleText = SettingsScreenKt.languageLabel(subtitleLanguage, composer);
                            composer.endReplaceGroup(false);
                        }
                        if (ComposeTrace.isTracing()) {
                            ComposeTrace.traceEnd();
                        }
                        boolean subtitleChanged = composer.changed(function1);
                        Object subtitleAction = composer.rememberedValue();
                        if (subtitleChanged || subtitleAction == empty) {
                            subtitleAction = new ActionLambda(function1, (byte) 13);
                            composer.updateRememberedValue(subtitleAction);
                        }
                        SettingsScreenKt.settingRow(subtitleTitle, subtitleText, (Provider3) subtitleAction, null,
                                false, null, null, false, false, null, null, composer, 0, 2040);
                        String aspectTitle = StringResources.load(2131690065, composer);
                        // aspectLabel logic follows: the enum ordinal picks the string.
                        AspectRatio aspectRatio = settingsState.aspectRatio;
                        if (ComposeTrace.isTracing()) {
                            ComposeTrace.traceStart("tv.bribevik.feature.settings.aspectLabel (SettingsScreen.kt:1844)");
                        }
                        // Ordinals 0 to 4 each map to one string; any other ordinal calls
                        // ErrorReporter.fail and returns null from invoke, so none of the
                        // remaining rows are built.
                        int aspectOrdinal = aspectRatio.ordinal();
                        int aspectRes;
                        if (aspectOrdinal != 0) {
                            if (aspectOrdinal != 1) {
                                if (aspectOrdinal != 2) {
                                    if (aspectOrdinal != 3) {
                                        if (aspectOrdinal != 4) {
                                            ErrorReporter.fail();
                                            return null;
                                        }
                                        aspectRes = 2131690059;
                                    } else {
                                        aspectRes = 2131690058;
                                    }
                                } else {
                                    aspectRes = 2131690066;
                                }
                            } else {
                                aspectRes = 2131690060;
                            }
                        } else {
                            aspectRes = 2131690062;
                        }
                        String aspectText = StringResources.load(aspectRes, composer);
                        if (ComposeTrace.isTracing()) {
                            ComposeTrace.traceEnd();
                        }
                        boolean aspectChanged = composer.changed(function1);
                        Object aspectAction = composer.rememberedValue();
                        if (aspectChanged || aspectAction == empty) {
                            aspectAction = new ActionLambda(function1, (byte) 14);
                            composer.updateRememberedValue(aspectAction);
                        }
                        SettingsScreenKt.settingRow(aspectTitle, aspectText, (Provider3) aspectAction, null, false,
                                null, null, false, false, null, null, composer, 0, 2040);
                        // Deinterlace and HDR rows show their stored flags as toggle values; HDR
                        // also carries a description string.
                        String deinterlaceTitle = StringResources.load(2131690074, composer);
                        boolean deinterlaceChanged = composer.changed(function1);
                        Object deinterlaceAction = composer.rememberedValue();
                        if (deinterlaceChanged || deinterlaceAction == empty) {
                            deinterlaceAction = new ActionLambda(function1, (byte) 15);
                            composer.updateRememberedValue(deinterlaceAction);
                        }
                        SettingsScreenKt.settingRow(deinterlaceTitle, null, (Provider3) deinterlaceAction, null, false,
                                null, null, false, false, settingsState.deinterlace, null, composer, 48, 1528);
                        String hdrTitle = StringResources.load(2131690075, composer);
                        boolean hdrChanged = composer.changed(function1);
                        Object hdrAction = composer.rememberedValue();
                        if (hdrChanged || hdrAction == empty) {
                            hdrAction = new ActionLambda(function1, (byte) 16);
                            composer.updateRememberedValue(hdrAction);
                        }
                        SettingsScreenKt.settingRow(hdrTitle, null, (Provider3) hdrAction, null, false, null,
                                StringResources.load(2131690076, composer), false, false, settingsState.hdrPassthrough,
                                null, composer, 48, 1464);
                        String fullscreenTitle = StringResources.load(2131690220, composer);
                        String fullscreenText = StringResources.load(fullscreenEnabled ? 2131690222 : 2131690221, composer);
                        // blurEnabled is the inverse of fullscreenEnabled and goes in the fifth
                        // row argument, while blurBackground supplies the toggle value;
                        // fullscreenEnabled itself only picks which of two texts is shown.
                        boolean blurEnabled = !fullscreenEnabled;
                        boolean blurBackground = settingsState.blurBackground;
                        boolean fullscreenChanged = composer.changed(function1);
                        Object fullscreenAction = composer.rememberedValue();
                        if (fullscreenChanged || fullscreenAction == empty) {
                            fullscreenAction = new ActionLambda(function1, (byte) 17);
                            composer.updateRememberedValue(fullscreenAction);
                        }
                        SettingsScreenKt.settingRow(fullscreenTitle, null, (Provider3) fullscreenAction, null,
                                blurEnabled, null, fullscreenText, false, false, blurBackground, null, composer, 48, 1448);
                        String zapTitle = StringResources.load(2131690194, composer);
                        if (ComposeTrace.isTracing()) {
                            ComposeTrace.traceStart("tv.bribevik.feature.settings.instantZapHelper (SettingsScreen.kt:617)");
                        }
                        int zapIndex;
                        // A null mode becomes -1; otherwise ordinalMap translates the enum
                        // ordinal. Indices 1, 2 and 3 each get their own group key and string,
                        // while -1 and every other index fall to the last pair.
                        if (zapMode == null) {
                            zapIndex = -1;
                        } else {
                            zapIndex = ZapModeMappings.ordinalMap[zapMode.ordinal()];
                        }
                        int zapGroup;
                        int zapRes;
                        if (zapIndex != 1) {
                            if (zapIndex != 2) {
                                if (zapIndex != 3) {
                                    zapGroup = 1431081792;
                                    zapRes = 2131690195;
                                } else {
                                    zapGroup = 1431079683;
                                    zapRes = 2131690197;
                                }
                            } else {
                                zapGroup = 1431076098;
                                zapRes = 2131690198;
                            }
                        } else {
                            zapGroup = 1431072323;
                            zapRes = 2131690196;
                        }
                        // The chosen text is built inside a replace group keyed by zapGroup, so
                        // each zap mode branch has a distinct group.
                        String zapText = SqlBuilderFactory.replaceGroupString(composer, zapGroup, zapRes, composer, false);
                        if (ComposeTrace.isTracing()) {
                            ComposeTrace.traceEnd();
                        }
                        Set unavailableModes = SettingsScreenKt.zapUnavailableModes;
                        // Both zapEnabled and zapOverlay need the mode to be outside
                        // zapUnavailableModes; the overlay also needs showZapOverlay, so an
                        // unavailable mode turns the toggle value false whatever showZapOverlay
                        // holds.
                        boolean zapEnabled = !unavailableModes.contains(zapMode);
                        boolean zapOverlay = settingsState.showZapOverlay && !unavailableModes.contains(zapMode);
                        boolean zapChanged = composer.changed(function1);
                        Object zapAction = composer.rememberedValue();
                        if (zapChanged || zapAction == empty) {
                            zapAction = new ActionLambda(function1, (byte) 1);
                            composer.updateRememberedValue(zapAction);
                        }
                        SettingsScreenKt.settingRow(zapTitle, null, (Provider3) zapAction, null, zapEnabled, null,
                                zapText, false, false, zapOverlay, null, composer, 48, 1448);
                        String autoSyncTitle = StringResources.load(2131690246, composer);
                        boolean autoSyncChanged = composer.changed(function1);
                        Object autoSyncAction = composer.rememberedValue();
                        if (autoSyncChanged || autoSyncAction == empty) {
                            autoSyncAction = new ActionLambda(function1, (byte) 2);
                            composer.updateRememberedValue(autoSyncAction);
                        }
                        // Auto-sync row: toggle value from autoSyncEnabled plus a fixed
                        // description.
                        SettingsScreenKt.settingRow(autoSyncTitle, null, (Provider3) autoSyncAction, null, false, null,
                                StringResources.load(2131690247, composer), false, false, settingsState.autoSyncEnabled,
                                null, composer, 48, 1464);
                        String tvOnlyTitle = StringResources.load(2131690248, composer);
                        boolean tvOnlyChanged = composer.changed(function1);
                        Object tvOnlyAction = composer.rememberedValue();
                        if (tvOnlyChanged || tvOnlyAction == empty) {
                            tvOnlyAction = new ActionLambda(function1, (byte) 3);
                            composer.updateRememberedValue(tvOnlyAction);
                        }
                        Provider3 tvOnlyClick = (Provider3) tvOnlyAction;
                        String tvOnlyText;
                        // On a TV the description comes from a replace group; otherwise an empty
                        // group is opened and closed and the text is null, so both branches add a
                        // group.
                        if (BribevikDimensKt.isTv(composer)) {
                            tvOnlyText = SqlBuilderFactory.replaceGroupString(composer, -1567682759, 2131690249,
                                    composer, false);
                        } else {
                            composer.startReplaceGroup(-1353463458);
                            composer.endReplaceGroup(false);
                            tvOnlyText = null;
                        }
                        SettingsScreenKt.settingRow(tvOnlyTitle, null, tvOnlyClick, null, false, null, tvOnlyText,
                                false, false, settingsState.tvOnlyEnabled, null, composer, 48, 1464);
                        String startScreenTitle = StringResources.load(2131690280, composer);
                        int startScreen = settingsState.startScreen;
                        if (ComposeTrace.isTracing()) {
                            ComposeTrace.traceStart("tv.bribevik.feature.settings.startScreenLabel (SettingsScreen.kt:625)");
                        }
                        // startScreen 1, 2 and 3 each get their own string; 0 and any other value
                        // share the remaining one.
                        String startScreenText = StringResources.load(startScreen != 1 ? startScreen != 2
                                ? startScreen != 3 ? 2131690282 : 2131690283 : 2131690281 : 2131690284, composer);
                        if (ComposeTrace.isTracing()) {
                            ComposeTrace.traceEnd();
                        }
                        boolean startScreenChanged = composer.changed(function1);
                        Object startScreenAction = composer.rememberedValue();
                        if (startScreenChanged || startScreenAction == empty) {
                            startScreenAction = new ActionLambda(function1, (byte) 4);
                            composer.updateRememberedValue(startScreenAction);
                        }
                        // The start-screen row is the last one here tagged by the scope.
                        SettingsScreenKt.settingRow(startScreenTitle, startScreenText, (Provider3) startScreenAction,
                                scope.tag("start_screen"), false, null, null, false, false, null, null, composer, 0, 2032);
                        // The OSD rows appear only on a TV; osdEnabled and largeOsd each choose
                        // between two texts, and other devices get an empty group.
                        if (BribevikDimensKt.isTv(composer)) {
                            composer.startReplaceGroup(-1353039036);
                            String osdTitle = StringResources.load(2131690101, composer);
                            String osdText = StringResources.load(settingsState.osdEnabled ? 2131690103 : 2131690102,
                                    composer);
                            boolean osdChanged = composer.changed(function1);
                            Object osdAction = composer.rememberedValue();
                            if (osdChanged || osdAction == empty) {
                                osdAction = new ActionLambda(function1, (byte) 5);
                                composer.updateRememberedValue(osdAction);
                            }
                            SettingsScreenKt.settingRow(osdTitle, osdText, (Provider3) osdAction, null, false, null,
                                    null, false, false, null, null, composer, 0, 2040);
                            String osdSizeTitle = StringResources.load(2131690229, composer);
                            String osdSizeText = StringResources.load(settingsState.largeOsd ? 2131690227 : 2131690228,
                                    composer);
                            boolean osdSizeChanged = composer.changed(function1);
                            Object osdSizeAction = composer.rememberedValue();
                            if (osdSizeChanged || osdSizeAction == empty) {
                                osdSizeAction = new ActionLambda(function1, (byte) 6);
                                composer.updateRememberedValue(osdSizeAction);
                            }
                            SettingsScreenKt.settingRow(osdSizeTitle, osdSizeText, (Provider3) osdSizeAction, null,
                                    false, null, null, false, false, null, null, composer, 0, 2040);
                            composer.endReplaceGroup(false);
                        } else {
                            composer.startReplaceGroup(-1352271197);
                            composer.endReplaceGroup(false);
                        }
                        String lowLatencyTitle = StringResources.load(2131690150, composer);
                        boolean lowLatencyChanged = composer.changed(function1);
                        Object lowLatencyAction = composer.rememberedValue();
                        if (lowLatencyChanged || lowLatencyAction == empty) {
                            lowLatencyAction = new ActionLambda(function1, (byte) 7);
                            composer.updateRememberedValue(lowLatencyAction);
                        }
                        // Low-latency row shows its flag as the toggle value.
                        SettingsScreenKt.settingRow(lowLatencyTitle, null, (Provider3) lowLatencyAction, null, false,
                                null, null, false, false, settingsState.lowLatency, null, composer, 48, 1528);
                        String frameRateTitle = StringResources.load(2131690215, composer);
                        int frameRateMode = settingsState.frameRateMode;
                        if (ComposeTrace.isTracing()) {
                            ComposeTrace.traceStart("tv.bribevik.feature.settings.frameRateLabel (SettingsScreen.kt:1817)");
                        }
                        // getClass on the decoder instance throws NullPointerException if it is
                        // null; fromValue then turns the stored int into an enum whose ordinals 0,
                        // 1 and 2 map to strings, and any other ordinal fails and returns null.
                        RecentContentDecoder.instance.getClass();
                        int frameRateOrdinal = FrameRateMapper.fromValue(frameRateMode).ordinal();
                        int frameRateRes;
                        if (frameRateOrdinal != 0) {
                            if (frameRateOrdinal != 1) {
                                if (frameRateOrdinal != 2) {
                                    ErrorReporter.fail();
                                    return null;
                                }
                                frameRateRes = 2131690216;
                            } else {
                                frameRateRes = 2131690219;
                            }
                        } else {
                            frameRateRes = 2131690218;
                        }
                        String frameRateText = StringResources.load(frameRateRes, composer);
                        if (ComposeTrace.isTracing()) {
                            ComposeTrace.traceEnd();
                        }
                        boolean frameRateChanged = composer.changed(function1);
                        Object frameRateAction = composer.rememberedValue();
                        if (frameRateChanged || frameRateAction == empty) {
                            frameRateAction = new ActionLambda(function1, (byte) 8);
                            composer.updateRememberedValue(frameRateAction);
                        }
                        SettingsScreenKt.settingRow(frameRateTitle, frameRateText, (Provider3) frameRateAction, null,
                                false, null, StringResources.load(2131690217, composer), false, false, null, null,
                                composer, 0, 1976);
                        String decoderTitle = StringResources.load(2131690068, composer);
                        int audioDecoder = settingsState.audioDecoder;
                        if (ComposeTrace.isTracing()) {
                            ComposeTrace.traceStart("tv.bribevik.feature.settings.audioDecoderLabel (SettingsScreen.kt:1827)");
                        }
                        // Same pattern for the audio decoder: a null check on the holder, then
                        // fromValue, with ordinals 0 and 1 mapped and anything else failing with a
                        // null return.
                        DecoderHolder.instance.getClass();
                        int decoderOrdinal = AudioDecoderMapper.fromValue(audioDecoder).ordinal();
                        int decoderRes;
                        if (decoderOrdinal != 0) {
                            if (decoderOrdinal != 1) {
                                ErrorReporter.fail();
                                return null;
                            }
                            decoderRes = 2131690071;
                        } else {
                            decoderRes = 2131690069;
                        }
                        String decoderText = StringResources.load(decoderRes, composer);
                        if (ComposeTrace.isTracing()) {
                            ComposeTrace.traceEnd();
                        }
                        boolean decoderChanged = composer.changed(function1);
                        Object decoderAction = composer.rememberedValue();
                        if (decoderChanged || decoderAction == empty) {
                            decoderAction = new ActionLambda(function1, (byte) 9);
                            composer.updateRememberedValue(decoderAction);
                        }
                        // Decoder row with its label and a fixed description, the last row of the
                        // playback page.
                        SettingsScreenKt.settingRow(decoderTitle, decoderText, (Provider3) decoderAction, null, false,
                                null, StringResources.load(2131690070, composer), false, false, null, null, composer,
                                0, 1976);
                        // Ends the page trace before returning; the skip path below returns the
                        // same unit without tracing.
                        if (ComposeTrace.isTracing()) {
                            ComposeTrace.traceEnd();
                        }
                        return unit;
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
