/*
 * Click handler whose invoke returns Unit on every call and has no side effects.
 */
package unnamed;

/** A zap row's click: the rows are clickable only to take focus while scrolling; a click does nothing. */
public final class ZapRowClick implements Refresher {
    public final byte kind;

    public ZapRowClick(byte kind) { this.kind = kind; }

    @Override
    public Object invoke() { return kotlin.Unit.INSTANCE; }
}
