package unnamed;

/** A LaunchedEffect block: a suspend (scope) -> Unit in its Function2 form. */
public interface EffectBlock extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
