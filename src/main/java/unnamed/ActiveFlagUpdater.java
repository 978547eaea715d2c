/*
 * Keeps a boolean holder in step with a list of interaction markers taken from a flow: each marker
 * adds or removes a list entry, then the holder is set to whether the list is non-empty. $id picks
 * the marker set, 0 for Enter and Exit, any other value for Added, Removed and Cancelled.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class ActiveFlagUpdater implements FlowCollector {
    public final byte $id;
    public final ValueHolder3 activeState;
    /**
     * Stored by reference from the constructor, so the caller sees every add and remove.
     */
    public final ArrayList activeItems;

    @Override
    public final Object collect(final Object param, final Continuation continuation) {
        switch($id) {
            case 0: {
                Marker it = (Marker) param;
                if (it instanceof Enter) {
                    this.activeItems.add(it);
                } else if (it instanceof Exit) {
                    // remove drops the first equal entry and changes nothing when it is absent.
                    this.activeItems.remove(((Exit) it).getItem());
                }
                // Example: Enter A, Enter B, Exit(A) leaves [B] and true; Exit(B) then leaves []
                // and false.
                this.activeState.setValue(!this.activeItems.isEmpty());
                return Unit.INSTANCE;
            }
            default: {
                Marker it = (Marker) param;
                if (it instanceof Added) {
                    this.activeItems.add(it);
                } else if (it instanceof Removed) {
                    this.activeItems.remove(((Removed) it).item);
                } else if (it instanceof Cancelled) {
                    ArrayList arrayList = this.activeItems;
                    Object interaction = ((Cancelled) it).item;
                    arrayList.remove(interaction);
                }
                this.activeState.setValue(!this.activeItems.isEmpty());
                return Unit.INSTANCE;
            }
        }
    }

    public ActiveFlagUpdater(ArrayList items, ValueHolder3 activeState, byte $id) {
        this.$id = $id;
        this.activeItems = items;
        this.activeState = activeState;
    }
}
