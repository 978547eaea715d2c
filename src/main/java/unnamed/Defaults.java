package unnamed;

public abstract class Defaults {

    public static final m71 DEFAULT_PADDING = new m71(0.4F, 0.2F);

    static {
        new m71(0.0F, 0.2F);
        new m71(0.4F, 1.0F);
    }

    public static final CoroutineErrors DEFAULT_SHAPE = new CoroutineErrors((byte) 20);

    /** The default animation spec of a key (a default spring). */
    public static final Object VALUE = AnimationSpecs.spring(0.0F, null, 7);
}
