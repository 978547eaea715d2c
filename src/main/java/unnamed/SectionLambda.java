/*
 * A composable slot lambda for one drawer section, in which kind picks whether the label or the
 * icon is drawn.
 */
package unnamed;

/** A drawer item's slots: kind 0 the section's label, kind 1 its icon. */
public final class SectionLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NavSection section;
    public final byte kind;

    public SectionLambda(NavSection section, byte kind) {
        this.section = section;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Any kind other than 0 draws the icon, not only 1.
        if (kind == 0) {
            DrawerItemsKt.SectionLabel(section, Composer.unwrap(composer), 0);
        } else {
            DrawerItemsKt.SectionIcon(section, Composer.unwrap(composer), 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
