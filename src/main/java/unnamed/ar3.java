package unnamed;

/** A lazy item scope as the home rows' item content receives it (the bridge's ComposeValue). */
public interface ar3 {
}
