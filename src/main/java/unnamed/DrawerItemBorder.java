/*
 * Immutable value that holds one BorderStyle for each drawer item state: default, focused,
 * pressed, selected and disabled, plus the focused-selected, focused-disabled and pressed-selected
 * pairs. Equality, hashing and the text form each use all eight fields.
 */
package unnamed;

public final class DrawerItemBorder {
    public final BorderStyle border;
    public final BorderStyle focusedBorder;
    public final BorderStyle pressedBorder;
    public final BorderStyle selectedBorder;
    public final BorderStyle disabledBorder;
    public final BorderStyle focusedSelectedBorder;
    public final BorderStyle focusedDisabledBorder;
    public final BorderStyle pressedSelectedBorder;

    /**
     * Stores each argument as given, with no checks and no copying.
     */
    public DrawerItemBorder(BorderStyle border, BorderStyle focusedBorder, BorderStyle pressedBorder, BorderStyle selectedBorder, BorderStyle disabledBorder, BorderStyle focusedSelectedBorder, BorderStyle focusedDisabledBorder, BorderStyle pressedSelectedBorder) {
        this.border = border;
        this.focusedBorder = focusedBorder;
        this.pressedBorder = pressedBorder;
        this.selectedBorder = selectedBorder;
        this.disabledBorder = disabledBorder;
        this.focusedSelectedBorder = focusedSelectedBorder;
        this.focusedDisabledBorder = focusedDisabledBorder;
        this.pressedSelectedBorder = pressedSelectedBorder;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class rather than using instanceof, so only another
        // DrawerItemBorder can be equal.
        if (obj == null || DrawerItemBorder.class != obj.getClass()) {
            return false;
        }
        DrawerItemBorder drawerItemBorder = (DrawerItemBorder) obj;
        // Fields are compared in declaration order, and the chain stops at the first mismatch.
        return EqualsUtil.safeEquals(this.border, drawerItemBorder.border) && EqualsUtil.safeEquals(this.focusedBorder, drawerItemBorder.focusedBorder) && EqualsUtil.safeEquals(this.pressedBorder, drawerItemBorder.pressedBorder) && EqualsUtil.safeEquals(this.selectedBorder, drawerItemBorder.selectedBorder) && EqualsUtil.safeEquals(this.disabledBorder, drawerItemBorder.disabledBorder) && EqualsUtil.safeEquals(this.focusedSelectedBorder, drawerItemBorder.focusedSelectedBorder) && this.focusedDisabledBorder.equals(drawerItemBorder.focusedDisabledBorder) && EqualsUtil.safeEquals(this.pressedSelectedBorder, drawerItemBorder.pressedSelectedBorder);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash starts from border's hash times 31. Each later field except the last goes in
        // turn through HashUtil.hashStep with 31, and pressedSelectedBorder's own hash is added at
        // the end.
        return this.pressedSelectedBorder.hashCode() + HashUtil.hashStep(this.focusedDisabledBorder, HashUtil.hashStep(this.focusedSelectedBorder, HashUtil.hashStep(this.disabledBorder, HashUtil.hashStep(this.selectedBorder, HashUtil.hashStep(this.pressedBorder, HashUtil.hashStep(this.focusedBorder, this.border.hashCode() * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Each field is printed through its own toString, and a null field prints as the word
        // null.
        return "NavigationDrawerItemBorder(border=" + this.border + ", focusedBorder=" + this.focusedBorder + ", pressedBorder=" + this.pressedBorder + ", selectedBorder=" + this.selectedBorder + ", disabledBorder=" + this.disabledBorder + ", focusedSelectedBorder=" + this.focusedSelectedBorder + ", focusedDisabledBorder=" + this.focusedDisabledBorder + ", pressedSelectedBorder=" + this.pressedSelectedBorder + ')';
    }
}
