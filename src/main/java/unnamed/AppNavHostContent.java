/*
 * Maps a one-byte kind to one of two behaviours behind a single two-argument invoke. Kinds 1 to 9
 * unbox two Long arguments and pass a NavRequest built from them to NavController.navigate. Kind
 * 0, kinds 10 to 23 and every other value treat the arguments as a Composer and an Integer flag
 * word, and emit one screen or bar. Each content branch builds the callbacks it passes down and
 * keeps them in the composer's remembered values, building a new one only when the navigator has
 * changed or the slot still holds the DEFAULT_OP_CODE marker. Several content branches create new
 * instances of this same class with kinds 1 to 7, so a screen and the navigation it fires share
 * one navigator.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Immutable function object whose invoke branch is fixed at construction by kind, so one class
 * serves as many distinct callbacks that differ only in that byte.
 */
public final class AppNavHostContent implements SuspendFunction2 {
    /**
     * Branch selector. Values 1 to 9 are navigation callbacks, and 0 and 10 to 23 are content. Any
     * other byte, negative ones included, falls to the default content branch.
     */
    public final byte kind;
    /**
     * The target every branch works on. Navigation branches pass it to NavController.navigate, and
     * content branches both key their remembered callbacks on it and hand it to the callback
     * objects they build.
     */
    public final NavController navigator;

    /**
     * Takes the navigator first and the kind second, with no check on either; an out-of-range kind
     * is accepted and later routed to the default branch.
     */
    public AppNavHostContent(NavController navigator, byte b) {

        this.kind = b;
        this.navigator = navigator;
    }

    /**
     * The caller must pass (Long, Long) for kinds 1 to 9 and (Composer, Integer) for the rest.
     * Each branch casts and unboxes without checking, so a mismatched type throws
     * ClassCastException and a null argument throws NullPointerException on unboxing. Every branch
     * returns Unit.INSTANCE.
     */
    @Override // SuspendFunction2
    public final Object invoke(Object arg0, Object arg1) {
        byte kind = this.kind;
        // Marker compared against each remembered value. A slot holding it is treated like a
        // changed navigator: a new callback is built and stored.
        ComposeSlotKey composerChanged = OperationConstants.DEFAULT_OP_CODE;
        // Stays false throughout. The branches that write "? true : z" therefore pass the same
        // flag as those that write the comparison alone.
        boolean z = false;
        // Shared result; every branch, navigation or content, returns this one object.
        Unit unit = Unit.INSTANCE;
        NavController navigator = this.navigator;

        // kind selects either a navigation callback (Long, Long) or a destination's content (Composer, Integer)
        switch (kind) {
            // Content branch showing AppBar with one callback. Flag test example: arg1 = 2 gives
            // (2 & 1) = 0 and (2 & 3) == 2, so shouldExecute receives (0, false); arg1 = 3 gives
            // (1, true).
            case 0:
                Composer composer = (Composer) arg0;
                int iIntValue = ((Integer) arg1).intValue();
                // When shouldExecute returns false, the else branch calls skipToGroupEnd, and
                // nothing is emitted, built or stored in this call.
                if (composer.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // Trace start and end are each guarded by isTraceInProgress, so no trace event
                    // is recorded while tracing is off.
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:507)");
                    }
                    // changed is asked before rememberedValue is read, and together they decide
                    // whether the stored ComposableBuilder of kind 1 is reused. With the same
                    // navigator as last time and a filled slot, AppBar receives the identical
                    // callback object again.
                    boolean zH = composer.changed(navigator);
                    Object objP = composer.rememberedValue();
                    if (zH || objP == composerChanged) {
                        objP = new ComposableBuilder(navigator, (byte) 1);
                        composer.updateRememberedValue(objP);
                    }
                    // The cast to Function1 holds because the block above either just stored a
                    // ComposableBuilder or found one stored by this same block earlier.
                    AppBar.show((Function1) objP, null, composer, 0);
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd();
                    }

                } else {
                    // The remembered callbacks are not touched on this path.
                    composer.skipToGroupEnd();
                }
                return unit;
            // Navigation branch. arg0 and arg1 become the first and third NavRequest arguments,
            // with null in the second and fifth. Kinds 1, 3, 4, 7 and 9 use (true, 16), kinds 2, 6
            // and 8 use (true, 48), and kind 5 uses (false, 56).
            case 1:
                long jLongValue = ((Long) arg0).longValue();
                long jLongValue2 = ((Long) arg1).longValue();

                // navigate is called statically with the navigator as its first argument. Nothing
                // is cached, so every call builds a fresh request. Example: invoke(5L, 9L) on kind
                // 1 sends NavRequest(5, null, 9, true, null, 16).
                NavController.navigate(navigator, new NavRequest(jLongValue, null, jLongValue2, true, null, 16));

                return unit;
            // Built by content kind 16 as the first SuspendFunction2 for Card.show. It matches
            // kind 1 except for 48 in the last position.
            case 2:
                long jLongValue3 = ((Long) arg0).longValue();
                long jLongValue4 = ((Long) arg1).longValue();

                NavController.navigate(navigator, new NavRequest(jLongValue3, null, jLongValue4, true, null, 48));

                return unit;
            // Passed to Card.show by content kind 16 as its second SuspendFunction2. The request
            // matches kind 1's.
            case 3:
                long jLongValue5 = ((Long) arg0).longValue();
                long jLongValue6 = ((Long) arg1).longValue();
                NavController.navigate(navigator, new NavRequest(jLongValue5, null, jLongValue6, true, null, 16));
                return unit;
            // Handed to ChannelUtils.showList by content kind 15, with the same request arguments
            // as kind 1.
            case 4:
                long jLongValue7 = ((Long) arg0).longValue();
                long jLongValue8 = ((Long) arg1).longValue();
                NavController.navigate(navigator, new NavRequest(jLongValue7, null, jLongValue8, true, null, 16));
                return unit;
            // The only navigation branch with false in the fourth position and 56 last; content
            // kind 21 passes it to ChannelUtils.showListWithAction. Example: invoke(1L, 2L) sends
            // NavRequest(1, null, 2, false, null, 56).
            case 5:
                long jLongValue9 = ((Long) arg0).longValue();
                long jLongValue10 = ((Long) arg1).longValue();
                NavController.navigate(navigator, new NavRequest(jLongValue9, null, jLongValue10, false, null, 56));
                return unit;
            // First SuspendFunction2 for AnnotationUtils.showWithSelections in content kind 12; it
            // uses 48 like kind 2.
            case 6:
                long jLongValue11 = ((Long) arg0).longValue();
                long jLongValue12 = ((Long) arg1).longValue();
                NavController.navigate(navigator, new NavRequest(jLongValue11, null, jLongValue12, true, null, 48));
                return unit;
            // Third argument of AnnotationUtils.showWithSelections in content kind 12, with the
            // same request as kind 1.
            case 7:
                long jLongValue13 = ((Long) arg0).longValue();
                long jLongValue14 = ((Long) arg1).longValue();
                NavController.navigate(navigator, new NavRequest(jLongValue13, null, jLongValue14, true, null, 16));
                return unit;
            // Same request shape as kinds 2 and 6: true and 48.
            case 8:
                long jLongValue15 = ((Long) arg0).longValue();
                long jLongValue16 = ((Long) arg1).longValue();
                NavController.navigate(navigator, new NavRequest(jLongValue15, null, jLongValue16, true, null, 48));
                return unit;
            // Same request shape as kind 1: true and 16.
            case 9:
                long jLongValue17 = ((Long) arg0).longValue();
                long jLongValue18 = ((Long) arg1).longValue();
                NavController.navigate(navigator, new NavRequest(jLongValue17, null, jLongValue18, true, null, 16));
                return unit;
            // Content branch that gives AnnotationUtils.show three navigator-bound callbacks,
            // built in the order UnitLambda 5, ComposableBuilder 3, UnitLambda 6. rememberedValue
            // reads slots by position, so reordering these blocks would make an unchanged
            // recomposition hand a stored object of one type to a cast expecting another.
            case 10:
                Composer composer2 = (Composer) arg0;
                int iIntValue2 = ((Integer) arg1).intValue();

                if (composer2.shouldExecute(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {

                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:612)");
                    }
                    boolean zH2 = composer2.changed(navigator);
                    Object objP2 = composer2.rememberedValue();
                    if (zH2 || objP2 == composerChanged) {
                        objP2 = new UnitLambda(navigator, (byte) 5);
                        composer2.updateRememberedValue(objP2);
                    }
                    // This cast holds because the slot was either just filled with a UnitLambda or
                    // filled by this same block on an earlier call.
                    Provider3 provider3 = (Provider3) objP2;
                    boolean zH3 = composer2.changed(navigator);
                    Object objP3 = composer2.rememberedValue();
                    if (zH3 || objP3 == composerChanged) {
                        objP3 = new ComposableBuilder(navigator, (byte) 3);
                        composer2.updateRememberedValue(objP3);
                    }
                    Function1 function1 = (Function1) objP3;
                    boolean zH4 = composer2.changed(navigator);
                    Object objP4 = composer2.rememberedValue();
                    if (zH4 || objP4 == composerChanged) {
                        objP4 = new UnitLambda(navigator, (byte) 6);
                        composer2.updateRememberedValue(objP4);
                    }
                    // All three callbacks depend on the same navigator, so a new navigator
                    // replaces all three in the same call.
                    AnnotationUtils.show(provider3, function1, (Provider3) objP4, null, composer2, 0);

                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            // Largest content branch: five callbacks for SearchScreen.show. They are two
            // ValueLambda (kinds 2 and 3), two ComposableBuilder (kinds 4 and 5) and one
            // UnitLambda (kind 7), passed in build order.
            case 11:
                Composer composer3 = (Composer) arg0;
                int iIntValue3 = ((Integer) arg1).intValue();
                // Because z is false, "? true : z" yields the same boolean as (iIntValue3 & 3) !=
                // 2.
                if (composer3.shouldExecute(iIntValue3 & 1, (iIntValue3 & 3) != 2 ? true : z)) {

                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:279)");
                    }
                    boolean zH5 = composer3.changed(navigator);
                    Object objP5 = composer3.rememberedValue();
                    if (zH5 || objP5 == composerChanged) {
                        objP5 = new ValueLambda(navigator, (byte) 2);
                        composer3.updateRememberedValue(objP5);
                    }
                    ComposableFunction2 composableFunction2 = (ComposableFunction2) objP5;
                    boolean zH6 = composer3.changed(navigator);
                    Object objP6 = composer3.rememberedValue();
                    if (zH6 || objP6 == composerChanged) {
                        objP6 = new ComposableBuilder(navigator, (byte) 4);
                        composer3.updateRememberedValue(objP6);
                    }
                    Function1 function12 = (Function1) objP6;
                    boolean zH7 = composer3.changed(navigator);
                    Object objP7 = composer3.rememberedValue();
                    if (zH7 || objP7 == composerChanged) {
                        objP7 = new ComposableBuilder(navigator, (byte) 5);
                        composer3.updateRememberedValue(objP7);
                    }
                    Function1 function13 = (Function1) objP7;
                    boolean zH8 = composer3.changed(navigator);
                    Object objP8 = composer3.rememberedValue();
                    if (zH8 || objP8 == composerChanged) {
                        objP8 = new ValueLambda(navigator, (byte) 3);
                        composer3.updateRememberedValue(objP8);
                    }
                    ComposableFunction2 composableFunction22 = (ComposableFunction2) objP8;
                    boolean zH9 = composer3.changed(navigator);
                    Object objP9 = composer3.rememberedValue();
                    if (zH9 || objP9 == composerChanged) {
                        objP9 = new UnitLambda(navigator, (byte) 7);
                        composer3.updateRememberedValue(objP9);
                    }
                    // The first and fourth arguments share the ComposableFunction2 type and the
                    // second and third share Function1. Swapping either pair would still compile
                    // but would attach the wrong callback.
                    SearchScreen.show(composableFunction2, function12, function13, composableFunction22, (Provider3) objP9, null, composer3, 0);

                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            // Builds two more instances of this class, kinds 6 and 7, so navigation from this
            // screen runs through the switch above with the same navigator.
            case 12:
                Composer composer4 = (Composer) arg0;
                int iIntValue4 = ((Integer) arg1).intValue();
                if (composer4.shouldExecute(iIntValue4 & 1, (iIntValue4 & 3) != 2 ? true : z)) {

                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:468)");
                    }
                    boolean zH10 = composer4.changed(navigator);
                    Object objP10 = composer4.rememberedValue();
                    if (zH10 || objP10 == composerChanged) {
                        // A new AppNavHostContent is created only when the slot needs filling. On
                        // unchanged recompositions the earlier kind 6 instance is reused.
                        objP10 = new AppNavHostContent(navigator, (byte) 6);
                        composer4.updateRememberedValue(objP10);
                    }
                    SuspendFunction2 suspendFunction2 = (SuspendFunction2) objP10;
                    boolean zH11 = composer4.changed(navigator);
                    Object objP11 = composer4.rememberedValue();
                    if (zH11 || objP11 == composerChanged) {
                        objP11 = new ComposableBuilder(navigator, (byte) 10);
                        composer4.updateRememberedValue(objP11);
                    }
                    Function1 function14 = (Function1) objP11;
                    boolean zH12 = composer4.changed(navigator);
                    Object objP12 = composer4.rememberedValue();
                    if (zH12 || objP12 == composerChanged) {
                        objP12 = new AppNavHostContent(navigator, (byte) 7);
                        composer4.updateRememberedValue(objP12);
                    }
                    SuspendFunction2 suspendFunction22 = (SuspendFunction2) objP12;
                    boolean zH13 = composer4.changed(navigator);
                    Object objP13 = composer4.rememberedValue();
                    if (zH13 || objP13 == composerChanged) {
                        objP13 = new UnitLambda(navigator, (byte) 19);
                        composer4.updateRememberedValue(objP13);
                    }
                    // The first and third arguments are kinds 6 and 7, which send (true, 48) and
                    // (true, 16) requests. Swapping them would compile but change the request
                    // built.
                    AnnotationUtils.showWithSelections(suspendFunction2, function14, suspendFunction22, (Provider3) objP13, null, null, composer4, 0);

                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            // Single-callback branch: a UnitLambda of kind 0 drives Header.showWithAction, whose
            // call here has no null argument.
            case 13:
                Composer composer5 = (Composer) arg0;
                int iIntValue5 = ((Integer) arg1).intValue();
                if (composer5.shouldExecute(iIntValue5 & 1, (iIntValue5 & 3) != 2)) {

                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:697)");
                    }
                    boolean zH14 = composer5.changed(navigator);
                    Object objP14 = composer5.rememberedValue();
                    if (zH14 || objP14 == composerChanged) {
                        objP14 = new UnitLambda(navigator, (byte) 0);
                        composer5.updateRememberedValue(objP14);
                    }
                    Header.showWithAction((Provider3) objP14, composer5, 0);

                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;

            // Five UnitLambda callbacks, kinds 13 to 17 in order, all typed Provider3, feed
            // SettingsScreenKt.show. Because every callback parameter has the same type, the
            // compiler cannot catch a swapped pair, so the kind-to-position pairing must be kept
            // by hand.
            case 14:
                Composer composer6 = (Composer) arg0;

                int iIntValue6 = ((Integer) arg1).intValue();

                if (composer6.shouldExecute(iIntValue6 & 1, (iIntValue6 & 3) != 2 ? true : z)) {
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:566)");
                    }
                    boolean zH15 = composer6.changed(navigator);
                    Object objP15 = composer6.rememberedValue();
                    if (zH15 || objP15 == composerChanged) {
                        objP15 = new UnitLambda(navigator, (byte) 13);
                        composer6.updateRememberedValue(objP15);
                    }
                    Provider3 provider32 = (Provider3) objP15;
                    boolean zH16 = composer6.changed(navigator);
                    Object objP16 = composer6.rememberedValue();
                    if (zH16 || objP16 == composerChanged) {
                        objP16 = new UnitLambda(navigator, (byte) 14);
                        composer6.updateRememberedValue(objP16);
                    }
                    Provider3 provider33 = (Provider3) objP16;
                    boolean zH17 = composer6.changed(navigator);
                    Object objP17 = composer6.rememberedValue();
                    if (zH17 || objP17 == composerChanged) {
                        objP17 = new UnitLambda(navigator, (byte) 15);
                        composer6.updateRememberedValue(objP17);
                    }
                    Provider3 provider34 = (Provider3) objP17;
                    boolean zH18 = composer6.changed(navigator);
                    Object objP18 = composer6.rememberedValue();
                    if (zH18 || objP18 == composerChanged) {
                        objP18 = new UnitLambda(navigator, (byte) 16);
                        composer6.updateRememberedValue(objP18);
                    }
                    Provider3 provider35 = (Provider3) objP18;
                    boolean zH19 = composer6.changed(navigator);
                    Object objP19 = composer6.rememberedValue();
                    if (zH19 || objP19 == composerChanged) {
                        objP19 = new UnitLambda(navigator, (byte) 17);
                        composer6.updateRememberedValue(objP19);
                    }
                    // Arguments map position by position, from kind 13 first through kind 17
                    // fifth, then null and 0.
                    SettingsScreenKt.show(provider32, provider33, provider34, provider35, (Provider3) objP19, null, composer6, 0);
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            // Pairs a ComposableBuilder of kind 8 with an instance of this class of kind 4, whose
            // invoke builds a (true, 16) request from its two Long arguments.
            case 15:
                Composer composer7 = (Composer) arg0;
                int iIntValue7 = ((Integer) arg1).intValue();
                if (composer7.shouldExecute(iIntValue7 & 1, (iIntValue7 & 3) != 2 ? true : z)) {
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:401)");
                    }
                    boolean zH20 = composer7.changed(navigator);
                    Object objP20 = composer7.rememberedValue();
                    if (zH20 || objP20 == composerChanged) {
                        objP20 = new ComposableBuilder(navigator, (byte) 8);
                        composer7.updateRememberedValue(objP20);
                    }
                    Function1 function15 = (Function1) objP20;
                    boolean zH21 = composer7.changed(navigator);
                    Object objP21 = composer7.rememberedValue();
                    if (zH21 || objP21 == composerChanged) {
                        // The child is a separate object carrying its own kind 4 and the same
                        // navigator. Its invoke never reaches this content branch.
                        objP21 = new AppNavHostContent(navigator, (byte) 4);
                        composer7.updateRememberedValue(objP21);
                    }
                    ChannelUtils.showList(function15, (SuspendFunction2) objP21, null, null, composer7, 0);
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            // Builds kinds 2 and 3 of this class around a ComposableBuilder of kind 7 and a
            // UnitLambda of kind 9, for Card.show.
            case 16:
                Composer composer8 = (Composer) arg0;
                int iIntValue8 = ((Integer) arg1).intValue();
                if (composer8.shouldExecute(iIntValue8 & 1, (iIntValue8 & 3) != 2 ? true : z)) {

                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:423)");
                    }
                    boolean zH22 = composer8.changed(navigator);
                    Object objP22 = composer8.rememberedValue();
                    if (zH22 || objP22 == composerChanged) {
                        objP22 = new AppNavHostContent(navigator, (byte) 2);
                        composer8.updateRememberedValue(objP22);
                    }
                    SuspendFunction2 suspendFunction23 = (SuspendFunction2) objP22;
                    boolean zH23 = composer8.changed(navigator);
                    Object objP23 = composer8.rememberedValue();
                    if (zH23 || objP23 == composerChanged) {
                        objP23 = new ComposableBuilder(navigator, (byte) 7);
                        composer8.updateRememberedValue(objP23);
                    }
                    Function1 function16 = (Function1) objP23;
                    boolean zH24 = composer8.changed(navigator);
                    Object objP24 = composer8.rememberedValue();
                    if (zH24 || objP24 == composerChanged) {
                        objP24 = new AppNavHostContent(navigator, (byte) 3);
                        composer8.updateRememberedValue(objP24);
                    }
                    SuspendFunction2 suspendFunction24 = (SuspendFunction2) objP24;
                    boolean zH25 = composer8.changed(navigator);
                    Object objP25 = composer8.rememberedValue();
                    if (zH25 || objP25 == composerChanged) {
                        objP25 = new UnitLambda(navigator, (byte) 9);
                        composer8.updateRememberedValue(objP25);
                    }
                    // The first and third arguments are both SuspendFunction2: kind 2 sends a
                    // (true, 48) request and kind 3 a (true, 16) one, so their order matters even
                    // though the types match.
                    Card.show(suspendFunction23, function16, suspendFunction24, (Provider3) objP25, null, null, composer8, 0);
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd();
                    }
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            // The only branch passing a lone ValueLambda: kind 6, cast to ComposableFunction2 for
            // Header.showWithValueAction.
            case 17:
                Composer composer9 = (Composer) arg0;
                int iIntValue9 = ((Integer) arg1).intValue();

                if (composer9.shouldExecute(iIntValue9 & 1, (iIntValue9 & 3) != 2)) {

                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:336)");
                    }
                    boolean zH26 = composer9.changed(navigator);
                    Object objP26 = composer9.rememberedValue();
                    if (zH26 || objP26 == composerChanged) {
                        objP26 = new ValueLambda(navigator, (byte) 6);
                        composer9.updateRememberedValue(objP26);
                    }
                    Header.showWithValueAction((ComposableFunction2) objP26, null, composer9, 0);
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd();
                    }

                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            // Banner.show receives a ComposableBuilder of kind 6 and an instance of this class of
            // kind 1, which sends the same (true, 16) request as kinds 3 and 4.
            case 18:
                Composer composer10 = (Composer) arg0;
                int iIntValue10 = ((Integer) arg1).intValue();
                if (composer10.shouldExecute(iIntValue10 & 1, (iIntValue10 & 3) != 2 ? true : z)) {

                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:446)");
                    }
                    boolean zH27 = composer10.changed(navigator);
                    Object objP27 = composer10.rememberedValue();
                    if (zH27 || objP27 == composerChanged) {
                        objP27 = new ComposableBuilder(navigator, (byte) 6);
                        composer10.updateRememberedValue(objP27);
                    }
                    Function1 function17 = (Function1) objP27;
                    boolean zH28 = composer10.changed(navigator);
                    Object objP28 = composer10.rememberedValue();
                    if (zH28 || objP28 == composerChanged) {
                        objP28 = new AppNavHostContent(navigator, (byte) 1);
                        composer10.updateRememberedValue(objP28);
                    }
                    Banner.show(function17, (SuspendFunction2) objP28, null, null, composer10, 0);
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd();
                    }
                } else {
                    composer10.skipToGroupEnd();
                }

                return unit;
            // Footer.show takes one Provider3, here a UnitLambda of kind 10, plus the composer and
            // 0.
            case 19:
                Composer composer11 = (Composer) arg0;
                int iIntValue11 = ((Integer) arg1).intValue();
                if (composer11.shouldExecute(iIntValue11 & 1, (iIntValue11 & 3) != 2)) {

                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:681)");
                    }
                    boolean zH29 = composer11.changed(navigator);
                    Object objP29 = composer11.rememberedValue();
                    if (zH29 || objP29 == composerChanged) {
                        objP29 = new UnitLambda(navigator, (byte) 10);
                        composer11.updateRememberedValue(objP29);
                    }
                    Footer.show((Provider3) objP29, composer11, 0);
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd();
                    }
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            // Two ValueLambda callbacks, kinds 4 and 5, are both typed ComposableFunction2, so
            // GuideScreenKt.show tells them apart by order rather than by type.
            case 20:
                Composer composer12 = (Composer) arg0;

                int iIntValue12 = ((Integer) arg1).intValue();

                if (composer12.shouldExecute(iIntValue12 & 1, (iIntValue12 & 3) != 2)) {

                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:360)");
                    }
                    boolean zH30 = composer12.changed(navigator);
                    Object objP30 = composer12.rememberedValue();
                    if (zH30 || objP30 == composerChanged) {
                        objP30 = new ValueLambda(navigator, (byte) 4);
                        composer12.updateRememberedValue(objP30);
                    }
                    ComposableFunction2 composableFunction23 = (ComposableFunction2) objP30;
                    boolean zH31 = composer12.changed(navigator);
                    Object objP31 = composer12.rememberedValue();
                    if (zH31 || objP31 == composerChanged) {
                        objP31 = new ValueLambda(navigator, (byte) 5);
                        composer12.updateRememberedValue(objP31);
                    }
                    GuideScreenKt.show(composableFunction23, (ComposableFunction2) objP31, null, composer12, 0);
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd();
                    }
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            // ChannelUtils.showListWithAction gets the kind 5 instance of this class, the only
            // navigation callback that sends false and 56, and a UnitLambda of kind 18.
            case 21:
                Composer composer13 = (Composer) arg0;
                int iIntValue13 = ((Integer) arg1).intValue();
                if (composer13.shouldExecute(iIntValue13 & 1, (iIntValue13 & 3) != 2)) {

                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:382)");
                    }
                    boolean zH32 = composer13.changed(navigator);
                    Object objP32 = composer13.rememberedValue();
                    if (zH32 || objP32 == composerChanged) {
                        objP32 = new AppNavHostContent(navigator, (byte) 5);
                        composer13.updateRememberedValue(objP32);
                    }
                    SuspendFunction2 suspendFunction25 = (SuspendFunction2) objP32;
                    boolean zH33 = composer13.changed(navigator);
                    Object objP33 = composer13.rememberedValue();
                    if (zH33 || objP33 == composerChanged) {
                        objP33 = new UnitLambda(navigator, (byte) 18);
                        composer13.updateRememberedValue(objP33);
                    }
                    ChannelUtils.showListWithAction(suspendFunction25, (Provider3) objP33, null, composer13, 0);
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd();
                    }
                } else {
                    composer13.skipToGroupEnd();
                }

                return unit;
            // Header.showWithTwoActions receives UnitLambda kinds 11 and 12 in that order; both
            // are Provider3.
            case 22:
                Composer composer14 = (Composer) arg0;
                int iIntValue14 = ((Integer) arg1).intValue();
                if (composer14.shouldExecute(iIntValue14 & 1, (iIntValue14 & 3) != 2)) {

                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:661)");
                    }
                    boolean zH34 = composer14.changed(navigator);
                    Object objP34 = composer14.rememberedValue();
                    if (zH34 || objP34 == composerChanged) {
                        objP34 = new UnitLambda(navigator, (byte) 11);
                        composer14.updateRememberedValue(objP34);
                    }
                    Provider3 provider36 = (Provider3) objP34;
                    boolean zH35 = composer14.changed(navigator);
                    Object objP35 = composer14.rememberedValue();
                    if (zH35 || objP35 == composerChanged) {
                        objP35 = new UnitLambda(navigator, (byte) 12);
                        composer14.updateRememberedValue(objP35);
                    }
                    Header.showWithTwoActions(provider36, (Provider3) objP35, composer14, 0);
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd();
                    }
                } else {
                    composer14.skipToGroupEnd();
                }

                return unit;
            // Section.show receives UnitLambda kinds 2 and 3. These are UnitLambda kinds, separate
            // from this class's own navigation kinds 2 and 3.
            case 23:
                Composer composer15 = (Composer) arg0;
                int iIntValue15 = ((Integer) arg1).intValue();
                if (composer15.shouldExecute(iIntValue15 & 1, (iIntValue15 & 3) != 2)) {

                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:590)");
                    }
                    boolean zH36 = composer15.changed(navigator);
                    Object objP36 = composer15.rememberedValue();
                    if (zH36 || objP36 == composerChanged) {
                        objP36 = new UnitLambda(navigator, (byte) 2);
                        composer15.updateRememberedValue(objP36);
                    }
                    Provider3 provider37 = (Provider3) objP36;
                    boolean zH37 = composer15.changed(navigator);
                    Object objP37 = composer15.rememberedValue();
                    if (zH37 || objP37 == composerChanged) {
                        objP37 = new UnitLambda(navigator, (byte) 3);
                        composer15.updateRememberedValue(objP37);
                    }
                    Section.show(provider37, (Provider3) objP37, null, composer15, 0);
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd();
                    }
                } else {
                    composer15.skipToGroupEnd();
                }

                return unit;
            // Every kind not matched above, from 24 to 127 and all negative bytes, lands here. It
            // shows ChannelUtils.showWithAction with a UnitLambda of kind 20.
            default:
                Composer composer16 = (Composer) arg0;
                int iIntValue16 = ((Integer) arg1).intValue();
                if (composer16.shouldExecute(iIntValue16 & 1, (iIntValue16 & 3) != 2)) {

                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("tv.bribevik.app.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BribevikApp.kt:549)");
                    }
                    boolean zH38 = composer16.changed(navigator);
                    Object objP38 = composer16.rememberedValue();
                    if (zH38 || objP38 == composerChanged) {
                        objP38 = new UnitLambda(navigator, (byte) 20);
                        composer16.updateRememberedValue(objP38);
                    }
                    ChannelUtils.showWithAction((Provider3) objP38, null, composer16, 0);
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd();
                    }
                } else {
                    composer16.skipToGroupEnd();
                }

                // Every case returns, so control never leaves the switch without a value.
                return unit;
        }
    }
}
