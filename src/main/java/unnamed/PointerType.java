package unnamed;

/** A pointer icon as Compose's PointerIcon: a system icon type (SystemPointerIcon) or the default. */
public interface PointerType extends androidx.compose.ui.input.pointer.PointerIcon {
}
