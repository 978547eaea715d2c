/*
 * Two run modes: steps one after another, or concurrently.
 */
package unnamed;

public enum ExecutionMode {
    SEQUENTIAL,
    CONCURRENT
}
