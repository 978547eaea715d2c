/*
 * Composable body of a programme dialog, run with the AnimatedVisibility scope, the composer and
 * the change bits. It remembers one ItemState and a StateCoroutine built around that ItemState,
 * and starts the coroutine as an effect. It then emits a column holding the channel name, the
 * programme title, programTitle, the description and a row of buttons. Each optional branch opens
 * and closes its own replace group, so the slot layout stays matched across recompositions. A flag
 * follows the buttons in order, so the remembered ItemState is attached to exactly one of them.
 */
package unnamed;

public final class ProgramDialogContent implements ComposableFunction2 {
    public final ChannelId channelState;
    public final ProgrammeInfo programItem;
    public final String programTitle;
    public final boolean hasReminder;
    public final Provider3 onReminderClick;
    public final boolean showWatchButton;
    public final Provider3 onWatchClick;
    public final boolean isPast;
    public final boolean isSubscribed;
    public final Provider3 onSecondaryClick;
    public final Provider3 onDetailsClick;

    public ProgramDialogContent(ChannelId channelState, ProgrammeInfo programItem, String programTitle, boolean hasReminder, Provider3 onReminderClick,  boolean showWatchButton, Provider3 onWatchClick, boolean isPast, boolean isSubscribed, Provider3 onSecondaryClick, Provider3 onDetailsClick) {
        this.channelState = channelState;
        this.programItem = programItem;
        this.programTitle = programTitle;
        this.hasReminder = hasReminder;
        this.onReminderClick = onReminderClick;
        this.showWatchButton = showWatchButton;
        this.onWatchClick = onWatchClick;
        this.isPast = isPast;
        this.isSubscribed = isSubscribed;
        this.onSecondaryClick = onSecondaryClick;
        this.onDetailsClick = onDetailsClick;
    }

    @Override
    public final Object invoke(Object $this$AnimatedVisibility, Object composer, Object changed) {
        Object $this$AnimatedVisibility2 = $this$AnimatedVisibility;
        ComposerHandle composer2 = (ComposerHandle) composer;
        int changed2 = (Integer) changed;
        // getClass rejects a null scope with NullPointerException.
        $this$AnimatedVisibility2.getClass();
        // With changed = 16 the second argument is false; with changed = 17 it is true. When
        // shouldExecute returns false, nothing is emitted and the group is skipped through
        // skipToGroupEnd.
        if (composer2.shouldExecute(changed2 & 1, (changed2 & 0x11) != 16)) {
            if (ComposeTrace.isTracing()) {
                ComposeTrace.beginSection("tv.bribevik.feature.epg.ProgramDialog.<anonymous> (GuideScreen.kt:440)");
            }
            Object locallyFocused$iv = composer2.rememberedValue();
            // rememberedValue yields the DEFAULT_OP_CODE sentinel when nothing is stored yet; only
            // then is rememberItemState called for a fresh ItemState.
            if (locallyFocused$iv == OperationConstants.DEFAULT_OP_CODE) {
                locallyFocused$iv = SqlBuilderFactory.rememberItemState(composer2);
            }
            var warmItemState = (ItemState) locallyFocused$iv;
            Object primaryFocusRequester$iv = composer2.rememberedValue();
            // The StateCoroutine is built only on this first pass and stored with
            // updateRememberedValue, so later passes get the same instance bound to the same
            // warmItemState.
            if (primaryFocusRequester$iv == OperationConstants.DEFAULT_OP_CODE) {
                StateCoroutine primaryFocusRequester$iv2 = new StateCoroutine(warmItemState, null, (byte) 11);
                composer2.updateRememberedValue(primaryFocusRequester$iv2);
                primaryFocusRequester$iv = primaryFocusRequester$iv2;
            }
            // The effect key is the constant UnitValue.INSTANCE, so the key itself never changes
            // between recompositions.
            ScopeFactory.runEffect((SuspendFunction2) primaryFocusRequester$iv, composer2, UnitValue.INSTANCE);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // The dialog column is 480 wide (SizeKt's width), padded by 24, and drawn on the
            // surface colour with 12 rounded corners.
            ContinueState modifier$iv = SizeModifiers.paddingStart(modifier, 480.0f);
            ContinueState s = PaddingModifiers.padding(DbTransactions.background(modifier$iv, ThemeColors.getSurface(composer2), DensityHelper.rounded(12.0f)), 24.0f);
            RoundedShapeConfig roundedShapeConfig$iv$iv = new RoundedShapeConfig(12.0f, true, new SpacingAlignment((byte) 27));
            Fuzzy rememberRipple$iv = RippleFactory.columnPolicy(roundedShapeConfig$iv$iv, ComposeSlotKey.COLUMN_ALIGNMENT, composer2,  6);
            // The composite key is folded to an int with Long.hashCode and later stored on the
            // node through SET_KEY_HASH.
            int collectIsPressedAsState$iv = Long.hashCode(PaddingModifiers.compositeKeyOf(composer2));
            LocalsMap composeNode$iv = composer2.currentLocals();
            ContinueState unaryPlus = ModifierMaterializer.materialize(composer2, s);
            ComposeNodeFactory.INSTANCE.getClass();
            // Node emission follows a fixed order. The reusable node is started, then created when
            // inserting or reused otherwise. After that the measure policy, locals, key hash and
            // modifier are applied through their setters.
            composer2.startReusableNode();
            boolean inserting = composer2.inserting;
            ComposeValue skippableToUnit$iv = NodeApplier.CONSTRUCTOR;
            if (inserting) {
                composer2.createNode(skippableToUnit$iv);
            } else {
                composer2.useNode();
            }
            Setter setter = ComposeSlotKey.SET_MEASURE_POLICY;
            NodeUpdates.update(setter, composer2, rememberRipple$iv);
            Setter setter2 = ComposeSlotKey.SET_LOCALS;
            NodeUpdates.update(setter2, composer2, composeNode$iv);
            Setter setter3 = ComposeSlotKey.SET_KEY_HASH;
            NodeUpdates.update(setter3, composer2, collectIsPressedAsState$iv);
            NodeUpdates.applyKeyHash(composer2);
            Setter setter4 = ComposeSlotKey.SET_MODIFIER;
            NodeUpdates.update(setter4, composer2, unaryPlus);
            // Three header texts follow: the channel name in the headline style, the programme
            // title in the title style with the secondary colour, then programTitle in the body
            // style.
            String text = channelState.displayName;
            TextStyleSpec textStyle = TypeScale.current(composer2).headline;

            TextComposables.text(
                    text,
                    null,
                    ThemeColors.primaryText(composer2),
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    1,
                    0,
                    null,
                    textStyle,
                    composer2,
                    0,
                    3072,
                    57338
            );
            String text2 = programItem.title;
            TextStyleSpec textStyle2 = TypeScale.current(composer2).title;
            TextComposables.text(text2, null, ThemeColors.secondaryText(composer2), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle2, composer2, 0, 0, 65530);
            TextStyleSpec textStyle3 = TypeScale.current(composer2).body;
            long color = ThemeColors.primaryText(composer2);
            TextComposables.text(programTitle, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle3, composer2, 0, 0, 65530);
            String desc = programItem.description;
            // A null description and a blank one are treated alike, and both are replaced by the
            // label_no_description string.
            if (desc == null || TextChecks.isBlank(desc)) {
                desc = null;
            }
            if (desc == null) {
                // stringInGroup reads the fallback inside group -1329709890, while the other
                // branch opens and closes the empty group -1329711533, so both paths emit exactly
                // one group.
                desc = SqlBuilderFactory.stringInGroup(composer2, -1329709890, R.string.label_no_description, composer2, false);
            } else {
                composer2.startReplaceGroup(-1329711533);
                composer2.endGroup(false);
            }
            String text3 = desc;
            TextStyleSpec textStyle4 = TypeScale.current(composer2).body;
            long color2 = ThemeColors.secondaryText(composer2);
            TextComposables.text(text3, null, color2, 0L, null, 0L, null, 0L, 2, false, 6, 0, null, textStyle4, composer2, 0, 3120, 55290);
            RoundedShapeConfig roundedShapeConfig$iv$iv2 = new RoundedShapeConfig(12.0f, true, new SpacingAlignment((byte) 27));
            ContinueState modifier2 = PaddingModifiers.paddingWithDefaults(modifier, 0.0f, 8.0f, 0.0f, 0.0f, 13);
            // The button row gets its own node, built like the column but with the row policy, and
            // with setKeyHash in place of the separate update and applyKeyHash calls.
            RowPolicy clickable$iv2 = AnimationFactory.rowPolicy(roundedShapeConfig$iv$iv2, ComposeSlotKey.ROW_ALIGNMENT, composer2, 6);
            int isPressed$iv = Long.hashCode(PaddingModifiers.compositeKeyOf(composer2));
            LocalsMap recomposeScope$iv$iv = composer2.currentLocals();
            ContinueState unaryPlus$iv5 = ModifierMaterializer.materialize(composer2, modifier2);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(skippableToUnit$iv);
            } else {
                composer2.useNode();
            }
            NodeUpdates.update(setter, composer2, clickable$iv2);
            NodeUpdates.update(setter2, composer2, recomposeScope$iv$iv);
            SqlBuilderFactory.setKeyHash(isPressed$iv, composer2, setter3, composer2);
            NodeUpdates.update(setter4, composer2, unaryPlus$iv5);

            // Only the first visible button takes the remembered focus target.
            boolean z;
            // z stays true while no button has taken warmItemState. Example: with hasReminder
            // false and showWatchButton true, the watch button gets the ItemState, and the list
            // and details buttons get the plain modifier.
            if (hasReminder) {
                composer2.startReplaceGroup(-375691587);
                String text4 = NodeUpdates.stringFor(R.string.label_reminder, composer2);
                ContinueState contentModifier = DbTransactions.withItemState(modifier, warmItemState);
                ActionButton.render(text4, onReminderClick, contentModifier, false, null, false, composer2, 0, 56);
                composer2.endGroup(false);
                z = false;
            } else {
                composer2.startReplaceGroup(-375446532);
                composer2.endGroup(false);
                z = true;
            }

            if (showWatchButton) {
                composer2.startReplaceGroup(-375400435);
                String text5 = NodeUpdates.stringFor(R.string.label_watch_channel, composer2);
                ContinueState contentModifier2 = z ? DbTransactions.withItemState(modifier, warmItemState) : modifier;
                z = false;
                ActionButton.render(text5, onWatchClick, contentModifier2, false, null, false, composer2, 0, 56);
                composer2.endGroup(false);
            } else {
                composer2.startReplaceGroup(-375140004);
                composer2.endGroup(false);
            }
            // The list (reminder) button shows only for upcoming programmes (hasReminder holds the
            // live flag: the caller passes it with onPlayChannel).
            if (!isPast && !hasReminder) {
                composer2.startReplaceGroup(-375093597);
                // The label switches on isSubscribed between remove-from-playlist and
                // add-to-playlist; both labels share onSecondaryClick.
                String thirdLabel = NodeUpdates.stringFor(isSubscribed ? R.string.label_remove_from_playlist : R.string.label_add_to_playlist, composer2);
                ContinueState contentModifier3 = z ? DbTransactions.withItemState(modifier, warmItemState) : modifier;
                z = false;
                ActionButton.render(thirdLabel, onSecondaryClick, contentModifier3, false, null, false, composer2, 0, 56);
                composer2.endGroup(false);
            } else {
                composer2.startReplaceGroup(-374792804);
                composer2.endGroup(false);
            }
            String detailsLabel = NodeUpdates.stringFor(R.string.label_details, composer2);
            // Details is always rendered. When every earlier button is hidden, for example with
            // isPast true and both hasReminder and showWatchButton false, it takes the ItemState.
            ContinueState detailsModifier = z ? DbTransactions.withItemState(modifier, warmItemState) : modifier;
            ActionButton.render(detailsLabel, onDetailsClick, detailsModifier, false, null, false, composer2, 0, 56);
            // The trace section is closed only when finishNode returns true.
            if (SqlBuilderFactory.finishNode(composer2, true, true)) {
                ComposeTrace.endSection();
            }
            return UnitValue.INSTANCE;
        }
        composer2.skipToGroupEnd();
        return UnitValue.INSTANCE;
    }
}
