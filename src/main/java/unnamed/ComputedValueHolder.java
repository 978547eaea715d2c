/*
 * Wraps a Function1 as a Transformer: transform passes the scope to the function and returns its
 * result. Equality and hash code come from the function alone, so two holders match exactly when
 * their functions are equal.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ComputedValueHolder implements Transformer {
    public final Function1 compute;

    public ComputedValueHolder(Function1 compute) {
        this.compute = compute;
    }

    @Override
    public final Object transform(ui5 scope) {
        return compute.invoke(scope);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ComputedValueHolder)) return false;
        ComputedValueHolder computedValueHolder = (ComputedValueHolder) o;
        return Intrinsics.areEqual(compute, computedValueHolder.compute);
    }

    @Override
    public final int hashCode() {
        return compute.hashCode();
    }

    @Override
    public final String toString() {
        return "ComputedValueHolder(compute=" + compute + ")";
    }
}
