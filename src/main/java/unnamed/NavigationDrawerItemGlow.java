/*
 * Immutable value type holding six GlowSpec values, one per item state: plain, focused and
 * pressed, each with and without selection. Its equals, hashCode and toString all cover the same
 * six fields in declaration order, so two instances built from equal specs compare equal and hash
 * alike.
 */
package unnamed;

public final class NavigationDrawerItemGlow {
    public final GlowSpec glow;
    public final GlowSpec focusedGlow;
    public final GlowSpec pressedGlow;
    public final GlowSpec selectedGlow;
    public final GlowSpec focusedSelectedGlow;
    public final GlowSpec pressedSelectedGlow;
    
    public NavigationDrawerItemGlow(final GlowSpec glow, final GlowSpec focusedGlow, final GlowSpec pressedGlow, final GlowSpec selectedGlow, final GlowSpec focusedSelectedGlow, final GlowSpec pressedSelectedGlow) {
        this.glow = glow;
        this.focusedGlow = focusedGlow;
        this.pressedGlow = pressedGlow;
        this.selectedGlow = selectedGlow;
        this.focusedSelectedGlow = focusedSelectedGlow;
        this.pressedSelectedGlow = pressedSelectedGlow;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes with getClass instead of instanceof, so only another
        // NavigationDrawerItemGlow can be equal.
        if (o == null || NavigationDrawerItemGlow.class != o.getClass()) {
            return false;
        }
        final NavigationDrawerItemGlow navigationDrawerItemGlow = (NavigationDrawerItemGlow)o;
        // The && chain stops at the first pair of fields that differ.
        return EqualityHelpers.areEqual(this.glow, navigationDrawerItemGlow.glow) && EqualityHelpers.areEqual(this.focusedGlow, navigationDrawerItemGlow.focusedGlow) && EqualityHelpers.areEqual(this.pressedGlow, navigationDrawerItemGlow.pressedGlow) && EqualityHelpers.areEqual(this.selectedGlow, navigationDrawerItemGlow.selectedGlow) && EqualityHelpers.areEqual(this.focusedSelectedGlow, navigationDrawerItemGlow.focusedSelectedGlow) && EqualityHelpers.areEqual(this.pressedSelectedGlow, navigationDrawerItemGlow.pressedSelectedGlow);
    }
    
    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash over the six fields in declaration order. Each field's
        // hashCode is called directly, so every field must be non-null here or a
        // NullPointerException is thrown.
        return ((((this.glow.hashCode() * 31 + this.focusedGlow.hashCode()) * 31 + this.pressedGlow.hashCode()) * 31 + this.selectedGlow.hashCode()) * 31 + this.focusedSelectedGlow.hashCode()) * 31 + this.pressedSelectedGlow.hashCode();
    }
    
    @Override
    public final String toString() {
        // Output looks like NavigationDrawerItemGlow(glow=…, focusedGlow=…, …), using each spec's
        // own toString.
        return "NavigationDrawerItemGlow(glow=" + this.glow + ", focusedGlow=" + this.focusedGlow + ", pressedGlow=" + this.pressedGlow + ", selectedGlow=" + this.selectedGlow + ", focusedSelectedGlow=" + this.focusedSelectedGlow + ", pressedSelectedGlow=" + this.pressedSelectedGlow + ')';
    }
}
