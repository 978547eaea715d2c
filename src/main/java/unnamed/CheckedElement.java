package unnamed;

/** An element an ElementCheck accepts (no members are called). */
public interface CheckedElement {
}
