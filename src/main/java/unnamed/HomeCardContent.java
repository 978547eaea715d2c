/*
 * Composable content for a home card: an outer layout built from columnPolicy holds the icon, then
 * an inner layout built from rowPolicy holds the title text. BribevikDimensKt.isTv is read at each
 * size decision, giving 20 or 14 padding, a 32 or 24 icon and typography slot g or h, so one
 * instance adapts to the device. The outer and inner layouts are set up with the same yg6 setters
 * in the same order: policy, locals, key hash, modifier. Both layouts are closed at the end.
 */
package unnamed;

public final class HomeCardContent implements lg2 {
    public final int iconRes;
    public final String title;

    public HomeCardContent(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }

    @Override
    public final Object x(Object scopeArg, Object composerArg, Object changedArg) {
        ua0 scope = (ua0) scopeArg;
        yh2 composer = (yh2) composerArg;
        int changed = (Integer) changedArg;
        // getClass() throws NullPointerException for a null scope before anything is emitted.
        scope.getClass();
        // Worked cases for the second argument: changed = 16 gives 16 & 0x11 = 16, so false;
        // changed = 17 gives 17, so true.
        if (composer.S(changed & 1, (changed & 0x11) != 16)) {
            if (ry0.c()) {
                ry0.e("tv.bribevik.feature.home.HomeCard.<anonymous> (HomeScreen.kt:620)");
            }
            np4 paddedModifier = tk0.x(tb7.c, BribevikDimensKt.isTv(composer) ? 20.0F : 14.0F);
            fv0 columnPolicy = dv0.a(ru.d, yg6.A, composer, 6);
            int columnKeyHash = Long.hashCode(tk0.t(composer));
            ui5 columnLocals = composer.l();
            np4 columnModifier = oc1.S(composer, paddedModifier);
            gy0.c.getClass();
            composer.d0();
            // The inserting flag is read once for the outer layout, and the inner layout re-reads
            // composer.S after its own d0 call.
            boolean inserting = composer.S;
            pz0 nodeFactory = ap3.h0;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            vs setPolicy = yg6.F;
            yb6.u(setPolicy, composer, columnPolicy);
            vs setLocals = yg6.E;
            yb6.u(setLocals, composer, columnLocals);
            Integer boxedKeyHash = columnKeyHash;
            vs setKeyHash = yg6.G;
            yb6.u(setKeyHash, composer, boxedKeyHash);
            yb6.t(composer);
            vs setModifier = yg6.D;
            yb6.u(setModifier, composer, columnModifier);
            sd5 icon = va1.F(this.iconRes, composer, 0);
            float iconSize = BribevikDimensKt.isTv(composer) ? 32.0F : 24.0F;
            kp4 baseModifier = kp4.b;
            vz2.a(icon, null, tb7.j(baseModifier, iconSize), 0L, composer, 56, 8);
            x70 verticalAlignment = yg6.z;
            uo6 rowPolicy = to6.a(ru.a, verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(tk0.t(composer));
            ui5 rowLocals = composer.l();
            np4 rowModifier = oc1.S(composer, baseModifier);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            yb6.u(setPolicy, composer, rowPolicy);
            yb6.u(setLocals, composer, rowLocals);
            e95.z(rowKeyHash, composer, setKeyHash, composer);
            yb6.u(setModifier, composer, rowModifier);
            vx7 textStyle;
            // larger text style on TV screens
            if (BribevikDimensKt.isTv(composer)) {
                // Each branch passes its own a0 key, and both branches reach the single p(false)
                // after the if.
                composer.a0(730088360);
                if (ry0.c()) {
                    ry0.e("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
                }
                u68 typography = (u68) composer.j(v68.a);
                if (ry0.c()) {
                    ry0.d();
                }
                textStyle = typography.g;
            } else {
                composer.a0(730089673);
                if (ry0.c()) {
                    ry0.e("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
                }
                u68 typography = (u68) composer.j(v68.a);
                if (ry0.c()) {
                    ry0.d();
                }
                textStyle = typography.h;
            }
            composer.p(false);
            cx7.b(this.title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65534);
            yd6.b(composer, tb7.l(baseModifier, 8.0F));
            // These two p(true) calls follow the two d0 calls, inner layout first and then outer,
            // so removing either one unbalances the nesting.
            composer.p(true);
            composer.p(true);
            if (ry0.c()) {
                ry0.d();
            }
        } else {
            composer.V();
        }
        // Both branches return m88.a.
        return m88.a;
    }
}
