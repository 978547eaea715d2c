package unnamed;

/** The scope an ElementCheck evaluates in (no members are called). */
public interface CheckScope {
}
