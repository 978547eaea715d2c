/*
 * A single four-argument function object that serves as the content of several navigation
 * destinations and of one lazy-grid item, choosing its body by the kind byte given at
 * construction. Kinds 0 to 6 cast captured to a NavController, build or reuse one to three
 * callback objects bound to it, and hand them to a screen function; any other kind casts captured
 * to an ItemContent and calls it inside the grid item scope. Each body wraps its work in trace
 * start and end events only while ComposeTrace reports a trace in progress, and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

public final class NavHostContent implements Function4 {
    /**
     * Selects the branch of invoke; it must agree with the type of captured, or the cast there
     * throws ClassCastException.
     */
    public final byte kind;
    /**
     * A NavController for kinds 0 to 6, an ItemContent for every other kind.
     */
    public final Object captured;

    public NavHostContent(Object captured, byte kind) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * scope is read only by the grid branch and entry only by kinds 1 and 4; in the grid branch
     * changedFlags must be an Integer, since it is cast and unboxed.
     */
    @Override
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changedFlags) {
        // Sentinel compared by identity with each rememberedValue result; a match, like a true
        // result from h, makes the branch build a new object instead of reusing the one read.
        ComposeKeyStack composeKeyStack = OperationConstants.DEFAULT_OP_CODE;
        Unit unit = Unit.INSTANCE;
        Object target = this.captured;
        switch (this.kind) {
            case 0: {
                NavController navController = (NavController) target;
                Composer composer = (Composer) composerArg;
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:227)");
                }
                // Read-then-store pattern used in every branch: rememberedValue is read, and when
                // h returned true or the read gave the sentinel, a fresh NavControllerAction with
                // code 23 is built and passed to updateRememberedValue; otherwise the object read
                // is reused as is.
                boolean changed = composer.h(navController);
                Object first = composer.rememberedValue();
                if (changed || first == composeKeyStack) {
                    first = new NavControllerAction(navController, (byte) 23);
                    composer.updateRememberedValue(first);
                }
                Provider3 provider3 = (Provider3) first;
                // The second callback repeats the pattern with its own read and store and code 24;
                // both go, in this order, to ScreenScaffold.render.
                boolean changed2 = composer.h(navController);
                Object second = composer.rememberedValue();
                if (changed2 || second == composeKeyStack) {
                    second = new NavControllerAction(navController, (byte) 24);
                    composer.updateRememberedValue(second);
                }
                ScreenScaffold.render(provider3, (Provider3) second, null, null, composer, 0, 12);
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd();
                }
                return unit;
            }
            case 1: {
                NavController navController = (NavController) target;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entry;
                Composer composer = (Composer) composerArg;
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:483)");
                }
                // The two h results are joined with a non-short-circuit OR, so h is still called
                // for the back stack entry when the first call returned true, and a true from
                // either rebuilds the NavigationAction.
                boolean changed = composer.h(navController) | composer.h(navBackStackEntry);
                Object first = composer.rememberedValue();
                if (changed || first == composeKeyStack) {
                    first = new NavigationAction(navController, navBackStackEntry, (byte) 14);
                    composer.updateRememberedValue(first);
                }
                Footer.actionScreen((Provider3) first, null, composer, 0);
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd();
                }
                return unit;
            }
            case 2: {
                NavController navController = (NavController) target;
                Composer composer = (Composer) composerArg;
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:531)");
                }
                boolean changed = composer.h(navController);
                Object first = composer.rememberedValue();
                if (changed || first == composeKeyStack) {
                    // Codes 2 and 3 give the two NavControllerCallback objects for
                    // StreamDiagnosticsScreen, first and second in that order.
                    first = new NavControllerCallback(navController, (byte) 2);
                    composer.updateRememberedValue(first);
                }
                Provider3 provider3 = (Provider3) first;
                boolean changed2 = composer.h(navController);
                Object second = composer.rememberedValue();
                if (changed2 || second == composeKeyStack) {
                    second = new NavControllerCallback(navController, (byte) 3);
                    composer.updateRememberedValue(second);
                }
                StreamDiagnosticsScreenKt.StreamDiagnosticsScreen(provider3, (Provider3) second, null, composer, 0);
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd();
                }
                return unit;
            }
            case 3: {
                NavController navController = (NavController) target;
                Composer composer = (Composer) composerArg;
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:621)");
                }
                boolean changed = composer.h(navController);
                Object first = composer.rememberedValue();
                if (changed || first == composeKeyStack) {
                    first = new NavControllerAction(navController, (byte) 27);
                    composer.updateRememberedValue(first);
                }
                Provider3 provider3 = (Provider3) first;
                boolean changed2 = composer.h(navController);
                Object second = composer.rememberedValue();
                if (changed2 || second == composeKeyStack) {
                    second = new NavControllerAction(navController, (byte) 28);
                    composer.updateRememberedValue(second);
                }
                Provider3 provider32 = (Provider3) second;
                boolean changed3 = composer.h(navController);
                Object third = composer.rememberedValue();
                if (changed3 || third == composeKeyStack) {
                    third = new NavControllerAction(navController, (byte) 29);
                    composer.updateRememberedValue(third);
                }
                // Unlike kind 0, this branch fills the third callback slot of
                // ScreenScaffold.render, with code 29, and passes 8 rather than 12 as its last
                // argument.
                ScreenScaffold.render(provider3, provider32, (Provider3) third, null, composer, 0, 8);
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd();
                }
                return unit;
            }
            case 4: {
                NavController navController = (NavController) target;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entry;
                Composer composer = (Composer) composerArg;
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:631)");
                }
                // The enabled flag comes from the AdSettings object that
                // MiscHelpers.runWithSavedState returns for this back stack entry and class; it is
                // read on every call, before any remembered value.
                boolean enabled = ((AdSettings) MiscHelpers.runWithSavedState(navBackStackEntry, Reflection.a.b(AdSettings.class))).enabled;
                // The FlagNavAction is rebuilt when changed(enabled) or h(navController) returns
                // true, and it then carries the enabled value read on this run.
                boolean changed = composer.changed(enabled) | composer.h(navController);
                Object first = composer.rememberedValue();
                if (changed || first == composeKeyStack) {
                    first = new FlagNavAction(enabled, navController, (byte) 3);
                    composer.updateRememberedValue(first);
                }
                Provider3 provider3 = (Provider3) first;
                boolean changed2 = composer.h(navController);
                Object second = composer.rememberedValue();
                if (changed2 || second == composeKeyStack) {
                    // Callback code 0 is a separate object from the flag action and is rebuilt
                    // only on h(navController) or the sentinel.
                    second = new NavControllerCallback(navController, (byte) 0);
                    composer.updateRememberedValue(second);
                }
                Footer.twoActionScreen(provider3, (Provider3) second, null, composer, 0);
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd();
                }
                return unit;
            }
            case 5: {
                NavController navController = (NavController) target;
                Composer composer = (Composer) composerArg;
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:645)");
                }
                boolean changed = composer.h(navController);
                Object first = composer.rememberedValue();
                if (changed || first == composeKeyStack) {
                    // One callback, code 25, is all Footer.simpleScreen receives.
                    first = new NavControllerAction(navController, (byte) 25);
                    composer.updateRememberedValue(first);
                }
                Footer.simpleScreen((Provider3) first, null, composer, 0);
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd();
                }
                return unit;
            }
            case 6: {
                NavController navController = (NavController) target;
                Composer composer = (Composer) composerArg;
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:345)");
                }
                boolean changed = composer.h(navController);
                Object first = composer.rememberedValue();
                if (changed || first == composeKeyStack) {
                    // One NavControllerCallback, code 1, goes to PageHeader.render.
                    first = new NavControllerCallback(navController, (byte) 1);
                    composer.updateRememberedValue(first);
                }
                PageHeader.render((Provider3) first, null, composer, 0);
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd();
                }
                return unit;
            }
            default: {
                ItemContent itemContent = (ItemContent) target;
                LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedFlags;
                // When bits 2 and 4 (mask 6) of the flags are both clear, one of them is set from
                // f(scope): 4 when it returns true, 2 otherwise, so flags 0 becomes 2 or 4.
                if ((intValue & 6) == 0) {
                    intValue |= composer.f(lazyGridItemScope) ? 4 : 2;
                }
                // The second argument to S is false only when bits 1, 2 and 128 of the flags equal
                // exactly 130: flags 2 mask to 2, giving true, while flags 130 give false.
                if (composer.S(intValue & 1, (intValue & 131) != 130)) {
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("androidx.compose.foundation.lazy.grid.LazyGridIntervalContent.item.<anonymous> (LazyGridIntervalContent.kt:55)");
                    }
                    // Only the bits under mask 14 of the flags are forwarded to the item content.
                    itemContent.invoke(lazyGridItemScope, composer, intValue & 14);
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd();
                    }
                } else {
                    // When S returns false the item content is not invoked and skipToGroupEnd is
                    // called instead.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
