/*
 * Holds ten captured arguments and passes them to a composable when invoked with a composer and a
 * changed value. Kinds 0 and 1 call ChannelUtils.g, and all other kinds call Banner.f. Each call
 * uses the same argument order, casts the composer to yh2 and returns m88.a.
 */
package unnamed;

import java.util.List;

public final class ValueHolderLambda implements SuspendFunction2 {
    public final byte kind;

    public final List items;
    public final xq3 header;
    public final Long startId;
    public final oc2 startHandler;
    public final Long endId;
    public final oc2 endHandler;
    public final wf2 factory;
    public final dh8 config;
    /**
     * Reaches the callee only after ChangedBits.m(flags | 1).
     */
    public final int flags;
    public ValueHolderLambda(List list, xq3 xq, Long l, oc2 oc, Long l1, oc2 oc1, wf2 wf, dh8 dh, int i, byte b) {
        this.items = list;
        this.kind = b;
        this.header = xq;
        this.startId = l;
        this.startHandler = oc;
        this.endId = l1;
        this.endHandler = oc1;
        this.factory = wf;
        this.config = dh;
        this.flags = i;
    }

    /**
     * changed must be an Integer for the cast to pass; only the stored flags feed the call.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        byte kind = this.kind;
        m88 unit = m88.a;
        int flags = this.flags;
        switch (kind) {
            case 0:
            {
                yh2 comp = (yh2) composer;
                ((Integer) changed).intValue();
                // Bit 0 is set before ChangedBits.m, so flags 6 becomes 7 and flags 7 stays 7.
                int updated = ChangedBits.m(flags | 1);
                ChannelUtils.g(items, header, startId, startHandler, endId, endHandler, factory, config, comp, updated);
                return unit;
            }
            case 1: {
                yh2 comp = (yh2) composer;
                ((Integer) changed).intValue();
                int updated = ChangedBits.m(flags | 1);
                ChannelUtils.g(items, header, startId, startHandler, endId, endHandler, factory, config, comp, updated);
                return unit;
            }
            case 2: {
                yh2 comp = (yh2) composer;
                ((Integer) changed).intValue();
                int updated = ChangedBits.m(flags | 1);
                Banner.f(items, header, startId, startHandler, endId, endHandler, factory, config, comp, updated);
                return unit;
            }
            default: {
                yh2 comp = (yh2) composer;
                ((Integer) changed).intValue();
                int updated = ChangedBits.m(flags | 1);
                Banner.f(items, header, startId, startHandler, endId, endHandler, factory, config, comp, updated);
                return unit;
            }
        }
    }
}
