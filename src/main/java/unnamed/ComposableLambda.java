package unnamed;

/**
 * A bound function reference as the screens remember it (Kotlin's KFunction: `viewModel::closeSend`);
 * the remembered value passes through this type before its cast to the FunctionN the callee takes.
 * The project's FunctionReference subclasses that screens remember this way implement it.
 */
@SuppressWarnings("rawtypes")
public interface ComposableLambda extends kotlin.reflect.KFunction {
}
