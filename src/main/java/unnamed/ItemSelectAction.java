/*
 * invoke reads the value field from the stored item and passes it to onSelect. Kind 1 treats the
 * item as a SportsChannel, and every other kind treats it as a VodMenuItem, so a mismatched item
 * throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * A list row's click that hands the row's value to onSelect (SwitchingAction's kinds 1 and 6,
 * moved here): 1 a sports chooser channel (SwitchingAction's ValueEvent), 6 a card menu item
 * (its ChangeEvent).
 */
public final class ItemSelectAction implements Provider3 {
    private final Object onSelect;
    private final Object item;
    private final byte kind;

    public ItemSelectAction(Object onSelect, Object item, byte kind) {
        this.onSelect = onSelect;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ((Function1) onSelect).invoke(kind == 1 ? ((SportsChannel) item).value : ((VodMenuItem) item).value);
        return Unit.INSTANCE;
    }
}
