package unnamed;

/** A kotlin Function under this name (FunctionAdapter.getFunctionDelegate's type). */
@SuppressWarnings("rawtypes")
public interface FunctionHandle extends kotlin.Function<Object> {
}
