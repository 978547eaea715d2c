package unnamed;

/** Grab-bag of calls the Java files make under this name. */
public final class Delay {
    private Delay() {
    }

    /** currentComposer.materialize(modifier). */
    public static Modifier2 applyLayout(Object composer, Object modifier) { return ComposeOps.materialize(composer, modifier); }
}
