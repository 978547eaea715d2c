package unnamed;

/** A no-argument callback: a kotlin Function0 (raw, so FunctionReference subclasses can carry it). */
public interface Provider3 extends kotlin.jvm.functions.Function0 {
}
