/*
 * Function0 variant whose invoke and get call each other by default. An implementation can
 * therefore supply either name and have both work, and current is a third alias.
 */
package unnamed;

/**
 * A no-argument callback: a kotlin Function0 (raw, so FunctionReference subclasses can carry it).
 * Implementations name it invoke or get (the paging source factories).
 */
public interface Provider3 extends kotlin.jvm.functions.Function0 {
    /**
     * These two defaults call each other, so an implementation must override at least one. If
     * neither is overridden, either call recurses until StackOverflowError.
     */
    @Override
    default Object invoke() { return get(); }

    default Object get() { return invoke(); }

    /** The current value (get). */
    default Object current() { return get(); }
}
