package unnamed;

/** rememberLazyListState() as the radio screen holds it (a Session for its focus tracker). */
public final class FocusRequesterHolder extends Session {
    public FocusRequesterHolder(androidx.compose.foundation.lazy.LazyListState real) { super(real); }
}
