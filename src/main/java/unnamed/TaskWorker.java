/*
 * Dispatches a back action to a held target whose type depends on the kind byte. Only refresh does
 * any work.
 */
package unnamed;

public final class TaskWorker extends CompositeItem {

    public final byte kind;
    public final Object target;

    public TaskWorker(Object obj, byte kind) {
        super(false);
        this.kind = kind;
        this.target = obj;
    }

    private final void onEnter(Event2 event) {
    }

    private final void onExit(Event2 event) {
    }

    private final void reset() {
    }

    @Override
    public void onCreate() {
        byte b = this.kind;
    }

    @Override
    public void onChange(Event2 event) {
        byte b = this.kind;
    }

    @Override
    public void onRemove(Event2 event) {
        byte b = this.kind;
    }

    @Override
    public final void refresh() {
        byte b = this.kind;
        Object obj = this.target;
        // Kind 0 means the target is an ItemHolder, reached through its controller. Any other kind
        // casts the target to NavigationController, so a target of the wrong type fails with
        // ClassCastException.
        switch (b) {
            case 0:
                ((ItemHolder) obj).controller.handleBack();
                return;
            default:
                ((NavigationController) obj).handleBack();
                return;
        }
    }
}
