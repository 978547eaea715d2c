/*
 * Composable body for one channel section of the home screen: variant 0 shows recentChannels under
 * the "recent" key, any other variant shows trendingChannels under "trend". Each branch either
 * skips the group or, with optional tracing, resolves the title, builds three callbacks and passes
 * them with the list to channelSection. Each callback is kept in a composer slot and rebuilt only
 * when its inputs change or the slot is empty. The rememberedValue calls must run in the same
 * order on every composition, since the composer hands back slots in sequence.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SectionComposable implements ComposableFunction2 {
    public final byte variant;
    public final Map entries;
    public final ValueHolder3 selection;
    public final Function1 onSelect;
    public final ClickHandler clickHandler;
    public final ValueHolder3 homeState;

    public SectionComposable(Map map, ValueHolder3 selection, Function1 onSelect, ClickHandler clickHandler, ValueHolder3 homeState, byte variant) {
        this.variant = variant;
        this.entries = map;
        this.selection = selection;
        this.onSelect = onSelect;
        this.clickHandler = clickHandler;
        this.homeState = homeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposeScope composeScope = (ComposeScope) obj;
        Composer composer = (Composer) obj2;
        int changedFlags = ((Integer) obj3).intValue();
        Unit unit = Unit.INSTANCE;
        ComposeSlotKey composeSlotKey = ComposerDefaults.EMPTY;
        ValueHolder stateHolder = this.homeState;
        Map map = this.entries;
        ValueHolder3 selectionHolder = this.selection;
        Function1 function1 = this.onSelect;
        ClickHandler clickHandler = this.clickHandler;
        int i = this.variant;
        switch (i) {
            case 0:
                composeScope.getClass();
                // If this check fails, skipToGroupEnd keeps the earlier output. Example for the
                // second argument: changedFlags 16 gives false, while 0 or 17 give true.
                if (composer.S(changedFlags & 1, (changedFlags & 17) != 16)) {
                    // Trace start and end each test isTraceInProgress on their own.
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("example.player.feature.home.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:470)");
                    }
                    String title = yb6.y(R.string.recent_channels, composer);
                    // The list is read from the current HomeState value on each run of this
                    // branch.
                    c23 recentChannels = ((HomeState) stateHolder.getValue()).recentChannels;
                    // Using | instead of || makes both checks run every time, so the composer
                    // records the same sequence of inputs whichever one changed.
                    boolean changed = composer.changedInstance(map) | composer.changed(selectionHolder);
                    Object typedParser = composer.rememberedValue();
                    // A slot holding ComposerDefaults.EMPTY has nothing stored yet, so the first
                    // composition always builds the callback; later ones rebuild it only when map
                    // or selection changed.
                    if (changed || typedParser == composeSlotKey) {
                        typedParser = new TrackFocusFunction(map, selectionHolder, (byte) 7);
                        composer.updateRememberedValue(typedParser);
                    }
                    Function1 function12 = (Function1) ((cg3) typedParser);
                    // This callback depends only on onSelect, so only a change to it rebuilds the
                    // callback.
                    boolean selectChanged = composer.changed(function1);
                    Object lazyStreamBehaviorProvider = composer.rememberedValue();
                    if (selectChanged || lazyStreamBehaviorProvider == composeSlotKey) {
                        lazyStreamBehaviorProvider = new ChannelActionLambda(function1, (byte) 3);
                        composer.updateRememberedValue(lazyStreamBehaviorProvider);
                    }
                    Function1 function13 = (Function1) lazyStreamBehaviorProvider;
                    // changedInstance compares the handler object itself, so a new ClickHandler
                    // instance rebuilds the callback.
                    boolean handlerChanged = composer.changedInstance(clickHandler);
                    Object dismissRequestHandler = composer.rememberedValue();
                    if (handlerChanged || dismissRequestHandler == composeSlotKey) {
                        dismissRequestHandler = new AnalyticsEventHandler(clickHandler, (byte) 3);
                        composer.updateRememberedValue(dismissRequestHandler);
                    }
                    // Both branches call the same renderer and differ only in title, list, key and
                    // the variants given to the callback classes.
                    ObfuscatedStateHelpers.channelSection(title, recentChannels, "recent", function12, function13, (Function1) dismissRequestHandler, composer, 384);
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                composeScope.getClass();
                // Same skip test as the recent branch.
                if (composer.S(changedFlags & 1, (changedFlags & 17) != 16)) {
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("example.player.feature.home.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:490)");
                    }
                    String title2 = yb6.y(R.string.trending_channels, composer);
                    c23 trendingChannels = ((HomeState) stateHolder.getValue()).trendingChannels;
                    boolean changed2 = composer.changedInstance(map) | composer.changed(selectionHolder);
                    Object lazyStreamBehaviorProvider2 = composer.rememberedValue();
                    if (changed2 || lazyStreamBehaviorProvider2 == composeSlotKey) {
                        // Trending uses variant 0 here, against 7 for recent channels.
                        lazyStreamBehaviorProvider2 = new TrackFocusFunction(map, selectionHolder, (byte) 0);
                        composer.updateRememberedValue(lazyStreamBehaviorProvider2);
                    }
                    Function1 function14 = (Function1) ((cg3) lazyStreamBehaviorProvider2);
                    boolean selectChanged2 = composer.changed(function1);
                    Object masterClient = composer.rememberedValue();
                    if (selectChanged2 || masterClient == composeSlotKey) {
                        // Variant 2 here, against 3 for recent channels.
                        masterClient = new ChannelActionLambda(function1, (byte) 2);
                        composer.updateRememberedValue(masterClient);
                    }
                    Function1 function15 = (Function1) masterClient;
                    boolean handlerChanged2 = composer.changedInstance(clickHandler);
                    Object gPKey = composer.rememberedValue();
                    if (handlerChanged2 || gPKey == composeSlotKey) {
                        // Variant 1 here, against 3 for recent channels.
                        gPKey = new AnalyticsEventHandler(clickHandler, (byte) 1);
                        composer.updateRememberedValue(gPKey);
                    }
                    ObfuscatedStateHelpers.channelSection(title2, trendingChannels, "trend", function14, function15, (Function1) gPKey, composer, 384);
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
        // Both branches return Unit, including when the group is skipped.
        return unit;
    }
}
