/*
 * Holds the six lists behind the home screen rows as one immutable value, with list-based
 * equality, hashing and text form. The six rows are now, next, recent, trend, list and sports. Two
 * static helpers draw the upper and lower rows by passing their arguments to row functions in
 * HomeRowsUiKt.
 */
package unnamed;

import java.util.List;

public final class HomeRows {

    public final List now;

    public final List next;

    public final List recent;

    public final List trend;

    public final List list;

    public final List sports;

    public HomeRows(List now, List next, List recent, List trend, List list, List sports) {
        // Each getClass call throws NullPointerException for a null list, so every row must be
        // present, though it may be empty.
        now.getClass();
        next.getClass();
        recent.getClass();
        trend.getClass();
        list.getClass();
        sports.getClass();
        this.now = now;
        this.next = next;
        this.recent = recent;
        this.trend = trend;
        this.list = list;
        this.sports = sports;
    }

    public final List getList() {
        return this.list;
    }

    public final List getNext() {
        return this.next;
    }

    public final List getNow() {
        return this.now;
    }

    public final List getRecent() {
        return this.recent;
    }

    public final List getSports() {
        return this.sports;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null.
        if (!(other instanceof HomeRows)) {
            return false;
        }
        HomeRows hn = (HomeRows) other;
        // Lists are compared with safeEquals in field order, and the first mismatch returns false.
        if (!CollectionsKt.safeEquals(this.now, hn.now)) {
            return false;
        }
        if (!CollectionsKt.safeEquals(this.next, hn.next)) {
            return false;
        }
        if (!CollectionsKt.safeEquals(this.recent, hn.recent)) {
            return false;
        }
        if (!CollectionsKt.safeEquals(this.trend, hn.trend)) {
            return false;
        }
        if (!CollectionsKt.safeEquals(this.list, hn.list)) {
            return false;
        }
        if (!CollectionsKt.safeEquals(this.sports, hn.sports)) {
            return false;
        }
        return true;
    }

    public final List getTrend() {
        return this.trend;
    }

    @Override
    public final int hashCode() {
        // The seed is now's hash times 31. combineObject then folds in next, recent, trend and
        // list with multiplier 31, and sports' hash is added last. Calling hashCode directly
        // relies on the constructor having rejected null lists.
        return this.sports.hashCode() + HashCombiner.combineObject(HashCombiner.combineObject(HashCombiner.combineObject(HashCombiner.combineObject(this.now.hashCode() * 31, 31, this.next), 31, this.recent), 31, this.trend), 31, this.list);
    }

    @Override
    public final String toString() {
        return "HomeRows(now=" + this.now + ", next=" + this.next + ", recent=" + this.recent + ", trend=" + this.trend + ", list=" + this.list + ", sports=" + this.sports + ")";
    }

    /** HomeScreen's upper row (HomeScreen.kt:377): continue watching (see HomeRowsUi.kt). */
    public static void UpperRow(c23 items, kotlin.jvm.functions.Function1 trackFocus, wf2 onOpen, wf2 onMenu, yh2 composer, int changed) {
        // Passes the composer unwrapped and 0 as the change flags.
        HomeRowsUiKt.ContinueWatchingRow(items, trackFocus, onOpen, onMenu, Composer.unwrap(composer), 0);
    }

    /** HomeScreen's lower row (HomeScreen.kt:443): next up (see HomeRowsUi.kt). */
    public static void LowerRow(c23 items, kotlin.jvm.functions.Function1 trackFocus, wf2 onOpen, wf2 onMenu, yh2 composer, int changed) {
        // Same delegation as UpperRow, but to the next-up row.
        HomeRowsUiKt.NextUpRow(items, trackFocus, onOpen, onMenu, Composer.unwrap(composer), 0);
    }
}
