/*
 * A regex replacement transform: invoke returns a single space for every match and every kind, so
 * the text around a removed group stays separated.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** A regex match transform by kind: 2 the trailer query's parentheses (TrailerQuery: the group goes, a space stays). */
public final class SortKey implements Function1 {
    private final byte kind;

    public SortKey(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object match) {
        switch (kind) {
            default:
                return " ";
        }
    }
}
