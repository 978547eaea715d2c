package unnamed;

/** Where an AlphaColorDrawer draws (no members are called). */
public interface DrawTarget {
}
