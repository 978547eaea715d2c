package unnamed;

/** A remembered FocusRequester as the Live screen types it (a ComposeValue carrier). */
public interface Tint {
}
