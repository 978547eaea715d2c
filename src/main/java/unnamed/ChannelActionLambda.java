/*
 * A click callback that casts the clicked item to MovieRecord, hands its id to onSelect and always
 * returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A home channel row's click (SectionComposable: kind 3 the recent row, 2 the trending row): hands
 * the clicked channel's id to the screen's channel callback.
 */
public final class ChannelActionLambda implements Function1<Object, Object> {
    /**
     * Stored only; invoke behaves the same for every kind.
     */
    public final byte kind;
    public final Function1 onSelect;

    public ChannelActionLambda(Function1 onSelect, byte kind) {
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override
    public Object invoke(Object channel) {
        onSelect.invoke(((MovieRecord) channel).id);
        return kotlin.Unit.INSTANCE;
    }
}
