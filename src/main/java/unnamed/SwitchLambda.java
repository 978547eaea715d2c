/*
 * Stores a byte kind chosen at construction, which cannot change afterwards.
 */
package unnamed;

/** The shared operation OperationConstants holds; its kind selects the body (no caller reads one yet). */
public final class SwitchLambda {
    public final byte kind;

    public SwitchLambda(byte kind) { this.kind = kind; }
}
