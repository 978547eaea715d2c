/*
 * Composable body that lays out the channel list. It checks the change flags to decide whether to
 * run, then builds a modifier that fills the available size and is tagged live_channels. It
 * attaches a remembered key handler, remembers list content built from the captured filter,
 * selection and callback values, and passes both to a lazy column. The captured values arrive once
 * through the constructor and are only read afterward. The two remembered values sit in composer
 * slots in a fixed order, so the order of the rememberedValue calls must not change between
 * compositions.
 */
package unnamed;

import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ChannelColumnContent implements SuspendFunction2 {
    public final Map $channelStates;
    public final ChannelRef $channel;
    public final Long $lastPlayedId;
    public final Long $scrollToId;
    public final Long $selectedId;
    public final boolean $showNumbers;
    public final ValueHolder $sortOrder;
    public final Function1 $onSelect;
    public final Function1 $onLongPress;
    public final CoroutineScope $onChannelClick;
    public final Tint $onBack;
    public final Tint $onRetry;
    public final GroupFilterState $groupFilter;
    public final ChannelListState $state;
    public final Set $hiddenIds;
    public final boolean $showHidden;
    public final boolean $isTv;

    /**
     * Stores the values captured from the enclosing composable; every field is final, so changed
     * values need a new instance.
     */
    public ChannelColumnContent(boolean showNumbers, ChannelRef channel, CoroutineScope onChannelClick, ChannelListState state, Map channelStates, GroupFilterState groupFilter, Set hiddenIds, boolean showHidden, ValueHolder sortOrder, boolean isTv, Long selectedId, Function1 onSelect, Function1 onLongPress, Long lastPlayedId, Long scrollToId, Tint onBack, Tint onRetry) {
        this.$showNumbers = showNumbers;
        this.$channel = channel;
        this.$onChannelClick = onChannelClick;
        this.$state = state;
        this.$channelStates = channelStates;
        this.$groupFilter = groupFilter;
        this.$hiddenIds = hiddenIds;
        this.$showHidden = showHidden;
        this.$sortOrder = sortOrder;
        this.$isTv = isTv;
        this.$selectedId = selectedId;
        this.$onSelect = onSelect;
        this.$onLongPress = onLongPress;
        this.$lastPlayedId = lastPlayedId;
        this.$scrollToId = scrollToId;
        this.$onBack = onBack;
        this.$onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object arg, Object changedFlags) {
        Composer composer = (Composer) arg;
        // The second argument carries the change flags as an Integer; bit 0 and the low two bits
        // decide whether the body runs.
        int i = (Integer) changedFlags;
        // Runs the body only when shouldExecute accepts bit 0 and the test that the low two bits
        // differ from 2; otherwise the whole group is skipped.
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart("tv.bribevik.feature.live.ChannelColumn.<anonymous>.<anonymous> (LiveScreen.kt:950)");
            }
            // The fill-size modifier gets an extra wrapped modifier only when $showNumbers is set;
            // the test tag is applied last.
            ContinueState modifier = CoroutineRunner.testTag(SizeModifiers.FillSize.then(this.$showNumbers ? ComposableLambdas.wrapModifier(ModifierCompanion.INSTANCE) : ModifierCompanion.INSTANCE), "live_channels");
            final ChannelRef channel = this.$channel;
            final CoroutineScope coroutineScope = this.$onChannelClick;
            // The key handler is rebuilt only when the channel or scope instance changes, or when
            // the slot still holds DEFAULT_OP_CODE because nothing has been remembered yet.
            final boolean changedKey = composer.changedInstance(channel) | composer.changedInstance(coroutineScope);
            Object keyHandler = composer.rememberedValue();
            if (changedKey || keyHandler == OperationConstants.DEFAULT_OP_CODE) {
                keyHandler = new ChannelKeyLambda(channel, coroutineScope, (byte) 3);
                composer.updateRememberedValue(keyHandler);
            }
            // Key events on the column go to the remembered handler.
            final ContinueState keyModifier = CoroutineScopes.onKeyEvent(modifier, (Function1) keyHandler);
            float f = 4.0F;
            final AlignmentLambda alignment = new AlignmentLambda((byte) 27);
            // Items are spaced 4 apart, using the alignment built just above.
            final SpacedArrangement arrangement = new SpacedArrangement(f, true, alignment);
            final Padding padding = new Padding(4.0F, 8.0F, 4.0F, 8.0F);
            final GroupFilterState groupFilter = this.$groupFilter;
            final Map map = this.$channelStates;
            final ValueHolder valueHolder = this.$sortOrder;
            final boolean z = this.$isTv;
            final Long l = this.$selectedId;
            final Function1 function1 = this.$onSelect;
            final Function1 function12 = this.$onLongPress;
            final Long l2 = this.$lastPlayedId;
            final Long l3 = this.$scrollToId;
            final Tint onBack = this.$onBack;
            final Tint onRetry = this.$onRetry;
            final Set set = this.$hiddenIds;
            final boolean z2 = this.$showHidden;
            // A change in any of these captured values rebuilds the list content; the results are
            // joined with | rather than ||, so every changed call runs and records its comparison.
            final boolean changedContent = composer.changedInstance(groupFilter) | composer.changedInstance(set) | composer.changed(z2) | composer.changedInstance(map) | composer.changed(valueHolder) | composer.changed(z) | composer.changed(l) | composer.changed(function1) | composer.changed(function12) | composer.changed(l2) | composer.changed(l3) | composer.changed(onBack);
            Object content = composer.rememberedValue();
            if (changedContent || content == OperationConstants.DEFAULT_OP_CODE) {
                Object listContent = new ChannelListContent(groupFilter, set, z2, z, l, function1, function12, l2, onRetry, l3, onBack, map, valueHolder);
                composer.updateRememberedValue(listContent);
                content = listContent;
            }
            // The remembered content fills the lazy column, and $state is handed through as the
            // column's state.
            ComposableLambdas.lazyColumn(keyModifier, this.$state, padding, arrangement, null, null, false, null, (Function1) content, composer, 24576, 488);
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
