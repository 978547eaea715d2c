/*
 * Two static entry points that forward to Compose functions, each passing DesignOps.c of the given
 * composer and changed flags of 0, so the caller's changed value is never passed on.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** The profiles screen (ProfilesRoute) as the nav host calls it: the picked profile's callback (ComposableBuilder 1) and its view model (null: the default). */
public final class AppBar {
    private AppBar() { }

    public static void show(Function1 onProfilePicked, Object viewModel, Composer composer, int changed) {
        // The last argument is 1 exactly when viewModel is null; any non-null value is cast to
        // ProfilesViewModel and fails with ClassCastException for another type.
        ProfilesScreenKt.ProfilesScreen((ProfilesViewModel) viewModel, DesignOps.c(composer), 0, viewModel == null ? 1 : 0);
    }

    /** The add-profile dialog's avatar heading (avatar index, name, the avatar's change). */
    public static void Heading(int avatar, String name, Function1 onAvatarChange, Composer composer, int changed) {
        ComposeLambdaPartsKt.AvatarHeading(avatar, name, onAvatarChange, DesignOps.c(composer), 0);
    }
}
