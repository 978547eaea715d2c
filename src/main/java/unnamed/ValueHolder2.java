/*
 * Holds a mutable HeldValue together with the Policies.standard policy, which is fixed at
 * construction.
 */
package unnamed;

public final class ValueHolder2 {
    public final Policy lock;
    public HeldValue value;

    public ValueHolder2(HeldValue initialValue) {
        Policy lock = Policies.standard;
        this.value = initialValue;
        this.lock = lock;
    }
}
