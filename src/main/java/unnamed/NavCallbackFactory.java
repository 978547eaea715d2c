package unnamed;

/** The audio-delay buttons of the A/V menu: kind 1 hands -50 (ms) to the callback, kind 2 +50. */
public final class NavCallbackFactory implements uf2 {
    private final wf2 callback;
    private final byte kind;

    public NavCallbackFactory(wf2 callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object d() {
        callback.b(kind == 1 ? -50 : 50);
        return m88.a;
    }
}
