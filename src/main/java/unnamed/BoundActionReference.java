/*
 * A bound, no-argument function reference whose receiver is a StreamDiagnosticsViewModel: invoking
 * it casts the receiver, runs one of two actions chosen by kind, and returns Unit.
 */
package unnamed;

/** The diagnostics screen's bound references to its view model's actions: kind 13 toggleRecycling, 14 cycleSlowWindow. */
public final class BoundActionReference extends FunctionRef implements Refresher {
    public BoundActionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags, kind);
    }

    @Override
    public Object invoke() {
        StreamDiagnosticsViewModel model = (StreamDiagnosticsViewModel) receiver;
        // Any kind other than 13 runs cycleSlowWindow, not just 14.
        if (kind == 13) {
            model.toggleRecycling();
        } else {
            model.cycleSlowWindow();
        }
        return kotlin.Unit.INSTANCE;
    }
}
