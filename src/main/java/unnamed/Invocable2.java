package unnamed;

/** A restart block of (composer, changed), as the restart scope runs it: a kotlin Function2. */
public interface Invocable2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
