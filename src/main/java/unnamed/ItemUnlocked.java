/*
 * Event reporting that a Product was unlocked. The product must be non-null, and events are equal,
 * hash and print by that product alone.
 */
package unnamed;

public final class ItemUnlocked implements Event {
    public final Product item;

    public ItemUnlocked(Product product) {
        product.getClass();
        this.item = product;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemUnlocked)) {
            return false;
        }
        ItemUnlocked itemUnlocked = (ItemUnlocked) obj;
        // The other event's product is compared with safeEquals; the same reference has already
        // returned true above.
        if (!ObfuscatedStateHelpers.safeEquals(this.item, itemUnlocked.item)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "ItemUnlocked(item=" + this.item + ")";
    }
}
