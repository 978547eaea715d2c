/*
 * Lists the reasons the mini player connection may be unavailable, plus one value meaning it is in
 * use.
 */
package unnamed;

/** Why the second (mini) player connection is unavailable, or that it is in use. */
public enum ConnectionStatus {
    REFUSAL_SEEN,
    OFF_BY_DEFAULT,
    SINGLE_CONNECTION,
    LOW_RAM,
    MINI_ACTIVE
}
