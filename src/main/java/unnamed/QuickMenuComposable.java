/*
 * Composable content lambda that draws a quick menu column for one channel: a header row with an
 * optional live icon and the title, a run of action buttons, a caption over the entries list, and
 * then either a text input with a clear button or a button that opens it. Each button's click
 * handler wraps onAction and is cached in the composer's remembered slots, so it is rebuilt only
 * when a value it captures changes. The composer is positional: remembered reads, changed checks,
 * groups and nodes must come in the same order on every pass, so each optional section opens a
 * keyed group even when it draws nothing.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class QuickMenuComposable implements Function3 {
    /**
     * Channel the menu shows: its id keys the focus effect, isLive picks the header icon and the
     * first button label, and its title fills the header.
     */
    public final ChannelId state;
    public final boolean isFavorite;
    public final boolean isSubscribed;
    public final boolean showAdvanced;
    public final boolean showHelp;
    public final boolean showDivider;
    public final boolean showSettings;
    public final boolean showDebug;
    /**
     * Entries listed under the caption, each cast to ChannelEntry when drawn; an entry counts as
     * selected when selectedIds contains its id.
     */
    public final List entries;
    public final Set selectedIds;
    public final Function1 onAction;

    /**
     * The parameter order differs from the field order: onAction comes second and showAdvanced
     * precedes isSubscribed, so callers must pass the flags in this order, not in the order the
     * fields are declared.
     */
    public QuickMenuComposable(ChannelId channelId, Function1 onAction, boolean isFavorite, boolean showAdvanced, boolean isSubscribed, boolean showHelp, boolean showDivider, boolean showSettings, boolean showDebug, List entries, Set selectedIds) {
        this.state = channelId;
        this.onAction = onAction;
        this.isFavorite = isFavorite;
        this.showAdvanced = showAdvanced;
        this.isSubscribed = isSubscribed;
        this.showHelp = showHelp;
        this.showDivider = showDivider;
        this.showSettings = showSettings;
        this.showDebug = showDebug;
        this.entries = entries;
        this.selectedIds = selectedIds;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        // The menu is drawn only when shouldExecute allows it; otherwise skipToGroupEnd keeps what
        // the last pass drew. The second argument is false only when bits 0x10 and 0x01 of changed
        // read exactly 0x10, so changed 16 gives false and 17 gives true.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            if (Tracing.isEnabled()) {
                Tracing.begin("tv.bribevik.feature.live.QuickMenuDialog.<anonymous> (QuickMenu.kt:90)");
            }
            Object rememberedFocus = composer.rememberedValue();
            UiConstants empty = RememberDefaults.empty;
            // Reuses the remembered focus handle, or makes one with ComposeUtils.newFocusHandle
            // when the slot still holds the empty marker.
            FocusHandle focusHandle = (FocusHandle) (rememberedFocus == empty ? ComposeUtils.newFocusHandle(composer) : rememberedFocus);
            ChannelId channel = this.state;
            long channelId = channel.id;
            boolean isLive = channel.isLive;
            Long effectKey = channelId;
            Object rememberedEffect = composer.rememberedValue();
            if (rememberedEffect == empty) {
                // The effect block captures the focus handle and is made only on the first pass;
                // later passes take it from the slot.
                rememberedEffect = new FocusEffectBlock(focusHandle, null, (byte) 12);
                composer.updateRememberedValue(rememberedEffect);
            }
            // Re-runs the focus effect whenever the channel changes
            Effects.launched((Function2) rememberedEffect, composer, effectKey);
            Object[] showInputKeys = new Object[0];
            Object rememberedShowInit = composer.rememberedValue();
            if (rememberedShowInit == empty) {
                rememberedShowInit = new StateInitializer((byte) 5);
                composer.updateRememberedValue(rememberedShowInit);
            }
            // showInput and inputText are saveable states with no keys, so no key change resets
            // them. Each initializer is itself remembered, so the same instance is passed on every
            // pass.
            StateValue showInput = (StateValue) Saveables.remember(showInputKeys, (Function0) rememberedShowInit, composer, 48);
            Object[] inputTextKeys = new Object[0];
            Object rememberedTextInit = composer.rememberedValue();
            if (rememberedTextInit == empty) {
                rememberedTextInit = new StateInitializer((byte) 6);
                composer.updateRememberedValue(rememberedTextInit);
            }
            StateValue inputText = (StateValue) Saveables.remember(inputTextKeys, (Function0) rememberedTextInit, composer, 48);
            // The column is 420 wide, with the surface color painted in menuShape; padding comes
            // after background in the chain, so the 20 of padding lies inside the painted area.
            Modifier columnModifier = LayoutHelpers.padding(Backgrounds.background(Sizes.width(Controls.baseModifier(), 420.0F), ThemeColors.surface(composer), Shapes.menuShape), 20.0F);
            // Children are spaced 4 apart and aligned to the start.
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(4.0F, true, new AlignmentLambda((byte) 27)), UiConstants.start, composer, 6);
            // The composite key hash, the locals and the materialized modifier are gathered before
            // startNode because they are written into the node right after it is created or
            // reused.
            int columnKeyHash = Long.hashCode(LayoutHelpers.compositeKeyHash(composer));
            LocalMap columnLocals = composer.currentLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
            ComposeUiNode.companion.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = NodeConstructors.layoutNode;
            // A new layout node is created only while inserting, on the first pass, and later
            // passes reuse the existing one. The setters below then write the measure policy,
            // locals, key hash and modifier into it, and the last endGroup(true) closes this node.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiConstants.setMeasurePolicy;
            UiHelpers.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocalMap = UiConstants.setLocalMap;
            UiHelpers.set(setLocalMap, composer, columnLocals);
            Integer columnKey = columnKeyHash;
            NodeSetter setCompositeKeyHash = UiConstants.setCompositeKeyHash;
            UiHelpers.set(setCompositeKeyHash, composer, columnKey);
            UiHelpers.finishKey(composer);
            NodeSetter setModifier = UiConstants.setModifier;
            UiHelpers.set(setModifier, composer, columnMaterialized);
            // Header row: optional live icon and channel title
            VerticalAlignment centerVertically = UiConstants.centerVertically;
            // The header row spaces its items 8 apart and centers them vertically; it is a second
            // node built the same way and is closed by the endGroup(true) after the title.
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(8.0F, true, new AlignmentLambda((byte) 27)), centerVertically, composer, 54);
            int rowKeyHash = Long.hashCode(LayoutHelpers.compositeKeyHash(composer));
            LocalMap rowLocals = composer.currentLocalMap();
            EmptyModifier baseModifier = EmptyModifier.INSTANCE;
            Modifier rowMaterialized = ModifierMaterializer.materialize(composer, baseModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiHelpers.set(setMeasurePolicy, composer, rowPolicy);
            UiHelpers.set(setLocalMap, composer, rowLocals);
            ComposeUtils.updateKeyHash(rowKeyHash, composer, setCompositeKeyHash, composer);
            UiHelpers.set(setModifier, composer, rowMaterialized);
            // Both branches open a replace group with its own key, so the slots after it line up
            // whether or not the icon is present; the advanced, settings and debug sections use
            // the same pattern.
            if (isLive) {
                composer.startReplaceGroup(-410020585);
                Icons.icon(Painters.painterResource(2131230842, composer, 0), null, null, ThemeColors.secondaryText(composer), composer, 56, 4);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-409793789);
                composer.endGroup(false);
            }
            String title = channel.title;
            if (Tracing.isEnabled()) {
                Tracing.begin("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
            }
            CompositionLocal localTypography = TypographyLocal.current;
            // Typography is read from the composition local; the tracing calls around the read run
            // only when tracing is enabled.
            TypeScale typography = (TypeScale) composer.consume(localTypography);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
            TextStyle titleStyle = typography.titleStyle;
            // The title gets weight 1, so it takes whatever row width the icon leaves.
            TextComposables.text(title, new WeightModifier(1.0F, true), 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 0, 3120, 55292);
            composer.endGroup(true);
            Spacers.spacer(composer, Sizes.height(baseModifier, 8.0F));
            // The first button's label depends on isLive, and this button gets focusHandle so the
            // focus effect can act on it.
            String liveLabel = UiHelpers.stringResource(isLive ? 2131689731 : 2131689721, composer);
            Function1 onAction = this.onAction;
            boolean actionChanged = composer.changed(onAction);
            Object rememberedLive = composer.rememberedValue();
            // Every button follows this pattern: reuse the remembered callback unless a captured
            // value changed or the slot is empty, and otherwise build and store a new one. Each
            // callback holds onAction and a byte tag that tells the callbacks apart.
            if (actionChanged || rememberedLive == empty) {
                rememberedLive = new QuickMenuCallback(onAction, (byte) 0);
                composer.updateRememberedValue(rememberedLive);
            }
            ButtonHelpers.button(liveLabel, (Function0) rememberedLive, focusHandle, false, composer, 384, 8);
            boolean isFavorite = this.isFavorite;
            String favoriteLabel = UiHelpers.stringResource(isFavorite ? 2131689732 : 2131689723, composer);
            // Uses | rather than || so both changed checks run on every pass and the composer sees
            // the same sequence of calls; the callback captures isFavorite, so it is rebuilt when
            // that value flips.
            boolean favoriteChanged = composer.changed(onAction) | composer.changed(isFavorite);
            Object rememberedFavorite = composer.rememberedValue();
            if (favoriteChanged || rememberedFavorite == empty) {
                rememberedFavorite = new ToggleCallback(onAction, isFavorite, (byte) 6);
                composer.updateRememberedValue(rememberedFavorite);
            }
            ButtonHelpers.button(favoriteLabel, (Function0) rememberedFavorite, null, false, composer, 0, 12);
            // The subscribe button appears only when showAdvanced is set; its label follows
            // isSubscribed, but its callback captures only onAction.
            if (this.showAdvanced) {
                composer.startReplaceGroup(2080059848);
                String subscribeLabel = UiHelpers.stringResource(this.isSubscribed ? 2131689733 : 2131689724, composer);
                boolean subscribeChanged = composer.changed(onAction);
                Object rememberedSubscribe = composer.rememberedValue();
                if (subscribeChanged || rememberedSubscribe == empty) {
                    rememberedSubscribe = new ActionCallback(onAction, (byte) 24);
                    composer.updateRememberedValue(rememberedSubscribe);
                }
                ButtonHelpers.button(subscribeLabel, (Function0) rememberedSubscribe, null, false, composer, 0, 12);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(2080335655);
                composer.endGroup(false);
            }
            // showHelp only swaps the label; the callback, tag 25, stays the same.
            String helpLabel = UiHelpers.stringResource(this.showHelp ? 2131689727 : 2131689726, composer);
            boolean helpChanged = composer.changed(onAction);
            Object rememberedHelp = composer.rememberedValue();
            if (helpChanged || rememberedHelp == empty) {
                rememberedHelp = new ActionCallback(onAction, (byte) 25);
                composer.updateRememberedValue(rememberedHelp);
            }
            ButtonHelpers.button(helpLabel, (Function0) rememberedHelp, null, false, composer, 0, 12);
            String nextLabel = UiHelpers.stringResource(2131689728, composer);
            boolean nextChanged = composer.changed(onAction);
            Object rememberedNext = composer.rememberedValue();
            if (nextChanged || rememberedNext == empty) {
                rememberedNext = new ActionCallback(onAction, (byte) 26);
                composer.updateRememberedValue(rememberedNext);
            }
            ButtonHelpers.button(nextLabel, (Function0) rememberedNext, null, false, composer, 0, 12);
            String previousLabel = UiHelpers.stringResource(2131689730, composer);
            boolean previousChanged = composer.changed(onAction);
            Object rememberedPrevious = composer.rememberedValue();
            if (previousChanged || rememberedPrevious == empty) {
                rememberedPrevious = new ActionCallback(onAction, (byte) 27);
                composer.updateRememberedValue(rememberedPrevious);
            }
            // showDivider goes in the argument that the entry buttons fill with their selection
            // flag, where the other action buttons pass false.
            ButtonHelpers.button(previousLabel, (Function0) rememberedPrevious, null, this.showDivider, composer, 0, 4);
            if (this.showSettings) {
                composer.startReplaceGroup(2081132541);
                String settingsLabel = UiHelpers.stringResource(2131689717, composer);
                boolean settingsChanged = composer.changed(onAction);
                Object rememberedSettings = composer.rememberedValue();
                if (settingsChanged || rememberedSettings == empty) {
                    rememberedSettings = new ActionCallback(onAction, (byte) 28);
                    composer.updateRememberedValue(rememberedSettings);
                }
                ButtonHelpers.button(settingsLabel, (Function0) rememberedSettings, null, false, composer, 0, 12);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(2081326663);
                composer.endGroup(false);
            }
            // The debug button, tag 29, appears only when showDebug is set, after the settings
            // button with tag 28.
            if (this.showDebug) {
                composer.startReplaceGroup(2081445145);
                String debugLabel = UiHelpers.stringResource(2131689729, composer);
                boolean debugChanged = composer.changed(onAction);
                Object rememberedDebug = composer.rememberedValue();
                if (debugChanged || rememberedDebug == empty) {
                    rememberedDebug = new ActionCallback(onAction, (byte) 29);
                    composer.updateRememberedValue(rememberedDebug);
                }
                ButtonHelpers.button(debugLabel, (Function0) rememberedDebug, null, false, composer, 0, 12);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(2081643111);
                composer.endGroup(false);
            }
            String recentLabel = UiHelpers.stringResource(2131689719, composer);
            if (Tracing.isEnabled()) {
                Tracing.begin("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
            }
            TypeScale typography2 = (TypeScale) composer.consume(localTypography);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
            TextStyle captionStyle = typography2.captionStyle;
            long secondaryText = ThemeColors.secondaryText(composer);
            // The caption uses the secondary text color and the caption style from a second
            // typography read.
            TextComposables.text(recentLabel, LayoutHelpers.paddingDefault(baseModifier, 12.0F, 8.0F, 0.0F, 4.0F, 4), secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle, composer,
                    48, 0, 65528);
            // The entries loop sits in its own group, so a change in the entry count does not
            // shift the slots of the input section below it.
            composer.startReplaceGroup(1452633372);
            for (ChannelEntry channelEntry : (List<ChannelEntry>) this.entries) {
                String entryName = channelEntry.name;
                Long entryId = channelEntry.id;
                // An entry is marked selected when its boxed id is in selectedIds; Long compares
                // by value, so a Long in the set with the same number matches.
                boolean contains = this.selectedIds.contains(entryId);
                // Each entry's callback also captures the entry, so it is rebuilt when the entry
                // changes as well as when onAction changes.
                boolean entryChanged = composer.changed(onAction) | composer.changed(channelEntry);
                Object rememberedEntry = composer.rememberedValue();
                if (entryChanged || rememberedEntry == empty) {
                    rememberedEntry = new EntryCallback(onAction, channelEntry, (byte) 15);
                    composer.updateRememberedValue(rememberedEntry);
                }
                ButtonHelpers.button(entryName, (Function0) rememberedEntry, null, contains, composer, 0, 4);
            }
            composer.endGroup(false);
            // While showInput is true, the field and the clear button are drawn; otherwise a
            // single button turns it on through StateCallback.
            if ((Boolean) showInput.getValue()) {
                composer.startReplaceGroup(2082276038);
                String text = (String) inputText.getValue();
                String hint = UiHelpers.stringResource(2131689722, composer);
                Modifier fieldModifier = LayoutHelpers.paddingSymmetric(baseModifier, 12.0F, 0.0F, 2);
                boolean textChanged = composer.changed(inputText);
                Object rememberedOnChange = composer.rememberedValue();
                if (textChanged || rememberedOnChange == empty) {
                    // Edits go through TextStateCallback, which captures only inputText.
                    rememberedOnChange = new TextStateCallback(inputText, (byte) 21);
                    composer.updateRememberedValue(rememberedOnChange);
                }
                Function1 onValueChange = (Function1) rememberedOnChange;
                boolean submitChanged = composer.changed(inputText) | composer.changed(onAction) | composer.changed(showInput);
                Object rememberedSubmit = composer.rememberedValue();
                if (submitChanged || rememberedSubmit == empty) {
                    // Both InputCallbacks capture onAction, inputText and showInput and differ
                    // only in their tag: 0 for the field's action and 1 for the clear button. Each
                    // is rebuilt when any of the three changes.
                    rememberedSubmit = new InputCallback(onAction, inputText, showInput, (byte) 0);
                    composer.updateRememberedValue(rememberedSubmit);
                }
                TextFields.textField(text, onValueChange, hint, fieldModifier, null, false, 0, 7, (Function0) rememberedSubmit, false, null, null, false, null, composer, 12585984, 0,
                        15984);
                Spacers.spacer(composer, Sizes.height(baseModifier, 8.0F));
                String clearLabel = UiHelpers.stringResource(2131689720, composer);
                boolean clearChanged = composer.changed(inputText) | composer.changed(onAction) | composer.changed(showInput);
                Object rememberedClear = composer.rememberedValue();
                if (clearChanged || rememberedClear == empty) {
                    rememberedClear = new InputCallback(onAction, inputText, showInput, (byte) 1);
                    composer.updateRememberedValue(rememberedClear);
                }
                Controls.textButton(clearLabel, (Function0) rememberedClear, LayoutHelpers.paddingSymmetric(baseModifier, 12.0F, 0.0F, 2), false, null, false, composer, 384, 56);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(2083457293);
                String selectLabel = UiHelpers.stringResource(2131689725, composer);
                boolean showChanged = composer.changed(showInput);
                Object rememberedShow = composer.rememberedValue();
                if (showChanged || rememberedShow == empty) {
                    rememberedShow = new StateCallback(showInput, (byte) 22);
                    composer.updateRememberedValue(rememberedShow);
                }
                ButtonHelpers.button(selectLabel, (Function0) rememberedShow, null, false, composer, 0, 12);
                composer.endGroup(false);
            }
            // Closes the column node opened before the header.
            composer.endGroup(true);
            // Ends the trace section begun at the top of this pass, when tracing is enabled.
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
