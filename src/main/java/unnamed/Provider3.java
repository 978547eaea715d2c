package unnamed;

/** A no-argument callback: a kotlin Function0. */
public interface Provider3 extends kotlin.jvm.functions.Function0<Object> {
}
