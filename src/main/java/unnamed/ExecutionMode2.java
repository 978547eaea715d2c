/*
 * Enum of three modes, DEFERRED, IMMEDIATE and EXCLUSIVE, which carry no data.
 */
package unnamed;

public enum ExecutionMode2 {
    DEFERRED,
    IMMEDIATE,
    EXCLUSIVE;

    ExecutionMode2() {}
}
