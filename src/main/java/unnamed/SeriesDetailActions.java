/*
 * Composable content lambda that renders ScreenScaffold with a text formatted from count and two
 * ActionItems. The primary action's SeriesPlayHandler is remembered and rebuilt whenever
 * composer.h reports a different view model. The secondary action's RefreshAction is created only
 * when its slot is empty. When composer.S returns false, the group is skipped and nothing is
 * rendered.
 */
package unnamed;

import kotlin.Unit;

public final class SeriesDetailActions implements ComposableFunction2 {
    public final int count;
    public final PlaybackSyncViewModel viewModel;
    public final oc2 modifier;
    public final ValueHolder3 callbacks;

    public SeriesDetailActions(int count, PlaybackSyncViewModel viewModel, oc2 modifier, ValueHolder3 callbacks) {
        this.count = count;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ua0 scope = (ua0) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        scope.getClass();
        // Same skip test as other composable lambdas here: for example, flags 16 pass false as the
        // second argument to S, and flags 17 pass true.
        if (composer.S(1 & intValue, (intValue & 17) != 16)) {
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart("tv.bribevik.feature.movies.SeriesDetailScreen.<anonymous> (SeriesDetailScreen.kt:657)");
            }
            // count is boxed into the format arguments for the first resource lookup.
            String text = yb6.z(2131690034, new Object[]{this.count}, composer);
            String primaryLabel = yb6.y(2131689772, composer);
            boolean changed = composer.h(this.viewModel);
            Object remembered = composer.rememberedValue();
            Object empty = OperationConstants.DEFAULT_OP_CODE;
            // Checking composer.h means a new view model produces a new handler, so the handler
            // never keeps an earlier view model.
            if (changed || remembered == empty) {
                SeriesPlayHandler seriesPlayHandler = new SeriesPlayHandler(this.viewModel, this.callbacks, (byte) 22);
                composer.updateRememberedValue(seriesPlayHandler);
                remembered = seriesPlayHandler;
            }
            Refresher refresher = (Refresher) remembered;
            ActionItem actionItem = new ActionItem(primaryLabel, refresher);
            String secondaryLabel = yb6.y(2131690020, composer);
            // This slot is checked only for emptiness, not for changes to callbacks. Once stored,
            // the RefreshAction keeps the callbacks it was first built with.
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == empty) {
                RefreshAction refreshAction = new RefreshAction(this.callbacks, (byte) 27);
                composer.updateRememberedValue(refreshAction);
                remembered2 = refreshAction;
            }
            Refresher refresher2 = (Refresher) remembered2;
            oc2 modifier = this.modifier;
            // Nulls fill the second, third, sixth and seventh parameters, and the two trailing
            // ints are fixed flag arguments passed unchanged.
            ScreenScaffold.render(text, null, null, actionItem, new ActionItem(secondaryLabel, refresher2), null, null, modifier, composer, 12582960, 100);
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
