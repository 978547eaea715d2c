/*
 * Supplies the animation duration scale as a coroutine context element that follows the system
 * animator duration scale setting. On the first getScaleFactor call it gets a state flow of that
 * setting. The flow is cached per Context and created if absent. The call copies the flow's
 * current value into local float state and launches a job in the recomposer scope. Later calls
 * only read the local state. The recomposer scope must be assigned before that first call.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public final class MotionDurationScaleProvider implements CoroutineElement {
    /**
     * Must be assigned before getScaleFactor is first called; otherwise that call fails with an
     * illegal-state error.
     */
    public CoroutineScopeImpl recomposer;
    /**
     * Stays null until setup completes; once set, getScaleFactor skips all setup.
     */
    public Job durationJob;
    public final Context context;
    public final ScaleState scaleState;

    public MotionDurationScaleProvider(Context context) {
        this.context = context;
        this.scaleState = new ScaleState(1.0F);
    }

    @Override
    public final Object fold(SuspendFunction2 operation, Object initial) {
        // As a single element, folding applies the operation exactly once, with this element.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        return ElementDefaults.minusKey(this, key);
    }

    @Override
    public final float getScaleFactor() {
        if (durationJob == null) {
            Context context = this.context;
            SynchronizedCache cache = DurationScaleSettings.scaleFlows;
            ObservableValue scaleFlow;
            // Locking the shared cache ensures only one flow is created per Context, even when
            // several providers ask at once.
            synchronized (cache) {
                Object cached = cache.get(context);
                if (cached == null) {
                    // Shared per context: follows the system animator duration scale setting.
                    ContentResolver contentResolver = context.getContentResolver();
                    Uri uriFor = Settings.Global.getUriFor("animator_duration_scale");
                    SignalChannel channel = Channels.create(-1, null, null, 6);
                    Handler handler = Handlers.createAsync(Looper.getMainLooper());
                    ScaleSettingObserver observer = new ScaleSettingObserver(channel, handler);
                    ScaleSettingProducer producer = new ScaleSettingProducer(contentResolver, uriFor, observer, channel, context, null);
                    BlockFlow flow = new BlockFlow(producer, (byte) 2);
                    ParentJob parentJob = Jobs.supervisorJob();
                    CoroutineDispatcher defaultDispatcher = CoroutineDispatchers.defaultDispatcher;
                    CoroutineContext scopeContext = ElementDefaults.plus(parentJob, MainDispatcherHolder.dispatcher);
                    // The flow starts from the current global setting, which defaults to 1.0 when
                    // unset. It runs in its own scope on a supervisor job with the main
                    // dispatcher, not in the recomposer scope.
                    cached = FlowOps.stateIn(flow, new CoroutineScopeImpl(scopeContext), new SharingPolicy(0L, Long.MAX_VALUE),
                            Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F));
                    cache.put(context, cached);
                }
                scaleFlow = (ObservableValue) cached;
            }
            float floatValue = ((Number) scaleFlow.getValue()).floatValue();
            // Seeds local state with the current value, so the first call returns the real setting
            // before the launched job has run.
            scaleState.setFloatValue(floatValue);
            CoroutineScopeImpl recomposer = this.recomposer;
            if (recomposer == null) {
                // With no recomposer scope the job cannot be launched, so setup stops here and
                // durationJob stays null.
                Errors.illegalState("MotionDurationScale scale factor requested before recomposer loop start");
                return 0.0F;
            }
            // The launched block receives the flow and this provider. Storing the job makes later
            // calls skip setup.
            durationJob = Launcher.launch(recomposer, null, null, new SuspendBlock(scaleFlow, this, null, (byte) 4), 3);
        }
        return scaleState.getFloatValue();
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ElementDefaults.plus(this, context);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return ElementDefaults.get(this, key);
    }
}
