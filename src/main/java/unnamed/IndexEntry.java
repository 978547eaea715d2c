package unnamed;

/** An entry a LongIndexStore inserts (no members are called). */
public interface IndexEntry {
}
