/*
 * Connects an Android floating action mode to a MenuController. Creating and preparing the mode
 * both ask the controller to fill the menu. The mode's content rectangle comes from the
 * controller's bounds provider, and destroying the mode closes the controller's session. Item
 * clicks are left unhandled and return false.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public final class ActionModeCallbackAdapter extends ActionMode.Callback2 implements ActionMode.Callback {
    public final MenuController controller;

    public ActionModeCallbackAdapter(MenuController controller) {
        this.controller = controller;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        return false;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        this.controller.populateMenu(menu);
        // The mode only starts if populating added at least one item, so an empty menu cancels it.
        return menu.size() > 0;
    }

    @Override // android.view.ActionMode.Callback
    public final void onDestroyActionMode(ActionMode actionMode) {
        this.controller.session.close();
    }

    @Override // android.view.ActionMode.Callback2
    public final void onGetContentRect(ActionMode actionMode, View view, Rect rect) {
        PlaceableResult placeable = (PlaceableResult) this.controller.boundsProvider.get();
        // Float bounds are rounded to whole pixels, so a left of 10.5 becomes 11 and a top of 3.4
        // becomes 3.
        rect.set(Math.round(placeable.left), Math.round(placeable.top), Math.round(placeable.right), Math.round(placeable.bottom));
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return this.controller.populateMenu(menu);
    }
}
