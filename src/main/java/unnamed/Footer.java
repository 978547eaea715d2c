/*
 * Static bridges used by several screens, each forwarding to a platform, Guava, Kotlin or
 * design-system call, with composers passed through DesignOps or Composer. Two methods hold logic.
 * focusRequester hands the player menu's single requester to one row, then clears the pending
 * flag. sleepOption resolves a lazily chosen requester when the row is composed and wraps its key
 * into the click callback. The screen bridges pass 0 as the changed mask, so the called composable
 * checks its own arguments for changes.
 */
package unnamed;

import android.content.Context;
import android.view.Display;
import androidx.core.content.ContextCompat;

public final class Footer {
    private Footer() {}

    /** The time relative to now (TimeFormat.relativeTimeText). */
    public static String relativeTimeText(long time, Composer composer) { return TimeFormat.relativeTimeText(time, composer); }

    /** The context's display, or the default display for a context without one. */
    public static Display getDisplay(Context context) {
        return ContextCompat.getDisplayOrDefault(context);
    }

    /** kotlin.io.FileSystemException's message: "file -> other: reason". */
    public static String buildMessage(java.io.File file, java.io.File other, String reason) {
        // Kotlin builds the message as the file, then " -> other" when other is non-null, then ":
        // reason" when reason is non-null; for example files a and b with reason "exists" give "a
        // -> b: exists".
        return new kotlin.io.FileSystemException(file, other, reason).getMessage();
    }

    /** Same as {@link #getDisplay}. */
    public static Display findDisplay(Context context) { return ContextCompat.getDisplayOrDefault(context); }

    /** Guava's Futures.immediateFuture. */
    public static <T> com.google.common.util.concurrent.ListenableFuture<T> immediateFuture(T value) {
        return com.google.common.util.concurrent.Futures.immediateFuture(value);
    }

    /**
     * The player menu's row (label, selected, focusRequester, toggle = null, description = null,
     * onClick): the menu row of DesignSystem.kt; see {@link DesignOps}.
     */
    public static void menuItem(String label, boolean selected, Object focusRequester, Boolean toggle, String description, Object onClick,
            Object composer, int changed, int mask) {
        // Bits 8 and 16 of mask mark toggle and description as defaulted, so each becomes null
        // whatever was passed; mask 24 drops both.
        DesignOps.menuItem(label, selected, focusRequester, (mask & 8) != 0 ? null : toggle, (mask & 16) != 0 ? null : description, onClick, composer);
    }

    /** A section title of the player menu. */
    public static void sectionTitle(int changed, Object composer, String title) { DesignOps.sectionTitle(title, composer); }

    /**
     * The menu's initial focus: the shared requester goes to the one row whose id is the selected
     * one (the first row when none is selected) while {@code pending} still holds; other rows get none.
     */
    public static oc2 focusRequester(pe6 pending, String selectedId, oc2 requester, String id) {
        // Only the first call with a matching id while pending.o is true wins. With selectedId
        // "m60", the "m30" row gets null, the "m60" row gets the requester and clears the flag,
        // and every later row gets null.
        if (pending.o && (selectedId == null || selectedId.equals(id))) {
            pending.o = false;
            return requester;
        }
        return null;
    }

    /**
     * A sleep-timer choice of the player menu: a menu row, checked when selected, whose click
     * hands its key ("off", "m15" ... "end") to onSelect; focus is the row's lazily chosen requester.
     */
    public static void sleepOption(String key, String label, boolean selected, Object focus, Object onSelect, Object composer, int changed) {
        // A Function0 focus, such as FocusLambda, is invoked here during composition, so it
        // consumes the pending requester in the order rows are composed; any other value is passed
        // as is.
        DesignOps.menuItem(label, selected, focus instanceof kotlin.jvm.functions.Function0 ? ((kotlin.jvm.functions.Function0<?>) focus).invoke() : focus,
                null, null, (kotlin.jvm.functions.Function0<Object>) () -> { DesignOps.select(onSelect, key); return kotlin.Unit.INSTANCE; }, composer);
    }

    /** An entry of an information list (title, text, modifier); see {@link DesignOps}. */
    public static void o(String title, String text, Object modifier, Object composer, int changed) { DesignOps.infoEntry(title, text, modifier, composer); }

    /** Guava's Futures.immediateFailedFuture. */
    public static <T> com.google.common.util.concurrent.ListenableFuture<T> failure(Throwable error) {
        // The future is already failed, so get throws an ExecutionException wrapping error.
        return com.google.common.util.concurrent.Futures.immediateFailedFuture(error);
    }

    /** Guava's Futures.immediateFuture (a completed result). */
    public static <T> com.google.common.util.concurrent.ListenableFuture<T> successValue(T value) {
        return com.google.common.util.concurrent.Futures.immediateFuture(value);
    }

    /** The player's play/pause toggle (VOD controls); see DesignSystem.kt's PlayPauseButton. */
    public static void playPause(boolean isPlaying, Object onToggle, Object composer, int changed) {
        DesignSystemKt.PlayPauseButton(isPlaying, DesignOps.action(onToggle), Composer.unwrap(composer), 0);
    }

    /** A settings page of the nav host with its back action (AppNavHostContent kind 19, UnitLambda 10). */
    public static void show(Provider3 onBack, Object composer, int changed) {
        // The title resource and the "settings_page" string are fixed, so only the back action
        // differs between callers.
        NavScreensKt.SettingsPage(R.string.nav_settings, "settings_page", DesignOps.action(onBack), DesignOps.c(composer), 0);
    }

    /** The crash reports (NavHostContent kind 1): back (callback, modifier); see ShellLessScreens.kt. */
    public static void actionScreen(Provider3 onBack, Object modifier, Object composer, int changed) {
        ShellLessScreensKt.CrashReportsScreen(DesignOps.action(onBack), DesignOps.c(composer), 0);
    }

    /** The backup transfer (NavHostContent kind 4): done and back; see ShellLessScreens.kt. */
    public static void twoActionScreen(Provider3 onDone, Provider3 onBack, Object modifier, Object composer, int changed) {
        ShellLessScreensKt.BackupTransferScreen(DesignOps.action(onDone), DesignOps.action(onBack), DesignOps.c(composer), 0);
    }

    /** A shell-less page with back (NavHostContent kind 5); see ShellLessScreens.kt. */
    public static void simpleScreen(Provider3 onBack, Object modifier, Object composer, int changed) {
        ShellLessScreensKt.BackPage(DesignOps.action(onBack), DesignOps.c(composer), 0);
    }
}
