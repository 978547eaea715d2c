/*
 * Adapts GuideGrid to a Function2 content lambda. The constructor captures the grid's inputs, and
 * each invoke unwraps the composer, calls GuideGrid with them and a changed mask of 0, and returns
 * Unit.
 */
package unnamed;

/** GuideScreen's grid content lambda (composer, changed): the composable GuideGrid (GuideGrid.kt); the view model rides along unused. */
public final class GuideGridContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final StatusHolder viewModel;
    private final PagedItems channels;
    private final ValueHolder uiState;
    private final ValueHolder programs;
    private final ChannelHandler onPlayChannel;
    private final Object onEvent;

    public GuideGridContent(StatusHolder viewModel, PagedItems channels, ValueHolder uiState, ValueHolder programs, ChannelHandler onPlayChannel, Object onEvent) {
        this.viewModel = viewModel;
        this.channels = channels;
        this.uiState = uiState;
        this.programs = programs;
        this.onPlayChannel = onPlayChannel;
        this.onEvent = onEvent;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object composer, Object changed) {
        // onEvent is held as Object and cast to Function1 only here, so a handler of another type
        // fails at the first invoke rather than at construction; the lambda's own changed argument
        // is not forwarded.
        GuideGridKt.GuideGrid(channels, uiState, programs, onPlayChannel, (kotlin.jvm.functions.Function1<Object, Object>) onEvent, Composer.unwrap(composer), 0);
        return kotlin.Unit.INSTANCE;
    }
}
