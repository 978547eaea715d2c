package unnamed;

/** A screen's action callback: a kotlin Function1 taking the action. */
public interface ActionFunction extends kotlin.jvm.functions.Function1<Object, Object> {
}
