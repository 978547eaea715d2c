/*
 * getValue returns Object, so any typing of the value is left to the caller.
 */
package unnamed;

/** A read-only snapshot State under this name (the home screen's state). */
public interface al7 {
    Object getValue();
}
