package unnamed;

/** A one-argument callback: a kotlin Function1 (effects, lazy list content, value callbacks). */
public interface UnaryCallback extends kotlin.jvm.functions.Function1<Object, Object> {
}
