package unnamed;

/** A Compose runtime/ui value under this name; carried by {@link ComposeValue}. */
public interface RecomposeScope {
    /** RecomposeScope.invalidate() of the carried scope. */
    default void invalidate() { ((androidx.compose.runtime.RecomposeScope) ComposeValue.real(this)).invalidate(); }
}
