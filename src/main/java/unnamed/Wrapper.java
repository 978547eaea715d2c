package unnamed;

/** A modifier element that a WrapperModifier puts in a chain. */
public interface Wrapper extends androidx.compose.ui.Modifier.Element {
}
