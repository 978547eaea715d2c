/*
 * Converts jump-dialog text to a millisecond position and hosts the composable entry points for
 * the home, movies and playlists destinations. The home entry builds a lambda that shows the Live
 * screen and passes it to HomeRoute as content. That lambda sends channel play straight to the
 * play callback, and archive play through a ValueLambda of kind 5 on the navigator.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** The jump dialog's typed time (toPosition) and three destinations the nav host calls: showListWithAction home (HomeRoute: the home screen, its Live TV card the Live screen), showList the movies grid (MoviesRoute: open, play), showWithAction the playlists (PlaylistsRoute: add a playlist). */
public final class ChannelUtils {
    private ChannelUtils() { }

    /** The typed time {@code text} ("1:02:03", "2:03" or seconds) in ms; {@code fallback} when it is no time. */
    public static long toPosition(long fallback, String text) {
        // The -1 limit keeps empty trailing pieces, so "1:" or empty text fails parsing and
        // returns the fallback.
        String[] parts = text.trim().split(":", -1);
        if (parts.length > 3) return fallback;
        long total = 0L;
        for (String part : parts) {
            long value;
            try { value = Long.parseLong(part.trim()); } catch (NumberFormatException e) { return fallback; }
            // A negative piece such as "-5" parses but returns the fallback.
            if (value < 0L) return fallback;
            // Each piece counts 60 times the next: "1:02:03" gives 1, then 62, then 3723 s,
            // returned as 3723000 ms, and "2:03" gives 123000.
            total = total * 60L + value;
        }
        return total * 1000L;
    }

    public static void showList(Function1 onOpen, SuspendFunction2 onPlay, Object viewModel, Object modifier, Composer composer, int changed) {
        VodScreensKt.MoviesRoute(onOpen, DesignOps.c(composer), 0);
    }

    /**
     * The home route (HomeScreen.kt's HomeRoute); its Live TV card shows the Live screen (LiveScreenKt.LiveScreen): a picked channel opens the player through the nav
     * host's onPlayChannel(stream id, playlist id); a programme of the archive dialog plays from its
     * start through the nav host's catch-up callback (ValueLambda 5: stream id, playlist id, start ms).
     */
    public static void showListWithAction(SuspendFunction2 onPlayChannel, Provider3 onOpenSports, Object viewModel, Composer composer, int changed) {
        kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> live = (c, ch) -> {
            showLive(onPlayChannel, onOpenSports, viewModel, Composer.wrap(c));
            return kotlin.Unit.INSTANCE;
        };
        // The play callback must be an AppNavHostContent, because its navigator is read through
        // this cast; any other type fails the cast.
        HomeScreenKt.HomeRoute(((AppNavHostContent) onPlayChannel).navigator, onPlayChannel, live, DesignOps.c(composer), 0);
    }

    private static void showLive(SuspendFunction2 onPlayChannel, Provider3 onOpenSports, Object viewModel, Composer composer) {
        ComposableFunction3 play = onPlayChannel::invoke;
        ComposableFunction3 playArchive = (channel, programme) -> new ValueLambda(((AppNavHostContent) onPlayChannel).navigator, (byte) 5)
                .invoke(((ChannelId) channel).channelId, ((ChannelId) channel).sourceId, ((ProgrammeSlot) programme).startMs);
        LiveScreenKt.LiveScreen(play, onOpenSports, playArchive, null, (LiveViewModel) viewModel, composer, 0);
    }

    public static void showWithAction(Provider3 onAddPlaylist, Object viewModel, Composer composer, int changed) {
        PlaylistsScreenKt.PlaylistsRoute(DesignOps.action(onAddPlaylist), DesignOps.c(composer), 0);
    }
}
