/*
 * Combines two Booleans and a ZapConfig into PlaybackPrefs as a four-argument suspend lambda.
 * invoke unboxes the three values, stores them on a fresh instance bound to the continuation, and
 * runs invokeSuspend on it. invokeSuspend reads lowRam from the owner's eventTracker each time it
 * runs.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

/**
 * Combines two flags and a config into a {@link PlaybackPrefs}; the first
 * flag is only honoured when the device is not low on RAM.
 */
public final class StateCombiner extends SuspendLambda implements ComposeContent {
    public boolean enabled;
    public boolean visible;
    public ZapConfig config;
    public final SettingsViewModel owner;

    public StateCombiner(SettingsViewModel settingsViewModel, Continuation continuation) {
        // The 4 is the arity: three combined values plus the continuation.
        super(4, continuation);
        this.owner = settingsViewModel;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        boolean enabledValue = ((Boolean) first).booleanValue();
        boolean visibleValue = ((Boolean) second).booleanValue();
        ZapConfig zapConfig = (ZapConfig) third;
        // A fresh instance per call keeps each call's values apart from those of other calls.
        StateCombiner stateCombiner = new StateCombiner(this.owner, (Continuation) fourth);
        stateCombiner.enabled = enabledValue;
        stateCombiner.visible = visibleValue;
        stateCombiner.config = zapConfig;
        return stateCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PlaybackController playbackController = this.owner.eventTracker;
        boolean enabledValue = this.enabled;
        boolean visibleValue = this.visible;
        ZapConfig zapConfig = this.config;
        // Rethrows if the result passed in is a failure, before any prefs are built.
        ResultKt.throwOnFailure(result);
        // With enabled true on a lowRam device, this yields (false, true, visible, config): the
        // first flag is forced off, and lowRam itself is passed as the second field.
        return new PlaybackPrefs(enabledValue && !playbackController.deviceInfo.lowRam, playbackController.deviceInfo.lowRam, visibleValue, zapConfig);
    }
}
