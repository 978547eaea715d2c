/*
 * Holds the two pieces a saved annotated string is rebuilt from, fixed at construction. The list
 * is raw, so its element types are not checked here.
 */
package unnamed;

import java.util.List;

/** Compose text's AnnotatedString as its saver restores it: the annotation ranges and the text (kind 14). */
public final class NamedList {
    public final List annotations;
    public final String text;

    public NamedList(List annotations, String text) {
        this.annotations = annotations;
        this.text = text;
    }
}
