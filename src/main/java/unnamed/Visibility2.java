/*
 * Four visibility levels whose ordinals run 0 to 3 from PUBLIC to PRIVATE.
 */
package unnamed;

public enum Visibility2 {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;

    Visibility2() {
    }
}
