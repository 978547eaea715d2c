/*
 * Holds a channel source with its result state and the cache holder's options.
 */
package unnamed

internal class ChannelFeedHolder(
    v: ChannelCacheHolder,
    source: ChannelSource,
) : BaseViewModel() {

    val source: ChannelSource = source

    val options = v.options

    val result = source.resultState()
}
