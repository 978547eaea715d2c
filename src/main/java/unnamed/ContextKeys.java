package unnamed;

/** kotlinx.coroutines' MutableStateFlow(value). */
public final class ContextKeys {
    private ContextKeys() {}

    public static MutableState stateOf(Object value) {
        return new MutableState(value);
    }
}
