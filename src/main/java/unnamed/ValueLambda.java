/*
 * One object serves several callbacks, and which invoke overload is called decides what happens.
 * Only the three-argument form reads kind. The target must be the type that the called overload
 * casts it to: a ValueCallback for keys, a NavController for play.
 */
package unnamed;

/**
 * The nav host's play callbacks of three values (AppNavHostContent), by kind: 2 and 4 play a channel
 * (search, guide: stream id, playlist id); 3 and 5 play a programme (search, guide: stream id,
 * playlist id, its start in epoch ms, a catch-up); 6 plays a radio station where it is listed (the radio screen hands
 * the station; RadioPlayer). Kind 25 is the settings audio-delay row's key handler (its target the screen's
 * onEvent): left/right move the delay by 50 ms and consume the key.
 */
public final class ValueLambda implements ComposableFunction2, ValueCallback, kotlin.jvm.functions.Function0<Object> {
    public final Object target;
    public final byte kind;

    public ValueLambda(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 9: the Live refresh dialog's cancel closes it (target: the screen's onEvent). */
    @Override
    public Object invoke() {
        LiveScreenActions.close(target, 7);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object key) {
        // Accepts Compose's key event or the platform one. Anything else is not a key and is
        // returned unconsumed.
        android.view.KeyEvent nativeEvent = key instanceof androidx.compose.ui.input.key.KeyEvent
                ? ((androidx.compose.ui.input.key.KeyEvent) key).getNativeKeyEvent() : key instanceof android.view.KeyEvent ? (android.view.KeyEvent) key : null;
        if (nativeEvent == null) return false;
        int delta;
        if (nativeEvent.getKeyCode() == android.view.KeyEvent.KEYCODE_DPAD_LEFT) delta = -50;
        else if (nativeEvent.getKeyCode() == android.view.KeyEvent.KEYCODE_DPAD_RIGHT) delta = 50;
        else return false;
        // Only key-down moves the delay, but left and right return true for both down and up. So
        // one press adjusts once and neither half is passed on. Other keys return false.
        if (nativeEvent.getAction() == android.view.KeyEvent.ACTION_DOWN) ((ValueCallback) target).invoke(new SettingsEvent.AdjustAudioDelay(delta));
        return true;
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        NavController navigator = (NavController) target;
        switch (kind) {
            case 3:
            case 5:
                // Kinds 3 and 5 put the third value into NavRequest's last slot. The default
                // branch, taken by 2, 4 and any kind not listed, leaves that slot null.
                NavController.navigate(navigator, new NavRequest(((Number) first).longValue(), null, ((Number) second).longValue(), false, ((Number) third).longValue()));
                break;
            case 6: {
                // Starts the station with the Context that the wrapped navigation controller
                // holds.
                RadioPlayer.select(navigator.real.getContext(), (RadioStationEntity) first);
                break;
            }
            default:
                NavController.navigate(navigator, new NavRequest(((Number) first).longValue(), null, ((Number) second).longValue(), false, null));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
