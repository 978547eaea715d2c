package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlinx.collections.immutable.ImmutableList;

/**
 * Each instance runs one of several composable bodies, chosen by kind, over the four captured
 * values. Which body a kind selects and what type each captured slot must hold are fixed by the
 * switch in invoke; a mismatch fails with a ClassCastException at invoke time, not at
 * construction.
 */
public final class ScreenContentLambda implements Function3 {
    public final byte kind;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;

    /**
     * This constructor always builds kind 4. Note the crossed slots: onLive goes to captured3 and
     * onSettings to captured4, which is where case 4 reads them back.
     */
    public ScreenContentLambda(Function0 onLive, Function0 onSettings, Map focusTargets, ValueHolder3 focusedItem) {
        this.kind = 4;
        this.captured3 = onLive;
        this.captured4 = onSettings;
        this.captured1 = focusTargets;
        this.captured2 = focusedItem;
    }

    /**
     * This constructor always builds kind 2. leadingIcon goes to captured4 and onClick to
     * captured3, matching the casts in case 2; swapping them would fail only at invoke time.
     */
    public ScreenContentLambda(Function2 label, MenuScope menuScope, Function3 leadingIcon, Function0 onClick) {
        this.kind = (byte) 2;
        this.captured1 = label;
        this.captured2 = menuScope;
        this.captured4 = leadingIcon;
        this.captured3 = onClick;
    }

    /**
     * The caller must pass objects whose types match the casts of the chosen kind; nothing is
     * checked here.
     */
    public ScreenContentLambda(Object captured1, Object captured2, Object captured3, Object captured4, byte kind) {
        this.kind = kind;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
    }

    /**
     * Same as the general constructor, except that the third and fourth arguments land in
     * captured4 and captured3 respectively.
     */
    public ScreenContentLambda(List list, Object captured2, Object captured4, Function0 captured3, byte kind) {
        this.kind = kind;
        this.captured1 = list;
        this.captured2 = captured2;
        this.captured4 = captured4;
        this.captured3 = captured3;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte kind = this.kind;
        int changedFlag = 4;
        NodeFactory nodeFactory = NodeApplier.nodeFactory;
        Modifier companion = ModifierCompanion.INSTANCE;
        ByteValue empty = OperationConstants.DEFAULT_OP_CODE;
        Unit unit = Unit.INSTANCE;
        Object captured4 = this.captured4;
        Object captured3 = this.captured3;
        Object captured2 = this.captured2;
        Object captured1 = this.captured1;
        int visibleFlag = 1;
        // Each kind is the body of a different composable lambda.
        switch (kind) {
            case 0:
                return new CategoryLockContent(captured1, captured2, captured3, captured4).content(p1, p2, p3);
            case 1:
                {
                    ConnectionQuality quality = (ConnectionQuality) captured1;
                    ConnectionState currentState = (ConnectionState) captured2;
                    Function0 onRetry = (Function0) captured3;
                    Function0 onDismiss = (Function0) captured4;
                    Composer composer = (Composer) p2;
                    int intValue = (Integer) p3;
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        if (ComposerTrace.isTracing()) {
                            ComposerTrace.startTrace("tv.bribevik.app.ui.ConnectionDetailDialog.<anonymous> (ConnectionIcon.kt:175)");
                        }
                        Modifier widthModifier = SizeModifiers.width(companion, 480.0F);
                        if (ComposerTrace.isTracing()) {
                            ComposerTrace.startTrace("tv.bribevik.core.designsystem.theme.BribevikColors.<get-Surface> (Theme.kt:33)");
                        }
                        long surface = ((ColorPalette) composer.consume(ColorsLocal.LocalColors)).surface;
                        if (ComposerTrace.isTracing()) {
                            ComposerTrace.endTrace();
                        }
                        Modifier paddingAll = PaddingModifiers.paddingAll(EmptyValues.backgroundModifier(widthModifier, surface, ShapeDefaults.cornerRadius), 24.0F);
                        ColumnPolicy columnPolicy = ArrangementFactory.rememberArrangementPolicy(new SpacedArrangement(10.0F, true, new ArrangementConfig((byte) 27)), ByteValue.VERTICAL_ARRANGEMENT, composer, 6);
                        int compositeKeyHash = Long.hashCode(PaddingModifiers.currentCompositeKeyHash(composer));
                        RecomposeScope currentRecomposeScope = composer.currentRecomposeScope();
                        Modifier materialized = LayoutUtils.materialize(composer, paddingAll);
                        ComposeNodeFactory.INSTANCE.getClass();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        UpdaterKey measurePolicyKey = ByteValue.MEASURE_POLICY;
                        ComposeHelpers.setValue(measurePolicyKey, composer, columnPolicy);
                        UpdaterKey recomposeScopeKey = ByteValue.RECOMPOSE_SCOPE;
                        ComposeHelpers.setValue(recomposeScopeKey, composer, currentRecomposeScope);
                        Integer hashKey = compositeKeyHash;
                        UpdaterKey compositeHashKey = ByteValue.COMPOSITE_HASH;
                        ComposeHelpers.setValue(compositeHashKey, composer, hashKey);
                        ComposeHelpers.endUpdates(composer);
                        UpdaterKey modifierKey = ByteValue.MODIFIER;
                        ComposeHelpers.setValue(modifierKey, composer, materialized);
                        TextComposables.Text(ComposeHelpers.stringResource(2131689531, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Visibility.typography(composer).titleSmall, composer, 0, 0, 65534);
                        String stringResource = ComposeHelpers.stringResource(2131689521, composer);
                        Number number = quality.mbps;
                        long measuredAt = quality.measuredAt;
                        VideoQuality level = quality.level;
                        String speedText;
                        if (number == null) {
                            // An empty replace group still runs when mbps is null, so both
                            // branches keep the same group structure.
                            composer.startReplaceGroup(1559540745);
                            composer.endReplaceGroup(false);
                            speedText = null;
                        } else {
                            composer.startReplaceGroup(1559540746);
                            // Locale.US keeps a dot as the decimal separator on any device locale:
                            // 12.345 Mbps becomes "12.3".
                            speedText = ComposeHelpers.stringResourceWithArgs(2131689522, new Object[]{String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(number.doubleValue())}, 1))}, composer);
                            composer.endReplaceGroup(false);
                        }
                        // A null speed is shown as a dash.
                        ContextKeys.infoRow(stringResource, speedText == null ? "—" : speedText, composer, 0);
                        String stringResource1 = ComposeHelpers.stringResource(2131689519, composer);
                        Number ttfbMs = quality.ttfbMs;
                        // A ttfb of 250 is shown as "250 ms"; a null ttfb is shown as a dash.
                        ContextKeys.infoRow(stringResource1, ttfbMs != null ? ttfbMs.longValue() + " ms" : "—", composer, 0);
                        String stringResource2 = ComposeHelpers.stringResource(2131689523, composer);
                        int ordinal = level.ordinal();
                        // Ordinals 3 to 6 each map to their own string, and every other level
                        // falls back to one shared string. Reordering the VideoQuality constants
                        // changes which text is shown.
                        ContextKeys.infoRow(stringResource2, ComposeHelpers.stringResource(ordinal != 3 ? ordinal != 4 ? ordinal != 5 ? ordinal != 6 ? 2131689528 : 2131689527 : 2131689524 : 2131689525 : 2131689526, composer), composer, 0);
                        String stringResource3 = ComposeHelpers.stringResource(2131689516, composer);
                        String result;
                        // A measuredAt of 0 or less is treated as never measured and shows the
                        // fallback text instead of a relative time.
                        if (measuredAt > 0L) {
                            composer.startReplaceGroup(1560072117);
                            result = Footer.relativeTimeText(measuredAt, composer);
                            composer.endReplaceGroup(false);
                        } else {
                            result = ComposeIntrinsics.branchString(composer, 1560153771, 2131689528, composer, false);
                        }
                        ContextKeys.infoRow(stringResource3, result, composer, 0);
                        // Extra hints appear only for OFFLINE and PROVIDER_UNREACHABLE, each with
                        // a TV-specific wording. The empty else groups keep the group layout
                        // stable when the level changes.
                        if (level == VideoQuality.OFFLINE) {
                            composer.startReplaceGroup(1560313080);
                            TextComposables.Text(ComposeHelpers.stringResource(ShapeDefaults.isTv(composer) ? 2131689517 : 2131689518, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Visibility.typography(composer).bodySmall, composer, 0, 0, 65534);
                            composer.endReplaceGroup(false);
                        } else {
                            composer.startReplaceGroup(1560536993);
                            composer.endReplaceGroup(false);
                        }
                        if (level == VideoQuality.PROVIDER_UNREACHABLE) {
                            composer.startReplaceGroup(1560612912);
                            TextComposables.Text(ComposeHelpers.stringResource(ShapeDefaults.isTv(composer) ? 2131689532 : 2131689533, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Visibility.typography(composer).bodySmall, composer, 0, 0, 65534);
                            composer.endReplaceGroup(false);
                        } else {
                            composer.startReplaceGroup(1560844513);
                            composer.endReplaceGroup(false);
                        }
                        boolean failed = currentState instanceof FailedState;
                        DisconnectedState disconnected = DisconnectedState.INSTANCE;
                        if (failed) {
                            composer.startReplaceGroup(-2027857574);
                            // A failed state reuses the speed format with its value: 3.0 becomes
                            // "3.0" followed by the unit text.
                            ContextKeys.infoRow(ComposeHelpers.stringResource(2131689515, composer), ComposeHelpers.stringResourceWithArgs(2131689522, new Object[]{String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(((FailedState) currentState).value)}, 1))}, composer), composer, 0);
                            composer.endReplaceGroup(false);
                        } else if (SharedUi.areEqual(currentState, disconnected)) {
                            composer.startReplaceGroup(-2027849303);
                            ContextKeys.infoRow(ComposeHelpers.stringResource(2131689515, composer), ComposeHelpers.stringResource(2131689530, composer), composer, 0);
                            composer.endReplaceGroup(false);
                        } else if (SharedUi.areEqual(currentState, ConnectingState.INSTANCE)) {
                            composer.startReplaceGroup(-2027842584);
                            ContextKeys.infoRow(ComposeHelpers.stringResource(2131689515, composer), ComposeHelpers.stringResource(2131689529, composer), composer, 0);
                            composer.endReplaceGroup(false);
                        } else if (SharedUi.areEqual(currentState, ConnectedState.INSTANCE)) {
                            composer.startReplaceGroup(-2027836123);
                            composer.endReplaceGroup(false);
                        } else {
                            composer.startReplaceGroup(-2027858987);
                            composer.endReplaceGroup(false);
                            ErrorReporter.report();
                            return null;
                        }
                        Object rememberedValue3 = composer.rememberedValue();
                        // The focus requester is created once per composition slot and reused on
                        // every later pass.
                        FocusScope focusScope = (FocusScope) (rememberedValue3 == empty ? ComposeIntrinsics.createState(composer) : rememberedValue3);
                        Object rememberedValue4 = composer.rememberedValue();
                        // This effect is keyed on Unit, so it is created and launched only once
                        // for the lifetime of this slot.
                        if (rememberedValue4 == empty) {
                            rememberedValue4 = new FocusRequestEffect(focusScope, null, (byte) 3);
                            composer.updateRememberedValue(rememberedValue4);
                        }
                        LaunchedEffect.launchedEffect((Function2) rememberedValue4, composer, unit);
                        RowPolicy rowPolicy = RowFactory.rememberRowPolicy(new SpacedArrangement(12.0F, true, new ArrangementConfig((byte) 27)), ByteValue.CENTER_ALIGNMENT, composer, 6);
                        int compositeKeyHash2 = Long.hashCode(PaddingModifiers.currentCompositeKeyHash(composer));
                        RecomposeScope currentRecomposeScope2 = composer.currentRecomposeScope();
                        Modifier materialized2 = LayoutUtils.materialize(composer, companion);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.setValue(measurePolicyKey, composer, rowPolicy);
                        ComposeHelpers.setValue(recomposeScopeKey, composer, currentRecomposeScope2);
                        // This sets the composite hash through a helper; it stands in for the
                        // explicit endUpdates step used elsewhere.
                        ComposeIntrinsics.setHashCode(compositeKeyHash2, composer, compositeHashKey, composer);
                        ComposeHelpers.setValue(modifierKey, composer, materialized2);
                        // The retry button gets the focus modifier, so it is the target of the
                        // one-time focus effect above.
                        DialogHost.showSimple(ComposeHelpers.stringResource(2131689507, composer), onRetry, EmptyValues.enabledModifier(companion, focusScope), false, null, false, composer, 0, 56);
                        // The fourth argument differs only when the state is disconnected; it is
                        // true for every other state.
                        DialogHost.showSimple(ComposeHelpers.stringResource(2131689520, composer), onDismiss, null, !SharedUi.areEqual(currentState, disconnected), null, false, composer, 0, 52);
                        // The helper closes the column and row nodes and reports whether tracing
                        // is on, so endTrace runs only when a trace was started.
                        if (ComposeIntrinsics.endComposeGroup(composer, true, true)) {
                            ComposerTrace.endTrace();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    Function2 label = (Function2) captured1;
                    MenuScope menuScope = (MenuScope) captured2;
                    Function3 leadingIcon = (Function3) captured4;
                    Function0 onClick = (Function0) captured3;
                    MenuColumnScope columnScope = (MenuColumnScope) p1;
                    Composer composer = (Composer) p2;
                    int intValue = (Integer) p3;
                    // When the caller left the scope bits unset (both bits 1 and 2 are clear),
                    // they are filled in here: 4 if the scope changed, 2 if it did not.
                    if ((intValue & 6) == 0) {
                        intValue |= !composer.changed(columnScope) ? 2 : changedFlag;
                    }
                    // Mask 0x13 includes the scope bits. The body is skipped only when bit 0 is
                    // clear and the scope bits report unchanged (bits equal 18).
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
                        if (ComposerTrace.isTracing()) {
                            ComposerTrace.startTrace("androidx.compose.foundation.contextmenu.ContextMenuScope.item.<anonymous> (ContextMenuUi.kt:297)");
                        }
                        // The label is itself composable and is invoked on every pass, so its text
                        // can follow configuration changes.
                        String str = (String) label.invoke(composer, 0);
                        // A blank label only logs a warning; the item is still shown.
                        if (StringChecks.isBlank(str)) {
                            DebugLog.warn("Label must not be blank");
                        }
                        menuScope.getClass();
                        // Shifting by 9 moves the scope's bits 1 to 3 into bits 10 to 12 (mask
                        // 0x1c00), where the callee expects the changed bits of its own scope
                        // parameter.
                        AppUtils.primaryOptions.contextMenuItem(str, Boolean.TRUE, columnScope, leadingIcon, onClick, composer, intValue << 9 & 0x1c00);
                        if (ComposerTrace.isTracing()) {
                            ComposerTrace.endTrace();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    CrashReport crashReport = (CrashReport) captured1;
                    String str = (String) captured2;
                    CrashReportsViewModel viewModel = (CrashReportsViewModel) captured3;
                    FocusScope focusRequester = (FocusScope) captured4;
                    Composer composer = (Composer) p2;
                    int intValue = (Integer) p3;
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        if (ComposerTrace.isTracing()) {
                            ComposerTrace.startTrace("tv.bribevik.feature.settings.CrashReportsScreen.<anonymous> (CrashReportsScreen.kt:230)");
                        }
                        HorizontalAlignment alignment = ByteValue.CENTER_HORIZONTALLY;
                        // The 54 in the flags argument, unlike the 6 used elsewhere, also reports
                        // the centred alignment as static.
                        ColumnPolicy columnPolicy = ArrangementFactory.rememberArrangementPolicy(new SpacedArrangement(12.0F, true, new ArrangementConfig((byte) 27)), alignment, composer, 54);
                        int compositeKeyHash = Long.hashCode(PaddingModifiers.currentCompositeKeyHash(composer));
                        RecomposeScope currentRecomposeScope = composer.currentRecomposeScope();
                        Modifier materialized = LayoutUtils.materialize(composer, companion);
                        ComposeNodeFactory.INSTANCE.getClass();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.setValue(ByteValue.MEASURE_POLICY, composer, columnPolicy);
                        ComposeHelpers.setValue(ByteValue.RECOMPOSE_SCOPE, composer, currentRecomposeScope);
                        Integer hashKey = compositeKeyHash;
                        ComposeHelpers.setValue(ByteValue.COMPOSITE_HASH, composer, hashKey);
                        ComposeHelpers.endUpdates(composer);
                        ComposeHelpers.setValue(ByteValue.MODIFIER, composer, materialized);
                        Section.render(crashReport, str, SizeModifiers.heightIn(companion, 240.0F), composer, 384);
                        String stringResource4 = ComposeHelpers.stringResource(2131689541, composer);
                        String stringResource5 = ComposeHelpers.stringResource(2131689540, composer);
                        String stringResource6 = ComposeHelpers.stringResource(2131690226, composer);
                        // The send action is a bound reference to viewModel. It is rebuilt only
                        // when a different viewModel instance arrives, so a stable instance keeps
                        // the same lambda identity.
                        boolean changedInstance = composer.changedInstance(viewModel);
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == empty) {
                            rememberedValue = new CloseSendReference(0, viewModel, CrashReportsViewModel.class, "closeSend", "closeSend()V", 0, (byte) 7);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function0 onSend = (Function0) (ComposableLambda) rememberedValue;
                        DialogHost.showDialog(stringResource4, stringResource5, null, new ActionItem(stringResource6, onSend), null, focusRequester, str, null, composer, 196608, 148);
                        // Closes the column node started above.
                        composer.endReplaceGroup(true);
                        if (ComposerTrace.isTracing()) {
                            ComposerTrace.endTrace();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    Function0 onLive = (Function0) captured3;
                    Function0 onSettings = (Function0) captured4;
                    Map wallpaperFocusTargets = (Map) captured1;
                    ValueHolder3 focusedItemId = (ValueHolder3) captured2;
                    Composer composer = (Composer) p2;
                    int intValue = (Integer) p3;
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        if (ComposerTrace.isTracing()) {
                            ComposerTrace.startTrace("tv.bribevik.feature.home.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:359)");
                        }
                        RowPolicy rowPolicy = RowFactory.rememberRowPolicy(new SpacedArrangement(32.0F, true, new ArrangementConfig((byte) 27)), ByteValue.CENTER_ALIGNMENT, composer, 6);
                        int compositeKeyHash = Long.hashCode(PaddingModifiers.currentCompositeKeyHash(composer));
                        RecomposeScope currentRecomposeScope = composer.currentRecomposeScope();
                        Modifier materialized = LayoutUtils.materialize(composer, companion);
                        ComposeNodeFactory.INSTANCE.getClass();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.setValue(ByteValue.MEASURE_POLICY, composer, rowPolicy);
                        ComposeHelpers.setValue(ByteValue.RECOMPOSE_SCOPE, composer, currentRecomposeScope);
                        Integer hashKey = compositeKeyHash;
                        ComposeHelpers.setValue(ByteValue.COMPOSITE_HASH, composer, hashKey);
                        ComposeHelpers.endUpdates(composer);
                        ComposeHelpers.setValue(ByteValue.MODIFIER, composer, materialized);
                        // Only the live card gets the extra key. Both cards share the focus map
                        // and holder, with separate entries for "live" and "settings".
                        SharedUi.HomeCard(ComposeHelpers.stringResource(2131689659, composer), 2131230822, onLive, DatabaseTransactions.withKey(SharedUi.getOrCreateState(wallpaperFocusTargets, focusedItemId, "live"), "home_live"), composer, 0);
                        SharedUi.HomeCard(ComposeHelpers.stringResource(2131689657, composer), 2131230838, onSettings, SharedUi.getOrCreateState(wallpaperFocusTargets, focusedItemId, "settings"), composer, 0);
                        composer.endReplaceGroup(true);
                        if (ComposerTrace.isTracing()) {
                            ComposerTrace.endTrace();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    Map focusRequesters = (Map) captured1;
                    ValueHolder3 wallpaperFocusTargets = (ValueHolder3) captured2;
                    Function3 onLongPress = (Function3) captured3;
                    ValueHolder viewModel = (ValueHolder3) captured4;
                    Composer composer = (Composer) p2;
                    int intValue = (Integer) p3;
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        if (ComposerTrace.isTracing()) {
                            ComposerTrace.startTrace("tv.bribevik.feature.home.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:426)");
                        }
                        // The state is read during composition, so this row recomposes when the
                        // liveNow list changes.
                        ImmutableList liveNow = ((HomeState) viewModel.getValue()).liveNow;
                        // The bitwise OR makes both changed calls run on every pass. Each one
                        // records its value in its own slot, so short-circuiting would desync the
                        // slots.
                        boolean changedInstance = composer.changedInstance(focusRequesters) | composer.changed(wallpaperFocusTargets);
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == empty) {
                            // Cases 5, 6 and 7 build the same focus-tracking type and differ only
                            // in the kind byte (3, 4 or 6). The byte decides which row's focus it
                            // records.
                            rememberedValue = new TrackFocusFunction(focusRequesters, wallpaperFocusTargets, (byte) 3);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function1 onSelect = (Function1) (ComposableLambda) rememberedValue;
                        boolean changed = composer.changed(onLongPress);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed || rememberedValue2 == empty) {
                            rememberedValue2 = new ActionDispatcher2(onLongPress, (byte) 0);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        SharedUi.LiveNowRow(liveNow, onSelect, (Function1) rememberedValue2, composer, 0);
                        if (ComposerTrace.isTracing()) {
                            ComposerTrace.endTrace();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    ImmutableList sportsEvents = (ImmutableList) captured1;
                    Map focusRequesters = (Map) captured2;
                    ValueHolder3 wallpaperFocusTargets = (ValueHolder3) captured4;
                    Function0 onSportClick = (Function0) captured3;
                    Composer composer = (Composer) p2;
                    int intValue = (Integer) p3;
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        if (ComposerTrace.isTracing()) {
                            ComposerTrace.startTrace("tv.bribevik.feature.home.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:437)");
                        }
                        boolean changedInstance = composer.changedInstance(focusRequesters) | composer.changed(wallpaperFocusTargets);
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == empty) {
                            rememberedValue = new TrackFocusFunction(focusRequesters, wallpaperFocusTargets, (byte) 4);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        SharedUi.SportsRow(sportsEvents, (Function1) (ComposableLambda) rememberedValue, onSportClick, composer, 0);
                        if (ComposerTrace.isTracing()) {
                            ComposerTrace.endTrace();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    Map focusRequesters = (Map) captured1;
                    ValueHolder3 wallpaperFocusTargets = (ValueHolder3) captured2;
                    Function2 onLongPress = (Function2) captured3;
                    ValueHolder viewModel = (ValueHolder3) captured4;
                    Composer composer = (Composer) p2;
                    int intValue = (Integer) p3;
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        if (ComposerTrace.isTracing()) {
                            ComposerTrace.startTrace("tv.bribevik.feature.home.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:461)");
                        }
                        // Like case 5, but this reads the hero list and wraps the long-press
                        // handler in a different adapter type.
                        ImmutableList hero = ((HomeState) viewModel.getValue()).hero;
                        boolean changedInstance = composer.changedInstance(focusRequesters) | composer.changed(wallpaperFocusTargets);
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == empty) {
                            rememberedValue = new TrackFocusFunction(focusRequesters, wallpaperFocusTargets, (byte) 6);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function1 onSelect = (Function1) (ComposableLambda) rememberedValue;
                        boolean changed = composer.changed(onLongPress);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed || rememberedValue2 == empty) {
                            rememberedValue2 = new PairActionFunction(onLongPress, (byte) 1);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        SharedUi.HeroRow(hero, onSelect, (Function1) rememberedValue2, composer, 0);
                        if (ComposerTrace.isTracing()) {
                            ComposerTrace.endTrace();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    LiveUiState categoryState = (LiveUiState) captured1;
                    CurrentItemResolver currentItemResolver = (CurrentItemResolver) captured2;
                    FocusScope focusScope = (FocusScope) captured3;
                    Function1 onCategoryEvent = (Function1) captured4;
                    Composer composer = (Composer) p2;
                    int intValue = (Integer) p3;
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        if (ComposerTrace.isTracing()) {
                            ComposerTrace.startTrace("tv.bribevik.feature.live.CategoryColumn.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LiveScreen.kt:765)");
                        }
                        String stringResource = ComposeHelpers.stringResource(2131689697, composer);
                        int number = categoryState.number;
                        String subtitle = categoryState.subtitle;
                        boolean noSubtitle = subtitle == null;
                        // The item reports selected (stateFor(true)) only when the category has no
                        // subtitle.
                        Modifier enabledModifier = EmptyValues.enabledModifier(currentItemResolver.stateFor(subtitle == null), focusScope);
                        Integer boxedNumber = number;
                        boolean changed = composer.changed(onCategoryEvent);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == empty) {
                            // Click and the second callback both forward to onCategoryEvent. They
                            // differ only in kind byte 11 or 12, and each is remembered in its own
                            // slot.
                            rememberedValue = new FocusLambda(onCategoryEvent, (byte) 11);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function0 onClick = (Function0) rememberedValue;
                        boolean changed2 = composer.changed(onCategoryEvent);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed2 || rememberedValue2 == empty) {
                            rememberedValue2 = new FocusLambda(onCategoryEvent, (byte) 12);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        ListItem.show(stringResource, boxedNumber, noSubtitle, onClick, enabledModifier, (Function0) rememberedValue2, null, null, composer, 0, 192);
                        if (ComposerTrace.isTracing()) {
                            ComposerTrace.endTrace();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                return new OptionsDialogContent(captured1, captured2, captured3, captured4).content(p1, p2, p3);
            case 10:
                return new ArchiveListContent((List) captured1, captured2, captured4, (Function0) captured3).content(p1, p2, p3);
            case 11:
                return buildPlayerDialog(p1, p2, p3);
            case 12:
                return buildRadioScreen(p1, p2, p3);
            case 13:
                return buildSearchReminder(p1, p2, p3);
            case 14:
                return buildAboutPage(p1, p2, p3);
            default:
                {
                    // This is a modifier factory rather than a plain content body. It opens and
                    // closes its own replace group and returns a Modifier instead of Unit.
                    CursorBrush cursorBrush = (CursorBrush) captured1;
                    TextFieldFocus focusState = (TextFieldFocus) captured2;
                    TextFieldValue textValue = (TextFieldValue) captured3;
                    // The selection is a packed long and is checked with TimeOffset.isValid before
                    // any drawing.
                    long selection = textValue.selection;
                    TextLayoutHolder layoutHolder = (TextLayoutHolder) captured4;
                    Modifier modifier = (Modifier) p1;
                    Composer composer = (Composer) p2;
                    composer.startReplaceGroup(-84507373);
                    if (ComposerTrace.isTracing()) {
                        ComposerTrace.startTrace("androidx.compose.foundation.text.cursor.<anonymous> (TextFieldCursor.kt:46)");
                    }
                    boolean booleanValue = (Boolean) composer.consume(TextFieldLocals.LocalCursorVisible);
                    boolean changed = composer.changed(booleanValue);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        // The blink state is recreated whenever the LocalCursorVisible value
                        // changes.
                        rememberedValue = new CursorBlinkState(booleanValue);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    CursorBlinkState cursorAlphaState = (CursorBlinkState) rememberedValue;
                    // 16 marks an unspecified cursor brush.
                    int brushSpecified = cursorBrush.value == 16L ? 0 : visibleFlag;
                    // The cursor is drawn only when all four conditions hold. Otherwise the
                    // incoming modifier is dropped and the bare companion modifier is returned.
                    if (((ClipboardStatusWrapper) (ClipboardStatus) composer.consume(TextFieldLocals.LocalClipboard)).isAvailable() && focusState.isFocused() && TimeOffset.isValid(selection) && brushSpecified != 0) {
                        composer.startReplaceGroup(-707487962);
                        AnnotatedText text = textValue.text;
                        TimeOffset selectionRange = new TimeOffset(selection);
                        boolean changedInstance = composer.changedInstance(cursorAlphaState);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changedInstance || rememberedValue2 == empty) {
                            rememberedValue2 = new BlinkEffect((byte) 24, null, cursorAlphaState);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        // The blink effect is keyed on both the text and the selection, so editing
                        // the text or moving the caret restarts it.
                        LaunchedEffect.cursorEffect(text, selectionRange, (Function2) rememberedValue2, composer);
                        // The draw lambda captures all five of these values, so a change to any
                        // one of them rebuilds it.
                        boolean changedInstance2 = composer.changedInstance(cursorAlphaState) | composer.changedInstance(layoutHolder) | composer.changed(textValue) | composer.changedInstance(focusState) | composer.changed(cursorBrush);
                        Object rememberedValue3 = composer.rememberedValue();
                        if (changedInstance2 || rememberedValue3 == empty) {
                            rememberedValue3 = new CursorDrawLambda(cursorAlphaState, layoutHolder, textValue, focusState, cursorBrush, (byte) 15);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        companion = SharedUi.drawWithContent(modifier, (Function1) rememberedValue3);
                        composer.endReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(-705473241);
                        composer.endReplaceGroup(false);
                    }
                    if (ComposerTrace.isTracing()) {
                        ComposerTrace.endTrace();
                    }
                    composer.endReplaceGroup(false);
                    return companion;
                }
        }
    }

    /**
     * The PlayerScreen resume-prompt body. It uses p1 as a BoxScope and fills in that scope's
     * changed bits itself.
     */
    private final Object buildPlayerDialog(Object p1, Object p2, Object p3) {
        ResumePrompt resumePrompt = (ResumePrompt) this.captured1;
        PlayerViewModel viewModel = (PlayerViewModel) this.captured2;
        FocusScope focusRequester = (FocusScope) this.captured3;
        ValueHolder uiState = (ValueHolder3) this.captured4;
        BoxScope boxScope = (BoxScope) p1;
        Composer composer = (Composer) p2;
        int intValue = (Integer) p3;
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(boxScope) ? 4 : 2;
        }
        if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
            if (ComposerTrace.isTracing()) {
                ComposerTrace.startTrace("tv.bribevik.feature.player.PlayerScreen.<anonymous>.<anonymous>.<anonymous> (PlayerScreen.kt:441)");
            }
            String title = ((PlayerUiState) uiState.getValue()).title;
            // A missing title is shown as an empty string rather than skipping the dialog.
            if (title == null) {
                title = "";
            }
            String message = ComposeHelpers.stringResourceWithArgs(2131690395, new Object[]{TimeFormat.formatDuration(resumePrompt.position)}, composer);
            String resumeLabel = ComposeHelpers.stringResource(2131690394, composer);
            boolean changedInstance = composer.changedInstance(viewModel);
            Object rememberedValue = composer.rememberedValue();
            ByteValue empty = OperationConstants.DEFAULT_OP_CODE;
            if (changedInstance || rememberedValue == empty) {
                // Both buttons are bound references to viewModel and are rebuilt only when the
                // instance changes.
                PlayerActionReference reference = new PlayerActionReference(0, viewModel, PlayerViewModel.class, "resumeFromSaved", "resumeFromSaved()V", 0, (byte) 15);
                composer.updateRememberedValue(reference);
                rememberedValue = reference;
            }
            Function0 onResume = (Function0) (ComposableLambda) rememberedValue;
            ActionItem resumeAction = new ActionItem(resumeLabel, onResume);
            String startOverLabel = ComposeHelpers.stringResource(2131690403, composer);
            boolean changedInstance2 = composer.changedInstance(viewModel);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == empty) {
                PlayerActionReference reference = new PlayerActionReference(0, viewModel, PlayerViewModel.class, "startVodOver", "startVodOver()V", 0, (byte) 16);
                composer.updateRememberedValue(reference);
                rememberedValue2 = reference;
            }
            Function0 onStartOver = (Function0) (ComposableLambda) rememberedValue2;
            ActionItem startOverAction = new ActionItem(startOverLabel, onStartOver);
            // The dialog is aligned to the top start of the enclosing box.
            DialogHost.showDialog(title, message, boxScope.align(ByteValue.TOP_START), resumeAction, startOverAction, focusRequester, null, null, composer, 196608, 192);
            if (ComposerTrace.isTracing()) {
                ComposerTrace.endTrace();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The RadioScreen category item. selectedFallback is always false on both paths, so the item
     * state depends only on whether a category is selected.
     */
    private final Object buildRadioScreen(Object p1, Object p2, Object p3) {
        ComposableLambda onCategorySelected = (ComposableLambda) this.captured1;
        CurrentItemResolver currentItemResolver = (CurrentItemResolver) this.captured2;
        FocusScope focusRequester = (FocusScope) this.captured3;
        ValueHolder uiState = (ValueHolder3) this.captured4;
        Composer composer = (Composer) p2;
        int intValue = (Integer) p3;
        boolean noCategory = false;
        if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
            if (ComposerTrace.isTracing()) {
                ComposerTrace.startTrace("tv.bribevik.feature.live.RadioScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RadioScreen.kt:184)");
            }
            String label = ComposeHelpers.stringResource(2131689986, composer);
            Integer count = ((RadioState) uiState.getValue()).count;
            boolean selectedFallback;
            // noCategory is true exactly when no category is selected, and it is passed to the
            // list item alongside the count.
            if (((RadioState) uiState.getValue()).selectedCategory == null) {
                selectedFallback = false;
                noCategory = true;
            } else {
                selectedFallback = false;
            }
            boolean changed = composer.changed(onCategorySelected);
            Object rememberedValue = composer.rememberedValue();
            ByteValue empty = OperationConstants.DEFAULT_OP_CODE;
            if (changed || rememberedValue == empty) {
                rememberedValue = new ValueLambda(onCategorySelected, (byte) 26);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            Modifier enabledModifier = EmptyValues.enabledModifier(currentItemResolver.stateFor(((RadioState) uiState.getValue()).selectedCategory == null ? true : selectedFallback), focusRequester);
            Object rememberedValue2 = composer.rememberedValue();
            // The second callback captures nothing and is created once per slot.
            if (rememberedValue2 == empty) {
                rememberedValue2 = new SimpleLambda((byte) 8);
                composer.updateRememberedValue(rememberedValue2);
            }
            ListItem.show(label, count, noCategory, onClick, enabledModifier, (Function0) rememberedValue2, null, null, composer, 196608, 192);
            if (ComposerTrace.isTracing()) {
                ComposerTrace.endTrace();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The SearchScreen reminder dialog for one program.
     */
    private final Object buildSearchReminder(Object p1, Object p2, Object p3) {
        ProgramResult program = (ProgramResult) this.captured1;
        SearchViewModel viewModel = (SearchViewModel) this.captured2;
        ValueHolder uiState = (ValueHolder3) this.captured3;
        ValueHolder reminderSet = (ValueHolder) this.captured4;
        Composer composer = (Composer) p2;
        int intValue = (Integer) p3;
        if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
            if (ComposerTrace.isTracing()) {
                ComposerTrace.startTrace("tv.bribevik.feature.search.SearchScreen.<anonymous>.<anonymous> (SearchScreen.kt:335)");
            }
            Object[] formatArgs = new Object[2];
            // Seconds are converted to milliseconds and then shifted by the offset. For example,
            // 7200 s with an offset of 3 600 000 ms gives 10 800 000 ms.
            long start = program.startSeconds * 1000L + ((SearchUiState) uiState.getValue()).timeOffsetMs;
            long end = program.endSeconds * 1000L + ((SearchUiState) uiState.getValue()).timeOffsetMs;
            String title = program.title;
            formatArgs[0] = TimeRanges.formatTimeRange(start, end);
            formatArgs[1] = program.channel.name;
            String message = ComposeHelpers.stringResourceWithArgs(2131690009, formatArgs, composer);
            // The label flips with the current reminder flag, so the same button both sets and
            // clears the reminder.
            String toggleLabel = ComposeHelpers.stringResource(((Boolean) reminderSet.getValue()).booleanValue() ? 2131690017 : 2131690013, composer);
            boolean changedInstance = composer.changedInstance(viewModel);
            Object rememberedValue = composer.rememberedValue();
            ByteValue empty = OperationConstants.DEFAULT_OP_CODE;
            if (changedInstance || rememberedValue == empty) {
                SearchActionReference reference = new SearchActionReference(0, viewModel, SearchViewModel.class, "onToggleReminder", "onToggleReminder()V", 0, (byte) 7);
                composer.updateRememberedValue(reference);
                rememberedValue = reference;
            }
            Function0 onToggle = (Function0) (ComposableLambda) rememberedValue;
            ActionItem toggleAction = new ActionItem(toggleLabel, onToggle);
            String dismissLabel = ComposeHelpers.stringResource(2131690004, composer);
            boolean changedInstance2 = composer.changedInstance(viewModel);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == empty) {
                SearchActionReference reference = new SearchActionReference(0, viewModel, SearchViewModel.class, "onDialogDismiss", "onDialogDismiss()V", 0, (byte) 8);
                composer.updateRememberedValue(reference);
                rememberedValue2 = reference;
            }
            Function0 onDismiss = (Function0) (ComposableLambda) rememberedValue2;
            ActionItem dismissAction = new ActionItem(dismissLabel, onDismiss);
            DialogHost.showDialog(title, message, PaddingModifiers.paddingSymmetric(ModifierCompanion.INSTANCE, 48.0F, 0.0F, 2), toggleAction, dismissAction, null, null, null, composer, 384, 224);
            if (ComposerTrace.isTracing()) {
                ComposerTrace.endTrace();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The AboutPage body. When bit 3 of the changed mask is set, the scope is compared by instance
     * (changedInstance); otherwise it is compared by value (changed).
     */
    private final Object buildAboutPage(Object p1, Object p2, Object p3) {
        SettingsState state = (SettingsState) this.captured1;
        SettingsViewModel viewModel = (SettingsViewModel) this.captured2;
        Function0 onLicenses = (Function0) this.captured3;
        Function0 onHelp = (Function0) this.captured4;
        SettingsPageScope pageScope = (SettingsPageScope) p1;
        Composer composer = (Composer) p2;
        int intValue = (Integer) p3;
        // If the scope bits are unset, this computes them as 4 (changed) or 2 (unchanged), the
        // same as in the other bodies.
        int changedFlags = (intValue & 6) == 0 ? intValue | (((intValue & 8) == 0 ? composer.changed(pageScope) : composer.changedInstance(pageScope)) ? 4 : 2) : intValue;
        boolean isTrue = true;
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
            if (ComposerTrace.isTracing()) {
                ComposerTrace.startTrace("tv.bribevik.feature.settings.AboutPage.<anonymous> (SettingsScreen.kt:1170)");
            }
            Painter logo = Painters.painterResource(2131230939, composer, 0);
            Modifier companion = ModifierCompanion.INSTANCE;
            Images.image(logo, SizeModifiers.height(PaddingModifiers.paddingSides(companion, 12.0F, 4.0F, 0.0F, 12.0F, 4), 56.0F), null, null, 0.0F, composer, 440);
            String versionLabel = ComposeHelpers.stringResource(2131690311, composer);
            String version = state.versionName;
            Object rememberedValue = composer.rememberedValue();
            ByteValue empty = OperationConstants.DEFAULT_OP_CODE;
            if (rememberedValue == empty) {
                rememberedValue = new SimpleLambda((byte) 18);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 noAction = (Function0) rememberedValue;
            String updateText = null;
            SettingsItems.settingRow(versionLabel, version, noAction, null, false, null, null, false, false, null, null, composer, 384, 2040);
            String updateLabel = ComposeHelpers.stringResource(2131690105, composer);
            UpdateStatus updateStatus = state.updateStatus;
            // An idle status shows no update text. The update row is still shown, using only its
            // label.
            if (updateStatus instanceof UpdateIdle) {
                composer.startReplaceGroup(1243338411);
                composer.endReplaceGroup(false);
            } else {
                int groupKey;
                int resId;
                if (updateStatus instanceof UpdateChecking) {
                    groupKey = -652627228;
                    resId = 2131690106;
                    updateText = ComposeIntrinsics.branchString(composer, groupKey, resId, composer, false);
                } else if (!(updateStatus instanceof UpdateFailed)) {
                    if (!(updateStatus instanceof UpdateProgress)) {
                        composer.startReplaceGroup(-652630832);
                        composer.endReplaceGroup(false);
                        ErrorReporter.report();
                        return null;
                    }
                    composer.startReplaceGroup(-652620213);
                    UpdateProgress progress = (UpdateProgress) updateStatus;
                    // A ready download shows its own text. Otherwise the percentage is shown, or
                    // the default update text when the percentage is null.
                    if (progress.ready) {
                        updateText = ComposeIntrinsics.branchString(composer, 1243618900, 2131690302, composer, false);
                    } else {
                        composer.startReplaceGroup(1243743737);
                        Number percent = progress.percent;
                        if (percent == null) {
                            composer.startReplaceGroup(1243750897);
                        } else {
                            composer.startReplaceGroup(1243750898);
                            // For example, a percent of 42.7 is passed as 42, since intValue
                            // truncates.
                            updateText = ComposeHelpers.stringResourceWithArgs(2131690303, new Object[]{percent.intValue()}, composer);
                        }
                        composer.endReplaceGroup(false);
                        if (updateText == null) {
                            updateText = ComposeIntrinsics.branchString(composer, -652612671, 2131690105, composer, false);
                        } else {
                            composer.startReplaceGroup(-652615895);
                            composer.endReplaceGroup(false);
                        }
                        composer.endReplaceGroup(false);
                    }
                    composer.endReplaceGroup(false);
                } else {
                    groupKey = -652624127;
                    resId = 2131690304;
                    updateText = ComposeIntrinsics.branchString(composer, groupKey, resId, composer, false);
                }
            }
            boolean changedInstance = composer.changedInstance(viewModel);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance || rememberedValue2 == empty) {
                rememberedValue2 = new SettingsActionLambda(viewModel, (byte) 0);
                composer.updateRememberedValue(rememberedValue2);
            }
            SettingsItems.settingRow(updateLabel, updateText, (Function0) rememberedValue2, null, false, null, null, false, false, null, null, composer, 0, 2040);
            String licensesLabel = ComposeHelpers.stringResource(2131690208, composer);
            // A scopeBits value of 4 means the caller already knows the scope changed. When bit 3
            // is set and the bits are not 4, the scope is re-checked by instance.
            int scopeBits = changedFlags & 0xe;
            boolean scopeChanged = scopeBits == 4 || (changedFlags & 8) != 0 && composer.changedInstance(pageScope);
            boolean licensesChanged = composer.changed(onLicenses) | scopeChanged;
            Object rememberedValue3 = composer.rememberedValue();
            if (licensesChanged || rememberedValue3 == empty) {
                rememberedValue3 = new SettingsNavLambda(pageScope, onLicenses, (byte) 2);
                composer.updateRememberedValue(rememberedValue3);
            }
            // Both navigation rows capture pageScope, so each is rebuilt when the scope changes or
            // when its own callback changes.
            SettingsItems.settingRow(licensesLabel, null, (Function0) rememberedValue3, pageScope.focusModifier("licenses"), false, null, null, false, false, null, null, composer, 48, 2032);
            String helpLabel = ComposeHelpers.stringResource(2131690181, composer);
            // This repeats the scope test from the licenses row in a different form. Whichever
            // form is used, changed(onHelp) must still run on every pass to keep its slot in
            // order.
            boolean helpChanged = (scopeBits != 4 && ((changedFlags & 8) == 0 || !composer.changedInstance(pageScope)) ? false : isTrue) | composer.changed(onHelp);
            Object rememberedValue4 = composer.rememberedValue();
            if (helpChanged || rememberedValue4 == empty) {
                rememberedValue4 = new SettingsNavLambda(pageScope, onHelp, (byte) 3);
                composer.updateRememberedValue(rememberedValue4);
            }
            SettingsItems.settingRow(helpLabel, null, (Function0) rememberedValue4, pageScope.focusModifier("help"), false, null, null, false, false, null, null, composer, 48, 2032);
            String footer = ComposeHelpers.stringResource(2131690151, composer);
            if (ComposerTrace.isTracing()) {
                ComposerTrace.startTrace("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
            }
            TvTypography typography = (TvTypography) composer.consume(TypographyLocal.LocalTypography);
            if (ComposerTrace.isTracing()) {
                ComposerTrace.endTrace();
            }
            TextStyle footerStyle = typography.bodySmall;
            if (ComposerTrace.isTracing()) {
                ComposerTrace.startTrace("tv.bribevik.core.designsystem.theme.BribevikColors.<get-OnSurfaceVariant> (Theme.kt:42)");
            }
            long footerColor = ((ColorPalette) composer.consume(ColorsLocal.LocalColors)).onSurfaceVariant;
            if (ComposerTrace.isTracing()) {
                ComposerTrace.endTrace();
            }
            TextComposables.Text(footer, PaddingModifiers.paddingSides(companion, 12.0F, 4.0F, 0.0F, 0.0F, 12), footerColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, footerStyle, composer, 48,
                    0, 65528);
            if (ComposerTrace.isTracing()) {
                ComposerTrace.endTrace();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
