package unnamed;

/** A Compose CompositionLocal under this name; carried by {@link ComposeValue}. */
public interface CompositionKey {
}
