/*
 * Supplies a ClassContainer on demand through its single get method.
 */
package unnamed;

public interface Provider2 {
    ClassContainer get();
}
