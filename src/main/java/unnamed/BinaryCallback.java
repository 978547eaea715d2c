package unnamed;

/** A composable restart lambda (composer, changed flags): kotlin's Function2 under this name. */
public interface BinaryCallback extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
