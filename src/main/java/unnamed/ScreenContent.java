/*
 * Three-argument composable body shared by two screens: kind 0 reads a MoviesUiState from
 * screenState and any other kind reads a SeriesUiState; the steps are otherwise the same. Each
 * call either skips through V, or gathers a resource string, the state's e value, two remembered
 * providers and a ContinueState built from model and modifier, and passes them with compact to
 * SuspendStub.b. Remembered values are kept in the composer through P and j0, so they last from
 * one call to the next.
 */
package unnamed;

import kotlin.Unit;

public final class ScreenContent implements ComposableFunction2 {
    public final byte kind;
    public final boolean compact;
    public final cg3 item;
    public final CurrentItemResolver model;
    public final oc2 modifier;
    public final ValueHolder3 screenState;

    public ScreenContent(boolean z, cg3 cg3Var, CurrentItemResolver currentItemResolver, oc2 oc2Var, ValueHolder3 valueHolder3, byte b) {
        this.kind = b;
        this.compact = z;
        this.item = cg3Var;
        this.model = currentItemResolver;
        this.modifier = oc2Var;
        this.screenState = valueHolder3;
    }

    @Override // unnamed.ComposableFunction2
    public final Object x(Object obj, Object obj2, Object obj3) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        // Compared with P's result to tell an empty slot from a stored value.
        ComposeSlotKey composeSlotKey = OperationConstants.DEFAULT_OP_CODE;
        ValueHolder valueHolder = this.screenState;
        oc2 oc2Var = this.modifier;
        CurrentItemResolver currentItemResolver = this.model;
        cg3 cg3Var = this.item;
        switch (b) {
            case 0:
                ComposeScope composeScope = (ComposeScope) obj;
                Composer composer = (Composer) obj2;
                // obj3 carries flag bits: bit 0 is S's first argument, and the second is false
                // only when bits 0 and 4 read as 16. For example, 16 gives false, while 0 and 17
                // give true.
                int intValue = (Integer) obj3;
                // getClass fails fast if the scope is null.
                composeScope.getClass();
                if (composer.S(intValue & 1, (intValue & 17) != 16 ? true : z)) {
                    // The trace section is opened and later closed only while ComposeTrace.c() is
                    // true, so the two calls stay paired.
                    if (ComposeTrace.c()) {
                        ComposeTrace.e("tv.bribevik.feature.movies.MoviesScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MoviesScreen.kt:198)");
                    }
                    String y = ResultKt.y(2131690371, composer);
                    Integer num = ((MoviesUiState) valueHolder.getValue()).e;
                    boolean f = composer.f(cg3Var);
                    Object P = composer.P();
                    // A new provider over item is made and stored with j0 when f(item) is true or
                    // the slot is empty; otherwise the stored instance is reused.
                    if (f || P == composeSlotKey) {
                        P = new ll2(cg3Var, (byte) 21);
                        composer.j0(P);
                    }
                    Provider3 provider3 = (Provider3) P;
                    boolean z2 = this.compact;
                    // The same compact flag goes to the resolver's c and to SuspendStub.b, so both
                    // see one value.
                    ContinueState n = DbTransactions.n(currentItemResolver.c(z2), oc2Var);
                    Object P2 = composer.P();
                    // This provider takes no inputs, so it is created only once, when its slot is
                    // still empty.
                    if (P2 == composeSlotKey) {
                        P2 = new ProviderTask((byte) 16);
                        composer.j0(P2);
                    }
                    // P takes no key, so each stored value is found by the position of its P call;
                    // the two P and j0 pairs must keep this order.
                    SuspendStub.b(y, num, z2, provider3, n, (Provider3) P2, null, 2131230842, composer, 196608, 64);
                    if (ComposeTrace.c()) {
                        ComposeTrace.d();
                    }
                } else {
                    // Runs instead of the body whenever S returns false.
                    composer.V();
                }
                return unit;
            default:
                // Same steps as kind 0, but reading SeriesUiState and building the providers as
                // c37 and ResourceFactory.
                ComposeScope composeScope2 = (ComposeScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                composeScope2.getClass();
                if (composer2.S(intValue2 & 1, (intValue2 & 17) != 16 ? true : z)) {
                    if (ComposeTrace.c()) {
                        ComposeTrace.e("tv.bribevik.feature.movies.SeriesScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SeriesScreen.kt:197)");
                    }
                    String y2 = ResultKt.y(2131690371, composer2);
                    Integer num2 = ((SeriesUiState) valueHolder.getValue()).e;
                    boolean f2 = composer2.f(cg3Var);
                    Object P3 = composer2.P();
                    if (f2 || P3 == composeSlotKey) {
                        P3 = new c37(cg3Var, (byte) 3);
                        composer2.j0(P3);
                    }
                    Provider3 provider32 = (Provider3) P3;
                    boolean z3 = this.compact;
                    ContinueState n2 = DbTransactions.n(currentItemResolver.c(z3), oc2Var);
                    Object P4 = composer2.P();
                    if (P4 == composeSlotKey) {
                        P4 = new ResourceFactory((byte) 15);
                        composer2.j0(P4);
                    }
                    SuspendStub.b(y2, num2, z3, provider32, n2, (Provider3) P4, null, 2131230842, composer2, 196608, 64);
                    if (ComposeTrace.c()) {
                        ComposeTrace.d();
                    }
                } else {
                    composer2.V();
                }
                return unit;
        }
    }
}
