package unnamed;

import kotlin.jvm.functions.Function1;

/** Function1 (Room's block over a connection) under this decompiled name. */
public interface DbFunction extends Function1<Object, Object> {
}
