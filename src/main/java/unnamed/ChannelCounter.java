/*
 * Forwards each int it receives to the registry's player as renderer message 1, 19 with that
 * value, and does nothing once the player has been released.
 */
package unnamed;

import java.util.function.IntConsumer;

public final class ChannelCounter implements IntConsumer {
    public final ConnectionRegistry registry;

    public ChannelCounter(ConnectionRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void accept(int i) {
        PlayerCore player = (PlayerCore) registry.player;
        if (player.released) {
            return;
        }
        player.sendRendererMessage(1, 19, i);
    }
}
