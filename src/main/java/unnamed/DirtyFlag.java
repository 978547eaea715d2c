package unnamed;

/** A node with a dirty flag; ValueConverter kind 5 marks it dirty. */
public class DirtyFlag {
    public boolean dirty;
}
