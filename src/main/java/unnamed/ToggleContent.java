package unnamed;

/**
 * The content a ToggleState carries beside its enabled flag.
 */
public interface ToggleContent {
}
