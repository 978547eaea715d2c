/*
 * Bundles ten unrelated three-argument callbacks into one class. The byte kind picks a branch of
 * x, and the single captured object is cast to whatever type that branch needs. Most branches are
 * composable content lambdas that take a scope, a composer and a changed mask. They draw a
 * logo-and-text card, a boxed icon content, two confirm dialogs and a labelled icon button, and
 * they fall back to composer.V() when the composer reports nothing to do. The other branches pass
 * on a cancellation cause, release a lock, apply a text selection, forward a position, or build a
 * press-gesture or magnifier modifier from remembered state.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class us2 implements lg2 {
    /**
     * Chooses the branch of x. The lock constructor fixes it at 7, the general constructor accepts
     * any byte, and every value other than 0 to 8 reaches the default magnifier branch.
     */
    public final byte kind;
    /**
     * The one value each branch works on; its runtime type depends on kind, for example an fx4
     * lock for 7 or a kw7 manager for the default branch.
     */
    public final Object captured;

    /**
     * Builds the kind-7 callback; only lock is kept, and marker is not stored.
     */
    public us2(fx4 lock, ex4 marker) {
        this.kind = (byte) 7;
        this.captured = lock;
    }

    @Override
    public final Object x(Object first, Object second, Object third) {
        byte kind = this.kind;
        // Shared by the composable branches: nodeApplier creates a node while the composer is
        // inserting, empty is compared with composer.P() to detect a never-filled slot, and unit
        // is the usual return value.
        pz0 nodeApplier = ap3.h0;
        kp4 modifierCompanion = kp4.b;
        yg6 empty = my0.a;
        m88 unit = m88.a;
        Object captured = this.captured;
        switch (kind) {
            case 0: {
                LiveNowItem item = (LiveNowItem) captured;
                ChannelId channel = item.channel;
                ua0 scope = (ua0) first;
                yh2 composer = (yh2) second;
                int changed = (Integer) third;
                scope.getClass();
                // Passes the force bit (changed & 1) and whether anything may have changed
                // ((changed & 0x11) != 16). For changed 16 the second argument is false and a
                // false result leads to composer.V(); for changed 17 the force bit is set.
                if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                    // Trace sections open only while tracing is on, and the matching ry0.d()
                    // closes them.
                    if (ry0.c()) {
                        ry0.e("tv.bribevik.feature.home.LiveNowCard.<anonymous> (HomeScreen.kt:877)");
                    }
                    float logoWidth;
                    float logoHeight;
                    // Large screens use a 96 by 54 logo and others a 64 by 36 logo; both keep a
                    // 16:9 ratio.
                    if (DimensKt.isLargeScreen(composer)) {
                        logoWidth = 96.0F;
                        logoHeight = 54.0F;
                    } else {
                        logoWidth = 64.0F;
                        logoHeight = 36.0F;
                    }
                    // Packs width and height into one long, which zq1.b and zq1.a later split back
                    // to size the logo modifier.
                    long logoSize = jm6.e(logoWidth, logoHeight);
                    // Padding and spacing follow the same rule: 12 on large screens, 8 otherwise.
                    np4 rowModifier = tk0.x(tb7.c, DimensKt.isLargeScreen(composer) ? 12.0F : 8.0F);
                    float rowSpacing = DimensKt.isLargeScreen(composer) ? 12.0F : 8.0F;
                    uo6 rowPolicy = to6.a(new pu(rowSpacing, true, new b8((byte) 27)), yg6.y, composer, 0);
                    int rowKeyHash = Long.hashCode(tk0.t(composer));
                    ui5 rowLocals = composer.l();
                    np4 rowMaterialized = oc1.S(composer, rowModifier);
                    gy0.c.getClass();
                    // Opens a node and then fills it. While composer.S is true, a new node comes
                    // from nodeApplier; otherwise m0 reuses the existing one. The setters that
                    // follow write the policy, the locals, the key hash and the materialized
                    // modifier into that node.
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeApplier);
                    } else {
                        composer.m0();
                    }
                    vs setPolicy = yg6.F;
                    yb6.u(setPolicy, composer, rowPolicy);
                    vs setLocals = yg6.E;
                    yb6.u(setLocals, composer, rowLocals);
                    Integer rowHash = rowKeyHash;
                    vs setKeyHash = yg6.G;
                    yb6.u(setKeyHash, composer, rowHash);
                    yb6.t(composer);
                    vs setModifier = yg6.D;
                    yb6.u(setModifier, composer, rowMaterialized);
                    // The logo gets the packed logoSize both as a modifier size and as a direct
                    // argument, so the two stay equal.
                    ChannelLogoKt.ChannelLogo(channel.name, channel.logo, tb7.k(modifierCompanion, zq1.b(logoSize), zq1.a(logoSize)).e(new md8()), logoSize, 0L, composer, 0, 16);
                    np4 columnModifier = vo6.a(modifierCompanion, 1.0F).e(new md8());
                    // Stacks the name, title and optional subtitle with 4 units between them.
                    fv0 columnPolicy = dv0.a(new pu(4.0F, true, new b8((byte) 27)), yg6.A, composer, 6);
                    int columnKeyHash = Long.hashCode(tk0.t(composer));
                    ui5 columnLocals = composer.l();
                    np4 columnMaterialized = oc1.S(composer, columnModifier);
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeApplier);
                    } else {
                        composer.m0();
                    }
                    yb6.u(setPolicy, composer, columnPolicy);
                    yb6.u(setLocals, composer, columnLocals);
                    e95.z(columnKeyHash, composer, setKeyHash, composer);
                    yb6.u(setModifier, composer, columnMaterialized);
                    cx7.b(channel.name, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, cd0.h(composer).j, composer, 0, 3120, 55294);
                    String title = item.title;
                    // A null title falls back to a string resource read inside its own group. The
                    // non-null path opens and closes an empty group with a different key, so both
                    // paths leave the group structure balanced.
                    if (title == null) {
                        title = e95.o(composer, 341395656, 2131689661, composer, false);
                    } else {
                        composer.a0(341395129);
                        composer.p(false);
                    }
                    vx7 titleStyle = cd0.h(composer).k;
                    cx7.b(title, null, tp6.i(composer), 0L, null, 0L, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 0, 3120, 55290);
                    String subtitle = item.subtitle;
                    // The subtitle is optional. Null yields an empty group; otherwise it is drawn
                    // with style o and colour tp6.n, both separate from the title's.
                    if (subtitle == null) {
                        composer.a0(1993634049);
                        composer.p(false);
                    } else {
                        composer.a0(1993634050);
                        vx7 subtitleStyle = cd0.h(composer).o;
                        cx7.b(subtitle, null, tp6.n(composer), 0L, null, 0L, null, 0L, 2, false, 1, 0, null, subtitleStyle, composer, 0, 3120, 55290);
                        composer.p(false);
                    }
                    if (e95.C(composer, true, true)) {
                        ry0.d();
                    }
                } else {
                    composer.V();
                }
                return unit;
            }
            case 1: {
                // Puts content in one box node, set up with the same node-creation steps as case
                // 0. It then calls content with ua0.a and the fixed mask 6, and p(true) closes the
                // node.
                kx0 content = (kx0) captured;
                ua0 scope = (ua0) first;
                yh2 composer = (yh2) second;
                int changed = (Integer) third;
                if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                    if (ry0.c()) {
                        ry0.e("androidx.tv.material3.IconButton.<anonymous> (IconButton.kt:89)");
                    }
                    b72 boxModifier = tb7.c;
                    eg4 boxPolicy = ja0.c(yg6.t, false);
                    int keyHash = Long.hashCode(tk0.t(composer));
                    ui5 locals = composer.l();
                    np4 materialized = oc1.S(composer, boxModifier);
                    gy0.c.getClass();
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeApplier);
                    } else {
                        composer.m0();
                    }
                    yb6.u(yg6.F, composer, boxPolicy);
                    yb6.u(yg6.E, composer, locals);
                    yb6.k(composer, keyHash);
                    yb6.t(composer);
                    yb6.u(yg6.D, composer, materialized);
                    content.x(ua0.a, composer, 6);
                    composer.p(true);
                    if (ry0.c()) {
                        ry0.d();
                    }
                } else {
                    composer.V();
                }
                return unit;
            }
            case 2: {
                AccountViewModel viewModel = (AccountViewModel) captured;
                ua0 scope = (ua0) first;
                yh2 composer = (yh2) second;
                int changed = (Integer) third;
                scope.getClass();
                if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                    if (ry0.c()) {
                        ry0.e("tv.bribevik.feature.settings.AccountScreen.<anonymous> (AccountScreen.kt:133)");
                    }
                    // The focus requester is created only the first time, when the slot still
                    // holds empty; later recompositions reuse the stored one.
                    Object remembered = composer.P();
                    oc2 focusRequester = (oc2) (remembered == empty ? e95.e(composer) : remembered);
                    Object focusEffect = composer.P();
                    if (focusEffect == empty) {
                        // The effect object is stored once and handed to qf4.q with unit as its
                        // key, together with the remembered requester.
                        focusEffect = new r5(focusRequester, null, (byte) 1);
                        composer.j0(focusEffect);
                    }
                    qf4.q((kg2) focusEffect, composer, unit);
                    String title = yb6.y(2131689936, composer);
                    String message = yb6.y(2131689935, composer);
                    String dismissLabel = yb6.y(2131689919, composer);
                    // Each button action is rebuilt whenever viewModel differs from the remembered
                    // one or the slot is empty, so the buttons call the current model. An m5
                    // tagged 0 backs dismiss and one tagged 1 backs confirm.
                    boolean changedDismiss = composer.h(viewModel);
                    Object dismissAction = composer.P();
                    if (changedDismiss || dismissAction == empty) {
                        dismissAction = new m5(viewModel, (byte) 0);
                        composer.j0(dismissAction);
                    }
                    uf2 onDismiss = (uf2) dismissAction;
                    DialogButton dismissButton = new DialogButton(dismissLabel, onDismiss);
                    String confirmLabel = yb6.y(2131689934, composer);
                    boolean changedConfirm = composer.h(viewModel);
                    Object confirmAction = composer.P();
                    if (changedConfirm || confirmAction == empty) {
                        confirmAction = new m5(viewModel, (byte) 1);
                        composer.j0(confirmAction);
                    }
                    uf2 onConfirm = (uf2) confirmAction;
                    ConfirmDialogKt.ConfirmDialog(title, message, null, dismissButton, new DialogButton(confirmLabel, onConfirm), focusRequester, null, null, composer, 196608, 196);
                    if (ry0.c()) {
                        ry0.d();
                    }
                } else {
                    composer.V();
                }
                return unit;
            }
            case 3: {
                // Forwards only the cancellation cause to handler; the second and third arguments
                // are cast but unused.
                rs2 handler = (rs2) captured;
                Throwable cause = (Throwable) first;
                u51 context = (u51) third;
                handler.b(cause);
                return unit;
            }
            case 4: {
                // Applies a request to select start..end in a text field. It returns TRUE only
                // when a new selection is pushed and FALSE in every other case.
                q51 fieldState = (q51) captured;
                int start = (Integer) first;
                int end = (Integer) second;
                boolean relativeToOriginal = (Boolean) third;
                // Indices that are not relative to the original text are first mapped through
                // fieldState.J.c. Indices that are relative to it are used as given.
                if (!relativeToOriginal) {
                    start = fieldState.J.c(start);
                }
                if (!relativeToOriginal) {
                    end = fieldState.J.c(end);
                }
                // If H is false on the field state, the request is refused before any index check.
                if (!fieldState.H) {
                    return Boolean.FALSE;
                }
                long selection = fieldState.F.b;
                int ignored = mx7.c;
                // The selection is packed as start in the high 32 bits and end in the low 32 bits.
                if (start == ((int) (selection >> 32)) && end == ((int) (selection & 0xffffffffL))) {
                    return Boolean.FALSE;
                }
                // Rejects ranges outside the text. For example, with text length 5 a request of
                // 2..7 gives max 7 > 5, so the manager gets u(false) and r(None) and the result is
                // FALSE. A start of -1 fails the same way.
                if (Math.min(start, end) < 0 || Math.max(start, end) > fieldState.F.a.p.length()) {
                    kw7 manager = fieldState.K;
                    manager.u(false);
                    manager.r(wm2.None);
                    return Boolean.FALSE;
                }
                wm2 none = wm2.None;
                // A collapsed range, such as 3..3, or an original-relative request resets the
                // manager as above. A real range in mapped coordinates calls e(true) instead.
                if (relativeToOriginal || start == end) {
                    kw7 manager = fieldState.K;
                    manager.u(false);
                    manager.r(none);
                } else {
                    fieldState.K.e(true);
                }
                // Pushes a new value that keeps the current text and carries the range; for 2 and
                // 5 it passes l66.a(2, 5).
                fieldState.G.v.b(new sw7(fieldState.F.a, l66.a(start, end), null));
                return Boolean.TRUE;
            }
            case 5: {
                wf2 callback = (wf2) captured;
                sv5 previous = (sv5) first;
                sv5 current = (sv5) second;
                p55 offset = (p55) third;
                // Uses only the c field of the current value and wraps it in a new p55; previous
                // and the third argument are ignored.
                long position = current.c;
                callback.b(new p55(position));
                return unit;
            }
            case 6: {
                uf2 onClick = (uf2) captured;
                ar3 scope = (ar3) first;
                yh2 composer = (yh2) second;
                int changed = (Integer) third;
                scope.getClass();
                if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                    if (ry0.c()) {
                        ry0.e("tv.bribevik.feature.live.CategoryColumn.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LiveScreen.kt:803)");
                    }
                    // Draws one button whose label comes from a string resource and whose click
                    // runs the captured onClick.
                    IconLabelButtonKt.IconLabelButton(yb6.y(2131689737, composer), null, false, onClick, null, null, null, 2131230841, composer, 432, 112);
                    if (ry0.c()) {
                        ry0.d();
                    }
                } else {
                    composer.V();
                }
                return unit;
            }
            case 7: {
                fx4 lock = (fx4) captured;
                Throwable cause = (Throwable) first;
                m88 value = (m88) second;
                u51 context = (u51) third;
                // Clear the owner and release the lock on cancellation.
                fx4.y.set(lock, null);
                lock.c(null);
                return unit;
            }
            case 8: {
                SyncManager manager = (SyncManager) captured;
                ua0 scope = (ua0) first;
                yh2 composer = (yh2) second;
                int changed = (Integer) third;
                scope.getClass();
                if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                    if (ry0.c()) {
                        ry0.e("tv.bribevik.feature.settings.PlaylistsScreen.<anonymous> (PlaylistsScreen.kt:525)");
                    }
                    Object remembered = composer.P();
                    oc2 focusRequester = (oc2) (remembered == empty ? e95.e(composer) : remembered);
                    Object focusEffect = composer.P();
                    if (focusEffect == empty) {
                        // Same dialog as case 2. Here the actions are ec5 references to
                        // SyncManager's dismissRemove and confirmRemove, rebuilt when manager
                        // changes, and the effect wraps the requester in an il5.
                        focusEffect = new il5(focusRequester, null, (byte) 7);
                        composer.j0(focusEffect);
                    }
                    qf4.q((kg2) focusEffect, composer, unit);
                    String title = yb6.y(2131689936, composer);
                    String message = yb6.y(2131689935, composer);
                    String dismissLabel = yb6.y(2131689919, composer);
                    boolean changedDismiss = composer.h(manager);
                    Object dismissAction = composer.P();
                    if (changedDismiss || dismissAction == empty) {
                        ec5 reference = new ec5(0, manager, SyncManager.class, "dismissRemove", "dismissRemove()V", 0, (byte) 28);
                        composer.j0(reference);
                        dismissAction = reference;
                    }
                    uf2 onDismiss = (uf2) (cg3) dismissAction;
                    DialogButton dismissButton = new DialogButton(dismissLabel, onDismiss);
                    String confirmLabel = yb6.y(2131689934, composer);
                    boolean changedConfirm = composer.h(manager);
                    Object confirmAction = composer.P();
                    if (changedConfirm || confirmAction == empty) {
                        ec5 reference = new ec5(0, manager, SyncManager.class, "confirmRemove", "confirmRemove()V", 0, (byte) 29);
                        composer.j0(reference);
                        confirmAction = reference;
                    }
                    uf2 onConfirm = (uf2) (cg3) confirmAction;
                    ConfirmDialogKt.ConfirmDialog(title, message, null, dismissButton, new DialogButton(confirmLabel, onConfirm), focusRequester, null, null, composer, 196608, 196);
                    if (ry0.c()) {
                        ry0.d();
                    }
                } else {
                    composer.V();
                }
                return unit;
            }
            case 9: {
                ny4 handler = (ny4) captured;
                np4 modifier = (np4) first;
                yh2 composer = (yh2) second;
                ((Integer) third).getClass();
                // Returns a modifier, not unit. The group opened here with a0 is closed by
                // p(false) just before the return.
                composer.a0(-102778667);
                if (ry0.c()) {
                    ry0.e("androidx.compose.foundation.text.tapPressTextFieldModifier.<anonymous> (TextFieldPressGestureFilter.kt:40)");
                }
                Object rememberedScope = composer.P();
                if (rememberedScope == empty) {
                    // The coroutine scope and the press holder below are each created once and
                    // then read back from their slots.
                    rememberedScope = qf4.H(composer);
                    composer.j0(rememberedScope);
                }
                d61 coroutineScope = (d61) rememberedScope;
                Object rememberedPress = composer.P();
                if (rememberedPress == empty) {
                    rememberedPress = wd6.k(null);
                    composer.j0(rememberedPress);
                }
                pw4 pressInteraction = (pw4) rememberedPress;
                // currentHandler, rather than handler itself, is handed to the pointer handler and
                // used as one of its change keys.
                pw4 currentHandler = wd6.l(handler, composer);
                boolean changedSource = composer.f(null);
                Object disposeEffect = composer.P();
                if (changedSource || disposeEffect == empty) {
                    // The dispose effect over pressInteraction is created once, because the source
                    // it compares is always null.
                    disposeEffect = new yv7(pressInteraction, (byte) 0);
                    composer.j0(disposeEffect);
                }
                qf4.n(null, (wf2) disposeEffect, composer);
                // Uses the non-short-circuit | so every comparison call runs on every pass. The
                // pointer handler is rebuilt when the scope or currentHandler changes.
                boolean changedAny = composer.h(coroutineScope) | composer.f(null) | composer.f(currentHandler);
                Object pointerHandler = composer.P();
                if (changedAny || pointerHandler == empty) {
                    pointerHandler = new zo4(currentHandler, coroutineScope, pressInteraction, (byte) 2);
                    composer.j0(pointerHandler);
                }
                // Wraps the remembered pointer handler into the returned modifier through nr7.a.
                np4 result = nr7.a(modifierCompanion, null, (PointerInputEventHandler) pointerHandler);
                if (ry0.c()) {
                    ry0.d();
                }
                composer.p(false);
                return result;
            }
            default: {
                kw7 manager = (kw7) captured;
                np4 modifier = (np4) first;
                yh2 composer = (yh2) second;
                ((Integer) third).getClass();
                // Builds the magnifier modifier inside its own group, which p(false) closes before
                // returning.
                composer.a0(1980580247);
                if (ry0.c()) {
                    ry0.e("androidx.compose.foundation.text.selection.textFieldMagnifier.<anonymous> (TextFieldSelectionManager.android.kt:54)");
                }
                // Reads the current density from the composition local rz0.h; a new density
                // rebuilds the size callback below.
                wh1 density = (wh1) composer.j(rz0.h);
                Object rememberedSize = composer.P();
                if (rememberedSize == empty) {
                    // The magnifier size starts as j63(0L) and is kept in a state holder that both
                    // lambdas below share.
                    rememberedSize = wd6.k(new j63(0L));
                    composer.j0(rememberedSize);
                }
                pw4 magnifierSize = (pw4) rememberedSize;
                boolean changedManager = composer.h(manager);
                Object centerProvider = composer.P();
                if (changedManager || centerProvider == empty) {
                    // The centre provider reads manager and the shared size holder, and is rebuilt
                    // only when manager changes.
                    centerProvider = new y87(manager, magnifierSize, (byte) 4);
                    composer.j0(centerProvider);
                }
                uf2 sourceCenter = (uf2) centerProvider;
                boolean changedDensity = composer.f(density);
                Object sizeCallback = composer.P();
                if (changedDensity || sizeCallback == empty) {
                    // The size callback converts with density and writes into the same holder the
                    // centre provider reads.
                    sizeCallback = new nw7(density, magnifierSize, (byte) 0);
                    composer.j0(sizeCallback);
                }
                wf2 onSizeChanged = (wf2) sizeCallback;
                yj magnifierStyle = ux6.a;
                // Chains a cq5 holding both lambdas onto the incoming modifier and returns the
                // result.
                np4 result = oc1.k(modifier, new cq5(sourceCenter, onSizeChanged, (byte) 8));
                if (ry0.c()) {
                    ry0.d();
                }
                composer.p(false);
                return result;
            }
        }
    }

    /**
     * General constructor used by every kind; for kind 7 it must be given an fx4.
     */
    public us2(Object captured, byte kind) {
        this.kind = kind;
        this.captured = captured;
    }
}
