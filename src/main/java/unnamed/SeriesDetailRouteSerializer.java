/*
 * Writes and reads a SeriesDetailRoute as a structure with one long element, seriesId, at index 0.
 * The static block builds the descriptor once, and every method shares it. deserialize reads
 * element indexes until -1, stores seriesId when index 0 appears, and rejects any other index.
 */
package unnamed;

public final class SeriesDetailRouteSerializer implements GeneratedCodec {
    public static final SeriesDetailRouteSerializer instance = new SeriesDetailRouteSerializer();
    private static final TypeDescriptor descriptor;

    static {
        PluginSerialDescriptor pluginSerialDescriptor = new PluginSerialDescriptor("tv.bribevik.feature.movies.SeriesDetailRoute", instance, 1);
        pluginSerialDescriptor.addElement("seriesId", false);
        descriptor = pluginSerialDescriptor;
    }

    @Override
    public final void serialize(ObfuscatedStateHelpers encoder, Object value) {
        SeriesDetailRoute src = (SeriesDetailRoute) value;
        TypeDescriptor serialDescriptor = descriptor;
        ObfuscatedStateHelpers withContext = encoder.withContext(serialDescriptor);
        withContext.encodeLongField(serialDescriptor, 0, src.seriesId);
        withContext.encodeMarker(serialDescriptor);
    }

    @Override
    public final Object deserialize(ProtoDecoder decoder) {
        TypeDescriptor serialDescriptor = descriptor;
        StructureDecoder marker = decoder.beginStructure(serialDescriptor);
        long seriesId = 0L;
        boolean reading = true;
        // Bit mask of the fields actually read. It stays 0 if seriesId never appears, in which
        // case seriesId keeps its default of 0 and the mask tells the constructor the field was
        // missing.
        int seenFields = 0;
        while (reading) {
            int marker2 = marker.decodeElementIndex(serialDescriptor);
            if (marker2 == -1) {
                reading = false;
            } else if (marker2 != 0) {
                // An unknown index aborts decoding before endStructure is called.
                throw new UnexpectedFieldException(marker2);
            } else {
                seriesId = marker.decodeLongElement(serialDescriptor, 0);
                // Seeing index 0 twice just overwrites seriesId. The mask stays 1.
                seenFields = 1;
            }
        }
        marker.endStructure(serialDescriptor);
        return new SeriesDetailRoute(seenFields, seriesId);
    }

    @Override
    public final KSerializer2[] childSerializers() {
        LongCodec longSerializer = LongCodec.instance;
        // The single child serializer lines up with the one long element at index 0 in the
        // descriptor.
        return new KSerializer2[]{longSerializer};
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
