/*
 * Implementations receive the item scope, the composer and the changed flags on each call.
 */
package unnamed;

/** A lazy grid item's content (LazyGridItemScope.() -> Unit) as NavHostContent's item kind calls it. */
public interface ItemContent {
    Object invoke(Object scope, Object composer, int changed);
}
