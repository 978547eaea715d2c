/*
 * Four sync states; their declaration order fixes each constant's ordinal.
 */
package unnamed;

/** Where a playlist's content sync stands, as the browse screens show it. */
public enum SyncPhase {
    IDLE,
    RUNNING,
    DONE,
    FAILED
}
