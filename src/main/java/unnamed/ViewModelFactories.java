/*
 * Both methods return the factory they are given and ignore the composer, so nothing is created or
 * cached.
 */
package unnamed;

/** The remembered factory (the owner's own, kept as it is). */
public final class ViewModelFactories {
    private ViewModelFactories() { }

    public static ViewModelFactory remember(ViewModelFactory factory, Object composer) { return factory; }

    public static ViewModelFactory wrapFactory(ViewModelFactory factory, Object composer) { return factory; }
}
