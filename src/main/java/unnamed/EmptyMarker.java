package unnamed;

/**
 * The empty-slot marker: {@link Composer#rememberedValue()} returns {@link #INSTANCE} where the
 * runtime returns Composer.Empty. It carries every type the UI keeps it in.
 */
public final class EmptyMarker extends ByteValue implements ComposeSlotKey, LayoutConstants, ComposeStatics,
        ComposeUiSupport, SlotKey, UiConstants, SlotMarker, ComposeKeyStack, yg6 {
    public static final EmptyMarker INSTANCE = new EmptyMarker();

    private EmptyMarker() { }

    /** INSTANCE for the runtime's empty slot, otherwise the value itself. */
    public static Object of(Object value) {
        // The check is by identity, so only the runtime's own sentinel maps to INSTANCE and every
        // other value passes through unchanged.
        return value == androidx.compose.runtime.Composer.Companion.getEmpty() ? INSTANCE : value;
    }

    @Override public String toString() { return "Empty"; }
}
