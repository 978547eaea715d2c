/*
 * Holds one gm6 reference, fixed at construction.
 */
package unnamed;

public final class ValueWrapper {
    public final gm6 value;

    public ValueWrapper(gm6 gm6Var) {
        this.value = gm6Var;
    }
}
