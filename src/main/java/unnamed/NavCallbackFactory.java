/*
 * Turns a byte kind into one fixed argument for a one-value callback: either an audio-delay step
 * in milliseconds or a drawer section. invoke simply calls d, so the same object serves both
 * callback interfaces and produces the same effect through either.
 */
package unnamed;

/**
 * Callbacks over a one-value callback, by kind. 1, 2: the audio-delay buttons of the A/V menu
 * (-50 and +50 ms). 5 to 23: the shell's callback of one nav-host route (NavHostRouteContent),
 * which hands the drawer's onSelect that route's section (series 7, 14; profiles 21, 23; settings
 * 5, 8, 15, 18, 22; search 6; radio 13; guide 16; live 17; movies 10, 11).
 */
public final class NavCallbackFactory implements uf2, Provider3 {
    private final wf2 callback;
    private final byte kind;

    public NavCallbackFactory(wf2 callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return d();
    }

    @Override
    public Object d() {
        switch (kind) {
            case 1:
            case 2:
                // Kind 1 passes -50 and kind 2 passes 50, so one class serves both direction
                // buttons.
                callback.b(kind == 1 ? -50 : 50);
                break;
            case 7:
            case 14:
                callback.b(NavSection.SERIES);
                break;
            case 21:
            case 23:
                callback.b(NavSection.PROFILES);
                break;
            case 6:
                callback.b(NavSection.SEARCH);
                break;
            case 13:
                callback.b(NavSection.RADIO);
                break;
            case 16:
                callback.b(NavSection.GUIDE);
                break;
            case 17:
                callback.b(NavSection.LIVE);
                break;
            case 10:
            case 11:
                callback.b(NavSection.MOVIES);
                break;
            // This is a catch-all: any kind not matched above, such as 0, 3, 4 or 9, also selects
            // SETTINGS, not only the settings kinds.
            default:
                callback.b(NavSection.SETTINGS);
                break;
        }
        return m88.a;
    }
}
