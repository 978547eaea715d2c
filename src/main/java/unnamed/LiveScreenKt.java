package unnamed;

import android.content.Context;
import android.text.format.DateFormat;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;

/**
 * Only static members, and the two static fields are assigned once in the static block, so no
 * instance is ever needed.
 */
public abstract class LiveScreenKt {
    public static final int stable;

    // Packed 240 x 135 size for the preview logo.
    public static final long ThumbnailSize;

    static {
        stable = 0;
        // Packed once at class load, so MiniPreview passes the same long to both channelLogo calls
        // instead of packing it on every recomposition.
        ThumbnailSize = CoroutineRunner.packSize(240.0F, 135.0F);
    }

    /**
     * Shows one channel's archive programmes in a dialog whose body is ArchiveListContent. The
     * four parameters take 3-bit slots 0 to 3 of dirty in declaration order, so channel is bits
     * 1-3, programmes 4-6, onSelect 7-9 and onDismiss 10-12.
     */
    public static final void ArchiveDialog(ChannelId channel, List programmes, DatabaseTask onSelect, Provider3 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(-468375093);
        // Each slot gets 2<<3k when the argument matches the last pass and 4<<3k when it changed;
        // the callbacks use changedInstance, the data uses changed, and bits already set by the
        // caller in changed survive the OR.
        int dirty = (composer.changed(channel) ? 4 : 2) | changed | (composer.changed(programmes) ? 32 : 16)
                | (composer.changedInstance(onSelect) ? 256 : 128) | (composer.changedInstance(onDismiss) ? 2048 : 1024);
        // 0x493 keeps bit 0 and the "same" bit of each slot, and 1170 (0x492) is that pattern with
        // every slot unchanged, e.g. 2 + 16 + 128 + 1024 = 1170; if channel changed, its slot
        // holds 4, the masked value becomes 1168 and the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("tv.bribevik.feature.live.ArchiveDialog (LiveScreen.kt:631)");
            }
            // onDismiss sits in slot 3 (bits 10-12); shifting right by 9 moves its bits into slot
            // 0 for DialogHost.show, and 0x30 gives slot 1, the content lambda, a fixed value
            // instead of a comparison.
            DialogHost.show(onDismiss, ComposableLambdas.composableLambda(613577429, new ArchiveListContent(programmes, channel, onSelect, onDismiss), composer), composer, dirty >> 9 & 0xe | 0x30);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
        } else {
            // Reached when nothing changed and bit 0 is clear, so the composer keeps this group's
            // earlier output.
            composer.skipToGroupEnd();
        }
        // When a scope comes back, the update block stores the original arguments and changed so a
        // re-run of this group calls the function with the same inputs.
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DialogUpdate(channel, programmes, onSelect, onDismiss, changed, (byte) 6);
        }
    }

    /**
     * One archive programme row: a clickable full-width row holding the programme title and a
     * caption with its start time and date. Both formatters are built from the Android Context and
     * cached, so they are rebuilt only when the Context changes.
     */
    public static final void ArchiveRow(ProgrammeSlot programme, Tint focusRequester, Provider3 onClick, Composer composer, int changed) {
        composer.startRestartGroup(343610945);
        // Three slots: programme in bits 1-3, focusRequester in 4-6 and onClick in 7-9.
        int dirty = changed | (composer.changed(programme) ? 4 : 2) | (composer.changed(focusRequester) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        // 0x93 keeps bit 0 and the "same" bit of the three slots; 146 is 2 + 16 + 128, so the body
        // is skipped only when all three are unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("tv.bribevik.feature.live.ArchiveRow (LiveScreen.kt:682)");
            }
            Modifier2 rowModifier = SizeModifiers.paddingVertical(SizeModifiers.fillWidth(ModifierCompanion.INSTANCE, 1.0F), 56.0F);
            // focusRequester is optional. Only the first row of a list is expected to pass one, so
            // rows without it just stay clickable. It goes before the clickable, whose focus it asks for.
            if (focusRequester != null) {
                rowModifier = EmptyValues.focusRequester(rowModifier, focusRequester);
            }
            // onClick is slot 2 (bits 7-9); dirty >> 3 & 0x70 moves its bits into slot 1, where
            // clickable takes its callback, and 6 puts a fixed value in slot 0 for the modifier.
            rowModifier = PaddingModifiers.clickable(rowModifier, onClick, null, false, null, composer, dirty >> 3 & 0x70 | 6, 30);
            // The Context comes from the composition local, so formatters follow the Context of
            // the current activity.
            Context context = (Context) composer.consume(ContextLocals.localContext);
            boolean contextChanged = composer.changed(context);
            // rememberedValue hands back slots by position, so the two formatter reads must stay
            // in this order on every pass or each would get the other's cached object.
            Object cachedTimeFormat = composer.rememberedValue();
            ByteValue empty = OperationConstants.empty;
            // Rebuilt when the Context changed or the slot is still the empty sentinel on the
            // first pass; Android's getTimeFormat follows the device's 12/24-hour setting.
            if (contextChanged || cachedTimeFormat == empty) {
                cachedTimeFormat = DateFormat.getTimeFormat(context);
                composer.updateRememberedValue(cachedTimeFormat);
            }
            java.text.DateFormat timeFormat = (java.text.DateFormat) cachedTimeFormat;
            boolean contextChanged1 = composer.changed(context);
            Object cachedDateFormat = composer.rememberedValue();
            // Same rule for the date formatter, read right after the time formatter from the next
            // remembered slot.
            if (contextChanged1 || cachedDateFormat == empty) {
                cachedDateFormat = DateFormat.getDateFormat(context);
                composer.updateRememberedValue(cachedDateFormat);
            }
            java.text.DateFormat dateFormat = (java.text.DateFormat) cachedDateFormat;
            Modifier2 paddedModifier = PaddingModifiers.paddingHorizontal(rowModifier, 12.0F, 0.0F, 2);
            Alignment centerVertically = ByteValue.centerVertically;
            // Row with 12 spacing between children and children centred vertically; the horizontal
            // padding of 12 was applied to the modifier one line above.
            BoxMeasurePolicy rowPolicy = BoxLayoutFactory.rowMeasurePolicy(new ContentHolder(12.0F, true, new RowAlignment((byte) 27)), centerVertically, composer, 54);
            // The composite key hash and local map are read before the node starts, so they
            // describe this position in the tree rather than a child.
            int hash = Long.hashCode(PaddingModifiers.compositeKeyHash(composer));
            RecomposeScope localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = StateHelpers.materializeModifier(composer, paddedModifier);
            // On the first pass (inserting) a new layout node is created, later passes reuse the
            // existing one; the four setters then write the measure policy, locals, hash and
            // modifier onto it, and composer.end(true) further down closes it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeApplier.nodeFactory);
            } else {
                composer.useNode();
            }
            ResultKt.set(ByteValue.setMeasurePolicy, composer, rowPolicy);
            ResultKt.set(ByteValue.setLocalMap, composer, localMap);
            Integer boxedHash = hash;
            ResultKt.set(ByteValue.setCompositeHash, composer, boxedHash);
            ResultKt.commitHash(composer);
            ResultKt.set(ByteValue.setModifier, composer, materialized);
            // Title and start time are read once; the caption below formats the same startMs
            // twice.
            String title = programme.title;
            long startMs = programme.startMs;
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
            }
            LocalKey typographyKey = TypographyLocal.localTypography;
            TypographySet typography = (TypographySet) composer.consume(typographyKey);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
            // Title uses the body style and primary text colour; the caption below uses the
            // caption style and secondary colour, which sets the two apart.
            TextStyle titleStyle = typography.bodyStyle;
            long titleColor = ThemeColors.primaryText(composer);
            TextComposables.text(title, new SizeSpec(1.0F, true), titleColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 0, 3120, 55288);
            // Time first, then a spaced middle dot, then the date, both in the device's format and
            // both from the same instant, so they cannot disagree.
            String when = timeFormat.format(new Date(startMs)) + " \u00b7 " + dateFormat.format(new Date(startMs));
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
            }
            TypographySet typography1 = (TypographySet) composer.consume(typographyKey);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
            TextStyle captionStyle = typography1.captionStyle;
            TextComposables.text(when, null, ThemeColors.secondaryText(composer), 0L, null, 0L, null, 0L, 0, false, 1, 0, null, captionStyle, composer, 0, 3072, 57338);
            // Closes the row node opened above, so both texts are its children.
            composer.end(true);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            // Stores this row's arguments and changed for a later re-run of this group.
            scope.updateBlock = new ArchiveRowUpdate(programme, focusRequester, onClick, changed, (byte) 8);
        }
    }

    /**
     * Left column: a header and a lazy list of category entries whose content ActionLambda builds
     * from state, onOpenSports, groupFocus, the column's focus requester and onEvent. requestFocus
     * feeds a focus effect on that requester, groupFocus supplies the list's focus modifier and
     * groupListState holds its scroll position.
     */
    public static final void CategoryColumn(LiveUiState state, DatabaseTask onEvent, Provider3 onOpenSports, boolean requestFocus, GroupFocusState groupFocus,
            ListState groupListState, Modifier2 modifier, Composer composer, int changed) {
        composer.startRestartGroup(1874784315);
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onEvent) ? 32 : 16) | (composer.changedInstance(onOpenSports) ? 256 : 128)
                | (composer.changedBoolean(requestFocus) ? 2048 : 1024) | (composer.changed(groupFocus) ? 16384 : 8192)
                | (composer.changed(groupListState) ? 131072 : 65536) | (composer.changed(modifier) ? 1048576 : 524288);
        // Seven slots; 0x92493 keeps bit 0 and each slot's "same" bit, and 599186 (0x92492) is the
        // all-unchanged pattern.
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("tv.bribevik.feature.live.CategoryColumn (LiveScreen.kt:752)");
            }
            Object cachedRequester = composer.rememberedValue();
            ByteValue empty = OperationConstants.empty;
            // The requester is kept across passes; newFocusRequester is called only while the slot
            // is still empty.
            Tint focusRequester = (Tint) (cachedRequester == empty ? ComposeIntrinsics.newFocusRequester(composer) : cachedRequester);
            // 0x1c00 isolates slot 3, requestFocus, and 2048 is 4<<9, its "changed" value.
            int focusEffectInvalid = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object cachedFocusEffect = composer.rememberedValue();
            // The effect block captures requestFocus and the requester and is rebuilt only when
            // requestFocus changed or on the first pass; it is launched with Unit as its key
            // argument.
            if (focusEffectInvalid != 0 || cachedFocusEffect == empty) {
                cachedFocusEffect = new SuspendEffect(requestFocus, focusRequester, null);
                composer.updateRememberedValue(cachedFocusEffect);
            }
            ScopeFactory.launchedEffect((SuspendBlock) cachedFocusEffect, composer, Unit.INSTANCE);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(SpacingDefaults.verticalTop, ByteValue.startAlignment, composer, 0);
            int hash = Long.hashCode(PaddingModifiers.compositeKeyHash(composer));
            RecomposeScope localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = StateHelpers.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeApplier.nodeFactory);
            } else {
                composer.useNode();
            }
            ResultKt.set(ByteValue.setMeasurePolicy, composer, columnPolicy);
            ResultKt.set(ByteValue.setLocalMap, composer, localMap);
            Integer boxedHash = hash;
            ResultKt.set(ByteValue.setCompositeHash, composer, boxedHash);
            ResultKt.commitHash(composer);
            ResultKt.set(ByteValue.setModifier, composer, materialized);
            // Header takes changed first and title last; passing 0 makes Header compare the title
            // itself.
            Header(0, composer, ResultKt.stringResource(2131689702, composer));
            // groupFocus's modifier comes first, then the full-size modifier, so the list fills
            // the rest of the column.
            Modifier2 listModifier = groupFocus.modifier().then(SizeModifiers.fillMaxSizeModifier);
            ContentHolder arrangement = new ContentHolder(4.0F, true, new RowAlignment((byte) 27));
            Padding contentPadding = new Padding(4.0F, 8.0F, 4.0F, 8.0F);
            // Rebuilds the list content when groupFocus (slot 4), state (slot 0), onEvent (slot 1)
            // or onOpenSports (slot 2) changed, each tested against its 4<<3k value;
            // groupListState and modifier do not rebuild it.
            int contentInvalid = ((0xe000 & dirty) == 16384 ? 1 : 0) | ((dirty & 0xe) != 4 ? 0 : 1) | ((dirty & 0x70) == 32 ? 1 : 0)
                    | ((dirty & 0x380) == 256 ? 1 : 0);
            Object cachedContent = composer.rememberedValue();
            if (contentInvalid != 0 || cachedContent == empty) {
                cachedContent = new ActionLambda(state, onOpenSports, groupFocus, focusRequester, onEvent, (byte) 9);
                composer.updateRememberedValue(cachedContent);
            }
            // groupListState is slot 5 (bits 16-18); dirty >> 12 & 0x70 moves its bits into slot
            // 1, where lazyColumn takes the list state, and 0x6000 adds fixed bits.
            ComposableLambdas.lazyColumn(listModifier, groupListState, contentPadding, arrangement, null, null, false, null, (DatabaseTask) cachedContent, composer, dirty >> 12 & 0x70 | 0x6000, 488);
            composer.end(true);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CategoryColumnUpdate2(state, onEvent, onOpenSports, requestFocus, groupFocus, groupListState, modifier, changed);
        }
    }

    /**
     * Dialog asking to confirm a lock change for one category; groupName and the nullable locked
     * flag go into CategoryLockContent with onConfirm and onDismiss. Slots and the skip rule match
     * ArchiveDialog: four parameters, mask 0x493 against 1170.
     */
    public static final void CategoryLockDialog(String groupName, Boolean locked, Provider3 onConfirm, Provider3 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(2002125921);
        int dirty = (composer.changed(groupName) ? 4 : 2) | changed | (composer.changed(locked) ? 32 : 16)
                | (composer.changedInstance(onConfirm) ? 256 : 128) | (composer.changedInstance(onDismiss) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("tv.bribevik.feature.live.CategoryLockDialog (LiveScreen.kt:715)");
            }
            // onDismiss is slot 3 here too, moved to slot 0 for DialogHost.show by the shift of 9.
            DialogHost.show(onDismiss, ComposableLambdas.composableLambda(-1613835881, new CategoryLockContent(locked, groupName, onConfirm, onDismiss), composer), composer, dirty >> 9 & 0xe | 0x30);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DialogUpdate(groupName, locked, onConfirm, onDismiss, changed, (byte) 7);
        }
    }

    /**
     * Middle column: a header, an optional subtitle and the channel list drawn by
     * ChannelColumnContent. Before layout it starts four effects: one keyed on groupKey given
     * listState and a saveable per-group value, one keyed on selectedChannelId and noSavedPosition
     * given the list focus requester, logo prefetching via PrefetchNextScreenLogos, and one keyed
     * on listState and pages given onBackToGroups. Its nineteen parameters span two dirty words:
     * slots 0-9 in dirty, slots 0-8 in dirty1.
     */
    public static final void ChannelColumn(String title, String groupKey, ChannelPages pages, DatabaseTask onEvent, DatabaseTask onOpenChannel,
            Long selectedChannelId, Long focusTargetId, Tint focusRequester, boolean favoritesEditMode, LiveStatus currentChannel,
            LiveStatus nextChannel, Map programmes, DatabaseTask onBackToGroups, Set catchupChannelIds, boolean listFlag,
            String subtitle, ListState listState, boolean noSavedPosition, Modifier2 modifier, Composer composer, int changed) {
        composer.startRestartGroup(1544854350);
        // Built in steps for slots 0 to 6; slot 7 (focusRequester, bits 22-24) is never compared,
        // so its bits come only from the caller's changed.
        int dirtyUpToPages = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(groupKey) ? 32 : 16) | (composer.changedInstance(pages) ? 256 : 128);
        int dirtyUpToEvent = dirtyUpToPages | (composer.changedInstance(onEvent) ? 2048 : 1024);
        int dirtyUpToOpen = dirtyUpToEvent | (composer.changedInstance(onOpenChannel) ? 16384 : 8192);
        int dirtyUpToSelected = dirtyUpToOpen | (composer.changed(selectedChannelId) ? 131072 : 65536);
        int dirtyUpToFocusTarget = dirtyUpToSelected | (composer.changed(focusTargetId) ? 1048576 : 524288);
        int dirty = dirtyUpToFocusTarget | (composer.changedBoolean(favoritesEditMode) ? 67108864 : 33554432)
                | (composer.changed(currentChannel) ? 536870912 : 268435456);
        // dirty1 starts fresh, so bits in changed reach only the first ten parameters; nextChannel
        // is slot 0 here and modifier slot 8.
        int dirty1 = (composer.changed(nextChannel) ? 4 : 2) | (composer.changed(programmes) ? 32 : 16) | (composer.changedInstance(onBackToGroups) ? 256 : 128)
                | (composer.changed(catchupChannelIds) ? 2048 : 1024) | (composer.changedBoolean(listFlag) ? 16384 : 8192)
                | (composer.changed(subtitle) ? 131072 : 65536) | (composer.changed(listState) ? 1048576 : 524288)
                | (composer.changedBoolean(noSavedPosition) ? 8388608 : 4194304) | (composer.changed(modifier) ? 67108864 : 33554432);
        // Skips only when both words report every slot unchanged; since slot 7 is never set here,
        // skipping needs the caller to set bit 22, which LiveScreen's 12583424 (0xC00200) does.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x2492493) != 38347922)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("tv.bribevik.feature.live.ChannelColumn (LiveScreen.kt:902)");
            }
            Object cachedScope = composer.rememberedValue();
            ByteValue empty = OperationConstants.empty;
            // The coroutine scope is remembered with no inputs, so the same scope lasts for as
            // long as this column stays in the composition.
            if (cachedScope == empty) {
                cachedScope = ScopeFactory.rememberCoroutineScope(composer);
                composer.updateRememberedValue(cachedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) cachedScope;
            Object cachedSearch = composer.rememberedValue();
            // One ChannelSearchState per column instance, created on the first pass and handed to
            // both the back callback and the list content.
            if (cachedSearch == empty) {
                cachedSearch = new ChannelSearchState();
                composer.updateRememberedValue(cachedSearch);
            }
            ChannelSearchState searchState = (ChannelSearchState) cachedSearch;
            boolean searchChanged = composer.changed(searchState);
            Object cachedSearchCallback = composer.rememberedValue();
            // The callback captures searchState and is rebuilt only if that instance changes or on
            // the first pass.
            if (searchChanged || cachedSearchCallback == empty) {
                cachedSearchCallback = new SearchCallback(searchState, (byte) 27);
                composer.updateRememberedValue(cachedSearchCallback);
            }
            Provider3 searchCallback = (Provider3) cachedSearchCallback;
            Object[] noInputs = new Object[0];
            // Slot 1 of dirty is groupKey; 32 is its "changed" value 4<<3.
            int groupKeyBits = dirty & 0x70;
            int groupKeyChanged = groupKeyBits == 32 ? 1 : 0;
            Object cachedInit = composer.rememberedValue();
            // The initializer captures groupKey and is rebuilt when groupKey changed, before
            // rememberSaveable is called with no inputs.
            if (groupKeyChanged != 0 || cachedInit == empty) {
                cachedInit = new SearchCallback(groupKey, (byte) 28);
                composer.updateRememberedValue(cachedInit);
            }
            ValueHolder3 groupScrollState = (ValueHolder3) SnapshotHelpers.rememberSaveable(noInputs, (Provider3) cachedInit, composer, 0);
            boolean groupKeyChangedFlag = groupKeyBits == 32;
            // The group effect block is rebuilt when the saveable holder changed, groupKey
            // changed, or listState changed.
            boolean scrollStateInvalid = composer.changed(groupScrollState) | groupKeyChangedFlag;
            // 0x380000 is dirty1 slot 6, listState, and 1048576 is its "changed" value 4<<18; the
            // same test recurs in the next two effects.
            int listStateBits = dirty1 & 0x380000;
            boolean groupEffectInvalid = scrollStateInvalid | listStateBits == 1048576;
            Object cachedGroupEffect = composer.rememberedValue();
            if (groupEffectInvalid || cachedGroupEffect == empty) {
                cachedGroupEffect = new ChannelEffect(groupKey, listState, groupScrollState, null, (byte) 12);
                composer.updateRememberedValue(cachedGroupEffect);
            }
            SuspendBlock groupEffect = (SuspendBlock) cachedGroupEffect;
            int shiftedDirty = dirty >> 3;
            // Launched with groupKey as its key argument.
            ScopeFactory.launchedEffect(groupEffect, composer, groupKey);
            Object cachedRequester = composer.rememberedValue();
            // This requester belongs to the list itself and is separate from the focusRequester
            // parameter; both go into the list content.
            Tint listFocusRequester = (Tint) (cachedRequester == empty ? ComposeIntrinsics.newFocusRequester(composer) : cachedRequester);
            Boolean noSavedPositionBoxed = noSavedPosition;
            // Rebuilt when selectedChannelId (slot 5, 131072), noSavedPosition (dirty1 slot 7,
            // 8388608) or listState changed.
            int selectEffectInvalid = ((dirty & 0x70000) == 131072 ? 1 : 0) | ((0x1c00000 & dirty1) == 8388608 ? 1 : 0)
                    | (listStateBits == 1048576 ? 1 : 0);
            Object cachedSelectEffect = composer.rememberedValue();
            if (selectEffectInvalid != 0 || cachedSelectEffect == empty) {
                ChannelEffect2 selectEffect = new ChannelEffect2(noSavedPosition, selectedChannelId, listState, listFocusRequester, null);
                composer.updateRememberedValue(selectEffect);
                cachedSelectEffect = selectEffect;
            }
            SuspendBlock selectEffect = (SuspendBlock) cachedSelectEffect;
            int shiftedDirty1 = dirty1 >> 18;
            // Keyed on both selectedChannelId and noSavedPosition, so either changing reaches the
            // effect.
            ScopeFactory.launchedEffectWithKeys(selectedChannelId, noSavedPositionBoxed, selectEffect, composer);
            // currentChannel is slot 9 (bits 28-30); dirty >> 27 & 0xe moves its bits into slot 0
            // for collectAsState.
            ValueHolder3 currentChannelState = StateHelpers.collectAsState(currentChannel, composer, dirty >> 27 & 0xe);
            ValueHolder nextChannelState;
            // LiveScreen passes a null flow when the layout is expanded; each branch opens its own
            // replace group, so the collected state exists only in the non-null branch.
            if (nextChannel == null) {
                composer.startReplaceGroup(-2110664874);
                composer.end(false);
                nextChannelState = null;
            } else {
                composer.startReplaceGroup(-1453559285);
                nextChannelState = StateHelpers.collectAsState(nextChannel, composer, dirty1 & 0xe);
                composer.end(false);
            }
            ChannelId nextValue;
            Long nextChannelId;
            // nextChannelId is null both when there is no flow and when the flow's current value
            // is null.
            if (nextChannelState != null && (nextValue = (ChannelId) nextChannelState.getValue()) != null) {
                nextChannelId = nextValue.id;
            } else {
                nextChannelId = null;
            }
            // dirty1 >> 18 & 0xe carries listState into slot 0, dirty >> 3 & 0x70 carries pages
            // into slot 1, and 0x40 tells the callee to compare pages with changedInstance.
            PrefetchNextScreenLogos(listState, pages, composer, shiftedDirty1 & 0xe | 0x40 | shiftedDirty & 0x70);
            // Rebuilt when onBackToGroups (dirty1 slot 2, 256) or listState changed, and launched
            // keyed on listState and pages.
            int backEffectInvalid = ((dirty1 & 0x380) == 256 ? 1 : 0) | (listStateBits == 1048576 ? 1 : 0);
            Object cachedBackEffect = composer.rememberedValue();
            if (backEffectInvalid != 0 || cachedBackEffect == empty) {
                cachedBackEffect = new SuspendEffect(listState, onBackToGroups, null, (byte) 28);
                composer.updateRememberedValue(cachedBackEffect);
            }
            ScopeFactory.launchedEffectWithKeys(listState, pages, (SuspendBlock) cachedBackEffect, composer);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(SpacingDefaults.verticalTop, ByteValue.startAlignment, composer, 0);
            int hash = Long.hashCode(PaddingModifiers.compositeKeyHash(composer));
            RecomposeScope localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = StateHelpers.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeApplier.nodeFactory);
            } else {
                composer.useNode();
            }
            ResultKt.set(ByteValue.setMeasurePolicy, composer, columnPolicy);
            ResultKt.set(ByteValue.setLocalMap, composer, localMap);
            Integer boxedHash = hash;
            ResultKt.set(ByteValue.setCompositeHash, composer, boxedHash);
            ResultKt.commitHash(composer);
            ResultKt.set(ByteValue.setModifier, composer, materialized);
            // Title is slot 0, so dirty & 0xe hands its change bits straight to Header's title
            // slot.
            Header(dirty & 0xe, composer, title);
            // The subtitle line appears only for a non-null subtitle; LiveScreen passes the
            // remaining-time text here, null when no value is known.
            if (subtitle != null) {
                composer.startReplaceGroup(-12951022);
                if (ComposerTrace.isTraceInProgress()) {
                    ComposerTrace.traceEventStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
                }
                TypographySet typography = (TypographySet) composer.consume(TypographyLocal.localTypography);
                if (ComposerTrace.isTraceInProgress()) {
                    ComposerTrace.traceEventEnd();
                }
                TextStyle captionStyle = typography.captionStyle;
                if (ComposerTrace.isTraceInProgress()) {
                    ComposerTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikColors.<get-OnSurfaceVariant> (Theme.kt:42)");
                }
                long subtitleColor = ((ColorPalette) composer.consume(ColorsLocal.localColors)).onSurfaceVariant;
                if (ComposerTrace.isTraceInProgress()) {
                    ComposerTrace.traceEventEnd();
                }
                // subtitle is dirty1 slot 5 (bits 16-18); >> 15 & 0xe moves it into slot 0 of the
                // text call, and 0x30 fixes slot 1, the padding modifier.
                TextComposables.text(subtitle, PaddingModifiers.paddingOnly(ModifierCompanion.INSTANCE, 8.0F, 0.0F, 0.0F, 4.0F, 6), subtitleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle,
                        composer, dirty1 >> 15 & 0xe | 0x30, 0, 65528);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-12702774);
                composer.end(false);
            }
            // searchCallback is provided under localBackHandler for everything inside the list
            // content, which also receives the scope, search state, list state, focus requesters
            // and the programme and catchup data.
            CollectionsKt.provideLocals(LogoViews.localBackHandler.provides(searchCallback),
                    ComposableLambdas.composableLambda(-641544232, new ChannelColumnContent(noSavedPosition, searchState, coroutineScope, listState, programmes, pages, catchupChannelIds, listFlag,
                            currentChannelState, favoritesEditMode, nextChannelId, onOpenChannel, onEvent, selectedChannelId, focusTargetId, focusRequester, listFocusRequester),
                    composer), composer, 56);
            composer.end(true);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            // The update block stores all nineteen arguments plus changed so a re-run rebuilds the
            // column with the same inputs.
            scope.updateBlock = new ChannelColumnUpdate(title, groupKey, pages, onEvent, onOpenChannel, selectedChannelId, focusTargetId, focusRequester, favoritesEditMode,
                    currentChannel, nextChannel, programmes, onBackToGroups, catchupChannelIds, listFlag, subtitle, listState, noSavedPosition, modifier, changed);
        }
    }

    /**
     * Turns one channel and its optional now/next pair into a ProgramLine.channelItem call. It
     * formats the name, derives the current title, progress and next title, attaches the focus
     * requesters that are enabled, and builds three remembered actions that carry the channel.
     */
    public static final void ChannelRow(ChannelId channel, Integer number, NowNextPair nowNext, String label, int position, boolean highlighted, boolean favorite,
            DatabaseTask onSelect, DatabaseTask onLongPress, boolean attachFocusRequester, Tint focusRequester, boolean attachFocusedRequester,
            Tint focusedRequester, Modifier2 modifier, Composer composer, int changed) {
        composer.startRestartGroup(-2104200436);
        int dirty = changed | (composer.changed(channel) ? 4 : 2) | (composer.changed(number) ? 32 : 16) | (composer.changed(nowNext) ? 256 : 128)
                | (composer.changed(label) ? 2048 : 1024) | (composer.changedInt(position) ? 16384 : 8192)
                | (composer.changedBoolean(highlighted) ? 131072 : 65536) | (composer.changedBoolean(favorite) ? 1048576 : 524288)
                | (composer.changedInstance(onSelect) ? 8388608 : 4194304) | (composer.changedInstance(onLongPress) ? 67108864 : 33554432)
                | (composer.changedBoolean(attachFocusRequester) ? 536870912 : 268435456);
        // Slot 0 (focusRequester) is fixed at 6 and slot 3 (modifier) at 0xc00, both with the
        // "same" bit set, so only attachFocusedRequester and focusedRequester can stop dirty1 from
        // skipping.
        int dirty1 = 6 | (composer.changedBoolean(attachFocusedRequester) ? 32 : 16) | (!composer.changed(focusedRequester) ? 128 : 256) | 0xc00;
        Modifier2 resolvedModifier;
        // Runs when any of the ten slots in dirty or the two compared slots in dirty1 changed, or
        // when bit 0 is set.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("tv.bribevik.feature.live.ChannelRow (LiveScreen.kt:1053)");
            }
            Descriptor formatter = ReleaseTagParser.INSTANCE;
            String name = ReleaseTagParser.format(channel.name);
            String logoUrl = channel.logoUrl;
            boolean hasCatchup = channel.hasCatchup;
            boolean flagged = channel.flagged;
            ProgrammeSlot nowSlot;
            String nowTitle;
            // Each derived value is null when nowNext or the needed slot is null; e.g. a pair with
            // only next gives nowTitle null, progress null and nextTitle set.
            if (nowNext != null && (nowSlot = nowNext.now) != null) {
                nowTitle = nowSlot.title;
            } else {
                nowTitle = null;
            }
            ProgrammeSlot nowSlot1;
            Float progress;
            if (nowNext != null && (nowSlot1 = nowNext.now) != null) {
                // progressFraction returns null for an empty or negative duration, so such a
                // programme shows no progress.
                progress = progressFraction(nowSlot1.startMs, nowSlot1.endMs);
            } else {
                progress = null;
            }
            ProgrammeSlot nextSlot;
            String nextTitle;
            if (nowNext != null && (nextSlot = nowNext.next) != null) {
                nextTitle = nextSlot.title;
            } else {
                nextTitle = null;
            }
            resolvedModifier = ModifierCompanion.INSTANCE;
            // Each requester is attached only when its flag is true; both can be attached to the
            // same item, the first one before the second.
            Modifier2 focusModifier = (attachFocusRequester ? EmptyValues.focusRequester(resolvedModifier, focusRequester) : resolvedModifier)
                    .then(attachFocusedRequester ? EmptyValues.focusRequester(resolvedModifier, focusedRequester) : resolvedModifier);
            int channelBits = dirty & 0xe;
            // The select action is rebuilt when onSelect (slot 7, 8388608) or the channel (slot 0,
            // 4) changed.
            int selectInvalid = ((dirty & 0x1c00000) == 8388608 ? 1 : 0) | (channelBits == 4 ? 1 : 0);
            Object cachedSelect = composer.rememberedValue();
            ByteValue empty = OperationConstants.empty;
            if (selectInvalid != 0 || cachedSelect == empty) {
                cachedSelect = new ChannelRowAction(onSelect, channel, (byte) 0);
                composer.updateRememberedValue(cachedSelect);
            }
            Provider3 selectAction = (Provider3) cachedSelect;
            int longPressBits = dirty & 0xe000000;
            // Both long-press actions share this rule: rebuild when onLongPress (slot 8, 67108864)
            // or the channel changed; they differ only in the byte given to ChannelRowAction.
            int longPressInvalid = (longPressBits == 67108864 ? 1 : 0) | (channelBits == 4 ? 1 : 0);
            Object cachedLongPress = composer.rememberedValue();
            if (longPressInvalid != 0 || cachedLongPress == empty) {
                cachedLongPress = new ChannelRowAction(onLongPress, channel, (byte) 1);
                composer.updateRememberedValue(cachedLongPress);
            }
            Provider3 longPressAction = (Provider3) cachedLongPress;
            int longPressInvalid1 = (longPressBits == 67108864 ? 1 : 0) | (channelBits == 4 ? 1 : 0);
            Object cachedLongPress1 = composer.rememberedValue();
            if (longPressInvalid1 != 0 || cachedLongPress1 == empty) {
                cachedLongPress1 = new ChannelRowAction(onLongPress, channel, (byte) 2);
                composer.updateRememberedValue(cachedLongPress1);
            }
            Provider3 longPressAction1 = (Provider3) cachedLongPress1;
            int shiftedDirty = dirty >> 6;
            // Only some change bits pass on: number from slot 1 to slot 0, favorite from slot 6 to
            // slot 8 (<< 6), then in the second word highlighted from slot 5 to slot 0, label from
            // slot 3 to slot 1 and position from slot 4 to slot 2; all other slots arrive as 0.
            ProgramLine.channelItem(number, name, logoUrl, hasCatchup, selectAction, focusModifier, longPressAction, longPressAction1, favorite, flagged, highlighted, label, position,
                    nowTitle, progress, nextTitle, composer,
                    dirty >> 3 & 0xe | dirty << 6 & 0xe000000, dirty >> 15 & 0xe | shiftedDirty & 0x70 | shiftedDirty & 0x380, 0);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
        } else {
            // When skipped, the passed modifier is kept so the update block re-runs with it.
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ChannelRowUpdate(channel, number, nowNext, label, position, highlighted, favorite, onSelect, onLongPress, attachFocusRequester,
                    focusRequester, attachFocusedRequester, focusedRequester, resolvedModifier, changed);
        }
    }

    /**
     * Full-screen state for an empty channel list: a spinner with a message while loading,
     * otherwise an empty-state message with a title and a body string.
     */
    public static final void EmptyState(boolean loading, Composer composer, int changed) {
        composer.startRestartGroup(-1930714907);
        int dirty = changed | (composer.changedBoolean(loading) ? 4 : 2);
        // One slot: dirty & 3 equals 2 only when loading is unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("tv.bribevik.feature.live.EmptyState (LiveScreen.kt:1267)");
            }
            SizeModifier fillSize = SizeModifiers.fillMaxSizeModifier;
            // A box centres its content, and the nodeFactory and setters are kept in locals
            // because the loading branch builds a second node with them.
            MeasurePolicy boxPolicy = BoxPolicy.boxMeasurePolicy(ByteValue.center, false);
            int hash = Long.hashCode(PaddingModifiers.compositeKeyHash(composer));
            RecomposeScope localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = StateHelpers.materializeModifier(composer, fillSize);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            ComposeValue nodeFactory = NodeApplier.nodeFactory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ByteValue.setMeasurePolicy;
            ResultKt.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocalMap = ByteValue.setLocalMap;
            ResultKt.set(setLocalMap, composer, localMap);
            Integer boxedHash = hash;
            NodeSetter setCompositeHash = ByteValue.setCompositeHash;
            ResultKt.set(setCompositeHash, composer, boxedHash);
            ResultKt.commitHash(composer);
            NodeSetter setModifier = ByteValue.setModifier;
            ResultKt.set(setModifier, composer, materialized);
            // Each branch opens its own replace group, so switching from loading to empty drops
            // the spinner column.
            if (loading) {
                composer.startReplaceGroup(-1472182371);
                ContentAlignment centerHorizontally = ByteValue.centerHorizontally;
                // Column with 16 spacing between children, centred horizontally.
                ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(new ContentHolder(16.0F, true, new RowAlignment((byte) 27)), centerHorizontally, composer, 54);
                int columnHash = Long.hashCode(PaddingModifiers.compositeKeyHash(composer));
                RecomposeScope columnLocals = composer.currentCompositionLocalMap();
                Modifier2 columnModifier = StateHelpers.materializeModifier(composer, ModifierCompanion.INSTANCE);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ResultKt.set(setMeasurePolicy, composer, columnPolicy);
                ResultKt.set(setLocalMap, composer, columnLocals);
                // setCompositeHash sets the hash in one call where other nodes use set plus
                // commitHash.
                ComposeIntrinsics.setCompositeHash(columnHash, composer, setCompositeHash, composer);
                ResultKt.set(setModifier, composer, columnModifier);
                IconHelpers.progressIndicator(null, 0L, composer, 0, 3);
                String message = ResultKt.stringResource(2131689712, composer);
                if (ComposerTrace.isTraceInProgress()) {
                    ComposerTrace.traceEventStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
                }
                TypographySet typography = (TypographySet) composer.consume(TypographyLocal.localTypography);
                if (ComposerTrace.isTraceInProgress()) {
                    ComposerTrace.traceEventEnd();
                }
                TextComposables.text(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, typography.titleStyle, composer, 0, 0, 65534);
                // end(true) closes the column node, end(false) the replace group; swapping them
                // would close the groups out of order.
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1471910315);
                IconHelpers.emptyMessage(ResultKt.stringResource(2131689708, composer), ResultKt.stringResource(2131689707, composer), null, null, null, null, null, null, composer, 0, 252);
                composer.end(false);
            }
            // Closes the centred box opened above both branches.
            composer.end(true);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new EmptyStateUpdate(loading, changed, (byte) 0);
        }
    }

    /**
     * Section title in the title style and onSurfaceVariant colour, with 8 start padding. The
     * parameters run changed, composer, title, so callers must pass the change bits first.
     */
    public static final void Header(int changed, Composer composer, String title) {
        composer.startRestartGroup(-502701103);
        int dirty = (composer.changed(title) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("tv.bribevik.feature.live.Header (LiveScreen.kt:1254)");
            }
            // Vertical padding is 8 when ShapeDefaults reports an expanded layout and 2 otherwise,
            // used both above and below the text.
            float verticalPadding = ShapeDefaults.isExpanded(composer) ? 8.0F : 2.0F;
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
            }
            TypographySet typography = (TypographySet) composer.consume(TypographyLocal.localTypography);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
            TextStyle titleStyle = typography.titleStyle;
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikColors.<get-OnSurfaceVariant> (Theme.kt:42)");
            }
            long titleColor = ((ColorPalette) composer.consume(ColorsLocal.localColors)).onSurfaceVariant;
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
            // dirty & 0xe hands the title's change bits to the text call's first slot.
            TextComposables.text(title, PaddingModifiers.paddingOnly(ModifierCompanion.INSTANCE, 8.0F, verticalPadding, 0.0F, verticalPadding, 4), titleColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, titleStyle, composer,
                    dirty & 0xe, 3120, 55288);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new HeaderUpdate(title, changed, (byte) 1);
        }
    }

    /**
     * Side pane for the focused channel: a clickable 16:9 preview, a row with the channel number
     * and name, a catchup badge, and the now/next block. With no focused channel it emits an empty
     * column.
     */
    public static final void InfoPane(LiveViewModel viewModel, Modifier2 modifier, boolean active, DatabaseTask onChannelClick, Composer composer, int changed) {
        composer.startRestartGroup(-696914357);
        int dirty;
        // A slot is compared only when the caller left it 0; a nonzero value means the caller
        // already knows. For viewModel, bit 8 chooses changedInstance over changed, and LiveScreen
        // passes 8.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(active) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onChannelClick) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("tv.bribevik.feature.live.InfoPane (LiveScreen.kt:1140)");
            }
            // Both flows are collected on every pass, before the null check, so the pane changes
            // as soon as the focused channel or its now/next value changes.
            ValueHolder focusedChannel = StateHelpers.collectAsState(viewModel.focusedChannel, composer, 0);
            ValueHolder focusedNowNext = StateHelpers.collectAsState(viewModel.focusedNowNext, composer, 0);
            CornerShape cardShape = ShapeDefaults.cardShape;
            // Only the top gets padding, 48; the 13 argument selects which sides take their
            // default.
            Modifier2 paneModifier = PaddingModifiers.paddingOnly(modifier, 0.0F, 48.0F, 0.0F, 0.0F, 13);
            // Item spacing is 16 when expanded and 8 otherwise.
            float spacing = ShapeDefaults.isExpanded(composer) ? 16.0F : 8.0F;
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(new ContentHolder(spacing, true, new RowAlignment((byte) 27)), ByteValue.startAlignment, composer, 0);
            int hash = Long.hashCode(PaddingModifiers.compositeKeyHash(composer));
            RecomposeScope localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = StateHelpers.materializeModifier(composer, paneModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            ComposeValue nodeFactory = NodeApplier.nodeFactory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ByteValue.setMeasurePolicy;
            ResultKt.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocalMap = ByteValue.setLocalMap;
            ResultKt.set(setLocalMap, composer, localMap);
            Integer boxedHash = hash;
            NodeSetter setCompositeHash = ByteValue.setCompositeHash;
            ResultKt.set(setCompositeHash, composer, boxedHash);
            ResultKt.commitHash(composer);
            NodeSetter setModifier = ByteValue.setModifier;
            ResultKt.set(setModifier, composer, materialized);
            // This replace group stays open across the null check: the null branch ends it on the
            // next lines, the other branch ends it at the bottom of its block.
            composer.startReplaceGroup(-2085501371);
            ChannelId channel = (ChannelId) focusedChannel.getValue();
            if (channel == null) {
                composer.end(false);
            } else {
                LiveStatusFlow playingChannel = viewModel.playingChannel;
                ModifierCompanion base = ModifierCompanion.INSTANCE;
                // 1.7777778 is 16/9, so the preview is full width with a 16:9 height.
                Modifier2 previewModifier = ApplyHelpers.aspectRatio(SizeModifiers.fillWidth(base, 1.0F), 1.7777778F);
                // onChannelClick is slot 3 (0x1c00, 2048 when changed); the click action is also
                // rebuilt for a new channel, so it never calls back with a stale one.
                boolean clickInvalid = (dirty & 0x1c00) == 2048 | composer.changed(channel);
                Object cachedClick = composer.rememberedValue();
                if (clickInvalid || cachedClick == OperationConstants.empty) {
                    cachedClick = new ChannelRowAction(onChannelClick, channel, (byte) 3);
                    composer.updateRememberedValue(cachedClick);
                }
                // viewModel's slot 0 is passed with 8 so MiniPreview compares it with
                // changedInstance, and active moves from slot 2 (bits 7-9) to slot 4 (bits 13-15)
                // by << 6; the other slots arrive as 0.
                MiniPreview(viewModel, playingChannel, channel, PaddingModifiers.clickableSimple(previewModifier, (Provider3) cachedClick, null, false, 6), active, composer,
                        dirty & 0xe | 8 | dirty << 6 & 0xe000);
                Alignment centerVertically = ByteValue.centerVertically;
                // Row with 12 spacing, centred vertically, holding the number and the name.
                BoxMeasurePolicy rowPolicy = BoxLayoutFactory.rowMeasurePolicy(new ContentHolder(12.0F, true, new RowAlignment((byte) 27)), centerVertically, composer, 54);
                int rowHash = Long.hashCode(PaddingModifiers.compositeKeyHash(composer));
                RecomposeScope rowLocals = composer.currentCompositionLocalMap();
                Modifier2 rowModifier = StateHelpers.materializeModifier(composer, base);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ResultKt.set(setMeasurePolicy, composer, rowPolicy);
                ResultKt.set(setLocalMap, composer, rowLocals);
                ComposeIntrinsics.setCompositeHash(rowHash, composer, setCompositeHash, composer);
                ResultKt.set(setModifier, composer, rowModifier);
                Number channelNumber = channel.number;
                // The number text exists only for channels with a number; each branch has its own
                // replace group.
                if (channelNumber == null) {
                    composer.startReplaceGroup(-1757252914);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1757252913);
                    String numberText = String.valueOf(channelNumber.intValue());
                    if (ComposerTrace.isTraceInProgress()) {
                        ComposerTrace.traceEventStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
                    }
                    TypographySet typography = (TypographySet) composer.consume(TypographyLocal.localTypography);
                    if (ComposerTrace.isTraceInProgress()) {
                        ComposerTrace.traceEventEnd();
                    }
                    TextStyle headlineStyle = typography.headlineStyle;
                    if (ComposerTrace.isTraceInProgress()) {
                        ComposerTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikColors.<get-OnSurfaceVariant> (Theme.kt:42)");
                    }
                    long numberColor = ((ColorPalette) composer.consume(ColorsLocal.localColors)).onSurfaceVariant;
                    if (ComposerTrace.isTraceInProgress()) {
                        ComposerTrace.traceEventEnd();
                    }
                    TextComposables.text(numberText, null, numberColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, headlineStyle, composer, 0, 0, 65530);
                    composer.end(false);
                }
                Descriptor formatter = ReleaseTagParser.INSTANCE;
                // The name is formatted with ReleaseTagParser.format, the same call ChannelRow and
                // MiniPreview use.
                String name = ReleaseTagParser.format(channel.name);
                if (ComposerTrace.isTraceInProgress()) {
                    ComposerTrace.traceEventStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
                }
                TypographySet typography = (TypographySet) composer.consume(TypographyLocal.localTypography);
                if (ComposerTrace.isTraceInProgress()) {
                    ComposerTrace.traceEventEnd();
                }
                TextComposables.text(name, null, 0L, 0L, null, 0L, null, 0L, 2, false, 2, 0, null, typography.headlineStyle, composer, 0, 3120, 55294);
                // Closes the number-and-name row; the badge and now/next block follow as siblings
                // in the column.
                composer.end(true);
                if (channel.hasCatchup) {
                    composer.startReplaceGroup(-205799199);
                    String catchupLabel = ResultKt.stringResource(2131689701, composer);
                    if (ComposerTrace.isTraceInProgress()) {
                        ComposerTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikColors.<get-Accent> (Theme.kt:45)");
                    }
                    long accent = ((ColorPalette) composer.consume(ColorsLocal.localColors)).accent;
                    if (ComposerTrace.isTraceInProgress()) {
                        ComposerTrace.traceEventEnd();
                    }
                    IconHelpers.badge(catchupLabel, accent, null, composer, 0);
                } else {
                    composer.startReplaceGroup(-2084746367);
                }
                composer.end(false);
                NowNextPair nowNext = (NowNextPair) focusedNowNext.getValue();
                if (nowNext == null) {
                    composer.startReplaceGroup(-2084727768);
                } else {
                    composer.startReplaceGroup(-2084727767);
                    NowNextBlock(nowNext, composer, 0);
                }
                composer.end(false);
                // Ends the replace group opened before the null check in this non-null branch.
                composer.end(false);
            }
            composer.end(true);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new InfoPaneUpdate(viewModel, modifier, active, onChannelClick, changed);
        }
    }

    /**
     * Entry composable. It resolves the view model, collects its flows, derives the category keys
     * and the title for the selected group, and lays out category column, channel column and
     * either the info pane or a spacer. Over that row it stacks the overlay message, quick menu,
     * versions, lock, options and archive dialogs. Play requests call onPlayChannel, archive picks
     * call onPlayArchive, and most other actions go to the view model through onEvent.
     */
    public static final void LiveScreen(ComposableFunction3 onPlayChannel, Provider3 onOpenSports, ComposableFunction3 onPlayArchive, Long initialChannelId, LiveViewModel viewModel,
            Composer composer, int changed) {
        composer.startRestartGroup(-1550371917);
        // The view model argument is always resolved as a default parameter.
        int dirty = changed | (composer.changedInstance(onPlayChannel) ? 4 : 2) | (composer.changedInstance(onOpenSports) ? 32 : 16)
                | (composer.changedInstance(onPlayArchive) ? 256 : 128) | (composer.changed(initialChannelId) ? 2048 : 1024) | 0x2000;
        LiveViewModel activeViewModel;
        // Five slots; 0x2000 always marks slot 4 as "same", so skipping depends on the first four
        // and bit 0: 9362 is 0x2492.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // Defaults are resolved between startDefaults and endDefaults, which must stay paired
            // on every path that continues.
            composer.startDefaults();
            int resolvedDirty;
            // When the caller set bit 0 and the defaults are still valid, the default block is
            // skipped and the passed viewModel is reused.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clears slot 4 (bits 13-15) in both branches.
                resolvedDirty = dirty & ~0xe000;
                activeViewModel = viewModel;
            } else {
                ViewModelStoreOwner owner = ProvideHelpers.currentViewModelStoreOwner(composer);
                // Without a ViewModelStoreOwner no view model can be resolved, so the function
                // fails and returns.
                if (owner == null) {
                    ErrorLogKt.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ContextLocals3 parameters = ScopeSupport.rememberParameters(CoroutineErrors.parametersOf(owner), composer);
                ContextLocals4 extras = CoroutineErrors.extrasOf(owner);
                // The view model is resolved for LiveViewModel from the owner, with parameters
                // remembered across passes and extras read from the same owner.
                activeViewModel = (LiveViewModel) PlaceholderHelpers.resolveViewModel(OwnerHelpers.FACTORY.kotlinClass(LiveViewModel.class), owner, parameters, extras, composer);
                resolvedDirty = dirty & ~0xe000;
            }
            composer.endDefaults();
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("tv.bribevik.feature.live.LiveScreen (LiveScreen.kt:129)");
            }
            // Each flow becomes a state read here, so a new value re-runs this function.
            ValueHolder3 uiState = StateHelpers.collectAsState(activeViewModel.uiState, composer, 0);
            ChannelPages pages = PagingHelpers.collectPages(activeViewModel.channelPagesFlow, composer);
            ValueHolder catchupIds = StateHelpers.collectAsState(activeViewModel.catchupChannelIds, composer, 0);
            ValueHolder listOption = StateHelpers.collectAsState(activeViewModel.listOption, composer, 0);
            ValueHolder remaining = StateHelpers.collectAsState(activeViewModel.remainingMs, composer, 0);
            ValueHolder sportsEnabled = StateHelpers.collectAsState(activeViewModel.sportsEnabled, composer, 0);
            Object cachedInfoPane = composer.rememberedValue();
            ByteValue empty = OperationConstants.empty;
            if (cachedInfoPane == empty) {
                // The info pane starts hidden; LiveScreenEffect receives the holder and is
                // launched once with Unit as key.
                cachedInfoPane = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cachedInfoPane);
            }
            ValueHolder3 showInfoPane = (ValueHolder3) cachedInfoPane;
            Object cachedInfoEffect = composer.rememberedValue();
            if (cachedInfoEffect == empty) {
                cachedInfoEffect = new LiveScreenEffect(showInfoPane, null, (byte) 0);
                composer.updateRememberedValue(cachedInfoEffect);
            }
            SuspendBlock infoEffect = (SuspendBlock) cachedInfoEffect;
            Unit unit = Unit.INSTANCE;
            ScopeFactory.launchedEffect(infoEffect, composer, unit);
            // The category list starts at item 0, offset 0.
            ListState groupListState = ListStateFactory.rememberListState(0, 0, composer, 3);
            Object cachedSaved = composer.rememberedValue();
            if (cachedSaved == empty) {
                // The saved position is taken once and cleared on the view model, so it is
                // consumed by the first composition only and later passes reuse the cached copy.
                cachedSaved = activeViewModel.savedScrollPosition;
                activeViewModel.savedScrollPosition = null;
                composer.updateRememberedValue(cachedSaved);
            }
            ScrollPosition savedPosition = (ScrollPosition) cachedSaved;
            boolean savedChanged = composer.changed(savedPosition);
            Object cachedNoSaved = composer.rememberedValue();
            if (savedChanged || cachedNoSaved == empty) {
                // noSavedPosition starts true when nothing was saved; the holder is recreated if
                // savedPosition changes.
                cachedNoSaved = StateFactory.mutableStateOf(savedPosition == null);
                composer.updateRememberedValue(cachedNoSaved);
            }
            ValueHolder3 noSavedPosition = (ValueHolder3) cachedNoSaved;
            int savedIndex;
            // A missing or negative index or offset becomes 0, e.g. index -1 with offset 30 gives
            // (0, 30).
            if (savedPosition == null || (savedIndex = savedPosition.index) < 0) {
                savedIndex = 0;
            }
            int savedOffset;
            if (savedPosition == null || (savedOffset = savedPosition.offset) < 0) {
                savedOffset = 0;
            }
            ListState channelListState = ListStateFactory.rememberListState(savedIndex, savedOffset, composer, 0);
            List groups = ((LiveUiState) uiState.getValue()).groups;
            int hiddenCount = ((LiveUiState) uiState.getValue()).hiddenCount;
            int recentCount = ((LiveUiState) uiState.getValue()).recentCount;
            int catchupCount = ((LiveUiState) uiState.getValue()).catchupCount;
            List categories = ((LiveUiState) uiState.getValue()).categories;
            Boolean sports = (Boolean) sportsEnabled.getValue();
            boolean sportsFlag = sports;
            // The key list is rebuilt when any of the inputs it reads changed: groups, the three
            // counts, categories or the sports flag.
            boolean keysInvalid = composer.changed(groups) | composer.changedInt(hiddenCount) | composer.changedInt(recentCount) | composer.changedInt(catchupCount)
                    | composer.changed(categories) | composer.changedBoolean(sportsFlag);
            Object cachedKeys = composer.rememberedValue();
            if (keysInvalid || cachedKeys == empty) {
                // Fixed order: all, favorites, catchup if catchupCount > 0, sports if enabled, one
                // "__group_" + id per group, hidden if hiddenCount > 0, recent if recentCount > 0,
                // then each category key. E.g. catchupCount 3, sports off, groups 5 and 9, hidden
                // 0, recent 2, category "x" gives all, favorites, catchup, __group_5, __group_9,
                // recent, x.
                List keys = CollectionsKt.newListBuilder();
                keys.add("__all__");
                keys.add("__favorites__");
                if (((LiveUiState) uiState.getValue()).catchupCount > 0) {
                    keys.add("__catchup__");
                }
                if ((Boolean) sportsEnabled.getValue()) {
                    keys.add("__sports__");
                }
                Iterator groupIterator = ((LiveUiState) uiState.getValue()).groups.iterator();
                while (groupIterator.hasNext()) {
                    keys.add("__group_" + ((GroupItem) groupIterator.next()).id);
                }
                if (((LiveUiState) uiState.getValue()).hiddenCount > 0) {
                    keys.add("__hidden__");
                }
                if (((LiveUiState) uiState.getValue()).recentCount > 0) {
                    keys.add("__recent__");
                }
                Iterator categoryIterator = ((LiveUiState) uiState.getValue()).categories.iterator();
                while (categoryIterator.hasNext()) {
                    keys.add(((ProgrammeItem) categoryIterator.next()).key);
                }
                // buildList finishes the builder into the list cached below.
                cachedKeys = CollectionsKt.buildList(keys);
                composer.updateRememberedValue(cachedKeys);
            }
            List groupKeys = (List) cachedKeys;
            boolean groupKeysChanged = composer.changedInstance(groupKeys);
            Object cachedKeyProvider = composer.rememberedValue();
            if (groupKeysChanged || cachedKeyProvider == empty) {
                // The key provider is rebuilt only when a new key list instance is built.
                cachedKeyProvider = new BackgroundHelper(groupKeys, (byte) 1);
                composer.updateRememberedValue(cachedKeyProvider);
            }
            Provider3 keyProvider = (Provider3) cachedKeyProvider;
            boolean uiStateChanged = composer.changed(uiState);
            Object cachedSelectedKey = composer.rememberedValue();
            if (uiStateChanged || cachedSelectedKey == empty) {
                cachedSelectedKey = new ChannelFilterHelper(uiState, (byte) 10);
                composer.updateRememberedValue(cachedSelectedKey);
            }
            // rememberGroupFocus joins the category list state, the key provider and the
            // selected-key provider into the focus helper shared by CategoryColumn, the focus
            // effect and ChannelColumn's focus-exit modifier.
            GroupFocusState groupFocus = ChannelFilterHelper2.rememberGroupFocus(groupListState, keyProvider, (Provider3) cachedSelectedKey, composer);
            boolean viewModelChanged = composer.changed(activeViewModel);
            Object cachedOnEvent = composer.rememberedValue();
            if (viewModelChanged || cachedOnEvent == empty) {
                // Wraps the view model's onEvent as a function reference and keeps the same
                // instance until the view model changes, so the lambdas keyed on onEvent are not
                // rebuilt every pass.
                cachedOnEvent = new LiveEventSink(1, activeViewModel, LiveViewModel.class, "onEvent", "onEvent(Ltv/bribevik/feature/live/LiveEvent;)V", 0, (byte) 15);
                composer.updateRememberedValue(cachedOnEvent);
            }
            ComposableFunction2 onEvent = (ComposableFunction2) cachedOnEvent;
            Integer recentKey = ((LiveUiState) uiState.getValue()).recentCount;
            String selectedKey = ((LiveUiState) uiState.getValue()).selectedGroupKey;
            boolean recentEffectInvalid = composer.changed(uiState) | composer.changed(onEvent);
            Object cachedRecentEffect = composer.rememberedValue();
            if (recentEffectInvalid || cachedRecentEffect == empty) {
                cachedRecentEffect = new LiveEffect(onEvent, uiState, null, (byte) 5);
                composer.updateRememberedValue(cachedRecentEffect);
            }
            // Keyed on recentCount and the selected group key, so a change to either reaches the
            // effect.
            ScopeFactory.launchedEffectWithKeys(recentKey, selectedKey, (SuspendBlock) cachedRecentEffect, composer);
            Object cachedFocusTarget = composer.rememberedValue();
            if (cachedFocusTarget == empty) {
                // The focus target starts null and is written by the quick-menu and options-dialog
                // actions, which receive the holder.
                cachedFocusTarget = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(cachedFocusTarget);
            }
            ValueHolder3 focusTarget = (ValueHolder3) cachedFocusTarget;
            Object cachedRequester = composer.rememberedValue();
            Tint focusRequester = (Tint) (cachedRequester == empty ? ComposeIntrinsics.newFocusRequester(composer) : cachedRequester);
            ChannelInfoHolder focusTargetValue = (ChannelInfoHolder) focusTarget.getValue();
            boolean focusEffectInvalid = composer.changed(channelListState) | composer.changed(groupFocus);
            Object cachedFocusEffect = composer.rememberedValue();
            if (focusEffectInvalid || cachedFocusEffect == empty) {
                cachedFocusEffect = new LiveEffect2(focusRequester, focusTarget, channelListState, groupFocus, null, (byte) 3);
                composer.updateRememberedValue(cachedFocusEffect);
            }
            // The focus block is launched with the current target value as key, and rebuilt when
            // the channel list state or group focus changed.
            ScopeFactory.launchedEffect((SuspendBlock) cachedFocusEffect, composer, focusTargetValue);
            Object[] noInputs = new Object[0];
            Object cachedInit = composer.rememberedValue();
            if (cachedInit == empty) {
                cachedInit = new InitialValueFactory((byte) 8);
                composer.updateRememberedValue(cachedInit);
            }
            // pendingChannel is saveable, so it survives beyond plain recomposition; 48 fills slot
            // 1, the initializer.
            ValueHolder pendingChannel = (ValueHolder3) SnapshotHelpers.rememberSaveable(noInputs, (Provider3) cachedInit, composer, 48);
            // initialChannelId is slot 3 (0x1c00, 2048 when changed).
            boolean pendingEffectInvalid = (resolvedDirty & 0x1c00) == 2048 | composer.changed(pendingChannel);
            Object cachedPendingEffect = composer.rememberedValue();
            if (pendingEffectInvalid || cachedPendingEffect == empty) {
                cachedPendingEffect = new LiveEffect(initialChannelId, pendingChannel, null, (byte) 6);
                composer.updateRememberedValue(cachedPendingEffect);
            }
            // Keyed on initialChannelId.
            ScopeFactory.launchedEffect((SuspendBlock) cachedPendingEffect, composer, initialChannelId);
            String groupKey = ((LiveUiState) uiState.getValue()).selectedGroupKey;
            boolean expanded = ShapeDefaults.isExpanded(composer);
            boolean openInvalid = composer.changed(groupKey) | composer.changed(activeViewModel);
            Object cachedOpen = composer.rememberedValue();
            if (openInvalid || cachedOpen == empty) {
                // The open-channel action captures the view model, onEvent, the selected group
                // key, onPlayChannel and pendingChannel, and is rebuilt when the group key or view
                // model changes.
                cachedOpen = new ActionLambda(activeViewModel, onEvent, groupKey, onPlayChannel, pendingChannel, (byte) 8);
                composer.updateRememberedValue(cachedOpen);
            }
            DatabaseTask openChannel = (DatabaseTask) cachedOpen;
            boolean disposeInvalid = composer.changedInstance(activeViewModel);
            Object cachedDispose = composer.rememberedValue();
            if (disposeInvalid || cachedDispose == empty) {
                cachedDispose = new ViewModelEffect(activeViewModel, (byte) 0);
                composer.updateRememberedValue(cachedDispose);
            }
            // The disposable effect is tied to the view model instance.
            ScopeFactory.disposableEffect(activeViewModel, (DatabaseTask) cachedDispose, composer);
            Long pendingId = (Long) pendingChannel.getValue();
            Boolean notRestored = (Boolean) noSavedPosition.getValue();
            boolean restoreInvalid = composer.changed(noSavedPosition) | composer.changed(pendingChannel) | composer.changedInstance(activeViewModel);
            Object cachedRestore = composer.rememberedValue();
            if (restoreInvalid || cachedRestore == empty) {
                cachedRestore = new RestoreEffect(activeViewModel, noSavedPosition, pendingChannel, null, (byte) 6);
                composer.updateRememberedValue(cachedRestore);
            }
            // Keyed on the pending id and the noSavedPosition value, so the block sees both the
            // pending channel and whether a saved position was applied.
            ScopeFactory.launchedEffectWithKeys(pendingId, notRestored, (SuspendBlock) cachedRestore, composer);
            boolean scrollSaveInvalid = composer.changedInstance(activeViewModel) | composer.changed(channelListState);
            Object cachedScrollSave = composer.rememberedValue();
            if (scrollSaveInvalid || cachedScrollSave == empty) {
                cachedScrollSave = new ScrollSaveEffect(activeViewModel, channelListState, (byte) 4);
                composer.updateRememberedValue(cachedScrollSave);
            }
            // Tied to channelListState and rebuilt when that state or the view model instance
            // changes.
            ScopeFactory.disposableEffect(channelListState, (DatabaseTask) cachedScrollSave, composer);
            boolean scrollRestoreInvalid = composer.changedInstance(savedPosition) | composer.changed(noSavedPosition) | composer.changedInstance(pages)
                    | composer.changed(channelListState);
            Object cachedScrollRestore = composer.rememberedValue();
            if (scrollRestoreInvalid || cachedScrollRestore == empty) {
                cachedScrollRestore = new ScrollRestoreEffect(savedPosition, pages, noSavedPosition, channelListState, null);
                composer.updateRememberedValue(cachedScrollRestore);
            }
            // Keyed on savedPosition; the block also gets pages and noSavedPosition to work
            // against the channel list.
            ScopeFactory.launchedEffect((SuspendBlock) cachedScrollRestore, composer, savedPosition);
            // Only after the state is initialized does a zero channel count switch to EmptyState,
            // so the first frames before loading finishes still show the normal layout.
            if (readState(uiState).initialized && readState(uiState).channelCount == 0) {
                composer.startReplaceGroup(956936758);
                // The spinner shows only while loadStatus is RUNNING.
                EmptyState(readState(uiState).loadStatus == LoadStatus.RUNNING, composer, 0);
                composer.endReplaceGroup();
                // This early return skips the common ending below, so the branch ends its own
                // trace and restart group and registers the same kind of update block.
                if (ComposerTrace.isTraceInProgress()) {
                    ComposerTrace.traceEventEnd();
                }
                ScopeUpdateRecord scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new LiveScreenUpdate(onPlayChannel, onOpenSports, onPlayArchive, initialChannelId, activeViewModel, changed, (byte) 1));
                }
                return;
            }
            // An empty replace group keeps this branch's group structure apart from the EmptyState
            // branch.
            composer.startReplaceGroup(957022287);
            composer.endReplaceGroup();
            String title;
            // A null key and any unmatched group or category fall back to the same default string;
            // each sentinel key has its own string.
            if (groupKey == null) {
                composer.startReplaceGroup(446515741);
                title = ResultKt.stringResource(2131689697, composer);
                composer.endReplaceGroup();
            } else if (CollectionsKt.areEqual(groupKey, "__favorites__")) {
                composer.startReplaceGroup(446519258);
                title = ResultKt.stringResource(2131689709, composer);
                composer.endReplaceGroup();
            } else if (CollectionsKt.areEqual(groupKey, "__catchup__")) {
                composer.startReplaceGroup(446522617);
                title = ResultKt.stringResource(2131689701, composer);
                composer.endReplaceGroup();
            } else if (CollectionsKt.areEqual(groupKey, "__hidden__")) {
                composer.startReplaceGroup(446525911);
                title = ResultKt.stringResource(2131689711, composer);
                composer.endReplaceGroup();
            } else if (CollectionsKt.areEqual(groupKey, "__recent__")) {
                composer.startReplaceGroup(446529143);
                title = ResultKt.stringResource(2131689734, composer);
                composer.endReplaceGroup();
            } else if (StringCompat.startsWith(groupKey, "__group_", false)) {
                composer.startReplaceGroup(957623315);
                Iterator iterator = readState(uiState).groups.iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!CollectionsKt.areEqual("__group_" + ((GroupItem) found).id, groupKey));
                GroupItem group = (GroupItem) found;
                if (group != null) {
                    title = group.title;
                } else {
                    title = null;
                }
                if (title == null) {
                    composer.startReplaceGroup(446536605);
                    title = ResultKt.stringResource(2131689697, composer);
                } else {
                    composer.startReplaceGroup(446533071);
                }
                // Ends the inner fallback group, then the outer "__group_" group.
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                // Any other key is looked up among the categories by key, with the same fallback.
                composer.startReplaceGroup(957793567);
                Iterator iterator = readState(uiState).categories.iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!CollectionsKt.areEqual(((ProgrammeItem) found).key, groupKey));
                ProgrammeItem category = (ProgrammeItem) found;
                if (category != null) {
                    title = category.title;
                } else {
                    title = null;
                }
                if (title == null) {
                    composer.startReplaceGroup(446540733);
                    title = ResultKt.stringResource(2131689697, composer);
                } else {
                    composer.startReplaceGroup(446538563);
                }
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            }
            ValueHolder quickMenu = StateHelpers.collectAsState(activeViewModel.quickMenuState, composer, 0);
            Map programmes = activeViewModel.channelProgrammes;
            ValueHolder versionsChannel = StateHelpers.collectAsState(activeViewModel.versionsChannel, composer, 0);
            ValueHolder3 overlay = StateHelpers.collectAsState(activeViewModel.overlayMessage, composer, 0);
            ValueHolder favoritesEditMode = StateHelpers.collectAsState(activeViewModel.favoritesEditMode, composer, 0);
            // Only the current play request is used, as the key of the effect below.
            ChannelId playRequest = (ChannelId) StateHelpers.collectAsState(activeViewModel.playRequest, composer, 0).getValue();
            boolean playEffectBase = composer.changedInstance(activeViewModel) | composer.changed(pendingChannel);
            int playChannelBits = resolvedDirty & 0xe;
            // Rebuilt when the view model instance, pendingChannel, onPlayChannel (slot 0 == 4) or
            // the group key changed.
            boolean playEffectInvalid = playEffectBase | playChannelBits == 4 | composer.changed(groupKey);
            Object cachedPlayEffect = composer.rememberedValue();
            if (playEffectInvalid || cachedPlayEffect == empty) {
                PlayRequestEffect playEffect = new PlayRequestEffect(activeViewModel, onPlayChannel, groupKey, pendingChannel, null, (byte) 2);
                composer.updateRememberedValue(playEffect);
                cachedPlayEffect = playEffect;
            }
            // Keyed on playRequest, so each new request reaches the block.
            ScopeFactory.launchedEffect((SuspendBlock) cachedPlayEffect, composer, playRequest);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            Modifier2 rootModifier = SizeModifiers.fillMaxSize(base);
            // Root box, aligned top-start, holding the three-column row with the overlay message
            // on top of it.
            MeasurePolicy rootPolicy = BoxPolicy.boxMeasurePolicy(ByteValue.topStart, false);
            int rootHash = Long.hashCode(PaddingModifiers.compositeKeyHash(composer));
            RecomposeScope rootLocals = composer.currentLocalMap();
            Modifier2 rootMaterialized = StateHelpers.materializeModifier(composer, rootModifier);
            composer.startReusableNode();
            boolean inserting = composer.isInserting();
            ComposeValue nodeFactory = NodeApplier.nodeFactory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ByteValue.setMeasurePolicy;
            ResultKt.set(setMeasurePolicy, composer, rootPolicy);
            NodeSetter setLocalMap = ByteValue.setLocalMap;
            ResultKt.set(setLocalMap, composer, rootLocals);
            Integer boxedRootHash = rootHash;
            NodeSetter setCompositeHash = ByteValue.setCompositeHash;
            ResultKt.set(setCompositeHash, composer, boxedRootHash);
            ResultKt.commitHash(composer);
            NodeSetter setModifier = ByteValue.setModifier;
            ResultKt.set(setModifier, composer, rootMaterialized);
            Modifier2 contentSize = SizeModifiers.fillMaxSize(base);
            float endPadding = ShapeDefaults.endPadding(composer);
            // The content keeps 16 start padding, with the vertical and end padding taken from
            // ShapeDefaults for the current size.
            Modifier2 paddedContent = PaddingModifiers.padding(contentSize, 16.0F, ShapeDefaults.verticalPadding(composer), endPadding, ShapeDefaults.verticalPadding(composer));
            // The key handler captures the expanded flag, onEvent and the overlay state, and is
            // rebuilt when any of them changes.
            boolean keyHandlerInvalid = composer.changedBoolean(expanded) | composer.changed(onEvent) | composer.changed(overlay);
            Object cachedKeyHandler = composer.rememberedValue();
            if (keyHandlerInvalid || cachedKeyHandler == empty) {
                cachedKeyHandler = new KeyHandler(expanded, onEvent, overlay);
                composer.updateRememberedValue(cachedKeyHandler);
            }
            Modifier2 keyModifier = FlowSelectKt.onKeyEvent(paddedContent, (DatabaseTask) cachedKeyHandler);
            // Row with 20 spacing, children aligned to the top.
            BoxMeasurePolicy rowPolicy = BoxLayoutFactory.rowMeasurePolicy(new ContentHolder(20.0F, true, new RowAlignment((byte) 27)), ByteValue.topAlignment, composer, 6);
            int rowHash = Long.hashCode(PaddingModifiers.compositeKeyHash(composer));
            RecomposeScope rowLocals = composer.currentLocalMap();
            Modifier2 rowMaterialized = StateHelpers.materializeModifier(composer, keyModifier);
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ResultKt.set(setMeasurePolicy, composer, rowPolicy);
            ResultKt.set(setLocalMap, composer, rowLocals);
            ComposeIntrinsics.setCompositeHash(rowHash, composer, setCompositeHash, composer);
            ResultKt.set(setModifier, composer, rowMaterialized);
            LiveUiState state = readState(uiState);
            DatabaseTask onEventTask = (DatabaseTask) onEvent;
            // With sports disabled, CategoryColumn gets a null sports callback.
            Provider3 sportsAction = ((Boolean) sportsEnabled.getValue()).booleanValue() ? onOpenSports : null;
            boolean noPendingChannel;
            // The category column asks for focus only while no pending channel is waiting.
            if ((Long) pendingChannel.getValue() == null) {
                noPendingChannel = true;
            } else {
                noPendingChannel = false;
            }
            Modifier2 categoryModifier = SizeModifiers.fillMaxHeight(SizeModifiers.width(base, ShapeDefaults.categoryWidth(composer)));
            CategoryColumn(state, onEventTask, sportsAction, noPendingChannel, groupFocus, groupListState, categoryModifier, composer, 0);
            Long pending = (Long) pendingChannel.getValue();
            ChannelInfoHolder focusTargetHolder = (ChannelInfoHolder) focusTarget.getValue();
            Long focusTargetId = focusTargetHolder != null ? focusTargetHolder.channelId : null;
            // Favourites edit mode counts only while the favourites group is selected.
            boolean favoritesEdit = (Boolean) favoritesEditMode.getValue() && CollectionsKt.areEqual(groupKey, "__favorites__");
            LiveStatusFlow currentChannel = activeViewModel.currentChannel;
            LiveStatusFlow nextChannel;
            // In the expanded layout, nextChannel is null because InfoPane shows the focused
            // channel there; otherwise the channel column collects it.
            if (expanded) {
                nextChannel = null;
            } else {
                nextChannel = activeViewModel.focusedChannel;
            }
            boolean backInvalid = composer.changedInstance(activeViewModel);
            Object cachedBack = composer.rememberedValue();
            if (backInvalid || cachedBack == empty) {
                cachedBack = new ViewModelEffect(activeViewModel, (byte) 1);
                composer.updateRememberedValue(cachedBack);
            }
            // ViewModelEffect built with byte 1 is the back-to-groups callback, separate from the
            // byte 0 disposable block above.
            DatabaseTask backToGroups = (DatabaseTask) cachedBack;
            Set catchupChannelIds = (Set) catchupIds.getValue();
            boolean listFlag = (Boolean) listOption.getValue();
            Number remainingValue = (Long) remaining.getValue();
            String remainingText;
            // Each branch has its own replace group; a value is formatted by DurationFormat and
            // passed into the string resource as its one argument.
            if (remainingValue == null) {
                composer.startReplaceGroup(1657861113);
                composer.endReplaceGroup();
                remainingText = null;
            } else {
                composer.startReplaceGroup(1657861114);
                remainingText = ResultKt.stringResourceWithArgs(2131689705, new Object[]{DurationFormat.format(remainingValue.longValue(), composer)}, composer);
                composer.endReplaceGroup();
            }
            boolean freshList = (Boolean) noSavedPosition.getValue();
            // The channel column takes the remaining width of the row through this size spec.
            Modifier2 channelModifier = SizeModifiers.fillMaxHeight(new SizeSpec(1.0F, true));
            boolean focusExitInvalid = composer.changed(groupFocus);
            Object cachedFocusExit = composer.rememberedValue();
            if (focusExitInvalid || cachedFocusExit == empty) {
                cachedFocusExit = new GroupFocusExit(groupFocus);
                composer.updateRememberedValue(cachedFocusExit);
            }
            // 12583424 (0xC00200) sets slot 7 (focusRequester) to 6, which ChannelColumn never
            // compares itself, and bit 9 in slot 2 for pages.
            ChannelColumn(title, groupKey, pages, onEventTask, openChannel, pending, focusTargetId, focusRequester, favoritesEdit, currentChannel, nextChannel, programmes,
                    backToGroups, catchupChannelIds, listFlag, remainingText, channelListState, freshList,
                    ChannelFilterHelper2.focusExitModifier(channelModifier, (Provider3) (ComposableFunction2) cachedFocusExit, composer), composer, 12583424);
            // The hidden case puts a spacer of the same width in its place, so the channel column
            // keeps its width whether the pane shows or not.
            if ((Boolean) showInfoPane.getValue()) {
                composer.startReplaceGroup(1658220931);
                Modifier2 paneModifier = SizeModifiers.fillMaxHeight(SizeModifiers.width(base, ShapeDefaults.infoPaneWidth(composer)));
                // The pane's active flag is the noSavedPosition value, which MiniPreview needs
                // before it shows video.
                boolean paneActive = (Boolean) noSavedPosition.getValue();
                // The pane click is rebuilt when pendingChannel, the group key, onEvent or
                // onPlayChannel (slot 0 == 4) changed.
                boolean paneClickInvalid = composer.changed(pendingChannel) | composer.changed(groupKey) | composer.changed(onEvent) | playChannelBits == 4;
                Object cachedPaneClick = composer.rememberedValue();
                if (paneClickInvalid || cachedPaneClick == empty) {
                    SelectLambda paneClick = new SelectLambda(groupKey, onEvent, onPlayChannel, pendingChannel, (byte) 5);
                    composer.updateRememberedValue(paneClick);
                    cachedPaneClick = paneClick;
                }
                // 8 tells InfoPane to compare the view model with changedInstance.
                InfoPane(activeViewModel, paneModifier, paneActive, (DatabaseTask) cachedPaneClick, composer, 8);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1658850138);
                PlaceholderHelpers.spacer(composer, SizeModifiers.fillMaxHeight(SizeModifiers.width(base, ShapeDefaults.infoPaneWidth(composer))));
                composer.endReplaceGroup();
            }
            // Closes the three-column row; the overlay below is a sibling inside the root box.
            composer.endNode();
            OverlayMessage message = (OverlayMessage) overlay.getValue();
            if (message == null) {
                composer.startReplaceGroup(-1859564699);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1859564698);
                BoxAlignment topCenter = ByteValue.topCenter;
                // The overlay aligns top-centre in the root box, pushed down by the vertical
                // padding.
                Overlays.messageOverlay(message, PaddingModifiers.paddingOnly(BoxScopeImpl.INSTANCE.align(topCenter), 0.0F, ShapeDefaults.verticalPadding(composer), 0.0F, 0.0F, 13), composer, 0);
                composer.endReplaceGroup();
            }
            // Closes the root box; the quick menu and dialogs that follow are outside it.
            composer.endNode();
            QuickMenuState menu = (QuickMenuState) quickMenu.getValue();
            if (menu == null) {
                composer.startReplaceGroup(963287758);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(963287759);
                ChannelId menuChannel = menu.channel;
                List menuGroups = readState(uiState).groups;
                Set groupIds = menu.groupIds;
                // Both flags are derived from the selected group key, so the menu knows whether
                // the channel is shown from the hidden or the recent group.
                boolean inHiddenGroup = CollectionsKt.areEqual(groupKey, "__hidden__");
                boolean favorite = menu.favorite;
                boolean hidden = menu.hidden;
                boolean locked = menu.locked;
                boolean pinned = menu.pinned;
                boolean inRecentGroup = CollectionsKt.areEqual(groupKey, "__recent__");
                // The menu action is rebuilt when onEvent, the menu instance, pages or uiState
                // changed, and also gets focusTarget so it can set the next focus target.
                boolean menuActionInvalid = composer.changed(onEvent) | composer.changedInstance(menu) | composer.changedInstance(pages) | composer.changed(uiState);
                Object cachedMenuAction = composer.rememberedValue();
                if (menuActionInvalid || cachedMenuAction == empty) {
                    cachedMenuAction = new ActionLambda(onEvent, menu, pages, uiState, focusTarget);
                    composer.updateRememberedValue(cachedMenuAction);
                }
                DatabaseTask menuAction = (DatabaseTask) cachedMenuAction;
                boolean dismissInvalid = composer.changed(onEvent);
                Object cachedDismiss = composer.rememberedValue();
                if (dismissInvalid || cachedDismiss == empty) {
                    cachedDismiss = new EventLambda(onEvent, (byte) 3);
                    composer.updateRememberedValue(cachedDismiss);
                }
                // QuickMenuHost receives the programmes map to work out whether the channel has
                // other versions.
                QuickMenuHost(menuChannel, menuGroups, groupIds, inHiddenGroup, favorite, hidden, locked, pinned, programmes, inRecentGroup, menuAction, (Provider3) cachedDismiss, composer, 0);
                composer.endReplaceGroup();
            }
            ChannelId versionsValue = (ChannelId) versionsChannel.getValue();
            if (versionsValue == null) {
                composer.startReplaceGroup(966148810);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(966148811);
                Long pendingForVersions = (Long) pendingChannel.getValue();
                // Rebuilt when pendingChannel, onEvent, onPlayChannel, the versions channel or the
                // group key changed.
                boolean versionSelectInvalid = composer.changed(pendingChannel) | composer.changed(onEvent) | playChannelBits == 4 | composer.changed(versionsValue)
                        | composer.changed(groupKey);
                Object cachedVersionSelect = composer.rememberedValue();
                if (versionSelectInvalid || cachedVersionSelect == empty) {
                    ActionLambda versionSelect = new ActionLambda(onEvent, onPlayChannel, versionsValue, groupKey, pendingChannel, (byte) 7);
                    composer.updateRememberedValue(versionSelect);
                    cachedVersionSelect = versionSelect;
                }
                DatabaseTask versionSelect = (DatabaseTask) cachedVersionSelect;
                boolean versionDismissInvalid = composer.changed(onEvent);
                Object cachedVersionDismiss = composer.rememberedValue();
                if (versionDismissInvalid || cachedVersionDismiss == empty) {
                    cachedVersionDismiss = new EventLambda(onEvent, (byte) 4);
                    composer.updateRememberedValue(cachedVersionDismiss);
                }
                VersionsDialogHost(programmes, versionsValue, pendingForVersions, versionSelect, (Provider3) cachedVersionDismiss, composer, 0);
                composer.endReplaceGroup();
            }
            ValueHolder lockPromptCategory = StateHelpers.collectAsState(activeViewModel.lockPromptCategory, composer, 0);
            ValueHolder lockPromptLocked = StateHelpers.collectAsState(activeViewModel.lockPromptLocked, composer, 0);
            ProgrammeItem lockCategory = (ProgrammeItem) lockPromptCategory.getValue();
            if (lockCategory == null) {
                composer.startReplaceGroup(966775165);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(966775166);
                String categoryTitle = lockCategory.title;
                // locked may be null; it is passed to the dialog unchanged.
                Boolean locked = (Boolean) lockPromptLocked.getValue();
                boolean confirmInvalid = composer.changed(onEvent);
                Object cachedConfirm = composer.rememberedValue();
                if (confirmInvalid || cachedConfirm == empty) {
                    cachedConfirm = new EventLambda(onEvent, (byte) 5);
                    composer.updateRememberedValue(cachedConfirm);
                }
                Provider3 confirm = (Provider3) cachedConfirm;
                boolean lockDismissInvalid = composer.changed(onEvent);
                Object cachedLockDismiss = composer.rememberedValue();
                if (lockDismissInvalid || cachedLockDismiss == empty) {
                    cachedLockDismiss = new EventLambda(onEvent, (byte) 6);
                    composer.updateRememberedValue(cachedLockDismiss);
                }
                CategoryLockDialog(categoryTitle, locked, confirm, (Provider3) cachedLockDismiss, composer, 0);
                composer.endReplaceGroup();
            }
            if ((Boolean) StateHelpers.collectAsState(activeViewModel.optionsDialogVisible, composer, 0).getValue()) {
                composer.startReplaceGroup(967264563);
                Object cachedDialogRequester = composer.rememberedValue();
                // The dialog's requester and its focus block are created once and kept while this
                // branch stays composed; the block is launched with Unit as key.
                Tint dialogRequester = (Tint) (cachedDialogRequester == empty ? ComposeIntrinsics.newFocusRequester(composer) : cachedDialogRequester);
                Object cachedDialogFocus = composer.rememberedValue();
                if (cachedDialogFocus == empty) {
                    cachedDialogFocus = new FocusEffect(dialogRequester, null, (byte) 19);
                    composer.updateRememberedValue(cachedDialogFocus);
                }
                ScopeFactory.launchedEffect((SuspendBlock) cachedDialogFocus, composer, unit);
                boolean dialogDismissInvalid = composer.changed(onEvent);
                Object cachedDialogDismiss = composer.rememberedValue();
                if (dialogDismissInvalid || cachedDialogDismiss == empty) {
                    cachedDialogDismiss = new EventLambda(onEvent, (byte) 7);
                    composer.updateRememberedValue(cachedDialogDismiss);
                }
                // OptionsDialogContent gets uiState, onEvent, the dialog requester and
                // focusTarget.
                DialogHost.show((Provider3) cachedDialogDismiss, ComposableLambdas.composableLambda(-1963854277, new OptionsDialogContent(uiState, onEvent, dialogRequester, focusTarget), composer), composer, 48);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(968183279);
                composer.endReplaceGroup();
            }
            ValueHolder archiveChannel = StateHelpers.collectAsState(activeViewModel.archiveChannel, composer, 0);
            ValueHolder archiveProgrammes = StateHelpers.collectAsState(activeViewModel.archiveProgrammes, composer, 0);
            ChannelId archiveValue = (ChannelId) archiveChannel.getValue();
            if (archiveValue == null) {
                composer.startReplaceGroup(968460976);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(968460977);
                List archiveList = (List) archiveProgrammes.getValue();
                // Rebuilt when pendingChannel, the archive channel, onEvent or onPlayArchive (slot
                // 2, 0x380 == 256) changed.
                boolean archiveSelectInvalid = composer.changed(pendingChannel) | composer.changed(archiveValue) | composer.changed(onEvent) | (resolvedDirty & 0x380) == 256;
                Object cachedArchiveSelect = composer.rememberedValue();
                if (archiveSelectInvalid || cachedArchiveSelect == empty) {
                    SelectLambda archiveSelect = new SelectLambda(archiveValue, onEvent, onPlayArchive, pendingChannel, (byte) 6);
                    composer.updateRememberedValue(archiveSelect);
                    cachedArchiveSelect = archiveSelect;
                }
                DatabaseTask archiveSelect = (DatabaseTask) cachedArchiveSelect;
                boolean archiveDismissInvalid = composer.changed(onEvent);
                Object cachedArchiveDismiss = composer.rememberedValue();
                if (archiveDismissInvalid || cachedArchiveDismiss == empty) {
                    cachedArchiveDismiss = new EventLambda(onEvent, (byte) 8);
                    composer.updateRememberedValue(cachedArchiveDismiss);
                }
                ArchiveDialog(archiveValue, archiveList, archiveSelect, (Provider3) cachedArchiveDismiss, composer, 0);
                composer.endReplaceGroup();
            }
            // The remaining channel dialogs come from LiveScreenUiKt.LiveChannelDialogs with the
            // same view model and onEvent.
            LiveScreenUiKt.LiveChannelDialogs(activeViewModel, (DatabaseTask) onEvent, Composer.unwrap(composer), 0);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
            // On skip, the passed viewModel goes into the update block.
            activeViewModel = viewModel;
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LiveScreenUpdate(onPlayChannel, onOpenSports, onPlayArchive, initialChannelId, activeViewModel, changed, (byte) 0));
        }
    }

    /**
     * Reads the current LiveUiState from the holder; each call reads the state again rather than
     * caching it.
     */
    public static final LiveUiState readState(ValueHolder3 state) {
        return (LiveUiState) state.getValue();
    }

    /**
     * Preview card for one channel: live video when previews are enabled, the pane is active and
     * this channel is the one playing; otherwise its logo. While the video surface shows its
     * placeholder, the logo is drawn over it.
     */
    public static final void MiniPreview(LiveViewModel viewModel, LiveStatus playingChannel, ChannelId channel, Modifier2 modifier, boolean active, Composer composer, int changed) {
        composer.startRestartGroup(1853507649);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // For playingChannel, bit 0x40 chooses changedInstance over changed, like bit 8 does
            // for viewModel.
            dirty |= ((changed & 0x40) == 0 ? composer.changed(playingChannel) : composer.changedInstance(playingChannel)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(channel) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBoolean(active) ? 16384 : 8192;
        }
        // Five slots; 9362 (0x2492) is the all-unchanged pattern under mask 0x2493.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("tv.bribevik.feature.live.MiniPreview (LiveScreen.kt:1217)");
            }
            // playingChannel is slot 1 (bits 4-6); >> 3 & 0xe moves it into slot 0 for
            // collectAsState.
            ValueHolder playingState = StateHelpers.collectAsState(playingChannel, composer, dirty >> 3 & 0xe);
            boolean previewEnabled = viewModel.previewEnabled;
            ChannelId playing = (ChannelId) playingState.getValue();
            Long playingId;
            if (playing != null) {
                playingId = playing.id;
            } else {
                playingId = null;
            }
            long channelId = channel.id;
            // All four must hold: e.g. preview enabled, active, playing id 42 and channel id 42
            // gives 1; channel 43 or a null playing channel gives 0.
            int showVideo = previewEnabled && active && playingId != null && playingId.longValue() == channelId ? 1 : 0;
            Descriptor formatter = ReleaseTagParser.INSTANCE;
            String name = ReleaseTagParser.format(channel.name);
            // The card is clipped to the card shape and filled with the surface colour before the
            // box node starts.
            Modifier2 clipped = ComposableLambdas.clip(modifier, ShapeDefaults.cardShape);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikColors.<get-Surface> (Theme.kt:33)");
            }
            long surface = ((ColorPalette) composer.consume(ColorsLocal.localColors)).surface;
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
            Modifier2 backgroundModifier = EmptyValues.background(clipped, surface, ContextKeys.rectangle);
            MeasurePolicy boxPolicy = BoxPolicy.boxMeasurePolicy(ByteValue.topStart, false);
            int hash = Long.hashCode(PaddingModifiers.compositeKeyHash(composer));
            RecomposeScope localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = StateHelpers.materializeModifier(composer, backgroundModifier);
            ComposeValue nodeFactory = NodeApplier.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ResultKt.set(ByteValue.setMeasurePolicy, composer, boxPolicy);
            ResultKt.set(ByteValue.setLocalMap, composer, localMap);
            Integer boxedHash = hash;
            ResultKt.set(ByteValue.setCompositeHash, composer, boxedHash);
            ResultKt.commitHash(composer);
            ResultKt.set(ByteValue.setModifier, composer, materialized);
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            if (showVideo != 0) {
                composer.startReplaceGroup(1765923467);
                PlayerSource source = (PlayerSource) StateHelpers.collectAsState(viewModel.player.sourceState, composer, 0).getValue();
                // With no source from the player yet, one is created for the session as a LIVE
                // stream and kept until the view model changes.
                if (source == null) {
                    composer.startReplaceGroup(1766186719);
                    // Recreated when the view model slot is 4, or when bit 8 asks for an instance
                    // check and changedInstance finds a new view model.
                    int sourceInvalid = (dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer.changed(viewModel)) ? 0 : 1;
                    Object cachedSource = composer.rememberedValue();
                    if (sourceInvalid != 0 || cachedSource == OperationConstants.empty) {
                        cachedSource = viewModel.player.createSource(viewModel.sessionId, StreamType.LIVE);
                        composer.updateRememberedValue(cachedSource);
                    }
                    source = (PlayerSource) cachedSource;
                } else {
                    composer.startReplaceGroup(2135183220);
                }
                composer.end(false);
                // The surface state is remembered per source; its size sets the fit-scaled surface
                // centred in the box.
                PlayerSurfaceState surfaceState = PlayerViews.rememberSurfaceState(source, composer);
                PlayerSurface.render(source, ProgramLine.surfaceModifier(boxScope.align(ByteValue.center), ScaleModes.fit, (SurfaceSize) surfaceState.size.getValue(), composer, 48), composer, 384);
                // The logo covers the surface while its placeholder is visible.
                if ((Boolean) surfaceState.placeholderVisible.getValue()) {
                    composer.startReplaceGroup(1766592974);
                    LogoViews.channelLogo(name, channel.logoUrl, SizeModifiers.fillMaxSizeModifier, LiveScreenKt.ThumbnailSize, 0L, composer, 3456, 16);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1766709255);
                    composer.end(false);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(1766728630);
                // Same logo call as the placeholder case, filling the card at ThumbnailSize.
                LogoViews.channelLogo(name, channel.logoUrl, SizeModifiers.fillMaxSizeModifier, LiveScreenKt.ThumbnailSize, 0L, composer, 3456, 16);
                composer.end(false);
            }
            composer.end(true);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new MiniPreviewUpdate(viewModel, playingChannel, channel, modifier, active, changed);
        }
    }

    /**
     * Lists the current programme with a progress bar and the next one without, each with its own
     * label string; a missing slot emits nothing for it.
     */
    public static final void NowNextBlock(NowNextPair nowNext, Composer composer, int changed) {
        composer.startRestartGroup(1675973306);
        int dirty = (composer.changed(nowNext) ? 4 : 2) | changed;
        // One slot; 2 means the pair is unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("tv.bribevik.feature.live.NowNextBlock (LiveScreen.kt:1166)");
            }
            // Column with 6 spacing between the two lines.
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(new ContentHolder(6.0F, true, new RowAlignment((byte) 27)), ByteValue.startAlignment, composer, 6);
            int hash = Long.hashCode(PaddingModifiers.compositeKeyHash(composer));
            RecomposeScope localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = StateHelpers.materializeModifier(composer, ModifierCompanion.INSTANCE);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeApplier.nodeFactory);
            } else {
                composer.useNode();
            }
            ResultKt.set(ByteValue.setMeasurePolicy, composer, columnPolicy);
            ResultKt.set(ByteValue.setLocalMap, composer, localMap);
            Integer boxedHash = hash;
            ResultKt.set(ByteValue.setCompositeHash, composer, boxedHash);
            ResultKt.commitHash(composer);
            ResultKt.set(ByteValue.setModifier, composer, materialized);
            ProgrammeSlot now = nowNext.now;
            if (now == null) {
                composer.startReplaceGroup(-10149140);
            } else {
                composer.startReplaceGroup(-10149139);
                // 384 fills slot 2, showProgress, with fixed bits.
                programmeLine(ResultKt.stringResource(2131689716, composer), now, true, composer, 384);
            }
            composer.end(false);
            ProgrammeSlot next = nowNext.next;
            if (next == null) {
                composer.startReplaceGroup(-10045910);
            } else {
                composer.startReplaceGroup(-10045909);
                programmeLine(ResultKt.stringResource(2131689713, composer), next, false, composer, 384);
            }
            composer.end(false);
            composer.end(true);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new NowNextUpdate(nowNext, changed, (byte) 11);
        }
    }

    /**
     * Dialog listing a channel's versions, marking selectedId, with ProgramClickListener building
     * the rows and sending picks to onSelect. Each slot is compared only when the caller left it
     * 0; bit 8 switches versions to changedInstance.
     */
    public static final void OtherVersionsDialog(List versions, Long selectedId, DatabaseTask onSelect, Provider3 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(-806077869);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(versions) : composer.changedInstance(versions)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selectedId) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("tv.bribevik.feature.live.OtherVersionsDialog (LiveScreen.kt:560)");
            }
            // onDismiss is slot 3; >> 9 & 0xe moves it to slot 0 of DialogHost.show, and 0x30
            // fixes the content slot.
            DialogHost.show(onDismiss, ComposableLambdas.composableLambda(-1625288055, new ProgramClickListener(versions, selectedId, onSelect, (byte) 5), composer), composer, dirty >> 9 & 0xe | 0x30);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new OtherVersionsUpdate(versions, selectedId, onSelect, onDismiss, changed, (byte) 2);
        }
    }

    /**
     * Starts a prefetch effect for channel logos beyond the visible part of the list; it also gets
     * the Context and image loader from composition locals.
     */
    public static final void PrefetchNextScreenLogos(ListState listState, ChannelPages pages, Composer composer, int changed) {
        composer.startRestartGroup(-824637950);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(listState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 in changed switches pages to changedInstance; ChannelColumn sets it.
            dirty |= ((changed & 0x40) == 0 ? composer.changed(pages) : composer.changedInstance(pages)) ? 32 : 16;
        }
        boolean pagesUnchanged = false;
        // Two slots; 18 is 2 + 16 with bit 0 clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("tv.bribevik.feature.live.PrefetchNextScreenLogos (LiveScreen.kt:1092)");
            }
            Context context = (Context) composer.consume(ContextLocals.localContext);
            ImageLoaderLocal imageLoader = (ImageLoaderLocal) composer.consume(SettingsLocals.localImageLoader);
            // Rebuilt when listState changed (slot 0 == 4), the Context instance or image loader
            // changed, or pages changed, either by slot 1 == 32 or, with bit 0x40 set, by a new
            // instance.
            boolean effectInvalid = (dirty & 0xe) == 4 | (composer.changedInstance(context) | composer.changed(imageLoader))
                    | ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.changedInstance(pages) ? true : pagesUnchanged);
            Object cachedEffect = composer.rememberedValue();
            if (effectInvalid || cachedEffect == OperationConstants.empty) {
                PrefetchEffect prefetchEffect = new PrefetchEffect(context, imageLoader, listState, pages, null, (byte) 10);
                composer.updateRememberedValue(prefetchEffect);
                cachedEffect = prefetchEffect;
            }
            // Keyed on listState and pages, the same keys ChannelColumn uses for its back effect.
            ScopeFactory.launchedEffectWithKeys(listState, pages, (SuspendBlock) cachedEffect, composer);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PrefetchUpdate(listState, pages, changed, (byte) 2);
        }
    }

    /**
     * Feeds Overlays.quickMenu for one channel, replacing the programmes map with a flag that
     * tells whether the channel has any other versions. The version lookup is a derived state
     * remembered per channel id.
     */
    public static final void QuickMenuHost(ChannelId channel, List groups, Set groupIds, boolean inHiddenGroup, boolean favorite, boolean hidden, boolean locked,
            boolean pinned, Map programmes, boolean inRecentGroup, DatabaseTask onAction, Provider3 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(-1817763377);
        int dirty = changed | (composer.changed(channel) ? 4 : 2) | (composer.changed(groups) ? 32 : 16) | (composer.changed(groupIds) ? 256 : 128)
                | (composer.changedBoolean(inHiddenGroup) ? 2048 : 1024) | (composer.changedBoolean(favorite) ? 16384 : 8192)
                | (composer.changedBoolean(hidden) ? 131072 : 65536) | (composer.changedBoolean(locked) ? 1048576 : 524288)
                | (composer.changedBoolean(pinned) ? 8388608 : 4194304) | (composer.changed(programmes) ? 67108864 : 33554432)
                | (composer.changedBoolean(inRecentGroup) ? 536870912 : 268435456);
        // dirty1 holds only the two callbacks and does not take bits from changed.
        int dirty1 = (composer.changedInstance(onAction) ? 4 : 2) | (composer.changedInstance(onDismiss) ? 32 : 16);
        boolean hasVersions = true;
        // Ten slots in dirty (0x12492493 against 0x12492492) and two in dirty1 (0x13 against 18)
        // must all be unchanged to skip.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x13) != 18)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("tv.bribevik.feature.live.QuickMenuHost (LiveScreen.kt:515)");
            }
            // The derived state is keyed only on channel.id, so a new channel object with the same
            // id reuses the existing lookup.
            boolean idChanged = composer.changedLong(channel.id);
            Object cachedVersions = composer.rememberedValue();
            if (idChanged || cachedVersions == OperationConstants.empty) {
                cachedVersions = DerivedStates.derivedStateOf(new VersionLookup(programmes, channel, (byte) 2));
                composer.updateRememberedValue(cachedVersions);
            }
            ChannelVersions versions = (ChannelVersions) ((ValueHolder) cachedVersions).getValue();
            // A null versions object counts as 0, so the flag is true only when versionCount > 0,
            // e.g. 3 gives true and 0 gives false. The mask 0x71fffffe keeps slots 0-7 and slot 9
            // and drops bit 0 and slot 8, the programmes slot whose position the flag takes.
            Overlays.quickMenu(channel, groups, groupIds, inHiddenGroup, favorite, hidden, locked, pinned, (versions != null ? versions.versionCount : 0) <= 0 ? false : hasVersions,
                    inRecentGroup, onAction, onDismiss, composer, dirty & 0x71fffffe);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new QuickMenuUpdate(channel, groups, groupIds, inHiddenGroup, favorite, hidden, locked, pinned, programmes, inRecentGroup, onAction, onDismiss, changed);
        }
    }

    /**
     * One row in the versions dialog: the version name with a check mark when selected, plus a
     * hint line below when this row is not the current version. Its name colour is primary for the
     * current version and secondary otherwise.
     */
    public static final void VersionRow(String name, boolean selected, boolean current, Tint focusRequester, Provider3 onClick, Composer composer, int changed) {
        composer.startRestartGroup(1050499022);
        int dirty = changed | (composer.changed(name) ? 4 : 2) | (composer.changedBoolean(selected) ? 32 : 16) | (composer.changedBoolean(current) ? 256 : 128)
                | (composer.changed(focusRequester) ? 2048 : 1024) | (composer.changedInstance(onClick) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("tv.bribevik.feature.live.VersionRow (LiveScreen.kt:594)");
            }
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            // onClick is slot 4 (bits 13-15); >> 9 & 0x70 moves it into clickable's slot 1.
            Modifier2 rowModifier = PaddingModifiers.clickable(SizeModifiers.paddingVertical(SizeModifiers.fillWidth(base, 1.0F), 48.0F), onClick, null, false, null, composer, dirty >> 9 & 0x70 | 6, 30);
            // The optional requester wraps the clickable modifier, then 12 horizontal padding
            // follows.
            Modifier2 paddedModifier = PaddingModifiers.paddingHorizontal(focusRequester != null ? EmptyValues.focusRequester(rowModifier, focusRequester) : rowModifier, 12.0F, 0.0F, 2);
            // A box aligned centre-start holds a column, whose first child is a row of name and
            // check mark.
            MeasurePolicy boxPolicy = BoxPolicy.boxMeasurePolicy(ByteValue.centerStart, false);
            int hash = Long.hashCode(PaddingModifiers.compositeKeyHash(composer));
            RecomposeScope localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = StateHelpers.materializeModifier(composer, paddedModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            ComposeValue nodeFactory = NodeApplier.nodeFactory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ByteValue.setMeasurePolicy;
            ResultKt.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocalMap = ByteValue.setLocalMap;
            ResultKt.set(setLocalMap, composer, localMap);
            Integer boxedHash = hash;
            NodeSetter setCompositeHash = ByteValue.setCompositeHash;
            ResultKt.set(setCompositeHash, composer, boxedHash);
            ResultKt.commitHash(composer);
            NodeSetter setModifier = ByteValue.setModifier;
            ResultKt.set(setModifier, composer, materialized);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(SpacingDefaults.verticalTop, ByteValue.startAlignment, composer, 0);
            int columnHash = Long.hashCode(PaddingModifiers.compositeKeyHash(composer));
            RecomposeScope columnLocals = composer.currentCompositionLocalMap();
            Modifier2 columnModifier = StateHelpers.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ResultKt.set(setMeasurePolicy, composer, columnPolicy);
            ResultKt.set(setLocalMap, composer, columnLocals);
            ComposeIntrinsics.setCompositeHash(columnHash, composer, setCompositeHash, composer);
            ResultKt.set(setModifier, composer, columnModifier);
            Alignment centerVertically = ByteValue.centerVertically;
            BoxMeasurePolicy rowPolicy = BoxLayoutFactory.rowMeasurePolicy(SpacingDefaults.horizontalStart, centerVertically, composer, 48);
            int rowHash = Long.hashCode(PaddingModifiers.compositeKeyHash(composer));
            RecomposeScope rowLocals = composer.currentCompositionLocalMap();
            Modifier2 rowMaterialized = StateHelpers.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ResultKt.set(setMeasurePolicy, composer, rowPolicy);
            ResultKt.set(setLocalMap, composer, rowLocals);
            ComposeIntrinsics.setCompositeHash(rowHash, composer, setCompositeHash, composer);
            ResultKt.set(setModifier, composer, rowMaterialized);
            TextStyle bodyStyle = TypographyAccess.current(composer).bodyStyle;
            long nameColor;
            if (current) {
                composer.startReplaceGroup(-540408201);
                nameColor = ThemeColors.primaryText(composer);
            } else {
                composer.startReplaceGroup(-540407330);
                nameColor = ThemeColors.secondaryText(composer);
            }
            composer.end(false);
            // The name takes the remaining width through the size spec, so the check mark stays at
            // the row's end; dirty & 0xe passes the name's change bits.
            TextComposables.text(name, new SizeSpec(1.0F, true), nameColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, bodyStyle, composer, dirty & 0xe, 3120,
                    55288);
            if (selected) {
                composer.startReplaceGroup(427446339);
                TextStyle checkStyle = TypographyAccess.current(composer).bodyStyle;
                TextComposables.text("\u2713", null, ThemeColors.accent(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, checkStyle, composer, 6, 0, 65530);
            } else {
                composer.startReplaceGroup(427524180);
            }
            composer.end(false);
            // Closes the name row; the hint below goes into the column under it.
            composer.end(true);
            if (!current) {
                composer.startReplaceGroup(775026431);
                // The hint string differs between expanded and compact layouts.
                String hint = ResultKt.stringResource(ShapeDefaults.isExpanded(composer) ? 2131689714 : 2131689715, composer);
                TextStyle captionStyle = TypographyAccess.current(composer).captionStyle;
                TextComposables.text(hint, null, ThemeColors.secondaryText(composer), 0L, null, 0L, null, 0L, 0, false, 1, 0, null, captionStyle, composer, 0, 3072, 57338);
                composer.end(false);
            } else {
                composer.startReplaceGroup(775333424);
                composer.end(false);
            }
            // endNodesAndTrace closes the remaining open nodes, and its result decides whether a
            // trace event is ended.
            if (ComposeIntrinsics.endNodesAndTrace(composer, true, true)) {
                ComposerTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new VersionRowUpdate(name, selected, current, focusRequester, onClick, changed);
        }
    }

    /**
     * Looks up a channel's versions in the programmes map and shows OtherVersionsDialog with them,
     * or with an empty list when none are found.
     */
    public static final void VersionsDialogHost(Map programmes, ChannelId channel, Long selectedId, DatabaseTask onSelect, Provider3 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(-1908547140);
        int dirty = (composer.changed(programmes) ? 4 : 2) | changed | (composer.changed(channel) ? 32 : 16) | (composer.changed(selectedId) ? 256 : 128)
                | (composer.changedInstance(onSelect) ? 2048 : 1024) | (composer.changedInstance(onDismiss) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("tv.bribevik.feature.live.VersionsDialogHost (LiveScreen.kt:544)");
            }
            // As in QuickMenuHost, the derived lookup is remembered per channel id.
            boolean idChanged = composer.changedLong(channel.id);
            Object cachedVersions = composer.rememberedValue();
            if (idChanged || cachedVersions == OperationConstants.empty) {
                cachedVersions = DerivedStates.derivedStateOf(new VersionLookup(programmes, channel, (byte) 1));
                composer.updateRememberedValue(cachedVersions);
            }
            ChannelVersions versions = (ChannelVersions) ((ValueHolder) cachedVersions).getValue();
            List versionList;
            if (versions != null) {
                versionList = versions.versions;
            } else {
                versionList = null;
            }
            // A null lookup or list becomes the empty list. dirty >> 3 & 0x1ff0 moves selectedId,
            // onSelect and onDismiss from slots 2-4 into slots 1-3 and leaves slot 0 at 0, so
            // OtherVersionsDialog compares the list itself.
            OtherVersionsDialog(versionList == null ? EmptyList.INSTANCE : versionList, selectedId, onSelect, onDismiss, composer, dirty >> 3 & 0x1ff0);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new VersionsDialogUpdate(programmes, channel, selectedId, onSelect, onDismiss, changed);
        }
    }

    /**
     * Fraction of a programme that has elapsed, clamped to [0, 1], or null when endMs is not after
     * startMs. E.g. start 1000, end 5000, now 3000 gives 2000/4000 = 0.5; a now before start gives
     * a negative value clamped to 0, and a now past end is clamped to 1.
     */
    public static final Float progressFraction(long startMs, long endMs) {
        long duration = endMs - startMs;
        if (duration <= 0L) {
            return null;
        }
        // The difference becomes a float before dividing, so the result is a fraction rather than
        // a truncated integer.
        return ChangeCounter.coerceIn((float) (System.currentTimeMillis() - startMs) / duration, 0.0F, 1.0F);
    }

    /**
     * One labelled programme line: a row with the label in the accent colour and the programme
     * title, then, when showProgress is true and progressFraction is not null, a progress track.
     * Only label and slot are compared for skipping.
     */
    public static final void programmeLine(String label, ProgrammeSlot slot, boolean showProgress, Composer composer, int changed) {
        composer.startRestartGroup(-1948753174);
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(slot) ? 32 : 16);
        // Two slots; 146 is 2 + 16 + 128, and showProgress's slot comes only from changed.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("tv.bribevik.feature.live.programmeLine (LiveScreen.kt:1174)");
            }
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(new ContentHolder(4.0F, true, new RowAlignment((byte) 27)), ByteValue.startAlignment, composer, 6);
            int hash = Long.hashCode(PaddingModifiers.compositeKeyHash(composer));
            RecomposeScope localMap = composer.currentCompositionLocalMap();
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            Modifier2 materialized = StateHelpers.materializeModifier(composer, base);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            ComposeValue nodeFactory = NodeApplier.nodeFactory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ByteValue.setMeasurePolicy;
            ResultKt.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocalMap = ByteValue.setLocalMap;
            ResultKt.set(setLocalMap, composer, localMap);
            Integer boxedHash = hash;
            NodeSetter setCompositeHash = ByteValue.setCompositeHash;
            ResultKt.set(setCompositeHash, composer, boxedHash);
            ResultKt.commitHash(composer);
            NodeSetter setModifier = ByteValue.setModifier;
            ResultKt.set(setModifier, composer, materialized);
            // Row with 8 spacing, aligned to the top, for the label and the title.
            BoxMeasurePolicy rowPolicy = BoxLayoutFactory.rowMeasurePolicy(new ContentHolder(8.0F, true, new RowAlignment((byte) 27)), ByteValue.topAlignment, composer, 6);
            int rowHash = Long.hashCode(PaddingModifiers.compositeKeyHash(composer));
            RecomposeScope rowLocals = composer.currentCompositionLocalMap();
            Modifier2 rowModifier = StateHelpers.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ResultKt.set(setMeasurePolicy, composer, rowPolicy);
            ResultKt.set(setLocalMap, composer, rowLocals);
            ComposeIntrinsics.setCompositeHash(rowHash, composer, setCompositeHash, composer);
            ResultKt.set(setModifier, composer, rowModifier);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
            }
            LocalKey typographyKey = TypographyLocal.localTypography;
            TypographySet typography = (TypographySet) composer.consume(typographyKey);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
            TextStyle captionStyle = typography.captionStyle;
            TextComposables.text(label, null, ThemeColors.accent(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle, composer, dirty & 0xe, 0, 65530);
            String slotTitle = slot.title;
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
            }
            TypographySet typography1 = (TypographySet) composer.consume(typographyKey);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
            TextStyle labelStyle = typography1.labelStyle;
            // The title gets a size spec with fill false, so it may take space without filling it.
            TextComposables.text(slotTitle, new SizeSpec(1.0F, false), 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, labelStyle, composer, 0, 3120, 55292);
            composer.end(true);
            if (showProgress) {
                composer.startReplaceGroup(-217727707);
                // A null result, from a zero or negative duration, shows no track.
                Float progress = progressFraction(slot.startMs, slot.endMs);
                if (progress != null) {
                    composer.startReplaceGroup(-217615580);
                    // The track is full width, clipped to rounded corners of 2, and filled with
                    // the track colour.
                    Modifier2 trackShape = ComposableLambdas.clip(SizeModifiers.paddingVertical(SizeModifiers.fillWidth(base, 1.0F), 4.0F), DpConverter.roundedCorners(2.0F));
                    long trackColor = ThemeColors.track(composer);
                    ShapeValue rectangle = ContextKeys.rectangle;
                    Modifier2 trackModifier = EmptyValues.background(trackShape, trackColor, rectangle);
                    MeasurePolicy boxPolicy = BoxPolicy.boxMeasurePolicy(ByteValue.topStart, false);
                    int boxHash = Long.hashCode(PaddingModifiers.compositeKeyHash(composer));
                    RecomposeScope boxLocals = composer.currentCompositionLocalMap();
                    Modifier2 boxModifier = StateHelpers.materializeModifier(composer, trackModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ResultKt.set(setMeasurePolicy, composer, boxPolicy);
                    ResultKt.set(setLocalMap, composer, boxLocals);
                    ComposeIntrinsics.setCompositeHash(boxHash, composer, setCompositeHash, composer);
                    ResultKt.set(setModifier, composer, boxModifier);
                    // The inner box spans the given fraction of the track's width in the accent
                    // colour, e.g. progress 0.25 fills a quarter of it.
                    BoxPolicy.box(EmptyValues.background(SizeModifiers.fillWidth(SizeModifiers.fillMaxHeightModifier, progress), ThemeColors.accent(composer), rectangle), composer, 0);
                    // end(true) closes the track box; the two end(false) calls close the inner and
                    // outer replace groups in that order.
                    composer.end(true);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-217298450);
                    composer.end(false);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(-217288530);
                composer.end(false);
            }
            // Closes the column that holds the label row and the optional track.
            composer.end(true);
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ProgrammeLineUpdate(label, slot, showProgress, changed);
        }
    }
}
