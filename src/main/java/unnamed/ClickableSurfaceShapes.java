/*
 * Immutable holder of five m87 values named for surface states (default, focused, pressed,
 * disabled, focused-and-disabled), with equality, hashing and a string form built from all five.
 */
package unnamed;

public final class ClickableSurfaceShapes {
    public final m87 shape;
    public final m87 focusedShape;
    public final m87 pressedShape;
    public final m87 disabledShape;
    public final m87 focusedDisabledShape;

    public ClickableSurfaceShapes(m87 shape, m87 focusedShape, m87 pressedShape, m87 disabledShape, m87 focusedDisabledShape) {
        this.shape = shape;
        this.focusedShape = focusedShape;
        this.pressedShape = pressedShape;
        this.disabledShape = disabledShape;
        this.focusedDisabledShape = focusedDisabledShape;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact same runtime class rather than an instanceof match.
        if (other == null || ClickableSurfaceShapes.class != other.getClass()) {
            return false;
        }
        ClickableSurfaceShapes shapes = (ClickableSurfaceShapes) other;
        // Fields are compared with y73.z in declaration order, and && stops at the first mismatch,
        // so later pairs are not checked once one differs.
        return y73.z(this.shape, shapes.shape) && y73.z(this.focusedShape, shapes.focusedShape) && y73.z(this.pressedShape, shapes.pressedShape) && y73.z(this.disabledShape, shapes.disabledShape) && y73.z(this.focusedDisabledShape, shapes.focusedDisabledShape);
    }

    public final int hashCode() {
        // The hash is folded from shape outward: shape.hashCode() times 31 seeds the innermost
        // combine, then focusedShape, pressedShape and disabledShape wrap it in turn, and
        // focusedDisabledShape's hash is added last.
        return this.focusedDisabledShape.hashCode() + HashCombiner.combine(this.disabledShape, HashCombiner.combine(this.pressedShape, HashCombiner.combine(this.focusedShape, this.shape.hashCode() * 31, 31), 31), 31);
    }

    public final String toString() {
        return "ClickableSurfaceShape(shape=" + this.shape + ", focusedShape=" + this.focusedShape + ", pressedShape=" + this.pressedShape + ", disabledShape=" + this.disabledShape + ", focusedDisabledShape=" + this.focusedDisabledShape + ")";
    }
}
