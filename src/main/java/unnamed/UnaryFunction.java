/*
 * Joins Function1 and wf2 so one lambda serves both. wf2's b forwards to invoke, so implementers
 * write invoke only.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Function1 under this decompiled name; also a {@link wf2} (a home row card's callbacks). */
public interface UnaryFunction extends Function1<Object, Object>, wf2 {
    @Override
    Object invoke(Object a);

    @Override
    default Object b(Object a) { return invoke(a); }
}
