/*
 * Forwards a lazy column call unchanged to ComposableLambdas.lazyColumn, keeping every argument,
 * the composer and both masks in the same order.
 */
package unnamed;

/** LazyColumn under this name (see ComposableLambdas.lazyColumn). */
public final class LazyLists {
    private LazyLists() { }

    public static void column(Object modifier, Object state, Object contentPadding, Object arrangement, Object alignment,
            Object flingBehavior, boolean flag, Object overscroll, Object content, Object composer, int changed, int mask) {
        ComposableLambdas.lazyColumn(modifier, state, contentPadding, arrangement, alignment, flingBehavior, flag, overscroll, content, composer, changed, mask);
    }
}
