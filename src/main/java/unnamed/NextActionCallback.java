/*
 * Captures the consumer and the next-up item at construction, so every invoke passes that same
 * item rather than re-reading it from the row.
 */
package unnamed;

/**
 * A next-up card's click (kind 0) or long press (kind 1): hands the card's NextUpUi to the row's
 * callback (open / menu). Both kinds behave the same way.
 */
public final class NextActionCallback implements Provider3 {
    public final byte kind;
    public final wf2 consumer;
    public final NextUpUi value;

    public NextActionCallback(wf2 consumer, NextUpUi value, byte kind) {
        this.kind = kind;
        this.consumer = consumer;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        consumer.b(value);
        return m88.a;
    }
}
