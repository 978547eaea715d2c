/*
 * Wraps a PlayerCommandHandler built from the given reference arguments and exposes it through
 * both callback interfaces the Live screen needs, forwarding invoke unchanged. Equality and
 * hashing go by the view model's identity. Two sinks made for the same LiveViewModel are
 * interchangeable, while sinks for different models never match.
 */
package unnamed;

/**
 * The Live screen's onEvent: the bound reference LiveViewModel::onEvent, which PlayerCommandHandler
 * kind 15 serves. The screen hands it on both as a DatabaseTask (Function1 of the intent) and as a
 * ComposableFunction2; a FunctionReference (raw kotlin Function) can't also be a Function1 of
 * Object, so this holds the reference and forwards to it. Equal for the same view model.
 */
public final class LiveEventSink implements DatabaseTask, ComposableFunction2 {
    public final LiveViewModel viewModel;
    private final PlayerCommandHandler reference;

    public LiveEventSink(int arity, LiveViewModel viewModel, Class owner, String name, String signature, int flags, byte kind) {
        this.viewModel = viewModel;
        // All reference arguments pass straight through; viewModel is also kept on its own for
        // equality and for LiveScreenActions.viewModel.
        this.reference = new PlayerCommandHandler(arity, viewModel, owner, name, signature, flags, kind);
    }

    @Override
    public Object invoke(Object intent) {
        return reference.invoke(intent);
    }

    @Override
    public boolean equals(Object other) {
        // Compares the models with == rather than equals, which matches the identity hash below,
        // so sinks that are equal always hash alike.
        return other instanceof LiveEventSink && ((LiveEventSink) other).viewModel == viewModel;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(viewModel);
    }
}
