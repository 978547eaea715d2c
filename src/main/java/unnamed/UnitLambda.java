/*
 * Maps a byte kind, fixed at construction, to one navigation action. That action runs on every
 * invoke, and invoke always returns kotlin's Unit whatever the kind.
 */
package unnamed;

/**
 * The nav host's no-argument navigation callbacks (AppNavHostContent), by kind: 5 and 20 add a
 * playlist (onboarding's form); 13 the playlists, 14 the licenses; 17 a backup import (backup
 * transfer, restore); 18 the sports schedule (live TV); 11 the FFmpeg license; 15 (help) has no
 * route in the tree yet and does nothing; every other kind goes back.
 */
public final class UnitLambda implements Provider3 {
    public final NavController navigator;
    /**
     * A plain byte, not an enum: any value without a case falls to the default branch and pops the
     * back stack. A new kind that is never added here therefore navigates back.
     */
    public final byte kind;

    public UnitLambda(NavController navigator, byte kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 5:
            case 20:
                NavController.navigate(navigator, OnboardingRoute.INSTANCE);
                break;
            case 13:
                NavController.navigate(navigator, PlaylistsRoute.INSTANCE);
                break;
            case 14:
                NavController.navigate(navigator, LicensesRoute.INSTANCE);
                break;
            case 17:
                // Unlike the singleton routes, a fresh BackupTransferRoute is built on each
                // invoke, with true passed to its constructor.
                NavController.navigate(navigator, new BackupTransferRoute(true));
                break;
            case 18:
                NavController.navigate(navigator, SportsRoute.INSTANCE);
                break;
            case 11:
                NavController.navigate(navigator, FfmpegLicenseRoute.INSTANCE);
                break;
            case 15:
                break;
            default:
                NavController.popBackStack(navigator);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
