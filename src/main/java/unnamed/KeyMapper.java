/*
 * Bundles many one-argument mapping functions in one class, with the kind code given to the
 * constructor choosing which one invoke runs. Most cases turn an item into an identifying key or a
 * fixed label string. Others pack and unpack offsets, look up serializers, or return simple
 * values.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class KeyMapper implements Function1 {
    /**
     * Fixed at construction; any code outside 0 to 28 reaches the default case, which reads a
     * Wrapper's value.
     */
    public final byte kind;

    public KeyMapper(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                ((ChannelInfo) input).getClass();
                return "channel";
            case 1:
                MovieRef movie = (MovieRef) input;
                movie.getClass();
                return SqlBuilderFactory.prefixed(movie.id, "movie:");
            case 2:
                ((MovieRef) input).getClass();
                return "movie";
            case 3:
                SeriesRef series = (SeriesRef) input;
                series.getClass();
                return SqlBuilderFactory.prefixed(series.id, "series:");
            case 4:
                ((SeriesRef) input).getClass();
                return "series";
            case 5:
                String text = (String) input;
                text.getClass();
                // Prefixes the text, so "abc" becomes "recent:abc".
                return "recent:".concat(text);
            case 6:
                ((String) input).getClass();
                return "recent";
            case 7:
                ProgrammeRef programme = (ProgrammeRef) input;
                programme.getClass();
                // Joins the channel and the start time, so channel 4 at time 1000 gives
                // "programme:4|1000".
                return "programme:" + programme.channelId + "|" + programme.startTime;
            case 8:
                long value = ((PackedOffset) input).value;
                // After masking, a value equal to the constant maps to UNSPECIFIED; otherwise the
                // upper 32 bits hold x's float bits and the lower 32 bits hold y's, which undoes
                // case 9.
                return (9223372034707292159L & value) != 9205357640488583168L ? new Offset(Float.intBitsToFloat((int) (value >> 32)), Float.intBitsToFloat((int) (value & 4294967295L))) : OffsetValues.UNSPECIFIED;
            case 9:
                Offset offset = (Offset) input;
                float x = offset.x;
                float y = offset.y;
                // Packs raw float bits with x in the upper half and y in the lower half, so
                // Offset(1f, 2f) becomes 0x3F80000040000000; masking y's bits keeps a negative int
                // from filling the upper half with ones.
                long value2 = (Float.floatToRawIntBits(y) & 4294967295L) | ((long) Float.floatToRawIntBits(x) << 32);
                return new PackedOffset(value2);
            case 10:
                ItemSource source = (ItemSource) input;
                source.getClass();
                return source.iterator();
            case 11:
                return input;
            case 12:
                // True exactly when the input is null.
                return Boolean.valueOf(input == null);
            case 13:
                KotlinClass kotlinClass = (KotlinClass) input;
                kotlinClass.getClass();
                KSerializer2 t = OffsetMath.serializerOrNull(kotlinClass);
                if (t == null) {
                    // When no serializer is found, only interfaces fall back to a ClassRef; any
                    // other class yields null.
                    return CoroutineScopes.javaClassOf(kotlinClass).isInterface() ? new ClassRef(kotlinClass) : null;
                }
                return t;
            case 14:
                KotlinClass kotlinClass2 = (KotlinClass) input;
                kotlinClass2.getClass();
                KSerializer2 t2 = OffsetMath.serializerOrNull(kotlinClass2);
                if (t2 == null) {
                    t2 = CoroutineScopes.javaClassOf(kotlinClass2).isInterface() ? new ClassRef(kotlinClass2) : null;
                }
                // Same lookup as case 13, but a found or fallback serializer is passed through
                // DbTransactions.wrap, and null stays null.
                return t2 != null ? DbTransactions.wrap(t2) : null;
            case 15:
                EpisodeRef episode = (EpisodeRef) input;
                episode.getClass();
                return episode.id;
            case 16:
                ((EpisodeRef) input).getClass();
                return "episode";
            case 17:
                Integer num = (Integer) input;
                // Unboxing throws on null; otherwise the same Integer is returned.
                num.intValue();
                return num;
            case 18:
                ((Long) input).getClass();
                // Only checks that the argument is non-null, then returns Unit.
                return Unit.INSTANCE;
            case 19:
                TvRef tv = (TvRef) input;
                tv.getClass();
                return tv.series.id;
            case 20:
                ((TvRef) input).getClass();
                return "series";
            case 21:
                ((Long) input).getClass();
                return Unit.INSTANCE;
            case 22:
                SeriesRef series2 = (SeriesRef) input;
                series2.getClass();
                return series2.id;
            case 23:
                ((SeriesRef) input).getClass();
                return "series";
            case 24:
                MovieSummary movieSummary = (MovieSummary) input;
                movieSummary.getClass();
                return movieSummary.id;
            case 25:
                ((MovieSummary) input).getClass();
                return "category";
            case 26:
                SeriesRef series3 = (SeriesRef) input;
                series3.getClass();
                return series3.id;
            case 27:
                ((SeriesRef) input).getClass();
                return "series";
            case 28:
                Category category = (Category) input;
                category.getClass();
                return category.id;
            default:
                return ((Wrapper) input).value;
        }
    }
}
