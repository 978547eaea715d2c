package unnamed;

/**
 * A kotlin Function under this name (FunctionAdapter.getFunctionDelegate's type). A marker: its
 * holders are kotlin Functions already, some raw (FunctionReference) and some typed.
 */
public interface FunctionHandle {
}
