/*
 * A four-argument composable item body whose behaviour is chosen by the variant byte. Each branch
 * takes a scope, an item index, a composer and a changed bit mask, and returns m88.a. Variant 0
 * reads the entry at index and shows its two texts in a Footer, adding the captured value to the
 * first row only. Every other variant reads an int at index and draws a clickable row with a
 * formatted label. That row is highlighted when its value equals the captured selection state.
 */
package unnamed;

import java.util.List;

public final class ItemContentLambda implements mg2 {
    /**
     * Chooses the branch in C: 0 gives the footer rows, and any other value gives the selectable
     * number rows.
     */
    public final byte variant;
    public final List items;
    /**
     * This is an oc2 added to the first footer row in variant 0, or the pw4 selection state in the
     * other variants.
     */
    public final Object captured;

    public ItemContentLambda(List list, Object obj, byte b) {
        this.variant = b;
        this.items = list;
        this.captured = obj;
    }

    @Override
    public final Object C(Object obj, Object obj2, Object obj3, Object obj4) {
        byte b = this.variant;
        m88 unit = m88.a;
        Object captured = this.captured;
        List list = this.items;
        switch (b) {
            case 0: {
                ar3 scope = (ar3) obj;
                int index = ((Number) obj2).intValue();
                yh2 composer = (yh2) obj3;
                int changed = ((Number) obj4).intValue();
                int dirty = changed;
                // When the caller left bits 6 of changed at 0, the composer is asked about scope
                // and dirty gets 4 if it differs from last time, else 2. Bits 48 do the same for
                // index, with 32 or 16.
                if ((changed & 6) == 0) {
                    if (composer.f(scope)) {
                        dirty |= 4;
                    } else {
                        dirty |= 2;
                    }
                }
                if ((changed & 48) == 0) {
                    if (composer.d(index)) {
                        dirty |= 32;
                    } else {
                        dirty |= 16;
                    }
                }
                // The flag passed to S is false only when dirty & 147 equals 146, that is bit 1
                // clear and bits 2, 16 and 128 set. For example, changed 0 with both arguments
                // unchanged gives dirty 18, masked 18, so the flag is true.
                if (composer.S(dirty & 1, (dirty & 147) != 146)) {
                    if (ry0.c()) {
                        ry0.e("androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
                    }
                    bp2 entry = (bp2) ((my1) list).get(index);
                    // a0 opens a group under a fixed key, and the later p(false) closes it; the
                    // two must stay paired on every path.
                    composer.a0(416906605);
                    String title = yb6.y(entry.o, composer);
                    String subtitle = yb6.y(entry.p, composer);
                    np4 modifier = kp4.b;
                    // Only index 0 gets bd.n applied with the captured value, and other rows use
                    // the bare kp4.b modifier.
                    Footer.o(title, subtitle, index == 0 ? bd.n(modifier, (oc2) captured) : modifier, composer, 0);
                    composer.p(false);
                    if (ry0.c()) {
                        ry0.d();
                    }
                } else {
                    composer.V();
                }
                return unit;
            }
            default: {
                ar3 scope = (ar3) obj;
                int index = ((Number) obj2).intValue();
                yh2 composer = (yh2) obj3;
                int changed = ((Number) obj4).intValue();
                pw4 selectedIndex = (pw4) captured;
                int dirty = changed;
                if ((changed & 6) == 0) {
                    if (composer.f(scope)) {
                        dirty |= 4;
                    } else {
                        dirty |= 2;
                    }
                }
                if ((changed & 48) == 0) {
                    if (composer.d(index)) {
                        dirty |= 32;
                    } else {
                        dirty |= 16;
                    }
                }
                if (composer.S(dirty & 1, (dirty & 147) != 146)) {
                    if (ry0.c()) {
                        ry0.e("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    int value = ((Number) list.get(index)).intValue();
                    composer.a0(-445352282);
                    // The click handler is rebuilt when the selection state or the item value
                    // changed, or when nothing was stored yet (my0.a). It is written back with j0
                    // so later passes reuse it.
                    boolean invalid = composer.f(selectedIndex) | composer.d(value);
                    Object remembered = composer.P();
                    if (invalid || remembered == my0.a) {
                        remembered = new kq5(value, selectedIndex, (byte) 0);
                        composer.j0(remembered);
                    }
                    uf2 onClick = (uf2) remembered;
                    np4 modifier = tk0.q(kp4.b, onClick, null, false, null, composer, 6, 30);
                    Integer selected = (Integer) selectedIndex.getValue();
                    // Only the selected entry gets a highlighted background.
                    if (selected == null || value != selected.intValue()) {
                        // A null selection counts as no match, so such rows open and close an
                        // empty group and keep the plain clickable modifier.
                        composer.a0(-445103787);
                        composer.p(false);
                    } else {
                        composer.a0(-445253703);
                        if (ry0.c()) {
                            ry0.e("tv.bribevik.core.designsystem.theme.BribevikColors.<get-SurfaceVariant> (Theme.kt:36)");
                        }
                        long surfaceVariant = ((ThemeColors) composer.j(ColorsLocal.a)).surfaceVariant;
                        if (ry0.c()) {
                            ry0.d();
                        }
                        // The selected row's modifier gets bd.d with the theme's surfaceVariant
                        // colour and xm6.a(8.0F), and the tk0.y padding is added after it.
                        modifier = bd.d(modifier, surfaceVariant, xm6.a(8.0F));
                        composer.p(false);
                    }
                    np4 padded = tk0.y(modifier, 20.0f, 10.0f);
                    eg4 measurePolicy = ja0.c(yg6.p, false);
                    int hashCode = Long.hashCode(tk0.t(composer));
                    ui5 locals = composer.l();
                    np4 materialized = oc1.S(composer, padded);
                    gy0.c.getClass();
                    // Emits a layout node. When composer.S is set a node is created through
                    // ap3.h0, otherwise m0 is called. Measure policy, locals, compound hash and
                    // modifier are then written into it, in that order.
                    composer.d0();
                    if (composer.S) {
                        composer.k(ap3.h0);
                    } else {
                        composer.m0();
                    }
                    yb6.u(yg6.F, composer, measurePolicy);
                    yb6.u(yg6.E, composer, locals);
                    yb6.u(yg6.G, composer, Integer.valueOf(hashCode));
                    yb6.t(composer);
                    yb6.u(yg6.D, composer, materialized);
                    // The label comes from a string resource formatted with the item value as its
                    // only argument.
                    String label = yb6.z(2131690370, new Object[]{Integer.valueOf(value)}, composer);
                    if (ry0.c()) {
                        ry0.e("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
                    }
                    u68 typography = (u68) composer.j(v68.a);
                    if (ry0.c()) {
                        ry0.d();
                    }
                    vx7 style = typography.j;
                    Integer current = (Integer) selectedIndex.getValue();
                    long color;
                    // Text colour uses the same match test as the background: onSurface for the
                    // selected value, and onSurfaceVariant otherwise or when nothing is selected.
                    if (current == null || value != current.intValue()) {
                        composer.a0(-223942249);
                        if (ry0.c()) {
                            ry0.e("tv.bribevik.core.designsystem.theme.BribevikColors.<get-OnSurfaceVariant> (Theme.kt:42)");
                        }
                        color = ((ThemeColors) composer.j(ColorsLocal.a)).onSurfaceVariant;
                        if (ry0.c()) {
                            ry0.d();
                        }
                    } else {
                        composer.a0(-223943120);
                        if (ry0.c()) {
                            ry0.e("tv.bribevik.core.designsystem.theme.BribevikColors.<get-OnSurface> (Theme.kt:39)");
                        }
                        color = ((ThemeColors) composer.j(ColorsLocal.a)).onSurface;
                        if (ry0.c()) {
                            ry0.d();
                        }
                    }
                    composer.p(false);
                    cx7.b(label, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
                    // The ry0 marker opened above is closed here only when SqlBuilderFactory.C
                    // returns true.
                    if (SqlBuilderFactory.C(composer, true, false)) {
                        ry0.d();
                    }
                } else {
                    composer.V();
                }
                return unit;
            }
        }
    }
}
