/*
 * STRUCTURAL is built once, and its equivalent compares with equals. Writing an equal value to a
 * state, such as a new list with the same elements, records no change. Its merge returns null, so
 * concurrent writes are left unmerged.
 */
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Two runtime values under one name: the structural-equality mutation policy ({@link #STRUCTURAL},
 * delegating to structuralEqualityPolicy()) and the reader of MaterialTheme.typography.
 */
public final class Visibility implements SnapshotMutationPolicy<Object> {
    public static final Visibility STRUCTURAL = new Visibility(SnapshotStateKt.structuralEqualityPolicy());

    private final SnapshotMutationPolicy<Object> policy;

    private Visibility(SnapshotMutationPolicy<Object> policy) { this.policy = policy; }

    @Override public boolean equivalent(Object a, Object b) { return policy.equivalent(a, b); }
    @Override public Object merge(Object previous, Object current, Object applied) { return policy.merge(previous, current, applied); }

    /** MaterialTheme.typography (tv), readable by the Java UI. */
    public static Typography typography(Object composer) {
        // Reads LocalTypography from the given composer, so it runs during composition. The tv
        // Typography it reads is then passed to u68.of.
        return u68.of((androidx.tv.material3.Typography) ComposeOps.wrap(composer).consume(TypographyLocals.LocalTypography));
    }

    public static Typography current(Object composer) { return typography(composer); }
}
