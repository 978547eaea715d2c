package unnamed;

/**
 * The Live screen's play callbacks (kotlin Function2): onPlayChannel(stream id, playlist id) opens
 * the player on a channel; onPlayArchive(channel, programme) plays a past programme of it.
 */
public interface ComposableFunction3 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
