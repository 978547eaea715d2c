/*
 * Serves a lazy list's items from an interval list plus a window of cached keys. getKey prefers
 * the cached key array and falls back to the intervals, and indexOfItem asks the slots. renderItem
 * composes each item inside a pinnable wrapper within its own restart group. Equality and hash
 * depend only on the interval list, so two providers over equal intervals compare equal whatever
 * their slots hold.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Item provider of a lazy list: resolves keys, content types and item content by index. */
public final class LazyListItemProviderImpl implements LazyItemProvider {
    public final LazyItemScope itemScope;
    public final IntervalList intervals;
    public final ComposeScope keyIndexMap;
    public final ItemSlots itemSlots;

    public LazyListItemProviderImpl(LazyItemScope itemScope, IntervalList intervals, ComposeScope keyIndexMap, ItemSlots itemSlots) {
        this.itemScope = itemScope;
        this.intervals = intervals;
        this.keyIndexMap = keyIndexMap;
        this.itemSlots = itemSlots;
    }

    @Override
    public final int getSize() {
        // The item count is the size of the interval list, not the length of the cached key array.
        return intervals.getIntervals().size;
    }

    @Override
    public final Object getKey(int index) {
        ItemSlots itemSlots = this.itemSlots;
        Object[] keys = (Object[]) itemSlots.keys;
        // The key array covers indexes from keysStartIndex on. With start 10 and five keys, index
        // 12 reads keys[2], while index 9 or 15 falls outside and is resolved by the intervals.
        int localIndex = index - itemSlots.keysStartIndex;
        Object key;
        if (localIndex >= 0 && localIndex < keys.length) {
            key = keys[localIndex];
        } else {
            key = null;
        }
        // no cached key for this index: ask the interval content
        if (key == null) {
            return this.intervals.getKey(index);
        }
        return key;
    }

    @Override
    public final Object getContentType(int index) {
        return intervals.getContentType(index);
    }

    @Override
    public final void renderItem(int index, Object key, Composer composer, int changed) {
        composer.startRestartGroup(-462424778);
        // change flags of index, key and this provider
        int dirty = (composer.changed(index) ? 4 : 2) | changed | (composer.changedInstance(key) ? 32 : 16) | (composer.changed(this) ? 256 : 128);
        // Each argument contributes a pair of change bits: index 4 or 2, key 32 or 16, this 256 or
        // 128. The body is skipped only when all three report unchanged (2+16+128 = 146 under mask
        // 0x93) and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart("androidx.compose.foundation.lazy.LazyListItemProviderImpl.Item (LazyListItemProvider.kt:76)");
            }
            // The flags are remapped for pinnableItem's argument order: key's bits shift down into
            // the first slot and index's bits shift up into the second.
            PinnableItems.pinnableItem(key, index, itemScope.pinnedItems, ComposableLambdas.rememberComposableLambda(-824725566, new ItemContentLambda(this, index), composer), composer, dirty >> 3 & 0xe | 0xc00 | dirty << 3 & 0x70);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // When the group is invalidated, renderItem runs again with the same index, key and
            // incoming flags.
            restartScope.block = new ItemRestartLambda(this, index, key, changed);
        }
    }

    @Override
    public final int indexOfItem(Object key) {
        return itemSlots.getIndex(key);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LazyListItemProviderImpl)) {
            return false;
        }
        IntervalList otherIntervals = ((LazyListItemProviderImpl) o).intervals;
        return Intrinsics.areEqual(this.intervals, otherIntervals);
    }

    @Override
    public final int hashCode() {
        return intervals.hashCode();
    }
}
