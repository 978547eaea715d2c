/*
 * Each click calls onItemClick with the stored section and returns Unit, as a Kotlin function
 * result requires. The fields are final, so one instance always reports the same section.
 */
package unnamed;

/** A drawer item's click: hands its section to the drawer's onItemClick. */
public final class ItemClickLambda implements Refresher {
    public final DatabaseTask onItemClick;
    public final NavSection section;
    public final byte kind;

    public ItemClickLambda(DatabaseTask onItemClick, NavSection section, byte kind) {
        this.onItemClick = onItemClick;
        this.section = section;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onItemClick.invoke(section);
        return kotlin.Unit.INSTANCE;
    }
}
