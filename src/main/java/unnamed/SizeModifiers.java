/*
 * Static helpers that append fill, size and padding elements to a Modifier2 chain, reusing
 * prebuilt fill and wrap elements for the common full-fraction cases. A second set converts a
 * Compose Modifier with Modifier2.real, applies the Compose foundation or ModifierShims size
 * function and wraps the result back in a new Modifier2. The upper-case and lower-case aliases all
 * point to the same shared instances, so choosing one over another changes nothing.
 */
package unnamed;

import androidx.compose.foundation.layout.Direction;
import androidx.compose.foundation.layout.SizeKt;

public abstract class SizeModifiers {
    /**
     * Shared full-fraction fill elements, reused by the helpers below instead of allocating one
     * per call.
     */
    public static final FillModifierElement FillWidth = new FillModifierElement(Direction.Horizontal, 1.0f);
    public static final FillModifierElement FillHeight = new FillModifierElement(Direction.Vertical, 1.0f);
    public static final FillModifierElement FillSize = new FillModifierElement(Direction.Both, 1.0f);
    public static final ElementKey WrapWidthAlign = new ElementKey(Direction.Both, new SizeFactory(ComposeSlotKey.WIDTH, (byte) 16), ComposeSlotKey.WIDTH);
    public static final ElementKey WrapHeightAlign = new ElementKey(Direction.Both, new SizeFactory(ComposeSlotKey.HEIGHT, (byte) 16), ComposeSlotKey.HEIGHT);

    /**
     * Returns a standalone SizeElement that is not appended to any chain.
     */
    public static final Modifier2 fixedSize(float f, float f2) {
        return new SizeElement(f, f2);
    }

    public static Modifier2 fillHeight(Modifier2 modifier2) {
        return modifier2.then(FillHeight);
    }

    public static Modifier2 fillSize(Modifier2 modifier2) {
        return modifier2.then(FillSize);
    }

    public static final Modifier2 fillWidth(Modifier2 modifier2, float f) {
        // A fraction of exactly 1 reuses the shared FillWidth; any other, say 0.5f, allocates a
        // new horizontal element with that fraction.
        return modifier2.then(f == 1.0f ? FillWidth : new FillModifierElement(Direction.Horizontal, f));
    }

    public static Modifier2 fillWidth(Modifier2 modifier2) {
        return fillWidth(modifier2, 1.0f);
    }

    public static final Modifier2 paddingVertical(UiModifier modifier, float f) {
        return paddingVertical(Modifier2.of(modifier), f);
    }

    public static final Modifier2 paddingVertical(Modifier2 modifier2, float f) {
        // The trailing 5 is SizeElement's default mask: height(f) (min and max height f).
        return modifier2.then(new PaddingElement(0.0f, f, 0.0f, f, 5));
    }

    public static final Modifier2 paddingRange(Modifier2 modifier2, float f, float f2) {
        // Puts f second and f2 fourth, with zeros first and third.
        return modifier2.then(new PaddingElement(0.0f, f, 0.0f, f2, 5));
    }

    public static Modifier2 paddingTop(Modifier2 modifier2, float f) {
        // Delegates with NaN as the second value and f as the fourth.
        return paddingRange(modifier2, Float.NaN, f);
    }

    public static Modifier2 padding$default(Modifier2 modifier2, float f, float f2, float f3, float f4, int i) {
        // Bits 2, 4 and 8 of i mark the second, third and fourth values as omitted and replace
        // them with NaN; bit 1 is not checked, so f is always passed. Example: i = 6 turns f2 and
        // f3 into NaN and keeps f4.
        if ((i & 2) != 0) {
            f2 = Float.NaN;
        }
        if ((i & 4) != 0) {
            f3 = Float.NaN;
        }
        if ((i & 8) != 0) {
            f4 = Float.NaN;
        }
        return modifier2.then(new PaddingElement(f, f2, f3, f4, false));
    }

    public static final Modifier2 padding(Modifier2 modifier2, float f) {
        return modifier2.then(new PaddingElement(f, f, f, f, true));
    }

    public static final Modifier2 paddingSymmetric(Modifier2 modifier2, float f, float f2) {
        // f fills the first and third positions, f2 the second and fourth.
        return modifier2.then(new PaddingElement(f, f2, f, f2, true));
    }

    public static final Modifier2 paddingStart(Modifier2 modifier2, float f) {
        // Puts f first and third, with zeros in the other two positions.
        return modifier2.then(new PaddingElement(f, 0.0f, f, 0.0f, 10));
    }

    public static Modifier2 paddingEnd(Modifier2 modifier2, float f) {
        // Passes NaN first and f third, with zeros in between.
        return modifier2.then(new PaddingElement(Float.NaN, 0.0f, f, 0.0f, 10));
    }

    public static Modifier2 alignWrap(Modifier2 modifier2, int i) {
        SizeKey sizeKey = ComposeSlotKey.WIDTH;
        return modifier2.then(sizeKey.equals(sizeKey) ? WrapWidthAlign : sizeKey.equals(ComposeSlotKey.HEIGHT) ? WrapHeightAlign : new ElementKey(Direction.Both, new SizeFactory(sizeKey, (byte) 16), sizeKey));
    }
    // Names the UI reads that the class lacked: the shared fill modifiers and the Dp size functions
    // (raw floats are dp; ModifierShims calls the real foundation functions).
    public static final FillModifierElement FILL = FillSize;
    /**
     * Each alias is the same instance as FillSize or FillHeight, so == holds between an alias and
     * its target.
     */
    public static final FillModifierElement FILL_MAX_SIZE = FillSize;
    public static final FillModifierElement FillMaxSize = FillSize;
    public static final FillModifierElement fillMaxSize = FillSize;
    public static final FillModifierElement fillMaxSizeModifier = FillSize;
    public static final FillModifierElement FILL_MAX_HEIGHT = FillHeight;
    public static final FillModifierElement FillMaxHeight = FillHeight;
    public static final FillModifierElement fillMaxHeightModifier = FillHeight;

    /**
     * Fraction 1.0f fills the whole available height; the size functions below follow the same
     * unwrap, apply and rewrap pattern.
     */
    public static Modifier2 fillMaxHeight(androidx.compose.ui.Modifier m) { return new Modifier2(SizeKt.fillMaxHeight(Modifier2.real(m), 1.0f)); }
    public static Modifier2 fillMaxSize(androidx.compose.ui.Modifier m) { return new Modifier2(SizeKt.fillMaxSize(Modifier2.real(m), 1.0f)); }
    public static Modifier2 fillMaxWidth(androidx.compose.ui.Modifier m, float fraction) { return new Modifier2(SizeKt.fillMaxWidth(Modifier2.real(m), fraction)); }
    public static Modifier2 width(androidx.compose.ui.Modifier m, float width) { return new Modifier2(ModifierShims.width(Modifier2.real(m), width)); }
    public static Modifier2 height(androidx.compose.ui.Modifier m, float height) { return new Modifier2(ModifierShims.height(Modifier2.real(m), height)); }
    /**
     * The single-value form passes the size as both width and height.
     */
    public static Modifier2 size(androidx.compose.ui.Modifier m, float size) { return new Modifier2(ModifierShims.size(Modifier2.real(m), size, size)); }
    public static Modifier2 size(androidx.compose.ui.Modifier m, float width, float height) { return new Modifier2(ModifierShims.size(Modifier2.real(m), width, height)); }
    /** heightIn(min); the max bound is left unspecified. */
    public static Modifier2 heightIn(androidx.compose.ui.Modifier m, float min) { return heightIn(m, min, Float.NaN); }
    public static Modifier2 heightIn(androidx.compose.ui.Modifier m, float min, float max) { return new Modifier2(ModifierShims.heightIn(Modifier2.real(m), min, max)); }
    /** widthIn(min); the max bound is left unspecified. */
    public static Modifier2 widthIn(androidx.compose.ui.Modifier m, float min) { return new Modifier2(ModifierShims.widthIn(Modifier2.real(m), min, Float.NaN)); }
    public static final FillModifierElement fillMax = FillSize;
}
