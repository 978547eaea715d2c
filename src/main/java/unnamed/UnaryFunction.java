package unnamed;

import kotlin.jvm.functions.Function1;

/** Function1 under this decompiled name. */
public interface UnaryFunction extends Function1<Object, Object> {
}
