/*
 * Holds the platform DragEvent as an Object for code that reads platformEvent.
 */
package unnamed;

/** Compose's DragAndDropEvent: the platform DragEvent. */
public final class DragEventWrapper {
    public final Object platformEvent;

    public DragEventWrapper(android.view.DragEvent platformEvent) { this.platformEvent = platformEvent; }
}
