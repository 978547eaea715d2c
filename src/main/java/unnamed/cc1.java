/*
 * Holds a single kind byte fixed at construction; equality is by reference.
 */
package unnamed;

/** An R8-merged holder selected by its kind byte (StepAction.AUTO_VALID is kind 9); callers read no members. */
public final class cc1 {
    public final byte kind;

    public cc1(byte kind) {
        this.kind = kind;
    }
}
