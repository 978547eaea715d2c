/*
 * A Provider3 whose invoke does nothing and always returns Unit, whatever kind it holds; the kind
 * byte is only stored.
 */
package unnamed;

/**
 * A click that does nothing, remembered once: the about page's version row (kind 18) and the radio
 * screen's category item long press (kind 8).
 */
public final class SimpleLambda implements Provider3 {
    public final byte kind;

    public SimpleLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
