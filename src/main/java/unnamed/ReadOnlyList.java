package unnamed;

/** kotlinx's ImmutableList (a read-only List) under this name. */
public interface ReadOnlyList extends c23 {
}
