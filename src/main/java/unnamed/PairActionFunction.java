/*
 * Adapts a two-argument action into a one-argument function: it pulls two fields from its
 * argument, passes them to the action and returns Unit. Kind 0 uses a LazyListEntry's a and c,
 * kind 1 a HeroItem's playlist and stream ids, and any other kind the a and c of a NextUpUi's
 * episode.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PairActionFunction implements wf2 {
    public final byte kind;

    public final Function2 action;

    public PairActionFunction(Function2 function2, byte b) {
        this.kind = b;
        this.action = function2;
    }

    @Override // unnamed.Function1
    public final Object b(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Function2 function2 = this.action;
        switch (b) {
            case 0:
                LazyListEntry lazyListEntry = (LazyListEntry) obj;
                // getClass makes a null argument fail with a NullPointerException before any field
                // is read.
                lazyListEntry.getClass();
                function2.invoke(lazyListEntry.a, lazyListEntry.c);
                return unit;
            case 1:
                HeroItem heroItem = (HeroItem) obj;
                heroItem.getClass();
                function2.invoke(heroItem.playlistId, heroItem.streamId);
                return unit;
            default:
                NextUpUi nextUpUi = (NextUpUi) obj;
                nextUpUi.getClass();
                EpisodeItem episode = nextUpUi.episode;
                function2.invoke(episode.a, episode.c);
                return unit;
        }
    }
}
