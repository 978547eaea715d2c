/*
 * Static forwards: safeEquals goes to Intrinsics.areEqual, and the two card functions go to
 * HomeRowsUiKt after unwrapping the composer, always passing changed flags of 0 in place of the
 * caller's value.
 */
package unnamed;

/** Kotlin's null-safe equality (Intrinsics.areEqual) under the name data classes call. */
public final class AppCommon {
    private AppCommon() {
    }

    public static boolean safeEquals(Object first, Object second) {
        // Two nulls compare equal, and null against a non-null value is false; otherwise the
        // result is first.equals(second).
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** HomeScreen's continue-watching card (HomeRowsUi.kt's ContinueCard). */
    public static void ContinueCard(LazyListEntry entry, Provider3 onClick, ContinueState modifier, Provider3 onLongClick, Object composer, int changed) {
        HomeRowsUiKt.ContinueCard(entry, onClick, modifier, onLongClick, Composer.unwrap(composer), 0);
    }

    /** HomeScreen's next-up poster card (HomeRowsUi.kt's HomePosterCard over PosterCardContent). */
    public static void HomePosterCard(String title, String imageUrl, String label, String episodeLabel, String description, Provider3 onClick, ContinueState modifier, Provider3 onLongClick, Object composer, int changed) {
        HomeRowsUiKt.HomePosterCard(title, imageUrl, label, episodeLabel, description, onClick, modifier, onLongClick, Composer.unwrap(composer), 0);
    }
}
