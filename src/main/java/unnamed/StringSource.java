package unnamed;

/** A source of strings (a list of strings in StringListHolder). */
public interface StringSource {
}
