/*
 * A two-argument function object the button invokes with its composer; it draws ButtonContentRow
 * from the state and content given at construction.
 */
package unnamed;

/** tv-material Button's content lambda (kind 4): the caller's content in a row inside the button's padding. */
public final class ButtonContentBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final ButtonState state;
    private final ComposableLambda2 content;

    public ButtonContentBlock(ButtonState state, ComposableLambda2 content, byte kind) {
        this.state = state;
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The incoming changed value is ignored and 0 is passed instead.
        ComposeLambdaPartsKt.ButtonContentRow(state, content, Composer.unwrap(composer), 0);
        return kotlin.Unit.INSTANCE;
    }
}
