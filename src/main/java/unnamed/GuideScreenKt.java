/*
 * Draws a TV programme guide with Compose. GuideScreen collects the view model's state sources and
 * shows one of two views: GuideEmpty, which is a loading indicator or a retry dialog, or a padded
 * column holding GuideHeader and the grid content, plus ProgramDialog while a selection exists.
 * Each GuideChannelRow pairs a clickable logo-and-name column with a horizontally scrolling
 * ProgramStrip. ProgramBlock, PastShade, NowLine and TimeRuler all map time to x at 7 dp per
 * minute over a 1260 dp, three-hour window starting at startMillis. Every composable packs
 * per-parameter change flags into a dirty int to decide whether it can skip, and registers an
 * update object that re-invokes it with the same arguments. Cached values are read from composer
 * slots in call order, so adding or moving a rememberedValue call shifts what every later read
 * returns.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import unnamed.Labels.Triple;
import kotlin.Unit;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.sequences.Sequence;
import kotlin.sequences.TakeWhileSequence;

/**
 * Holder for the guide's composable functions; every method takes the Composer and a changed bit
 * set as its last two parameters.
 */
public abstract class GuideScreenKt {
    // The guide grid is always laid out left-to-right.
    public static final LayoutDirection GUIDE_LAYOUT_DIRECTION = LayoutDirection.Ltr;

    /**
     * Draws one channel's row: a fixed-width clickable column with the logo and cleaned name, then
     * the channel's ProgramStrip filling the remaining width. onVisible runs as an effect keyed on
     * the channel id and startMillis, so it runs again when the row shows another channel or the
     * window start moves.
     */
    public static final void GuideChannelRow(ChannelId channel, long startMillis, ChannelPrograms programs, ScrollState scrollState, Callback onVisible, Callback onChannelClick, Function1 onProgramClick, Composer composer, int changed) {
        composer.startRestartGroup(1358764460);
        // Each parameter has three bits, starting at bit 1. Value 2 means unchanged and 4 means
        // changed, shifted left by 3 for each later parameter: startMillis gives 16 or 32, and
        // onProgramClick gives 524288 or 1048576. Bit 0 comes only from the caller's changed
        // value.
        int dirty = changed | (composer.changed(channel) ? 4 : 2) | (composer.changed(startMillis) ? 32 : 16) | (composer.changed(programs) ? 256 : 128) | (composer.changed(scrollState) ? 2048 : 1024)
                | (composer.changedInstance(onVisible) ? 16384 : 8192) | (composer.changedInstance(onChannelClick) ? 131072 : 65536) | (composer.changedInstance(onProgramClick) ? 1048576 : 524288);
        // 0x92493 keeps bit 0 and the low bit of all seven slots. It equals 599186 (0x92492) only
        // when every slot reads 2 and bit 0 is clear, the one case in which the body may be
        // skipped.
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart("tv.bribevik.feature.epg.GuideChannelRow (GuideScreen.kt:248)");
            }
            long channelId = channel.id;
            String channelName = channel.name;
            Long idKey = channelId;
            Long startKey = startMillis;
            // onVisible's slot sits in bits 13 to 15 (mask 0xe000), and 16384 is its changed
            // value. The effect object is rebuilt only when the callback instance differs or
            // nothing was stored yet.
            int visibleChanged = (dirty & 0xe000) == 16384 ? 1 : 0;
            Object visibleEffect = composer.rememberedValue();
            if (visibleChanged != 0 || visibleEffect == OperationConstants.DEFAULT_OP_CODE) {
                visibleEffect = new ChannelRowEffect(onVisible, null, (byte) 0);
                composer.updateRememberedValue(visibleEffect);
            }
            // The channel id and startMillis are the effect's two keys.
            Effects.launchedEffectWithKeys(idKey, startKey, (SuspendFunction2) visibleEffect, composer);
            BaseModifier base = BaseModifier.INSTANCE;
            // The row spans the full width, and its height comes from GuideDimens.rowHeight.
            Modifier rowModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0F), GuideDimens.rowHeight(composer));
            VerticalAlignment centerVertically = LayoutConstants.CenterVertically;
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
            int keyHash = Long.hashCode(ModifierUtils.currentCompositeKeyHash(composer));
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposeSupport.materialize(composer, rowModifier);
            // Each layout node is opened with startNode, then created on first insertion or reused
            // on recomposition. Its measure policy, locals, key hash and modifier are set before
            // any child is emitted.
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeApplier.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.SetMeasurePolicy;
            ComposeHelpers.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocalMap = LayoutConstants.SetCompositionLocalMap;
            ComposeHelpers.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = LayoutConstants.SetCompositeKeyHash;
            ComposeHelpers.set(setKeyHash, composer, keyHashValue);
            ComposeHelpers.commitKeyHash(composer);
            NodeSetter setModifier = LayoutConstants.SetModifier;
            ComposeHelpers.set(setModifier, composer, materialized);
            Modifier columnModifier = SizeModifiers.width(base, GuideDimens.channelColumnWidth(composer));
            FillModifier fillMaxHeight = SizeModifiers.FILL_MAX_HEIGHT;
            // The channel column takes its width from GuideDimens.channelColumnWidth, fills the
            // row height, reports clicks to onChannelClick and has horizontal padding. dirty >> 12
            // & 0x70 moves onChannelClick's slot (bits 16 to 18) into the second slot of the
            // clickable call.
            Modifier channelModifier = ModifierUtils.paddingSymmetricDefaults(ModifierUtils.clickable(columnModifier.then(fillMaxHeight), onChannelClick, null, false, null, composer, dirty >> 12 & 0x70, 30), 8.0F, 0.0F, 2);
            // The logo and name sit 10 dp apart, centred vertically.
            RowMeasurePolicy channelPolicy = RowLayout.rowMeasurePolicy(new SpacedArrangement(10.0F, true, new SpacingOptions((byte) 27)), centerVertically, composer, 54);
            int channelKeyHash = Long.hashCode(ModifierUtils.currentCompositeKeyHash(composer));
            CompositionLocalMap channelLocalMap = composer.currentCompositionLocalMap();
            Modifier channelMaterialized = ComposeSupport.materialize(composer, channelModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(setMeasurePolicy, composer, channelPolicy);
            ComposeHelpers.set(setLocalMap, composer, channelLocalMap);
            ComposeIntrinsics.setKeyHash(channelKeyHash, composer, setKeyHash, composer);
            ComposeHelpers.set(setModifier, composer, channelMaterialized);
            String logoTitle = TitleFormatter.cleanTitle(channelName);
            String logoUrl = channel.logoUrl;
            long logoSize = ChannelLogoKt.DEFAULT_SIZE;
            // The logo receives the cleaned channel name as its title. Its size comes from
            // DEFAULT_SIZE, whose packed width and height are unpacked for the modifier.
            ChannelLogoKt.ChannelLogo(logoTitle, logoUrl, SizeModifiers.height(SizeModifiers.width(base, DpSize.getWidth(logoSize)), DpSize.getHeight(logoSize)), logoSize, 0L, composer, 0, 16);
            String title = TitleFormatter.cleanTitle(channelName);
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
            }
            // Typography and colours are read from composition locals, so a theme change reaches
            // this row without being passed as parameters.
            Typography typography = (Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY);
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd();
            }
            TextStyle bodyMedium = typography.bodyMedium;
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikColors.<get-OnSurface> (Theme.kt:39)");
            }
            long onSurface = ((BribevikColors) composer.consume(ThemeLocals.LOCAL_COLORS)).onSurface;
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd();
            }
            // Large layouts give the channel name two lines and others one. The weight lets the
            // name take the column width left after the logo.
            int maxLines = GuideDimens.isLarge(composer) ? 2 : 1;
            Texts.Text(title, RowWeights.weight(base, 1.0F), onSurface, 0L, null, 0L, null, 0L, 2, false, maxLines, 0, null, bodyMedium, composer, 0, 48, 55288);
            // Closing the channel column node here makes the strip below the outer row's second
            // child.
            composer.end(true);
            // dirty >> 3 & 0x3fe moves startMillis, programs and scrollState from slots 1 to 3
            // down to slots 0 to 2. dirty >> 9 & 0x1c00 moves onProgramClick from slot 6 (bits 19
            // to 21) to slot 3 (bits 10 to 12). The modifier slot is left at zero, so ProgramStrip
            // compares the modifier itself.
            ProgramStrip(startMillis, programs, scrollState, onProgramClick, RowWeights.weight(base, 1.0F).then(fillMaxHeight), composer, dirty >> 3 & 0x3fe | dirty >> 9 & 0x1c00);
            composer.end(true);
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd();
            }
        } else {
            // Every parameter is unchanged and bit 0 is clear, so the previous output is kept as
            // is.
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scopeUpdateRecord = composer.endRestartGroup();
        if (scopeUpdateRecord != null) {
            // The update object captures the caller's changed bits rather than dirty, so a
            // restarted call derives its flags again.
            scopeUpdateRecord.block = new GuideChannelRowUpdate(channel, startMillis, programs, scrollState, onVisible, onChannelClick, onProgramClick, changed);
        }
    }

    /**
     * Fills the screen with a centred box. The box holds a loading column, or, when loading is
     * false, a message dialog whose single button calls onRetry.
     */
    public static final void GuideEmpty(boolean loading, Callback onRetry, Composer composer, int changed) {
        composer.startRestartGroup(674082202);
        int dirty = changed | (composer.changed(loading) ? 4 : 2) | (composer.changedInstance(onRetry) ? 32 : 16);
        // 0x13 covers bit 0 and the low bits of the loading and onRetry slots. 18 means both are
        // unchanged with bit 0 clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart("tv.bribevik.feature.epg.GuideEmpty (GuideScreen.kt:501)");
            }
            FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(LayoutConstants.Center, false);
            int keyHash = Long.hashCode(ModifierUtils.currentCompositeKeyHash(composer));
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposeSupport.materialize(composer, fillMaxSize);
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeApplier.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.SetMeasurePolicy;
            ComposeHelpers.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocalMap = LayoutConstants.SetCompositionLocalMap;
            ComposeHelpers.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = LayoutConstants.SetCompositeKeyHash;
            ComposeHelpers.set(setKeyHash, composer, keyHashValue);
            ComposeHelpers.commitKeyHash(composer);
            NodeSetter setModifier = LayoutConstants.SetModifier;
            ComposeHelpers.set(setModifier, composer, materialized);
            // The two branches use different replace-group keys, so state remembered in the dialog
            // branch, such as the focus requester and its effect, is not carried over when loading
            // flips.
            if (loading) {
                composer.startReplaceGroup(1612699897);
                HorizontalAlignment centerHorizontally = LayoutConstants.CenterHorizontally;
                // The indicator and text are stacked 16 dp apart and centred horizontally.
                ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(16.0F, true, new SpacingOptions((byte) 27)), centerHorizontally, composer, 54);
                int columnKeyHash = Long.hashCode(ModifierUtils.currentCompositeKeyHash(composer));
                CompositionLocalMap columnLocalMap = composer.currentCompositionLocalMap();
                Modifier columnMaterialized = ComposeSupport.materialize(composer, BaseModifier.INSTANCE);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeHelpers.set(setMeasurePolicy, composer, columnPolicy);
                ComposeHelpers.set(setLocalMap, composer, columnLocalMap);
                ComposeIntrinsics.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
                ComposeHelpers.set(setModifier, composer, columnMaterialized);
                DesignComponents.LoadingIndicator(null, 0L, composer, 0, 3);
                String loadingText = ComposeHelpers.stringResource(2131689650, composer);
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
                }
                Typography typography = (Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY);
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd();
                }
                // The string resource is drawn in the theme's titleMedium style.
                Texts.Text(loadingText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, typography.titleMedium, composer, 0, 0, 65534);
                composer.end(true);
                // Closes the column node, then the loading replace group.
                composer.end(false);
            } else {
                composer.startReplaceGroup(1613027660);
                Object rememberedFocus = composer.rememberedValue();
                LayoutConstants empty = OperationConstants.DEFAULT_OP_CODE;
                // A stored focus requester is reused when present; otherwise one is obtained from
                // newFocusRequester.
                FocusRequester focusRequester = (FocusRequester) (rememberedFocus == empty ? ComposeIntrinsics.newFocusRequester(composer) : rememberedFocus);
                Object focusEffect = composer.rememberedValue();
                // The effect object is built once and launched with the constant key Unit, so the
                // key never changes while this branch stays composed.
                if (focusEffect == empty) {
                    focusEffect = new GuideEmptyEffect(focusRequester, null, (byte) 10);
                    composer.updateRememberedValue(focusEffect);
                }
                Effects.launchedEffect((SuspendFunction2) focusEffect, composer, Unit.INSTANCE);
                // The dialog receives two string resources as its texts, a button with a third
                // resource as its label that wraps onRetry, and the same focus requester the
                // effect holds.
                DesignComponents.MessageDialog(ComposeHelpers.stringResource(2131689649, composer), ComposeHelpers.stringResource(2131689647, composer), null, new GuideEmptyButton(ComposeHelpers.stringResource(2131689648, composer), onRetry), null, focusRequester,
                        null, null, composer, 196608, 212);
                composer.end(false);
            }
            // Closes the outer box node opened before the branch.
            composer.end(true);
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scopeUpdateRecord = composer.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.block = new GuideEmptyUpdate(loading, onRetry, changed, (byte) 0);
        }
    }

    /**
     * Draws the guide's top bar. It holds three action buttons, with the date label between the
     * first and second, then a weighted spacer and a button naming the selected channel group.
     * Each button forwards a different GuideHeaderAction variant (0 to 3) built over onEvent.
     */
    public static final void GuideHeader(StatusUiState state, FocusRequester focusRequester, Function1 onEvent, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1803107427);
        // focusRequester is not compared here. Its slot (bits 4 to 6) holds only what the caller
        // passed in changed; GuideScreen passes 48, which sets bits 4 and 5.
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onEvent) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024);
        // Mask 0x493 covers bit 0 and the low bit of slots 0 to 3. Since the caller's 48 already
        // sets bit 4, the body is skipped when state, onEvent and modifier all read unchanged and
        // bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart("tv.bribevik.feature.epg.GuideHeader (GuideScreen.kt:174)");
            }
            // The Android context comes from a composition local and is used only to build the
            // date format.
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            Object rememberedFormat = composer.rememberedValue();
            LayoutConstants empty = OperationConstants.DEFAULT_OP_CODE;
            // The date format is created from the context on first composition and reused
            // afterwards, with no key.
            if (rememberedFormat == empty) {
                rememberedFormat = DateFormat.getDateFormat(context);
                composer.updateRememberedValue(rememberedFormat);
            }
            java.text.DateFormat dateFormat = (java.text.DateFormat) rememberedFormat;
            long startTime = state.startTime;
            boolean startChanged = composer.changed(startTime);
            Object rememberedToday = composer.rememberedValue();
            // The today flag is recomputed only when startTime changes, not on every
            // recomposition.
            if (startChanged || rememberedToday == empty) {
                // Same day when the start falls on the current local calendar day.
                rememberedToday = DateUtils.isToday(startTime);
                composer.updateRememberedValue(rememberedToday);
            }
            String dateLabel;
            // A start on the current day shows a string resource; any other day shows the start
            // formatted with the user's date format.
            if ((Boolean) rememberedToday) {
                dateLabel = ComposeIntrinsics.resolveString(composer, -782215738, 2131689640, composer, false);
            } else {
                // Opens and closes an empty group under its own key, so each branch leaves a
                // distinct group at this position.
                composer.startReplaceGroup(-782153149);
                composer.end(false);
                dateLabel = dateFormat.format(new Date(startTime));
            }
            // A linear search finds the first group whose id equals selectedGroupId. On an empty
            // list or no match, the loop breaks with candidate set to null.
            Iterator iterator = state.groups.iterator();
            Object candidate;
            String groupName;
            do {
                boolean hasNext = iterator.hasNext();
                groupName = null;
                if (!hasNext) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!RuntimeHelpers.areEqual(((ChannelGroup) candidate).id, state.selectedGroupId));
            ChannelGroup selectedGroup = (ChannelGroup) candidate;
            if (selectedGroup != null) {
                groupName = selectedGroup.name;
            }
            // With no matching group, or a matching group whose name is null, the label falls back
            // to a string resource.
            if (groupName == null) {
                groupName = ComposeIntrinsics.resolveString(composer, 1914437262, 2131689638, composer, false);
            } else {
                composer.startReplaceGroup(1914434658);
                composer.end(false);
            }
            // The row fills the width with 8 dp of bottom padding, and its children are spaced 12
            // dp apart and centred vertically.
            Modifier headerModifier = ModifierUtils.paddingDefaults(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, 0.0F, 0.0F, 8.0F, 7);
            VerticalAlignment centerVertically = LayoutConstants.CenterVertically;
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(new SpacedArrangement(12.0F, true, new SpacingOptions((byte) 27)), centerVertically, composer, 54);
            int keyHash = Long.hashCode(ModifierUtils.currentCompositeKeyHash(composer));
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposeSupport.materialize(composer, headerModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeApplier.constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(LayoutConstants.SetMeasurePolicy, composer, rowPolicy);
            ComposeHelpers.set(LayoutConstants.SetCompositionLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            ComposeHelpers.set(LayoutConstants.SetCompositeKeyHash, composer, keyHashValue);
            ComposeHelpers.commitKeyHash(composer);
            ComposeHelpers.set(LayoutConstants.SetModifier, composer, materialized);
            String firstLabel = ComposeHelpers.stringResource(2131689654, composer);
            // eventBits isolates onEvent's slot (bits 7 to 9), where 256 is the changed value. All
            // four button callbacks are rebuilt on this one test.
            int eventBits = dirty & 0x380;
            int firstChanged = eventBits == 256 ? 1 : 0;
            Object firstAction = composer.rememberedValue();
            if (firstChanged != 0 || firstAction == empty) {
                firstAction = new GuideHeaderAction(onEvent, (byte) 0);
                composer.updateRememberedValue(firstAction);
            }
            DesignComponents.ActionButton(firstLabel, (Callback) firstAction, null, false, null, false, composer, 0, 60);
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
            }
            Typography typography = (Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY);
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd();
            }
            TextStyle titleMedium = typography.titleMedium;
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikColors.<get-OnSurface> (Theme.kt:39)");
            }
            long onSurface = ((BribevikColors) composer.consume(ThemeLocals.LOCAL_COLORS)).onSurface;
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd();
            }
            // The date text has a fixed width, 180 dp on large layouts and 110 dp otherwise, so
            // the buttons after it keep their positions whatever the label's length.
            float dateWidth = GuideDimens.isLarge(composer) ? 180.0F : 110.0F;
            BaseModifier base = BaseModifier.INSTANCE;
            Texts.Text(dateLabel, SizeModifiers.width(base, dateWidth), onSurface, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, titleMedium, composer, 0, 3072, 57336);
            String secondLabel = ComposeHelpers.stringResource(2131689651, composer);
            int secondChanged = eventBits == 256 ? 1 : 0;
            Object secondAction = composer.rememberedValue();
            if (secondChanged != 0 || secondAction == empty) {
                secondAction = new GuideHeaderAction(onEvent, (byte) 1);
                composer.updateRememberedValue(secondAction);
            }
            DesignComponents.ActionButton(secondLabel, (Callback) secondAction, null, false, null, false, composer, 0, 60);
            String thirdLabel = ComposeHelpers.stringResource(2131689653, composer);
            int thirdChanged = eventBits == 256 ? 1 : 0;
            Object thirdAction = composer.rememberedValue();
            if (thirdChanged != 0 || thirdAction == empty) {
                thirdAction = new GuideHeaderAction(onEvent, (byte) 2);
                composer.updateRememberedValue(thirdAction);
            }
            // Only this button receives the focus requester. Its default mask is 56 rather than 60
            // because bit 2, the modifier argument, is supplied here instead of defaulted.
            DesignComponents.ActionButton(thirdLabel, (Callback) thirdAction, DrawModifiers.focusRequester(base, focusRequester), false, null, false, composer, 0, 56);
            // The weighted spacer takes the leftover width, pushing the group button to the end of
            // the row.
            Composables.Spacer(composer, new SizeSpec(1.0F, true));
            // The group name is inserted into a formatted string resource as its single argument.
            String groupLabel = ComposeHelpers.formattedStringResource(2131689639, new Object[]{groupName}, composer);
            int groupChanged = eventBits == 256 ? 1 : 0;
            Object groupAction = composer.rememberedValue();
            if (groupChanged != 0 || groupAction == empty) {
                groupAction = new GuideHeaderAction(onEvent, (byte) 3);
                composer.updateRememberedValue(groupAction);
            }
            DesignComponents.ActionButton(groupLabel, (Callback) groupAction, null, false, null, false, composer, 0, 60);
            composer.end(true);
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scopeUpdateRecord = composer.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.block = new GuideHeaderUpdate(state, focusRequester, onEvent, modifier, changed);
        }
    }

    /**
     * The guide route's screen (AppNavHostContent kind 20): the nav host's play callbacks take the
     * channel's (stream id, playlist id) and a programme's start (ValueLambda 4 and 5).
     */
    public static void show(ComposableFunction2 onPlayChannel, ComposableFunction2 onPlayProgram, StatusHolder viewModel, Composer composer, int changed) {
        // Both adapters read channelId and sourceId from the ChannelId. The channel adapter
        // ignores the programme and passes null as the third argument, while the programme adapter
        // passes the programme's startMillis.
        GuideScreen((channel, programme) -> onPlayChannel.invoke(((ChannelId) channel).channelId, ((ChannelId) channel).sourceId, null),
                (channel, programme) -> onPlayProgram.invoke(((ChannelId) channel).channelId, ((ChannelId) channel).sourceId, ((ProgrammeInfo) programme).startMillis),
                viewModel, composer, changed);
    }

    /**
     * Resolves the view model, either from the caller or from the nearest ViewModelStoreOwner, and
     * collects its five state sources. It then chooses between the empty view and the full guide;
     * a non-null selection also composes ProgramDialog after the guide column.
     */
    public static final void GuideScreen(ChannelHandler onPlayChannel, ChannelHandler onPlayProgram, StatusHolder viewModel, Composer composer, int changed) {
        composer.startRestartGroup(1591659143);
        // The view model slot is forced to 0x80, reading unchanged in slot 2, so only the two
        // callbacks decide skipping. 0x93 covers bit 0 and the low bits of slots 0 to 2, which
        // equal 146 when all three read unchanged.
        int dirty = changed | (composer.changedInstance(onPlayChannel) ? 4 : 2) | (composer.changedInstance(onPlayProgram) ? 32 : 16) | 0x80;
        StatusHolder restartViewModel;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer.startDefaults();
            StatusHolder resolvedViewModel;
            int resolvedDirty;
            // When the caller set bit 0 and the stored defaults are still valid, the defaults
            // group is skipped and the passed view model is used. Otherwise the view model is
            // looked up from the current owner with its default factory and creation extras.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clears the view model slot (0x380), since its value may come from the lookup
                // rather than from the caller.
                resolvedDirty = dirty & ~0x380;
                resolvedViewModel = viewModel;
            } else {
                ViewModelStoreOwner owner = ViewModelLocals.currentOwner(composer);
                if (owner == null) {
                    // Without an owner no view model can be obtained, so the method returns after
                    // the error call.
                    Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelFactory factory = ViewModelFactories.wrapFactory(ViewModelOwners.defaultFactory(owner), composer);
                CreationExtras extras = ViewModelOwners.defaultExtras(owner);
                resolvedViewModel = (StatusHolder) Composables.viewModel(Reflection.FACTORY.getOrCreateKotlinClass(StatusHolder.class), owner, factory, extras, composer);
                resolvedDirty = dirty & ~0x380;
            }
            composer.endDefaults();
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart("tv.bribevik.feature.epg.GuideScreen (GuideScreen.kt:86)");
            }
            // uiState, programs, selection and secondaryChecked are collected as state values, and
            // channels as paged items. Reading them below ties this call's recomposition to their
            // updates.
            MutableStateValue uiState = ComposeSupport.collectAsState(resolvedViewModel.uiState, composer, 0);
            PagedItems channels = Paging.collectAsPagedItems(resolvedViewModel.channels, composer);
            MutableStateValue programs = ComposeSupport.collectAsState(resolvedViewModel.programs, composer, 0);
            StateValue selection = ComposeSupport.collectAsState(resolvedViewModel.selection, composer, 0);
            StateValue secondaryChecked = ComposeSupport.collectAsState(resolvedViewModel.secondaryChecked, composer, 0);
            boolean viewModelChanged = composer.changedInstance(resolvedViewModel);
            Object rememberedHandler = composer.rememberedValue();
            LayoutConstants empty = OperationConstants.DEFAULT_OP_CODE;
            // The onEvent function reference is cached per view model instance. Callbacks that
            // capture it therefore stay equal across recompositions, and their own caches are not
            // rebuilt.
            if (viewModelChanged || rememberedHandler == empty) {
                FunctionReference functionReference = new PlayerCommandHandler(1, resolvedViewModel, StatusHolder.class, "onEvent", "onEvent(Ltv/bribevik/feature/epg/GuideEvent;)V", 0, (byte) 9);
                composer.updateRememberedValue(functionReference);
                rememberedHandler = functionReference;
            }
            FunctionHandle eventHandler = (FunctionHandle) rememberedHandler;
            // The empty view replaces the whole guide only when the state is empty and
            // keepGridVisible is false. An empty state with keepGridVisible set still draws the
            // grid.
            if (((StatusUiState) uiState.getValue()).empty && !((StatusUiState) uiState.getValue()).keepGridVisible) {
                composer.startReplaceGroup(679211660);
                boolean loading = ((StatusUiState) uiState.getValue()).loading;
                boolean handlerChanged = composer.changed(eventHandler);
                Object retryAction = composer.rememberedValue();
                if (handlerChanged || retryAction == empty) {
                    // Retry uses variant 0 of GuideScreenLambda over the event handler and is
                    // rebuilt only when the handler changes.
                    retryAction = new GuideScreenLambda(eventHandler, (byte) 0);
                    composer.updateRememberedValue(retryAction);
                }
                GuideEmpty(loading, (Callback) retryAction, composer, 0);
                composer.end(false);
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd();
                }
                // This branch returns early, so it closes the restart group and registers its own
                // update object here rather than at the method's end.
                ScopeUpdateRecord scopeUpdateRecord = composer.endRestartGroup();
                if (scopeUpdateRecord != null) {
                    scopeUpdateRecord.block = new GuideScreenUpdate(onPlayChannel, onPlayProgram, resolvedViewModel, changed, (byte) 0);
                    return;
                }
                return;
            }
            // An empty replace group under a different key keeps this branch's slots apart from
            // the empty-view branch.
            composer.startReplaceGroup(679318331);
            composer.end(false);
            Object rememberedFocus = composer.rememberedValue();
            // The same requester is given to the focus effect below and to the header's third
            // button.
            FocusRequester focusRequester = (FocusRequester) (rememberedFocus == empty ? ComposeIntrinsics.newFocusRequester(composer) : rememberedFocus);
            Boolean emptyKey = ((StatusUiState) uiState.getValue()).empty;
            boolean stateChanged = composer.changed(uiState);
            Object focusEffect = composer.rememberedValue();
            if (stateChanged || focusEffect == empty) {
                focusEffect = new RequestFocusEffect(uiState, focusRequester, null, (byte) 1);
                composer.updateRememberedValue(focusEffect);
            }
            // The effect is keyed on the empty flag, so it relaunches each time the state switches
            // between empty and non-empty. Its object is rebuilt when the uiState holder itself
            // changes.
            Effects.launchedEffect((SuspendFunction2) focusEffect, composer, emptyKey);
            FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            float endPadding = GuideDimens.screenEndPadding(composer);
            // The column has 16 dp of start padding, with vertical and end padding taken from
            // GuideDimens.
            Modifier screenModifier = ModifierUtils.padding(fillMaxSize, 16.0F, GuideDimens.screenVerticalPadding(composer), endPadding, GuideDimens.screenVerticalPadding(composer));
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.TOP, LayoutConstants.Start, composer, 0);
            int keyHash = Long.hashCode(ModifierUtils.currentCompositeKeyHash(composer));
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposeSupport.materialize(composer, screenModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeApplier.constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(LayoutConstants.SetMeasurePolicy, composer, columnPolicy);
            ComposeHelpers.set(LayoutConstants.SetCompositionLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            ComposeHelpers.set(LayoutConstants.SetCompositeKeyHash, composer, keyHashValue);
            ComposeHelpers.commitKeyHash(composer);
            ComposeHelpers.set(LayoutConstants.SetModifier, composer, materialized);
            // The header receives the state value read in this composition; a new emission
            // recomposes the screen and passes the newer value.
            StatusUiState state = (StatusUiState) uiState.getValue();
            Function1 onEvent = (Function1) eventHandler;
            // The header's end padding equals the width of RESERVED_SIZE from ScreenLocals.
            // paddingDefaults mask 11 (binary 1011) leaves only the end value supplied.
            float reservedWidth = DpSize.getWidth(((DpSize) composer.consume(ScreenLocals.RESERVED_SIZE)).packedValue);
            // 48 fills bits 4 and 5 for the focus requester slot, the only slot GuideHeader does
            // not compare itself.
            GuideHeader(state, focusRequester, onEvent, ModifierUtils.paddingDefaults(BaseModifier.INSTANCE, 0.0F, 0.0F, reservedWidth, 0.0F, 11), composer, 48);
            FunctionHandle eventHandler1;
            // The grid content runs inside a composition local that fixes the layout direction to
            // GUIDE_LAYOUT_DIRECTION, so time offsets grow rightward even under a right-to-left
            // locale. The lambda is remembered under a fixed key and captures the view model,
            // channels, uiState, programs, onPlayChannel and the event handler.
            RuntimeHelpers.provideLocal(UiLocals.LAYOUT_DIRECTION.provides(GuideScreenKt.GUIDE_LAYOUT_DIRECTION), ComposeExtras.rememberLambda(1830047377, new GuideGridContent(restartViewModel = resolvedViewModel, channels, uiState, programs, onPlayChannel, eventHandler1 = eventHandler), composer), composer, 56);
            // Closes the screen column, so the dialog below is composed outside it.
            composer.end(true);
            ProgramSelection currentSelection = (ProgramSelection) selection.getValue();
            // With no selection, an empty group keeps the slot shape. Otherwise the dialog
            // receives the selected channel, programme and primaryEnabled, plus the current
            // secondaryChecked value.
            if (currentSelection == null) {
                composer.startReplaceGroup(681655420);
                composer.end(false);
            } else {
                composer.startReplaceGroup(681655421);
                ChannelId selectedChannel = currentSelection.channel;
                ProgrammeInfo selectedProgram = currentSelection.program;
                boolean primaryEnabled = currentSelection.primaryEnabled;
                // secondaryChecked comes from its own collected flow, not from the selection
                // object.
                boolean checked = (Boolean) secondaryChecked.getValue();
                // (resolvedDirty & 0xe) == 4 is onPlayChannel's changed value. The channel action
                // is also rebuilt when the handler or the selected channel changes.
                boolean channelActionChanged = composer.changed(eventHandler1) | (resolvedDirty & 0xe) == 4 | composer.changed(selectedChannel);
                Object channelAction = composer.rememberedValue();
                if (channelActionChanged || channelAction == empty) {
                    channelAction = new ChannelPlayAction(eventHandler1, onPlayChannel, selectedChannel, (byte) 4);
                    composer.updateRememberedValue(channelAction);
                }
                Callback onChannelAction = (Callback) channelAction;
                // The programme action follows the same rule, using onPlayProgram's changed value
                // 32 in slot 1 and adding the selected programme as a key.
                boolean programActionChanged = composer.changed(eventHandler1) | (resolvedDirty & 0x70) == 32 | composer.changed(selectedChannel) | composer.changed(selectedProgram);
                Object programAction = composer.rememberedValue();
                if (programActionChanged || programAction == empty) {
                    programAction = new ProgramPlayAction(eventHandler1, onPlayProgram, selectedChannel, selectedProgram, (byte) 1);
                    composer.updateRememberedValue(programAction);
                }
                Callback onProgramAction = (Callback) programAction;
                boolean toggleChanged = composer.changed(eventHandler1);
                Object toggleAction = composer.rememberedValue();
                if (toggleChanged || toggleAction == empty) {
                    // Variants 1 and 2 of GuideScreenLambda supply the toggle and dismiss
                    // callbacks, and both depend only on the handler.
                    toggleAction = new GuideScreenLambda(eventHandler1, (byte) 1);
                    composer.updateRememberedValue(toggleAction);
                }
                Callback onToggleAction = (Callback) toggleAction;
                boolean dismissChanged = composer.changed(eventHandler1);
                Object dismissAction = composer.rememberedValue();
                if (dismissChanged || dismissAction == empty) {
                    dismissAction = new GuideScreenLambda(eventHandler1, (byte) 2);
                    composer.updateRememberedValue(dismissAction);
                }
                // changed is 0, so ProgramDialog compares all eight of its arguments itself.
                ProgramDialog(selectedChannel, selectedProgram, primaryEnabled, checked, onChannelAction, onProgramAction, onToggleAction, (Callback) dismissAction, composer, 0);
                composer.end(false);
            }
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
            // On a skip the restart record keeps the caller's view model, since no lookup took
            // place.
            restartViewModel = viewModel;
        }
        ScopeUpdateRecord scopeUpdateRecord = composer.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.block = new GuideScreenUpdate(onPlayChannel, onPlayProgram, restartViewModel, changed, (byte) 1);
        }
    }

    /**
     * Draws a 2 dp vertical line in the theme's live colour at the current time's position,
     * measured from startMillis at 7 dp per minute.
     */
    public static final void NowLine(long startMillis, Composer composer, int changed) {
        composer.startRestartGroup(963248279);
        int dirty;
        // When the caller has already classified startMillis in bits 1 and 2 of changed, that is
        // kept; otherwise the value is compared here.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(startMillis) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 3 reads bit 0 and the slot's low bit; 2 means unchanged and not forced.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart("tv.bribevik.feature.epg.NowLine (GuideScreen.kt:389)");
            }
            // The current time seeds the produced state, and the remembered ClockTicker supplies
            // the values that follow. PastShade and NowLine each remember their own ticker.
            Long initialNow = System.currentTimeMillis();
            Object ticker = composer.rememberedValue();
            if (ticker == OperationConstants.DEFAULT_OP_CODE) {
                ticker = new ClockTicker(2, null, (byte) 13);
                composer.updateRememberedValue(ticker);
            }
            // Example: a produced time 90 minutes after startMillis gives elapsed 5,400,000 ms and
            // an x offset of 90 × 7 = 630 dp.
            long elapsed = ((Number) StateProducers.produceState((SuspendFunction2) ticker, composer, initialNow).getValue()).longValue() - startMillis;
            // Drawn only while "now" lies inside the visible three hours.
            if (0L <= elapsed && elapsed < 10800001L) {
                composer.startReplaceGroup(1453276094);
                // The offset is applied before the 2 dp width, so the line's left edge sits at the
                // time's position; at exactly three hours it lands at 1260 dp.
                Modifier lineModifier = SizeModifiers.width(OffsetModifiers.offsetX(elapsed / 60000.0F * 7.0F), 2.0F).then(SizeModifiers.FILL_MAX_HEIGHT);
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikColors.<get-Live> (Theme.kt:48)");
                }
                long live = ((BribevikColors) composer.consume(ThemeLocals.LOCAL_COLORS)).live;
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd();
                }
                // The line is a Box with no content, drawn only by its rectangular background.
                BoxLayout.Box(DrawModifiers.background(lineModifier, live, Shapes.RECTANGLE), composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1453473099);
                composer.end(false);
            }
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scopeUpdateRecord = composer.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.block = new BinaryInvoker(startMillis, changed, (byte) 1);
        }
    }

    /**
     * Covers the part of the three-hour window that is already past with the background colour at
     * 55% alpha, from the strip's left edge up to now.
     */
    public static final void PastShade(long startMillis, Composer composer, int changed) {
        composer.startRestartGroup(1200620710);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(startMillis) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart("tv.bribevik.feature.epg.PastShade (GuideScreen.kt:374)");
            }
            Long initialNow = System.currentTimeMillis();
            Object ticker = composer.rememberedValue();
            if (ticker == OperationConstants.DEFAULT_OP_CODE) {
                ticker = new ClockTicker(2, null, (byte) 14);
                composer.updateRememberedValue(ticker);
            }
            // 7 dp per minute, clamped to the visible three hours.
            float shadeWidth = Ranges.coerceIn(((Number) StateProducers.produceState((SuspendFunction2) ticker, composer, initialNow).getValue()).longValue() - startMillis, 0L, 10800000L) / 60000.0F
                    * 7.0F;
            // Example: now 45 minutes after startMillis gives 315 dp. A now before startMillis
            // clamps to 0 and the shade is skipped, and beyond three hours the shade stays at 1260
            // dp, covering the whole strip.
            if (Dp.compare(shadeWidth, 0.0F) > 0) {
                composer.startReplaceGroup(-795762421);
                Modifier shadeModifier = SizeModifiers.width(BaseModifier.INSTANCE, shadeWidth).then(SizeModifiers.FILL_MAX_HEIGHT);
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikColors.<get-Background> (Theme.kt:30)");
                }
                long background = ((BribevikColors) composer.consume(ThemeLocals.LOCAL_COLORS)).background;
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd();
                }
                BoxLayout.Box(DrawModifiers.background(shadeModifier, Colors.withAlpha(0.55F, background), Shapes.RECTANGLE), composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-795653828);
                composer.end(false);
            }
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scopeUpdateRecord = composer.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.block = new BinaryInvoker(startMillis, changed, (byte) 0);
        }
    }

    /**
     * Draws one programme as a rounded, clickable cell at its start offset in the strip, showing
     * the title and the start time. Its focus handler receives the coroutine scope, density,
     * scroll state and the cell's offset.
     */
    public static final void ProgramBlock(ProgrammeInfo program, long startMillis, ScrollState scrollState, Callback onClick, Composer composer, int changed) {
        composer.startRestartGroup(-2024924950);
        int dirty;
        // Each slot is compared only when the caller left it zero. ProgramStrip fills the
        // startMillis and scrollState slots itself, so here only program and onClick are compared.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(program) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(startMillis) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(scrollState) ? 256 : 128;
        }
        int dirty2 = (changed & 0xc00) == 0 ? dirty | (composer.changedInstance(onClick) ? 2048 : 1024) : dirty;
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x493) != 1170)) {
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart("tv.bribevik.feature.epg.ProgramBlock (GuideScreen.kt:328)");
            }
            // A coroutine scope for this call site is created once and handed to the focus
            // handler.
            Object rememberedScope = composer.rememberedValue();
            LayoutConstants empty = OperationConstants.DEFAULT_OP_CODE;
            if (rememberedScope == empty) {
                rememberedScope = Effects.createCompositionScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            // Density is passed to the focus handler together with the dp offset.
            Density density = (Density) composer.consume(UiLocals.DENSITY);
            long programStart = program.startMillis;
            // A programme that began before startMillis is pinned to x = 0. Example: a start 30
            // minutes into the window gives 30 × 7 = 210 dp.
            float offset = ((programStart < startMillis ? startMillis : programStart) - startMillis) / 60000.0F * 7.0F;
            long programEnd = program.endMillis;
            long visibleStart = Math.max(programStart, startMillis);
            // The visible duration is clipped to the window end (startMillis plus three hours) and
            // floored at zero, then the width is floored at 64 dp. Example: a 5-minute programme
            // gives 35 dp and is widened to 64. A programme running from 30 minutes before the
            // window to 40 minutes into it gives 40 × 7 = 280 dp.
            float blockWidth = Math.max(Math.max((Math.min(programEnd, startMillis + 10800000L) - visibleStart) / 60000.0F, 0.0F) * 7.0F, 64.0F);
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            Object rememberedFormat = composer.rememberedValue();
            if (rememberedFormat == empty) {
                // The time format is cached once for this call site and is not keyed on the
                // context.
                rememberedFormat = DateFormat.getTimeFormat(context);
                composer.updateRememberedValue(rememberedFormat);
            }
            java.text.DateFormat timeFormat = (java.text.DateFormat) rememberedFormat;
            float verticalPadding;
            // Large layouts use 6 dp of vertical padding and others 3 dp; the same value pads both
            // the outer cell and its content.
            if (GuideDimens.isLarge(composer)) {
                verticalPadding = 6.0F;
            } else {
                verticalPadding = 3.0F;
            }
            // The modifiers apply in this order: offset, width, full height, vertical padding, an
            // 8 dp rounded clip, background, then click handling. The padding therefore lies
            // outside the coloured cell, leaving a gap above and below it. dirty2 >> 6 & 0x70
            // moves onClick's slot (bits 10 to 12) into slot 1 of clickable.
            Modifier blockModifier = ModifierUtils.clickable(DrawModifiers.background(ComposeExtras.clip(ModifierUtils.paddingSymmetricDefaults(SizeModifiers.width(OffsetModifiers.offsetX(offset), blockWidth).then(SizeModifiers.FILL_MAX_HEIGHT), 0.0F, verticalPadding, 1), RoundedCorners.shape(8.0F)), ProgramColors.background(composer),
                    Shapes.RECTANGLE), onClick, null, false, null, composer, dirty2 >> 6 & 0x70, 30);
            // The focus handler is rebuilt when the scope, the density, the scroll state (changed
            // value 256) or the computed offset changes, so it always holds the cell's current
            // offset.
            boolean focusChanged = composer.changedInstance(coroutineScope) | composer.changed(density) | (dirty2 & 0x380) == 256 | composer.changed(offset);
            Object focusHandler = composer.rememberedValue();
            if (focusChanged || focusHandler == empty) {
                focusHandler = new ScrollIntoViewOnFocus(coroutineScope, density, scrollState, offset);
                composer.updateRememberedValue(focusHandler);
            }
            // Focus is observed on the clickable cell, and the content padding of 10 dp horizontal
            // plus the same vertical value is added after it.
            Modifier contentModifier = ModifierUtils.paddingSymmetric(FocusModifiers.onFocusChanged(blockModifier, (Function1) focusHandler), 10.0F, verticalPadding);
            MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(LayoutConstants.TopStart, false);
            int keyHash = Long.hashCode(ModifierUtils.currentCompositeKeyHash(composer));
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposeSupport.materialize(composer, contentModifier);
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeApplier.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.SetMeasurePolicy;
            ComposeHelpers.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocalMap = LayoutConstants.SetCompositionLocalMap;
            ComposeHelpers.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = LayoutConstants.SetCompositeKeyHash;
            ComposeHelpers.set(setKeyHash, composer, keyHashValue);
            ComposeHelpers.commitKeyHash(composer);
            NodeSetter setModifier = LayoutConstants.SetModifier;
            ComposeHelpers.set(setModifier, composer, materialized);
            // The title and the start time are stacked 2 dp apart and aligned to the start.
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(2.0F, true, new SpacingOptions((byte) 27)), LayoutConstants.Start, composer, 6);
            int columnKeyHash = Long.hashCode(ModifierUtils.currentCompositeKeyHash(composer));
            CompositionLocalMap columnLocalMap = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ComposeSupport.materialize(composer, BaseModifier.INSTANCE);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(setMeasurePolicy, composer, columnPolicy);
            ComposeHelpers.set(setLocalMap, composer, columnLocalMap);
            ComposeIntrinsics.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
            ComposeHelpers.set(setModifier, composer, columnMaterialized);
            String title = program.title;
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
            }
            CompositionLocal typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY;
            Typography typography = (Typography) composer.consume(typographyLocal);
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd();
            }
            TextStyle labelMedium = typography.labelMedium;
            // The title is limited to one line.
            Texts.Text(title, null, ProgramColors.titleColor(composer), 0L, null, 0L, null, 0L, 2, false, 1, 0, null, labelMedium, composer, 0, 3120, 55290);
            // The start label uses the programme's real start, even when the cell is pinned to the
            // window's left edge.
            String startLabel = timeFormat.format(new Date(programStart));
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
            }
            Typography typography1 = (Typography) composer.consume(typographyLocal);
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd();
            }
            TextStyle labelSmall = typography1.labelSmall;
            Texts.Text(startLabel, null, ProgramColors.timeColor(composer), 0L, null, 0L, null, 0L, 0, false, 1, 0, null, labelSmall, composer, 0, 3072, 57338);
            // Closes the column and box nodes; traceEventEnd is called only when endNodes returns
            // true.
            if (ComposeIntrinsics.endNodes(composer, true, true)) {
                ComposeTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scopeUpdateRecord = composer.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.block = new ProgramBlockUpdate(program, startMillis, scrollState, onClick, changed);
        }
    }

    /**
     * Shows a dialog for the selected programme. It passes the time text, flags for live and ended
     * relative to a single clock reading, and the four callbacks to ProgramDialogContent, and uses
     * onDismiss as the dialog's dismiss action.
     */
    public static final void ProgramDialog(ChannelId channel, ProgrammeInfo program, boolean primaryEnabled, boolean secondaryChecked, Callback onPlayChannel, Callback onPlayProgram, Callback onToggleSecondary, Callback onDismiss, Composer composer, int changed) {
        // program is dereferenced before the restart group opens, so it must be non-null.
        long programEnd = program.endMillis;
        long programStart = program.startMillis;
        composer.startRestartGroup(-330945546);
        int dirty = changed | (composer.changed(channel) ? 4 : 2) | (composer.changed(program) ? 32 : 16) | (composer.changed(primaryEnabled) ? 256 : 128) | (composer.changed(secondaryChecked) ? 2048 : 1024)
                | (composer.changedInstance(onPlayChannel) ? 16384 : 8192) | (composer.changedInstance(onPlayProgram) ? 131072 : 65536) | (composer.changedInstance(onToggleSecondary) ? 1048576 : 524288);
        int dirty2 = (composer.changedInstance(onDismiss) ? 8388608 : 4194304) | dirty;
        // The eight slots are checked with 0x492493, which covers bit 0 and the low bit of each
        // slot and equals 4793490 only when all eight read unchanged.
        if (composer.shouldExecute(dirty2 & 1, (0x492493 & dirty2) != 4793490)) {
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart("tv.bribevik.feature.epg.ProgramDialog (GuideScreen.kt:418)");
            }
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            boolean contextChanged = composer.changed(context);
            Object rememberedTimeFormat = composer.rememberedValue();
            LayoutConstants empty = OperationConstants.DEFAULT_OP_CODE;
            // Both formats are keyed on the context, so a different context rebuilds them.
            if (contextChanged || rememberedTimeFormat == empty) {
                rememberedTimeFormat = DateFormat.getTimeFormat(context);
                composer.updateRememberedValue(rememberedTimeFormat);
            }
            java.text.DateFormat timeFormat = (java.text.DateFormat) rememberedTimeFormat;
            boolean contextChanged1 = composer.changed(context);
            Object rememberedDateFormat = composer.rememberedValue();
            if (contextChanged1 || rememberedDateFormat == empty) {
                rememberedDateFormat = DateFormat.getDateFormat(context);
                composer.updateRememberedValue(rememberedDateFormat);
            }
            java.text.DateFormat dateFormat = (java.text.DateFormat) rememberedDateFormat;
            // (dirty2 & 0x70) == 32 is program's changed value. The three labels are rebuilt when
            // the programme or the context changes.
            boolean labelsChanged = composer.changed(context) | (dirty2 & 0x70) == 32;
            Object rememberedLabels = composer.rememberedValue();
            if (labelsChanged || rememberedLabels == empty) {
                String startLabel = timeFormat.format(new Date(programStart));
                String endLabel = timeFormat.format(new Date(programEnd));
                // Today is the current local calendar day.
                int today = DateUtils.isToday(programStart) ? 1 : 0;
                // The date is only shown for programs that are not on today.
                Triple newLabels = new Triple(startLabel, endLabel, today != 0 ? null : dateFormat.format(new Date(programStart)));
                composer.updateRememberedValue(newLabels);
                rememberedLabels = newLabels;
            }
            Triple labels = (Triple) rememberedLabels;
            Object dateLabel = labels.third;
            Object endLabel = labels.second;
            Object startLabel = labels.first;
            String timeText;
            // Two format strings are used: one takes start and end, for programmes starting today;
            // the other takes date, start and end.
            if (dateLabel == null) {
                composer.startReplaceGroup(2047188178);
                timeText = ComposeHelpers.formattedStringResource(2131689656, new Object[]{startLabel, endLabel}, composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(2047283813);
                Object[] args = new Object[3];
                args[0] = labels.third;
                args[1] = startLabel;
                args[2] = endLabel;
                timeText = ComposeHelpers.formattedStringResource(2131689655, args, composer);
                composer.end(false);
            }
            // The clock is read once and kept, so live and ended keep the values they had when the
            // dialog entered composition for as long as it stays composed.
            Object rememberedNow = composer.rememberedValue();
            if (rememberedNow == empty) {
                rememberedNow = System.currentTimeMillis();
                composer.updateRememberedValue(rememberedNow);
            }
            long now = ((Number) rememberedNow).longValue();
            boolean ended;
            if (programEnd <= now) {
                ended = true;
            } else {
                ended = false;
            }
            // Example: for a programme from 20:00 to 21:00, a stored clock of 20:30 makes it live.
            // At exactly 21:00, programEnd <= now makes it ended and not live, and at 19:00 it is
            // neither.
            boolean live = !ended && programStart <= now;
            // dirty2 >> 21 & 0xe moves onDismiss's slot (bits 22 to 24) into slot 0, and 0x30
            // fills the content lambda's slot.
            Dialogs.Dialog(onDismiss, ComposeExtras.rememberLambda(1169240960, new ProgramDialogContent(channel, program, timeText, live, onPlayChannel, primaryEnabled, onPlayProgram, ended, secondaryChecked, onToggleSecondary, onDismiss), composer), composer,
                    dirty2 >> 21 & 0xe | 0x30);
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scopeUpdateRecord = composer.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.block = new ProgramDialogUpdate(channel, program, primaryEnabled, secondaryChecked, onPlayChannel, onPlayProgram, onToggleSecondary, onDismiss, changed);
        }
    }

    /**
     * Draws a channel's programmes inside a horizontally scrolling box that holds a fixed 1260 dp
     * canvas: one ProgramBlock per programme, then PastShade and NowLine after them.
     */
    public static final void ProgramStrip(long startMillis, ChannelPrograms programs, ScrollState scrollState, Function1 onProgramClick, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1127684453);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(startMillis) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(programs) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(scrollState) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onProgramClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        // 0x2493 covers bit 0 and the low bits of five slots, and 9362 (0x2492) means all five are
        // unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart("tv.bribevik.feature.epg.ProgramStrip (GuideScreen.kt:296)");
            }
            // The scroll modifier is added to the caller's modifier, so GuideChannelRow's weight
            // and full height size the visible viewport.
            Modifier scrollModifier = ScrollModifiers.horizontalScroll(modifier, scrollState, false);
            Alignment topStart = LayoutConstants.TopStart;
            MeasurePolicy outerPolicy = BoxLayout.boxMeasurePolicy(topStart, false);
            int keyHash = Long.hashCode(ModifierUtils.currentCompositeKeyHash(composer));
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposeSupport.materialize(composer, scrollModifier);
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeApplier.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.SetMeasurePolicy;
            ComposeHelpers.set(setMeasurePolicy, composer, outerPolicy);
            NodeSetter setLocalMap = LayoutConstants.SetCompositionLocalMap;
            ComposeHelpers.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = LayoutConstants.SetCompositeKeyHash;
            ComposeHelpers.set(setKeyHash, composer, keyHashValue);
            ComposeHelpers.commitKeyHash(composer);
            NodeSetter setModifier = LayoutConstants.SetModifier;
            ComposeHelpers.set(setModifier, composer, materialized);
            // Three hours at 7 dp per minute.
            Modifier gridModifier = SizeModifiers.width(BaseModifier.INSTANCE, 1260.0F).then(SizeModifiers.FILL_MAX_HEIGHT);
            MeasurePolicy gridPolicy = BoxLayout.boxMeasurePolicy(topStart, false);
            int gridKeyHash = Long.hashCode(ModifierUtils.currentCompositeKeyHash(composer));
            CompositionLocalMap gridLocalMap = composer.currentCompositionLocalMap();
            Modifier gridMaterialized = ComposeSupport.materialize(composer, gridModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(setMeasurePolicy, composer, gridPolicy);
            ComposeHelpers.set(setLocalMap, composer, gridLocalMap);
            ComposeIntrinsics.setKeyHash(gridKeyHash, composer, setKeyHash, composer);
            ComposeHelpers.set(setModifier, composer, gridMaterialized);
            List programList;
            // A null programs value and a null list inside it both become an empty list, so the
            // loop below then runs zero times.
            if (programs != null) {
                programList = programs.programs;
            } else {
                programList = null;
            }
            if (programList == null) {
                programList = EmptyList.INSTANCE;
            }
            // The empty message appears only for a non-null programs value with no entries. A null
            // programs value leaves the canvas blank apart from the shade and the now line.
            if (programs != null && programList.isEmpty()) {
                composer.startReplaceGroup(1373438213);
                String emptyText = ComposeHelpers.stringResource(2131689652, composer);
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
                }
                Typography typography = (Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY);
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd();
                }
                TextStyle labelMedium = typography.labelMedium;
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikColors.<get-OnSurfaceVariant> (Theme.kt:42)");
                }
                long onSurfaceVariant = ((BribevikColors) composer.consume(ThemeLocals.LOCAL_COLORS)).onSurfaceVariant;
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd();
                }
                Alignment centerStart = LayoutConstants.CenterStart;
                // The message is aligned centre-start on the canvas with 12 dp of start padding,
                // so it sits at the scroll origin.
                Texts.Text(emptyText, ModifierUtils.paddingDefaults(BoxScopeImpl.INSTANCE.align(centerStart), 12.0F, 0.0F, 0.0F, 0.0F, 14), onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, labelMedium, composer, 0, 0, 65528);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1373750011);
                composer.end(false);
            }
            // Programmes are emitted by position without keys. Each position's click action is
            // rebuilt when the programme at that position or onProgramClick changes.
            composer.startReplaceGroup(-1479705092);
            for (ProgrammeInfo program : (List<ProgrammeInfo>) programList) {
                // (dirty & 0x1c00) == 2048 is onProgramClick's changed value in slot 3.
                boolean clickChanged = (dirty & 0x1c00) == 2048;
                boolean actionChanged = composer.changed(program) | clickChanged;
                Object clickAction = composer.rememberedValue();
                if (actionChanged || clickAction == OperationConstants.DEFAULT_OP_CODE) {
                    clickAction = new ProgramClickAction(onProgramClick, program, (byte) 23);
                    composer.updateRememberedValue(clickAction);
                }
                // dirty << 3 & 0x70 moves startMillis from slot 0 into ProgramBlock's slot 1, and
                // dirty & 0x380 keeps scrollState in slot 2. The program and onClick slots stay
                // zero, so ProgramBlock compares them.
                ProgramBlock(program, startMillis, scrollState, (Callback) clickAction, composer, dirty << 3 & 0x70 | dirty & 0x380);
            }
            composer.end(false);
            // Both overlays take only startMillis, so they receive slot 0 unchanged; emitted after
            // the blocks, they are drawn above them in the box.
            int startBits = dirty & 0xe;
            PastShade(startMillis, composer, startBits);
            NowLine(startMillis, composer, startBits);
            if (ComposeIntrinsics.endNodes(composer, true, true)) {
                ComposeTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scopeUpdateRecord = composer.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.block = new ProgramStripUpdate(startMillis, programs, scrollState, onProgramClick, modifier, changed);
        }
    }

    /**
     * Draws a 28 dp row of time labels aligned with the programme strips. A spacer as wide as the
     * channel column comes first, then a scrolling box holding a 1260 dp canvas with each tick's
     * label placed at 7 dp per minute from startMillis.
     */
    public static final void TimeRuler(long startMillis, ScrollState scrollState, Composer composer, int changed) {
        composer.startRestartGroup(-1567170960);
        int dirty = changed | (composer.changed(startMillis) ? 4 : 2) | (composer.changed(scrollState) ? 32 : 16);
        // 0x13 covers bit 0 and the low bits of both slots, and 18 means both are unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart("tv.bribevik.feature.epg.TimeRuler (GuideScreen.kt:215)");
            }
            // The time format is built from the context on first composition and reused
            // afterwards.
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            Object rememberedFormat = composer.rememberedValue();
            LayoutConstants empty = OperationConstants.DEFAULT_OP_CODE;
            if (rememberedFormat == empty) {
                rememberedFormat = DateFormat.getTimeFormat(context);
                composer.updateRememberedValue(rememberedFormat);
            }
            java.text.DateFormat timeFormat = (java.text.DateFormat) rememberedFormat;
            // (dirty & 0xe) == 4 is startMillis's changed value; the tick list is rebuilt only
            // then or on first composition.
            int startChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object rememberedTicks = composer.rememberedValue();
            if (startChanged != 0 || rememberedTicks == empty) {
                Long seed = startMillis;
                // Ticks start at startMillis, each next one comes from RulerStep, and the sequence
                // stops at the first value RulerLimit rejects. The result is turned into a list so
                // the loop below iterates a fixed list.
                Sequence ticks = Sequences.generate(new RulerStep((byte) 17), seed);
                RulerLimit limit = new RulerLimit(startMillis, (byte) 13);
                rememberedTicks = Sequences.toList(new TakeWhileSequence(ticks, limit));
                composer.updateRememberedValue(rememberedTicks);
            }
            Iterable tickTimes = (List) rememberedTicks;
            BaseModifier base = BaseModifier.INSTANCE;
            Modifier rulerModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0F), 28.0F);
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.START, LayoutConstants.Top, composer, 0);
            int keyHash = Long.hashCode(ModifierUtils.currentCompositeKeyHash(composer));
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposeSupport.materialize(composer, rulerModifier);
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeApplier.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.SetMeasurePolicy;
            ComposeHelpers.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocalMap = LayoutConstants.SetCompositionLocalMap;
            ComposeHelpers.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = LayoutConstants.SetCompositeKeyHash;
            ComposeHelpers.set(setKeyHash, composer, keyHashValue);
            ComposeHelpers.commitKeyHash(composer);
            NodeSetter setModifier = LayoutConstants.SetModifier;
            ComposeHelpers.set(setModifier, composer, materialized);
            // The spacer uses the same channelColumnWidth as GuideChannelRow's channel column, so
            // tick offsets line up with ProgramStrip's canvas.
            Composables.Spacer(composer, SizeModifiers.width(base, GuideDimens.channelColumnWidth(composer)));
            Modifier weighted = new SizeSpec(1.0F, true);
            FillModifier fillMaxHeight = SizeModifiers.FILL_MAX_HEIGHT;
            // The scrolling box takes the remaining width; when it is given the same ScrollState
            // as the strips, the ruler and the rows scroll together.
            Modifier scrollModifier = ScrollModifiers.horizontalScroll(weighted.then(fillMaxHeight), scrollState, false);
            Alignment topStart = LayoutConstants.TopStart;
            MeasurePolicy scrollPolicy = BoxLayout.boxMeasurePolicy(topStart, false);
            int scrollKeyHash = Long.hashCode(ModifierUtils.currentCompositeKeyHash(composer));
            CompositionLocalMap scrollLocalMap = composer.currentCompositionLocalMap();
            Modifier scrollMaterialized = ComposeSupport.materialize(composer, scrollModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(setMeasurePolicy, composer, scrollPolicy);
            ComposeHelpers.set(setLocalMap, composer, scrollLocalMap);
            ComposeIntrinsics.setKeyHash(scrollKeyHash, composer, setKeyHash, composer);
            ComposeHelpers.set(setModifier, composer, scrollMaterialized);
            // This canvas has the same 1260 dp width as ProgramStrip's, so a tick's offset matches
            // that of a block starting at the same time.
            Modifier gridModifier = SizeModifiers.width(base, 1260.0F).then(fillMaxHeight);
            MeasurePolicy gridPolicy = BoxLayout.boxMeasurePolicy(topStart, false);
            int gridKeyHash = Long.hashCode(ModifierUtils.currentCompositeKeyHash(composer));
            CompositionLocalMap gridLocalMap = composer.currentCompositionLocalMap();
            Modifier gridMaterialized = ComposeSupport.materialize(composer, gridModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(setMeasurePolicy, composer, gridPolicy);
            ComposeHelpers.set(setLocalMap, composer, gridLocalMap);
            ComposeIntrinsics.setKeyHash(gridKeyHash, composer, setKeyHash, composer);
            ComposeHelpers.set(setModifier, composer, gridMaterialized);
            composer.startReplaceGroup(-494427631);
            // Example: a tick 30 minutes after startMillis is labelled at x = 210 dp, and the
            // first tick, equal to startMillis, sits at 0.
            for (Number tick : (Iterable<Number>) tickTimes) {
                long tickMillis = tick.longValue();
                String tickLabel = timeFormat.format(new Date(tickMillis));
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
                }
                Typography typography = (Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY);
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd();
                }
                TextStyle labelSmall = typography.labelSmall;
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikColors.<get-OnSurfaceVariant> (Theme.kt:42)");
                }
                long onSurfaceVariant = ((BribevikColors) composer.consume(ThemeLocals.LOCAL_COLORS)).onSurfaceVariant;
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd();
                }
                Texts.Text(tickLabel, OffsetModifiers.offsetX((tickMillis - startMillis) / 60000.0F * 7.0F), onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, labelSmall,
                        composer, 0, 3072, 57336);
            }
            // Closes the tick group, then the canvas, the scrolling box and the row nodes, in
            // reverse order of opening.
            composer.end(false);
            composer.end(true);
            composer.end(true);
            composer.end(true);
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scopeUpdateRecord = composer.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.block = new TimeRulerUpdate(startMillis, scrollState, changed);
        }
    }
}
