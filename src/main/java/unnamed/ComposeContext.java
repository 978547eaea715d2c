package unnamed;

/** Concrete end of the Composer bridge chain; made by {@link Composer#wrap}. */
public final class ComposeContext extends GroupComposer {
    ComposeContext(androidx.compose.runtime.Composer real) { super(real); }
}
