/*
 * Declares seven parameterless getters; getSnapshotObserver and getWindowInfo both return
 * ViewState.
 */
package unnamed;

public interface ViewHost {
    wn2 getSemanticsOwner();

    SuspendEngine getAccessibilityManager();

    lj6 getTextInputService();

    kj6 getClipboard();

    ViewState getSnapshotObserver();

    ye0 getPlatformContext();

    ViewState getWindowInfo();
}
