/*
 * Volume state that implements ScrollBehavior: scrolling and raw deltas go to a DeltaScrollState
 * whose action is built around this object, and the forward and backward limits come from two
 * derived states over ThresholdCondition variants 0 and 1. adjustVolume animates toward a target
 * by its difference from the current volume.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class VolumeController implements ScrollBehavior {
    public static final TypeConverters CONVERTER = new TypeConverters(new ValueComparator((byte) 27), new SaverLambda((byte) 22), (byte) 24);
    public final DerivedValue enabledState;
    public final DeltaScrollState controller;
    public final MutableIntValue ceiling;
    public float level;
    public final MutableIntValue maximumVolume;
    public final InteractionState mutex;
    public final DerivedValue visibleState;
    public final StateHolder3 muted;
    public final MutableIntValue volume;
    public final MutableIntValue minimumVolume;

    public VolumeController(int v) {
        // Starts at volume v with minimum and maximum 0, ceiling Integer.MAX_VALUE and muted
        // false.
        this.volume = new MutableIntValue(v);
        this.minimumVolume = new MutableIntValue(0);
        this.maximumVolume = new MutableIntValue(0);
        this.muted = StateFactory.mutableStateOf(false);
        this.mutex = new InteractionState();
        this.ceiling = new MutableIntValue(Integer.MAX_VALUE);
        ScrollDeltaLambda action = new ScrollDeltaLambda(this, (byte) 1);
        this.controller = new DeltaScrollState(action);
        // canScrollForward reads this variant 0 state and canScrollBackward the variant 1 state
        // below.
        this.enabledState = DerivedStates.derive(new ThresholdCondition(this, (byte) 0));
        this.visibleState = DerivedStates.derive(new ThresholdCondition(this, (byte) 1));
    }

    public static final Object adjustVolume(VolumeController volumeController, int v, ContinuationImpl continuationImpl) {
        SpringSpecFactory springSpecFactory = new SpringSpecFactory(7, null);
        // Example: volume 3 and target 8 animate by 5; target 1 animates by -4.
        Object outcome = AttributeParser.animateBy(volumeController, v - volumeController.volume.getIntValue(), springSpecFactory, continuationImpl);
        // The suspension marker goes back unchanged so the caller suspends; a finished animation
        // yields Unit.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
    }

    @Override
    public final boolean isScrollInProgress() {
        return this.controller.isScrollInProgress();
    }

    @Override
    public final Object scroll(ScrollPriority priority, SuspendFunction2 suspendFunction2, ContinuationImpl continuation) {
        Object outcome = this.controller.scroll(priority, suspendFunction2, continuation);
        // Same handling of the suspension marker as adjustVolume.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
    }

    @Override
    public final float dispatchRawDelta(float f) {
        return this.controller.dispatchRawDelta(f);
    }

    @Override
    public final boolean canScrollBackward() {
        return ((Boolean) this.visibleState.getValue()).booleanValue();
    }

    @Override
    public final boolean canScrollForward() {
        return ((Boolean) this.enabledState.getValue()).booleanValue();
    }
}
