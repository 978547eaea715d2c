/*
 * Stores every argument of a ChannelRow call so the row can be recomposed later; invoke casts the
 * composer and replays LiveScreenKt.ChannelRow with the stored fields and freshly computed change
 * flags.
 */
package unnamed;

public final class ChannelRowRestart implements ComposableCall {
    public final Channel channel;
    public final Integer channelNumber;
    public final Modifier2 modifier2;
    public final String channelGroupName;
    public final int index;
    public final boolean isSelected;
    public final boolean favouritesEnabled;
    public final DatabaseTask onClick;
    public final DatabaseTask onFocused;
    public final boolean isFavorite;
    public final ActionCallback onGroupClick;
    public final boolean canSelect;
    public final ActionCallback onSelect;
    public final NowNextPair nowNextInfo;

    /**
     * The trailing changed argument is accepted but never stored; invoke derives its own flags
     * instead of reusing it.
     */
    public ChannelRowRestart(
            Channel channel,
            Integer channelNumber,
            Modifier2 modifier2,
            String channelGroupName,
            int index,
            boolean isSelected,
            boolean favouritesEnabled,
            DatabaseTask onClick,
            DatabaseTask onFocused,
            boolean isFavorite,
            ActionCallback onGroupClick,
            boolean canSelect,
            ActionCallback onSelect,
            NowNextPair nowNextInfo,
            int changed
    ) {
        this.channel = channel;
        this.channelNumber = channelNumber;
        this.modifier2 = modifier2;
        this.channelGroupName = channelGroupName;
        this.index = index;
        this.isSelected = isSelected;
        this.favouritesEnabled = favouritesEnabled;
        this.onClick = onClick;
        this.onFocused = onFocused;
        this.isFavorite = isFavorite;
        this.onGroupClick = onGroupClick;
        this.canSelect = canSelect;
        this.onSelect = onSelect;
        this.nowNextInfo = nowNextInfo;
    }

    /**
     * The mask must be a non-null Integer: the cast throws ClassCastException otherwise and
     * getClass throws NullPointerException on null, though its value is never read.
     */
    @Override
    public final Object invoke(Object composer, Object changedMask) {
        ComposeContext composerIP = (ComposeContext) composer;
        ((Integer) changedMask).getClass();
        // Flags come from ChangedBits.changedFlags(1) on every call, so each replay passes the
        // same value whatever mask arrives.
        int i = ChangedBits.changedFlags(1);
        LiveScreenKt.ChannelRow(this.channel, channelNumber, modifier2, channelGroupName, index, isSelected, favouritesEnabled, onClick, onFocused, isFavorite, onGroupClick, canSelect, onSelect, nowNextInfo, composerIP, i);
        // UnitValue.INSTANCE stands in for a void result, since the interface returns an Object.
        return UnitValue.INSTANCE;
    }
}
