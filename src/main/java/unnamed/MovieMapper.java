/*
 * Collects unrelated helpers: a type-argument count check, an object's debug hex address, two
 * variant lookups delegated to TinkVariants, entity-to-item mappings for episodes and series, and
 * two focus and layout modifiers.
 */
package unnamed;

import kotlinx.coroutines.DebugStringsKt;

/** Helpers under the name their callers use (so far: coroutines' hexAddress). */
public final class MovieMapper {
    private MovieMapper() {}

    /** kotlinx.coroutines' hexAddress of an object. */
    /** kotlin-reflect's createType check: a classifier takes exactly its declared number of type arguments. */
    public static void checkArgumentCount(int parameters, int arguments) {
        // 2 declared parameters with 1 argument throws "Class declares 2 type parameters, but 1
        // were provided."
        if (parameters != arguments) {
            throw new IllegalArgumentException("Class declares " + parameters + " type parameters, but " + arguments + " were provided.");
        }
    }

    /**
     * Gives the object's identity hash in hex, the form coroutines prints in its debug strings.
     */
    public static String hexAddress(Object o) { return DebugStringsKt.getHexAddress(o); }

    /** ChaCha20Poly1305ProtoSerialization's variant to output prefix type. */
    public static PrefixStatusType toOutputPrefixType(PrefixStatusType variant) { return TinkVariants.outputPrefix(variant); }

    /** ChaCha20Poly1305ProtoSerialization's output prefix type to variant. */
    public static PrefixStatusType toVariant(PrefixStatusType outputPrefixType) { return TinkVariants.chaChaVariant(outputPrefixType); }

    /** A stored episode with its saved position and watched time, as the series screens show it. */
    public static CombinedBasicVodInfo toVod(EpisodeEntity episode, PlaybackProgress progress, Long watchedAt, boolean watched) {
        // Copies the episode's fields in the constructor's order and appends progress, watchedAt
        // and watched as given, so nulls pass through unchanged.
        return new CombinedBasicVodInfo(episode.playlistId, episode.seriesId, episode.episodeId, episode.title, episode.season,
                episode.episodeNum, episode.plot, episode.durationSec, episode.thumbnailUrl, episode.containerExtension,
                progress, watchedAt, watched);
    }

    /** A stored series as a list item. */
    public static SeriesItem toSeriesItem(SeriesEntity series) {
        // Copies the series fields in SeriesItem's constructor order; nothing is converted or
        // defaulted.
        return new SeriesItem(series.seriesId, series.title, series.posterUrl, series.rating, series.year, series.categoryId,
                series.sortOrder, series.genre);
    }

    /** The second half of Modifier.focusGroup(): focusTarget() (see {@link ComposableLambdas#wrap}). */
    public static Modifier2 decorate(Object modifier) { return new Modifier2(androidx.compose.ui.focus.FocusModifierKt.focusTarget(Modifier2.real(modifier))); }

    /** Modifier.wrapContentHeight(align, unbounded) with its defaults (mask 3: both), as the FFmpeg license text calls it. */
    public static Modifier2 wrapContentHeight(Modifier2 modifier, Object align, int mask) {
        return new Modifier2(ModifierShims.wrapContentHeight(Modifier2.real(modifier)));
    }
}
