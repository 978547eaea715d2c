package unnamed;

/** A one-argument callback: a kotlin Function1. */
public interface UnaryCallback extends kotlin.jvm.functions.Function1<Object, Object> {
}
