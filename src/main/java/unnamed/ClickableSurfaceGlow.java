/*
 * Value type holding the three Glow settings of a clickable surface: resting, focused and pressed.
 * equals, hashCode and toString are built field by field. Two instances with equal glows therefore
 * compare equal and hash alike.
 */
package unnamed;

import androidx.tv.material3.Glow;

public final class ClickableSurfaceGlow {
    public final Glow glow;
    public final Glow focusedGlow;
    public final Glow pressedGlow;

    public ClickableSurfaceGlow(Glow glow, Glow focusedGlow, Glow pressedGlow) {
        this.glow = glow;
        this.focusedGlow = focusedGlow;
        this.pressedGlow = pressedGlow;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so an object of any other class is never equal.
        if (o == null || ClickableSurfaceGlow.class != o.getClass()) return false;
        ClickableSurfaceGlow other = (ClickableSurfaceGlow) o;
        if (!ObfuscatedStateHelpers.areEqual(this.glow, other.glow)) return false;
        if (!ObfuscatedStateHelpers.areEqual(this.focusedGlow, other.focusedGlow)) return false;
        if (!ObfuscatedStateHelpers.areEqual(this.pressedGlow, other.pressedGlow)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination: (glow * 31 + focusedGlow) * 31 + pressedGlow, using
        // each glow's own hashCode.
        int h1 = this.glow.hashCode() * 31;
        int h2 = (this.focusedGlow.hashCode() + h1) * 31;
        return this.pressedGlow.hashCode() + h2;
    }

    @Override
    public final String toString() {
        return "ClickableSurfaceGlow(glow=" + this.glow + ", focusedGlow=" + this.focusedGlow + ", pressedGlow=" + this.pressedGlow + ")";
    }
}
