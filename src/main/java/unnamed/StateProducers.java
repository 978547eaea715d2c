/*
 * The producer comes first and the initial value last here, the reverse of produceState's own
 * order.
 */
package unnamed;

/** produceState(initial, producer) under this name. */
public final class StateProducers {
    private StateProducers() { }

    public static ByteValue produceState(Object producer, Object composer, Object initial) { return ComposeOps.produceState(producer, composer, initial); }
}
