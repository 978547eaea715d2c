/*
 * Static bridges from untyped call sites to Compose and the home screen composables. Each method
 * unwraps the wrapped modifier and composer, calls through, and wraps any result again. Nothing is
 * kept between calls.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Helpers the merged composable bodies share under this name: Kotlin's null-safe equality,
 * Modifier.drawWithContent, and HomeScreen's shortcut card, hero and sports rows and trackFocus.
 */
public final class SharedUi {
    private SharedUi() { }

    /** Intrinsics.areEqual: null-safe equals. */
    public static boolean areEqual(Object a, Object b) { return kotlin.jvm.internal.Intrinsics.areEqual(a, b); }

    /** Modifier.drawWithContent(onDraw). */
    @SuppressWarnings("unchecked")
    public static Modifier2 drawWithContent(Object modifier, Function1 onDraw) {
        // The modifier is unwrapped through ComposeValue.real, and the decorated Modifier returned
        // is wrapped again as Modifier2.
        return new Modifier2(androidx.compose.ui.draw.DrawModifierKt.drawWithContent((androidx.compose.ui.Modifier) ComposeValue.real(modifier), onDraw));
    }

    /** HomeScreen's trackFocus (HomeFocus): the card's focus requester, made once per key, and its focus record. */
    @SuppressWarnings("unchecked")
    public static Modifier2 getOrCreateState(java.util.Map focusTargets, ValueHolder3 focusedItem, String key) { return HomeFocus.trackFocus(focusTargets, focusedItem, key); }

    /** HomeScreen's shortcut card (Live TV, Settings): HomeShortcutCard. */
    public static void HomeCard(String title, int iconRes, kotlin.jvm.functions.Function0 onClick, Object modifier, Object composer, int changed) {
        // The callee always receives 0 as its changed flags, so it compares each argument itself
        // rather than relying on the caller's flags. The row methods below do the same.
        HomeShortcutsKt.HomeShortcutCard(title, iconRes, onClick, (androidx.compose.ui.Modifier) ComposeValue.real(modifier), Composer.unwrap(composer), 0);
    }

    /** HomeScreen's hero row (HomeHero.kt). */
    @SuppressWarnings("unchecked")
    public static void HeroRow(java.util.List hero, kotlin.jvm.functions.Function1 trackFocus, kotlin.jvm.functions.Function1 onOpen, Object composer, int changed) {
        HomeHeroKt.HeroRow(hero, trackFocus, onOpen, Composer.unwrap(composer), 0);
    }

    /** HomeScreen's sports row (HomeSports.kt). */
    @SuppressWarnings("unchecked")
    public static void SportsRow(java.util.List sportsEvents, kotlin.jvm.functions.Function1 trackFocus, kotlin.jvm.functions.Function0 onOpen, Object composer, int changed) {
        HomeSportsKt.SportsRow(sportsEvents, trackFocus, onOpen, Composer.unwrap(composer), 0);
    }

    /** HomeScreen's live-now row (HomeRowsUi.kt). */
    @SuppressWarnings("unchecked")
    public static void LiveNowRow(java.util.List liveNow, kotlin.jvm.functions.Function1 trackFocus, kotlin.jvm.functions.Function1 onLongPress, Object composer, int changed) {
        HomeRowsUiKt.LiveNowRow(liveNow, trackFocus, onLongPress, Composer.unwrap(composer), 0);
    }
}
