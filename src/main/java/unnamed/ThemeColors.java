/*
 * Groups many unrelated single-method behaviours in one class, whose byte kind picks the branch
 * taken in toString and u0, next to static readers of the current colour palette. Each palette
 * getter looks up a ColorPalette through composer.j(ColorsLocal.palette) and returns one field as
 * a packed long. When ry0.c() is true, that read is bracketed by ry0.e with the getter's label and
 * ry0.d. The short aliases send any composer through Composer.unwrap to ColorShims.
 * Cipher-suite-style uq0 entries live in the shared static map uq0.d, which registerSuite and
 * lookupSuite both fill.
 */
package unnamed;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Shared implementation whose behaviour is selected by {@link #kind}; also hosts the theme colour accessors.
 */
public final class ThemeColors implements ea7, xk6, t51, ps0, sd7, c4, vf0, rs7, od6, ix1, u02, fq7, tf8 {
    public static final cl Companion = new cl();
    /**
     * Shared singletons, one per kind code; only kind 13 gets a custom toString.
     */
    public static final ThemeColors SurfaceKind = new ThemeColors((byte) 2);
    public static final ThemeColors ChipKind = new ThemeColors((byte) 3);
    public static final ThemeColors ListKind = new ThemeColors((byte) 4);
    public static final ThemeColors MapKind = new ThemeColors((byte) 5);
    public static final ThemeColors SetKind = new ThemeColors((byte) 6);
    public static final ThemeColors QueueKind = new ThemeColors((byte) 7);
    public static final ThemeColors PolicyKind = new ThemeColors((byte) 8);
    public static final ThemeColors ScopeKind = new ThemeColors((byte) 9);
    /**
     * Not a ThemeColors instance: an l8 built with its own label and code 13, separate from the
     * kind field.
     */
    public static final l8 PackageViewDescriptorFactory = new l8("PackageViewDescriptorFactory", (byte) 13);
    public static final ThemeColors ViewKind = new ThemeColors((byte) 11);
    public static final ThemeColors NodeKind = new ThemeColors((byte) 12);
    public static final ThemeColors StructuralKind = new ThemeColors((byte) 13);
    public static final ThemeColors EnumKind = new ThemeColors((byte) 14);
    /**
     * Selects the behaviour of toString and u0; the no-argument constructor sets 17.
     */
    public final byte kind;

    /**
     * Sets kind 17; the pb4 and hw4 built here and the dr6.a value read here are not kept in any
     * field.
     */
    public ThemeColors() {
        kind = 17;
        new pb4(16);
        long[] emptyLongs = dr6.a;
        new hw4();
    }

    public ThemeColors(byte kind) {
        this.kind = kind;
    }

    /**
     * Returns the palette's background field; the label passed to ry0.e names this getter.
     */
    public static final long getBackground(yh2 composer) {
        if (ry0.c()) {
            ry0.e("tv.bribevik.core.designsystem.theme.BribevikColors.<get-Background> (Theme.kt:30)");
        }

        long background = ((ColorPalette) composer.j(ColorsLocal.palette)).background;
        if (ry0.c()) {
            ry0.d();
        }

        return background;
    }

    /**
     * Same pattern as getBackground for surface; a yh2 argument picks this overload over
     * getSurface(Object) at compile time.
     */
    public static final long getSurface(yh2 composer) {
        if (ry0.c()) {
            ry0.e("tv.bribevik.core.designsystem.theme.BribevikColors.<get-Surface> (Theme.kt:33)");
        }

        long surface = ((ColorPalette) composer.j(ColorsLocal.palette)).surface;
        if (ry0.c()) {
            ry0.d();
        }

        return surface;
    }

    /**
     * This and the getters below repeat the getBackground pattern, each returning a single palette
     * field.
     */
    public static final long getSurfaceVariant(yh2 composer) {
        if (ry0.c()) {
            ry0.e("tv.bribevik.core.designsystem.theme.BribevikColors.<get-SurfaceVariant> (Theme.kt:36)");
        }

        long surfaceVariant = ((ColorPalette) composer.j(ColorsLocal.palette)).surfaceVariant;
        if (ry0.c()) {
            ry0.d();
        }

        return surfaceVariant;
    }

    public static final long getOnSurface(yh2 composer) {
        if (ry0.c()) {
            ry0.e("tv.bribevik.core.designsystem.theme.BribevikColors.<get-OnSurface> (Theme.kt:39)");
        }

        long onSurface = ((ColorPalette) composer.j(ColorsLocal.palette)).onSurface;
        if (ry0.c()) {
            ry0.d();
        }

        return onSurface;
    }

    public static final long getOnSurfaceVariant(yh2 composer) {
        if (ry0.c()) {
            ry0.e("tv.bribevik.core.designsystem.theme.BribevikColors.<get-OnSurfaceVariant> (Theme.kt:42)");
        }

        long onSurfaceVariant = ((ColorPalette) composer.j(ColorsLocal.palette)).onSurfaceVariant;
        if (ry0.c()) {
            ry0.d();
        }

        return onSurfaceVariant;
    }

    public static final long getAccent(yh2 composer) {
        if (ry0.c()) {
            ry0.e("tv.bribevik.core.designsystem.theme.BribevikColors.<get-Accent> (Theme.kt:45)");
        }

        long accent = ((ColorPalette) composer.j(ColorsLocal.palette)).accent;
        if (ry0.c()) {
            ry0.d();
        }

        return accent;
    }

    public static final long getLive(yh2 composer) {
        if (ry0.c()) {
            ry0.e("tv.bribevik.core.designsystem.theme.BribevikColors.<get-Live> (Theme.kt:48)");
        }

        long live = ((ColorPalette) composer.j(ColorsLocal.palette)).live;
        if (ry0.c()) {
            ry0.d();
        }

        return live;
    }

    public static final long getWarning(yh2 composer) {
        if (ry0.c()) {
            ry0.e("tv.bribevik.core.designsystem.theme.BribevikColors.<get-Warning> (Theme.kt:51)");
        }

        long warning = ((ColorPalette) composer.j(ColorsLocal.palette)).warning;
        if (ry0.c()) {
            ry0.d();
        }

        return warning;
    }

    // The colour roles the screens read (text, accent, surfaces), as raw Color values of the
    // palette BribevikTheme provides, for composers of any of the bridge's types.
    public static long primaryText(Object composer) { return ColorShims.onSurface(Composer.unwrap(composer), 0); }
    public static long secondaryText(Object composer) { return ColorShims.onSurfaceVariant(Composer.unwrap(composer), 0); }
    /**
     * Same colour as secondaryText; both names read onSurfaceVariant.
     */
    public static long secondaryTextColor(Object composer) { return ColorShims.onSurfaceVariant(Composer.unwrap(composer), 0); }
    public static long accent(Object composer) { return ColorShims.accent(Composer.unwrap(composer), 0); }
    /**
     * Same colour as accent.
     */
    public static long accentText(Object composer) { return ColorShims.accent(Composer.unwrap(composer), 0); }
    public static long surface(Object composer) { return ColorShims.surface(Composer.unwrap(composer), 0); }
    /**
     * surface, surfaceColor and getSurface(Object) all return the same ColorShims.surface value.
     */
    public static long surfaceColor(Object composer) { return ColorShims.surface(Composer.unwrap(composer), 0); }
    public static long getSurface(Object composer) { return ColorShims.surface(Composer.unwrap(composer), 0); }
    /**
     * The track colour is the surfaceVariant role.
     */
    public static long track(Object composer) { return ColorShims.surfaceVariant(Composer.unwrap(composer), 0); }

    /**
     * Always builds a new uq0 and puts it in uq0.d under the name, replacing any earlier entry
     * with that key.
     */
    public static uq0 registerSuite(String name) {
        uq0 suite = new uq0(name);
        uq0.d.put(name, suite);
        return suite;
    }

    @Override
    public an3 a() {
        // Always throws IllegalStateException; no path returns a value.
        throw new IllegalStateException("This method should not be called");
    }

    @Override
    public byte[] b(byte[] source, int offset, int length) {
        // Returns a new array holding length bytes copied from source starting at offset;
        // System.arraycopy throws if the range runs past the source, and a negative length fails
        // when the array is created.
        byte[] copy = new byte[length];
        System.arraycopy(source, offset, copy, 0, length);
        return copy;
    }

    /**
     * Does nothing; the list is left unchanged, as is the target in d.
     */
    @Override
    public void c(tp4 target, ArrayList list) {
    }

    @Override
    public void d(pi0 target) {
    }

    @Override
    public gq7 e(eq7 request) {
        // Builds an nf2 from the request's fields a to e, kept in that order.
        return new nf2(request.a, request.b, request.c, request.d, request.e);
    }

    @Override
    public boolean f(Object first, Object second) {
        // Hands both arguments to y73.z in the given order.
        return y73.z(first, second);
    }

    @Override
    public int g() {
        // Returns the same int constant for every kind.
        return 2131361974;
    }

    // Looks the suite up by name, falling back to the same name with the TLS_/SSL_ prefix swapped.
    public synchronized uq0 lookupSuite(String name) {
        LinkedHashMap instances = uq0.d;
        uq0 suite = (uq0) instances.get(name);
        // Given "TLS_X" missing from the map, the key "SSL_X" is tried, since substring(4) drops
        // the four-character prefix; a name with neither prefix just retries itself. The found
        // entry, or a new uq0, is then stored under the requested name, so the next lookup of
        // "TLS_X" hits directly and both names share one object.
        if (suite == null) {
            suite = (uq0) instances.get(vn7.D(name, "TLS_", false) ? "SSL_".concat(name.substring(4))
                    : vn7.D(name, "SSL_", false) ? "TLS_".concat(name.substring(4)) : name);
            if (suite == null) {
                suite = new uq0(name);
            }
            instances.put(name, suite);
        }
        return suite;
    }

    @Override
    public Object l(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider uses KeyPairGenerator's default provider search; otherwise the given
        // provider must supply the algorithm, or NoSuchAlgorithmException is thrown.
        if (provider == null) {
            return KeyPairGenerator.getInstance(algorithm);
        }
        return KeyPairGenerator.getInstance(algorithm, provider);
    }

    /**
     * lock and unlock are both no-ops, so calls may be paired in any way.
     */
    @Override
    public final void lock() {
    }

    @Override
    public final void unlock() {
    }

    @Override
    public final String toString() {
        // Kind 13 is the only one with its own name; every other kind falls back to Object's
        // identity-based text.
        switch (this.kind) {
            case 13:
                return "StructuralEqualityPolicy";
            default:
                return super.toString();
        }
    }

    @Override
    public void u0(xv2 target, lr7 value) {
        // Kind 11 casts value to lg2 and posts an na to target.r under lx2.A; every other kind
        // casts to ng2 and posts an ma to target.s under lx2.E. A value of the wrong type
        // therefore throws ClassCastException.
        switch (kind) {
            case 11: {
                lg2 action = (lg2) value;
                target.r.n(lx2.A, new na(action, null, (byte) 1));
                return;
            }
            default: {
                ng2 action = (ng2) value;
                target.s.n(lx2.E, new ma((byte) 4, null, action));
                return;
            }
        }
    }
}
