package unnamed;

/** A dialog button's label and action under the name ComposeLambda uses; {@link #Button} is the dialog button composable. */
public class DialogButton extends DialogAction {
    public DialogButton(String label, Object onClick) { super(label, onClick); }

    public static void Button(String text, Object onClick, Object modifier, boolean enabled, Object icon, boolean primary, Object composer, int changed, int mask) {
        DesignOps.button(text, onClick, modifier, enabled, icon, primary, composer, mask);
    }
}
