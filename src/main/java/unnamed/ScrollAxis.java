package unnamed;

/** A scroll axis (Orientation) as MultiFunction kind 24 restores it from a saved flag. */
public enum ScrollAxis {
    Vertical,
    Horizontal
}
