/*
 * Turns a one-argument callback into a navigation call on the held controller and picks the
 * destination by kind; the callback always returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The nav host's one-argument navigation callbacks (AppNavHostContent), by kind: 1 a profile was
 * picked (the profiles screen): home; 5, 6, 7, 10 a series was picked (search, series grid, home
 * card, series detail): its detail route; 3, 4, 8 the screen hands the route to open.
 */
public final class ComposableBuilder implements Function1<Object, Object> {
    public final NavController navigator;
    public final byte kind;

    public ComposableBuilder(NavController navigator, byte kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        // kind is fixed per instance, so each callback always takes the same branch.
        switch (kind) {
            case 1:
                // The argument is not read; home opens for any value.
                NavController.navigate(navigator, HomeRoute.INSTANCE);
                break;
            case 5:
            case 6:
            case 7:
            case 10:
                // The argument must be a Number holding the series id, so 42L opens
                // SeriesDetailRoute(42). Another type throws ClassCastException, and null throws
                // NullPointerException.
                NavController.navigate(navigator, new SeriesDetailRoute(((Number) arg).longValue()));
                break;
            default:
                // Any other kind passes the argument through as the route object itself.
                NavController.navigate(navigator, arg);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
