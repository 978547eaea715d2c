package unnamed

/** A live-now card on HomeScreen (HomeState.liveNow): the channel on air and its programme's title and subtitle. */
class LiveNowItem(@JvmField val channel: ChannelId, @JvmField val title: String?, @JvmField val subtitle: String?)
