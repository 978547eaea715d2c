package unnamed;

/** The AndroidComposeView a text toolbar is positioned against (a View). */
public interface ComposeHostView {
}
