/*
 * Carries a menu request's item identity and whether the card sits in continue watching, a flag
 * worked out once from the caller's default mask.
 */
package unnamed;

/**
 * A home card's menu request (long press): the item's type, id and clean title. The last argument
 * is the Kotlin default mask the callers pass: bit 16 clear means the card sits in continue
 * watching, so its menu offers "remove from continue watching".
 */
public final class ContentEvent {
    public final ContentType type;
    public final long id;
    public final String title;
    public final boolean inContinueWatching;

    public ContentEvent(ContentType type, long id, String title, int defaults) {
        this.type = type;
        this.id = id;
        this.title = title;
        // For example, a mask of 16 gives false and a mask of 0 or 15 gives true; only bit 16 is
        // tested.
        this.inContinueWatching = (defaults & 16) == 0;
    }

    @Override
    public String toString() {
        return "ContentEvent(type=" + type + ", id=" + id + ", title=" + title + ", inContinueWatching=" + inContinueWatching + ")";
    }
}
