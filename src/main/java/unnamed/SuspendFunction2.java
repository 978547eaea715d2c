package unnamed;

/** A two-argument function (kotlin Function2): composable bodies (composer, changed) and suspend blocks. */
public interface SuspendFunction2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
