package unnamed;

/** A Compose runtime/ui value under this name; carried by {@link ComposeValue}. */
public interface Alignment {
}
