/*
 * Renders one home-screen row inside a three-argument callback: x reads the current HomeState from
 * the state holder, builds or reuses three callback objects, and passes them with that row's items
 * to HomeRows.UpperRow or HomeRows.LowerRow. The constructor sets all six fields once, and both
 * branches share them. Each callback object is replaced only when the h or f calls on the fields
 * it captures return true, or when P yields the my0.a value. Otherwise the object P returned is
 * passed on again.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

/* compiled from: HomeScreen.kt */
public final class HomeSectionRenderer implements lg2 {
    public final byte kind;
    /**
     * store and source are captured together by TrackFocusFunction, so a change reported for
     * either one rebuilds the focus callback.
     */
    public final Map store;
    public final pw4 source;
    public final kg2 handler;
    public final ClickHandler action;
    /**
     * Read through getValue on every pass and cast to HomeState; a holder whose value is not a
     * HomeState throws ClassCastException inside x.
     */
    public final pw4 state;

    public HomeSectionRenderer(Map map, pw4 itemOrder, kg2 suspendBlock, ClickHandler clickHandler, pw4 valueHolder3, byte kind) {
        this.kind = kind;
        this.store = map;
        this.source = itemOrder;
        this.handler = suspendBlock;
        this.action = clickHandler;
        this.state = valueHolder3;
    }

    // kind 0 renders the upper home row, any other kind the lower one
    @Override
    public final Object x(Object obj, Object obj2, Object obj3) {
        byte kind = this.kind;
        m88 unit = m88.a;
        yg6 defaultOpCode = my0.a;
        al7 stateRef = this.state;
        ClickHandler action = this.action;
        kg2 handler = this.handler;
        pw4 source = this.source;
        Map store = this.store;
        switch (kind) {
            case 0: {
                ar3 scope = (ar3) obj;
                yh2 composer0 = (yh2) obj2;
                int bits = (Integer) obj3;
                // Calling getClass on a null scope throws NullPointerException before anything is
                // rendered; a null obj3 fails the same way when it is unboxed into bits.
                scope.getClass();
                // S receives the low bit of bits and whether bits & 0x11 differs from 16: bits 16
                // gives (0, false), bits 17 gives (1, true). When S returns false, nothing is
                // rendered and V is called instead.
                if (composer0.S(bits & 1, (bits & 0x11) != 16)) {
                    // The ry0.e label and the ry0.d call after the row are guarded by the same
                    // ry0.c() test, so they stay paired.
                    if (ry0.c()) {
                        ry0.e("tv.bribevik.feature.home.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:377)");
                    }
                    c23 items = ((HomeState) stateRef.getValue()).upperRowItems;
                    // The non-short-circuit | always runs both h(store) and f(source), even when
                    // the first one already returned true.
                    boolean changedInputs = composer0.h(store) | composer0.f(source);
                    Object focus = composer0.P();
                    // When the new object is created, it is handed to j0; the double cast that
                    // follows throws ClassCastException unless the object is both a cg3 and a
                    // Function1.
                    if (changedInputs || focus == defaultOpCode) {
                        focus = new TrackFocusFunction(store, source, (byte) 1);
                        composer0.j0(focus);
                    }
                    Function1 focusHandler = (Function1) (cg3) focus;
                    boolean handlerChanged = composer0.f(handler);
                    Object block = composer0.P();
                    if (handlerChanged || block == defaultOpCode) {
                        block = new PairActionFunction(handler, (byte) 0);
                        composer0.j0(block);
                    }
                    wf2 blockHandler = (wf2) block;
                    boolean actionChanged = composer0.h(action);
                    Object click = composer0.P();
                    if (actionChanged || click == defaultOpCode) {
                        click = new AnalyticsEventHandler(action, (byte) 2);
                        composer0.j0(click);
                    }
                    HomeRows.UpperRow(items, focusHandler, blockHandler, (wf2) click, composer0, 0);
                    if (ry0.c()) {
                        ry0.d();
                    }
                } else {
                    composer0.V();
                }
                return unit;
            }
            default: {
                ar3 scope = (ar3) obj;
                yh2 composer0 = (yh2) obj2;
                int bits = (Integer) obj3;
                scope.getClass();
                if (composer0.S(bits & 1, (bits & 0x11) != 16)) {
                    if (ry0.c()) {
                        ry0.e("tv.bribevik.feature.home.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:443)");
                    }
                    // This branch repeats the steps of the upper branch. It differs only in
                    // reading lowerRowItems, passing kind bytes 5, 2 and 0 to the three callback
                    // classes instead of 1, 0 and 2, and calling LowerRow.
                    c23 items = ((HomeState) stateRef.getValue()).lowerRowItems;
                    boolean changedInputs = composer0.h(store) | composer0.f(source);
                    Object focus = composer0.P();
                    if (changedInputs || focus == defaultOpCode) {
                        focus = new TrackFocusFunction(store, source, (byte) 5);
                        composer0.j0(focus);
                    }
                    Function1 focusHandler = (Function1) (cg3) focus;
                    boolean handlerChanged = composer0.f(handler);
                    Object block = composer0.P();
                    if (handlerChanged || block == defaultOpCode) {
                        block = new PairActionFunction(handler, (byte) 2);
                        composer0.j0(block);
                    }
                    wf2 blockHandler = (wf2) block;
                    boolean actionChanged = composer0.h(action);
                    Object click = composer0.P();
                    if (actionChanged || click == defaultOpCode) {
                        click = new AnalyticsEventHandler(action, (byte) 0);
                        composer0.j0(click);
                    }
                    HomeRows.LowerRow(items, focusHandler, blockHandler, (wf2) click, composer0, 0);
                    if (ry0.c()) {
                        ry0.d();
                    }
                } else {
                    composer0.V();
                }
                return unit;
            }
        }
    }
}
