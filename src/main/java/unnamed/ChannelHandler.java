package unnamed;

/**
 * The guide's play callbacks (GuideScreen's onPlayChannel and onPlayProgram): invoked with the
 * channel (ChannelId) and the programme (ProgrammeInfo), which is null for the live channel.
 */
public interface ChannelHandler extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
