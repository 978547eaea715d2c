/*
 * Holds the bodies that the modifier adapters forward to. Each takes any modifier form and unwraps
 * it through m, where null becomes the empty modifier. It then calls the real foundation or ui
 * function and wraps the result in a new Modifier2. Functions whose Dp or Color parameters Java
 * can't name go through ModifierShims. Where a call carries a default mask, a set bit replaces
 * that argument with its default.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import kotlin.jvm.functions.Function0;

/**
 * Shared bodies of the invented modifier adapters (PaddingModifiers, LayoutExt, tk0 ...): each
 * unwraps its modifier, decodes an R8 default mask where the call carries one (a defaulted side is
 * 0 dp), and calls the real foundation function through {@link ModifierShims}.
 */
public final class ModifierOps {
    private ModifierOps() { }

    static androidx.compose.ui.Modifier m(Object modifier) { return Modifier2.real(modifier); }

    /**
     * One value goes on all four sides; padding(m, 8) gives 8 dp start, top, end and bottom.
     */
    public static Modifier2 padding(Object m, float all) { return new Modifier2(ModifierShims.padding(m(m), all, all, all, all)); }
    public static Modifier2 padding(Object m, Object paddingValues) { return new Modifier2(PaddingKt.padding(m(m), (PaddingValues) ComposeValue.real(paddingValues))); }
    /**
     * Horizontal fills start and end, vertical fills top and bottom.
     */
    public static Modifier2 padding(Object m, float horizontal, float vertical) { return new Modifier2(ModifierShims.padding(m(m), horizontal, vertical, horizontal, vertical)); }
    public static Modifier2 padding(Object m, float horizontal, float vertical, int mask) {
        // Bit 1 zeroes horizontal and bit 2 vertical; mask 2 with (16, 8) gives 16 dp start and
        // end and 0 dp top and bottom.
        return padding(m, (mask & 1) != 0 ? 0f : horizontal, (mask & 2) != 0 ? 0f : vertical);
    }
    public static Modifier2 padding(Object m, float start, float top, float end, float bottom) { return new Modifier2(ModifierShims.padding(m(m), start, top, end, bottom)); }
    public static Modifier2 padding(Object m, float start, float top, float end, float bottom, int mask) {
        // Bits 1, 2, 4 and 8 zero start, top, end and bottom; mask 5 with (4, 4, 4, 4) keeps only
        // top and bottom at 4 dp.
        return padding(m, (mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top, (mask & 4) != 0 ? 0f : end, (mask & 8) != 0 ? 0f : bottom);
    }

    /** PaddingValues(horizontal, vertical) with its default mask (bit 1: horizontal is 0). */
    public static ComposeValue paddingValues(float value, int mask) {
        // Only the horizontal sides take the default and vertical always keeps value, so
        // paddingValues(12, 1) gives 0 start and end and 12 top and bottom.
        float h = (mask & 1) != 0 ? 0f : value;
        return new ComposeValue(ModifierShims.paddingValues(h, value, h, value));
    }

    /** The app's clickableItem(onClick, onLongClick = null, enabled = true, interactionSource = null). */
    public static Modifier2 clickable(Object m, Object onClick, Object onLongClick, boolean enabled, Object interactionSource, Object composer, int changed, int mask) {
        // Bit 2 drops onLongClick and bit 4 forces enabled true. Bit 8 drops interactionSource, so
        // clickableItem remembers its own; the last argument passed is always 0.
        return new Modifier2(ModifierShimsKt.clickableItem(m(m), (Function0<?>) onClick, (mask & 2) != 0 ? null : (Function0<?>) onLongClick,
                (mask & 4) != 0 || enabled, (mask & 8) != 0 ? null : (MutableInteractionSource) interactionSource, Composer.unwrap(composer), 0));
    }

    /** Modifier.clickable(enabled = true, onClick) with its default mask (bit 4: enabled defaulted). */
    public static Modifier2 clickable(Object m, Object onClick, Object label, boolean enabled, int mask) {
        // Mask 4 with enabled false still yields a working click, because the bit means enabled
        // kept its default.
        return new Modifier2(ModifierShimsKt.clickableModifier(m(m), (mask & 4) != 0 || enabled, (Function0<?>) onClick));
    }

    /** Modifier.background(color, shape); color is a raw Color value. */
    public static Modifier2 background(Object m, long color, Object shape) {
        // ModifierShims reads the long as a packed Color value; the shape is unwrapped via
        // ComposeValue.real before the cast.
        return new Modifier2(ModifierShims.background(m(m), color, (androidx.compose.ui.graphics.Shape) ComposeValue.real(shape)));
    }

    public static Modifier2 testTag(Object m, String tag) { return new Modifier2(androidx.compose.ui.platform.TestTagKt.testTag(m(m), tag)); }

    public static Modifier2 focusRequester(Object m, Object requester) {
        // Needs the FocusRequester adapter; any other type fails the cast, unlike
        // ModifierExtras.focusTarget.
        return new Modifier2(androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(m(m), ((FocusRequester) requester).real()));
    }

    @SuppressWarnings("unchecked")
    public static Modifier2 onFocusChanged(Object m, Object onChanged) {
        // The generic casts are unchecked, so a Function1 with other argument types fails only
        // when Compose invokes it.
        return new Modifier2(androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(m(m),
                (kotlin.jvm.functions.Function1<androidx.compose.ui.focus.FocusState, kotlin.Unit>) onChanged));
    }

    @SuppressWarnings("unchecked")
    public static Modifier2 onKeyEvent(Object m, Object onKeyEvent) {
        return new Modifier2(androidx.compose.ui.input.key.KeyInputModifierKt.onKeyEvent(m(m),
                (kotlin.jvm.functions.Function1<androidx.compose.ui.input.key.KeyEvent, Boolean>) onKeyEvent));
    }

    public static ComposeValue rememberScrollState(Object composer) {
        // Starts at scroll position 0 and is remembered in the composition, so it needs the live
        // composer.
        return new ComposeValue(androidx.compose.foundation.ScrollKt.rememberScrollState(0, Composer.unwrap(composer), 0, 1));
    }

    public static Modifier2 verticalScroll(Object m, Object state, boolean enabled) {
        // No custom fling and no reversed scrolling; enabled false ignores user scroll gestures.
        return new Modifier2(androidx.compose.foundation.ScrollKt.verticalScroll(m(m), (androidx.compose.foundation.ScrollState) ComposeValue.real(state), enabled, (androidx.compose.foundation.gestures.FlingBehavior) null, false));
    }

    public static Modifier2 horizontalScroll(Object m, Object state, boolean enabled) {
        return new Modifier2(androidx.compose.foundation.ScrollKt.horizontalScroll(m(m), (androidx.compose.foundation.ScrollState) ComposeValue.real(state), enabled, (androidx.compose.foundation.gestures.FlingBehavior) null, false));
    }

    /** RowScope/ColumnScope weight(weight, fill): foundation's LayoutWeightElement. */
    public static Modifier2 weight(Object m, float weight, boolean fill) {
        // Compose requires weight greater than 0 and throws otherwise; fill true makes the child
        // take its whole share.
        return new Modifier2(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(m(m), weight, fill));
    }

    /**
     * Raw floats are dp, with no NaN mapping: width(m, 48) sets an exact 48 dp width, and height
     * works the same way.
     */
    public static Modifier2 width(Object m, float width) { return new Modifier2(ModifierShims.width(m(m), width)); }

    public static Modifier2 height(Object m, float height) { return new Modifier2(ModifierShims.height(m(m), height)); }

    /** A modifier name as Modifier2 (wrapping a real modifier). */
    public static Modifier2 wrap(Object m) { return Modifier2.of(m); }
}
