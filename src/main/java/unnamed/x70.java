package unnamed;

/** A Compose value (layout scope, measure policy, alignment, local map or node factory) under its R8 name; carried by {@link ComposeValue}. */
public interface x70 {
}
