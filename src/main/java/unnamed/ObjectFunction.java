package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument function object (kotlin.jvm.functions.Function1) under the name the code uses. */
public interface ObjectFunction extends Function1<Object, Object> {
}
