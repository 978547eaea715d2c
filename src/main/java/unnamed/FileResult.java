package unnamed;

/** Result type of a file operation; FileSuccess is its success case (no members are called). */
public interface FileResult {
}
