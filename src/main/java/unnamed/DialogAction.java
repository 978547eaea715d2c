package unnamed;

import kotlin.jvm.functions.Function0;

/** A dialog button's label and action, as the alert panel (AlertPanel in DesignSystem.kt) takes them. */
public class DialogAction {
    public final String label;
    public final Function0<?> onClick;

    public DialogAction(String label, Object onClick) {
        this.label = label;
        this.onClick = (Function0<?>) onClick;
    }

    /** Runs the action (the button's click). */
    public void run() { onClick.invoke(); }
}
