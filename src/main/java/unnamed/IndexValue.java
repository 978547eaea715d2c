package unnamed;

/** A value a LongIndexStore returns (no members are called). */
public interface IndexValue {
}
