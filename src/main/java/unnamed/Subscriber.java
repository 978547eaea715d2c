/*
 * Holds one collector object fixed at construction; the class is open, so subclasses can add
 * state.
 */
package unnamed;

/** A channel's subscriber as its cancellation handler reads it: the undelivered-element callback. */
public class Subscriber {
    public final Object collector;

    public Subscriber(Object collector) { this.collector = collector; }
}
