/*
 * Pairs a non-null load result with a ChannelSource built from the result's a field and the given
 * element.
 */
package unnamed;

public final class ContentBinding {
    public final CacheLoadResult source;
    public final ChannelSource renderer;

    public ContentBinding(ht0 element, CacheLoadResult result) {
        if (result == null) {
            throw new NullPointerException();
        }
        this.source = result;
        this.renderer = new ChannelSource(result.a, element);
    }
}
