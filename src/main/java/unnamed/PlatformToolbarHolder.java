/*
 * The host view, session and dismiss callback stay fixed for the holder's life. actionMode is the
 * one mutable field, set while a toolbar is shown and cleared by hide.
 */
package unnamed;

/** Foundation's AndroidTextContextMenuToolbarProvider: shows the text toolbar as an ActionMode of the host view. */
public final class PlatformToolbarHolder {
    public final android.view.View view;
    public final Object session;
    public final Refresher onDismiss;
    /** The floating ActionMode shown, if any. */
    public android.view.ActionMode actionMode;

    public PlatformToolbarHolder(android.view.View view, Object session, Refresher onDismiss) {
        this.view = view;
        this.session = session;
        this.onDismiss = onDismiss;
    }

    /** Finishes a shown toolbar. */
    public void hide() {
        // The null check makes hide do nothing when no toolbar is shown, and clearing the field
        // afterwards makes repeated calls do nothing.
        if (actionMode != null) actionMode.finish();
        actionMode = null;
    }
}
