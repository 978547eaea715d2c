/*
 * Combines five values into one state object, with caseIndex choosing the inputs and the result
 * type. J is the entry point: it creates a new continuation of the same case, stores its five
 * arguments in payload, extra and the three flags, then runs t at once. t reads those fields back
 * and builds the result. Each case gives the shared fields a different meaning, so the stores in J
 * and the reads in t must stay paired case by case.
 */
package unnamed;

public final class SuspendCallContinuation extends lr7 implements og2 {
    /**
     * 0 builds PlaybackSessionState, 1 ChannelState, 2 PlaybackResult, 3 StreamRequest, and any
     * other value CatalogResult.
     */
    public final byte caseIndex;
    public Object payload;
    public boolean flagOne;
    public Object extra;
    public boolean flagTwo;
    public boolean flagThree;

    public SuspendCallContinuation(k41 completion, byte caseIndex) {
        super(6, completion);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object J(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
        byte caseIndex = this.caseIndex;
        m88 unit = m88.a;
        switch(caseIndex) {
            case 0:
                PlaybackSession session = (PlaybackSession)arg1;
                boolean first = (Boolean)arg2;
                boolean second = (Boolean)arg3;
                Integer number = (Integer)arg4;
                boolean third = (Boolean)arg5;
                k41 completion = (k41)arg6;
                // Each call stores its values on a fresh instance, not on this one, so separate
                // calls do not overwrite each other's fields.
                SuspendCallContinuation next = new SuspendCallContinuation(completion, (byte)0);
                next.payload = session;
                next.flagOne = first;
                next.flagTwo = second;
                next.extra = number;
                next.flagThree = third;
                // t is called directly with m88.a, so the state is built without suspending.
                return next.t(unit);
            case 1:
                ChannelInfo channel = (ChannelInfo)arg1;
                boolean channelFirst = (Boolean)arg2;
                ChannelOptions options = (ChannelOptions)arg3;
                boolean channelSecond = (Boolean)arg4;
                boolean channelThird = (Boolean)arg5;
                k41 channelCompletion = (k41)arg6;
                SuspendCallContinuation channelNext = new SuspendCallContinuation(channelCompletion, (byte)1);
                channelNext.payload = channel;
                channelNext.flagOne = channelFirst;
                channelNext.extra = options;
                channelNext.flagTwo = channelSecond;
                channelNext.flagThree = channelThird;
                return channelNext.t(unit);
            case 2:
                boolean syncFirst = (Boolean)arg1;
                SyncStateEntity entity = (SyncStateEntity)arg2;
                boolean syncSecond = (Boolean)arg3;
                boolean syncThird = (Boolean)arg4;
                c23 list = (c23)arg5;
                k41 syncCompletion = (k41)arg6;
                SuspendCallContinuation syncNext = new SuspendCallContinuation(syncCompletion, (byte)2);
                // Here flagOne takes the first argument and payload the entity, unlike cases 0 and
                // 1, where payload takes the first argument.
                syncNext.flagOne = syncFirst;
                syncNext.payload = entity;
                syncNext.flagTwo = syncSecond;
                syncNext.flagThree = syncThird;
                syncNext.extra = list;
                return syncNext.t(unit);
            case 3:
                boolean streamFirst = (Boolean)arg1;
                boolean streamSecond = (Boolean)arg2;
                String firstText = (String)arg3;
                boolean streamThird = (Boolean)arg4;
                String secondText = (String)arg5;
                k41 streamCompletion = (k41)arg6;
                SuspendCallContinuation streamNext = new SuspendCallContinuation(streamCompletion, (byte)3);
                streamNext.flagOne = streamFirst;
                streamNext.flagTwo = streamSecond;
                streamNext.payload = firstText;
                streamNext.flagThree = streamThird;
                streamNext.extra = secondText;
                return streamNext.t(unit);
            default:
                CatalogItem item = (CatalogItem)arg1;
                boolean itemFirst = (Boolean)arg2;
                boolean itemSecond = (Boolean)arg3;
                Integer itemNumber = (Integer)arg4;
                boolean itemThird = (Boolean)arg5;
                k41 itemCompletion = (k41)arg6;
                SuspendCallContinuation itemNext = new SuspendCallContinuation(itemCompletion, (byte)4);
                itemNext.payload = item;
                itemNext.flagOne = itemFirst;
                itemNext.flagTwo = itemSecond;
                itemNext.extra = itemNumber;
                itemNext.flagThree = itemThird;
                return itemNext.t(unit);
        }
    }

    @Override
    public final Object t(Object result) {
        byte caseIndex = this.caseIndex;
        ChannelLimit noLimit = null;
        switch(caseIndex) {
            case 0:
                PlaybackSession session = (PlaybackSession)this.payload;
                boolean first = this.flagOne;
                boolean second = this.flagTwo;
                Integer number = (Integer)this.extra;
                boolean third = this.flagThree;
                // yb6.A is applied to the incoming result in every case before the state object is
                // built.
                yb6.A(result);
                return new PlaybackSessionState(session, first, second, number, third);
            case 1:
                ChannelInfo channel = (ChannelInfo)this.payload;
                boolean channelFirst = this.flagOne;
                ChannelOptions options = (ChannelOptions)this.extra;
                boolean channelSecond = this.flagTwo;
                boolean channelThird = this.flagThree;
                yb6.A(result);
                // Enabled is true if either options.enabled or channelThird is set, and a set
                // channelThird drops the limit to null. Example: enabled false with channelThird
                // true gives enabled true and no limit.
                return new ChannelState(channel, channelFirst, options.enabled || channelThird, !channelThird ? options.limit : noLimit, channelSecond, 2097088);
            case 2:
                boolean syncFirst = this.flagOne;
                SyncStateEntity entity = (SyncStateEntity)this.payload;
                boolean syncSecond = this.flagTwo;
                boolean syncThird = this.flagThree;
                c23 list = (c23)this.extra;
                yb6.A(result);
                PlaybackStatus status;
                // A null entity yields a null status. Otherwise lastError is checked against
                // "refusal" and "playback" to set the two status flags, next to the counts and
                // last success time.
                if (entity != null) {
                    String lastError = entity.lastError;
                    status = new PlaybackStatus(entity.itemCount, entity.pendingRemovalCount, y73.z(lastError, "refusal"), y73.z(lastError, "playback"), entity.lastSuccessAt);
                } else {
                    status = null;
                }

                return new PlaybackResult(syncFirst, status, syncSecond, syncThird, list);
            case 3:
                boolean streamFirst = this.flagOne;
                boolean streamSecond = this.flagTwo;
                String firstText = (String)this.payload;
                boolean streamThird = this.flagThree;
                String secondText = (String)this.extra;
                yb6.A(result);
                // The two strings come first in the constructor, ahead of the three flags, in a
                // different order from the fields.
                return new StreamRequest(firstText, secondText, streamFirst, streamSecond, streamThird);
            default:
                CatalogItem item = (CatalogItem)this.payload;
                boolean itemFirst = this.flagOne;
                boolean itemSecond = this.flagTwo;
                Integer itemNumber = (Integer)this.extra;
                boolean itemThird = this.flagThree;
                yb6.A(result);
                return new CatalogResult(item, itemFirst, itemSecond, itemNumber, itemThird);
        }
    }
}
