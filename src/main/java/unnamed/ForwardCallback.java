/*
 * A pure forwarder: b passes the item to target and returns its result. kind is kept for callers,
 * but b never reads it.
 */
package unnamed;

/**
 * A remembered callback of HomeScreen's my-list row (ScreenComposable kind 0): hands the picked
 * item to the screen's callback it wraps (kind 4 the first, kind 5 the second).
 */
public final class ForwardCallback implements wf2 {
    private final wf2 target;
    public final byte kind;

    public ForwardCallback(wf2 target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object b(Object item) {
        return target.b(item);
    }
}
