/*
 * One forwarder to DesignOps.menuItem that reorders the arguments, putting checked before
 * focusRequester. It also fills in two nulls and drops changed and mask.
 */
package unnamed;

/**
 * The quick menu's row button (label, onClick, focusRequester = null, checked = false): the menu
 * row of DesignSystem.kt (the same row as ComposeHelpers2's MenuRow), see {@link DesignOps}.
 */
public final class ButtonHelpers {
    private ButtonHelpers() { }

    public static void button(String label, Object onClick, Object focusRequester, boolean checked, Object composer, int changed, int mask) {
        DesignOps.menuItem(label, checked, focusRequester, null, null, onClick, composer);
    }
}
