/*
 * Pairs a label string with its ShadowSet styles as an immutable value fixed at construction.
 */
package unnamed;

/** Compose text's link annotation (its url or tag, and its TextLinkStyles) as its saver restores it (kind 23). */
public final class LabeledShadows {
    public final String label;
    public final ShadowSet styles;

    public LabeledShadows(String label, ShadowSet styles) {
        this.label = label;
        this.styles = styles;
    }
}
