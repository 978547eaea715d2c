package unnamed;

/** The outcome an ElementCheck evaluates to (no members are called). */
public interface CheckOutcome {
}
