/*
 * Holds two observable refs: a state that starts as EmptyValues.INSTANCE and a selection that
 * starts as null, each exposed through a read-only view. Field initialisers run in declaration
 * order, so each view is created after its backing ref. The constructor then installs a
 * TaskListener on the store and creates the updaters, and outputHandler is the same object as
 * selectionUpdater.
 */
package unnamed;

public final class StateFlowHolder {
    public final SerialTaskQueue store = new SerialTaskQueue();
    public final AtomicRef stateFlow = CancellationCheck.createRef(EmptyValues.INSTANCE);
    public final ReadOnlyFlow stateFlowView = ObfuscatedStateHelpers.readOnly(this.stateFlow);
    public final AtomicRef selectedFlow = CancellationCheck.createRef(null);
    public final ReadOnlyFlow selectedFlowView = ObfuscatedStateHelpers.readOnly(this.selectedFlow);
    public final StateUpdater inputHandler;
    public final SelectionUpdater selectionUpdater;
    /** The selection updater under the name PlaybackController adds it to the player with. */
    public final SelectionUpdater outputHandler;

    public StateFlowHolder() {
        this.store.listener = new TaskListener(this, (byte) 12);
        this.inputHandler = new StateUpdater(this);
        this.selectionUpdater = new SelectionUpdater(this);
        this.outputHandler = this.selectionUpdater;
    }
}
