package unnamed;

import kotlin.jvm.functions.Function1;

/** Three destinations the nav host calls: showListWithAction live TV (HomeRoute: play a channel, open sports), showList the movies grid (MoviesRoute: open, play), showWithAction the playlists (PlaylistsRoute: add a playlist). */
public final class ChannelUtils {
    private ChannelUtils() { }

    public static void showList(Function1 onOpen, SuspendFunction2 onPlay, Object viewModel, Object modifier, Composer composer, int changed) {
        NavScreensKt.MoviesHome(onOpen, DesignOps.c(composer), 0);
    }

    public static void showListWithAction(SuspendFunction2 onPlayChannel, Provider3 onOpenSports, Object viewModel, Composer composer, int changed) {
        NavScreensKt.LiveHome(DesignOps.action(onOpenSports), DesignOps.c(composer), 0);
    }

    public static void showWithAction(Provider3 onAddPlaylist, Object viewModel, Composer composer, int changed) {
        NavScreensKt.PlaylistsHome(DesignOps.action(onAddPlaylist), DesignOps.c(composer), 0);
    }
}
