/*
 * One-argument handler over a pu7 whose kind picks the action; each kind returns a Boolean. Kind 0
 * appends a restyled copy of the current LayoutInfo to the given list and reports whether it did.
 * Kind 1 stores a jk value in pu7.N, creating N and its fu4 on first use. Any other kind passes a
 * flag to an existing N. Both of those then call wd6.i, CoroutineScopes.I and CoroutineScopes.H on
 * pu7.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class SyncActionHandler implements Function1 {
    public final byte kind;
    public final pu7 worker;

    public SyncActionHandler(pu7 pu7Var, byte b) {
        this.kind = b;
        this.worker = pu7Var;
    }

    @Override
    public final Object invoke(Object obj) {
        return b(obj);
    }

    public final Object b(Object obj) {
        byte b = this.kind;
        pu7 pu7Var = this.worker;
        switch (b) {
            case 0:
                List list = (List) obj;
                LayoutInfo layoutInfo = pu7Var.M0().n;
                LayoutInfo layoutInfo2 = null;
                if (layoutInfo != null) {
                    ex7 ex7Var = layoutInfo.a;
                    // Only the second ex7 field is replaced, by pu7.D restyled with Color.g; the
                    // other nine are copied, and LayoutInfo's b and c are kept.
                    ex7 ex7Var2 = new ex7(ex7Var.a, TextStyle.d(pu7Var.D, Color.g, 0L, null, 0L, 0, 0L, 16777214), ex7Var.c, ex7Var.d, ex7Var.e, ex7Var.f, ex7Var.g, ex7Var.h, ex7Var.i, ex7Var.j);
                    long j = layoutInfo.c;
                    layoutInfo2 = new LayoutInfo(ex7Var2, layoutInfo.b, j);
                    list.add(layoutInfo2);
                }
                // False when M0().n is null, and the list is then left unchanged.
                return Boolean.valueOf(layoutInfo2 != null);
            case 1:
                jk jkVar = (jk) obj;
                ou7 ou7Var = pu7Var.N;
                EmptyList emptyList = EmptyList.o;
                if (ou7Var != null) {
                    // An equal value skips both the f and g updates, but the three calls after the
                    // if-else still run and true is returned.
                    if (!ObfuscatedStateHelpers.safeEquals(jkVar, ou7Var.b())) {
                        ou7Var.f(jkVar);
                        fu4 a = ou7Var.a();
                        if (a != null) {
                            a.g(jkVar, pu7Var.D, pu7Var.E, pu7Var.G, pu7Var.H, pu7Var.I, pu7Var.J, emptyList);
                        }
                    }
                } else {
                    // First use: N is built from pu7.C and jk, and its fu4 receives M0().j through
                    // d before being attached to N.
                    ou7 ou7Var2 = new ou7(pu7Var.C, jkVar);
                    fu4 fu4Var = new fu4(jkVar, pu7Var.D, pu7Var.E, pu7Var.G, pu7Var.H, pu7Var.I, pu7Var.J, emptyList);
                    fu4Var.d(pu7Var.M0().j);
                    ou7Var2.d(fu4Var);
                    pu7Var.N = ou7Var2;
                }
                wd6.i(pu7Var);
                CoroutineScopes.I(pu7Var);
                CoroutineScopes.H(pu7Var);
                return Boolean.TRUE;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ou7 ou7Var3 = pu7Var.N;
                boolean z = false;
                // With no N there is nothing to update, so the calls are skipped and false is
                // returned.
                if (ou7Var3 != null) {
                    if (ou7Var3 != null) {
                        ou7Var3.e(booleanValue);
                    }
                    wd6.i(pu7Var);
                    CoroutineScopes.I(pu7Var);
                    CoroutineScopes.H(pu7Var);
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
