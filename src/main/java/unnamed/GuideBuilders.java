/*
 * fillSize returns a Modifier2 argument unchanged and otherwise wraps its unwrapped form; toLabel
 * reads the chooser's title field.
 */
package unnamed;

/** Small builders of the guide and settings composables. */
public final class GuideBuilders {
    private GuideBuilders() { }

    /** Modifier.fillMaxSize() (the FillSize element): the modifier itself. */
    public static Modifier2 fillSize(Object fill) {
        // No new fill is applied here; the argument is only retyped.
        return fill instanceof Modifier2 ? (Modifier2) fill : new Modifier2(Modifier2.real(fill));
    }

    /** The sports chooser's header: the event it lists channels for. */
    public static String toLabel(SportsChooser chooser) {
        return chooser.title;
    }
}
