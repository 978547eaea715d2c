/*
 * Three severity levels; their order fixes ordinal and compareTo results.
 */
package unnamed;

public enum Severity {
    WARNING,
    ERROR,
    HIDDEN
}
