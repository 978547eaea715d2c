/*
 * Holds Guava's empty ImmutableList as one shared constant.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

/** Guava's empty ImmutableList. */
public final class Collections2 {
    /**
     * Can be shared without copying, because an ImmutableList never changes.
     */
    public static final ImmutableList EMPTY = ImmutableList.of();

    private Collections2() {}
}
