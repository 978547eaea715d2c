/*
 * Immutable UI model for a next-up item: an episode, its series title, a resume flag, an optional
 * poster URL and a kind. equals compares all five fields. hashCode folds the same five fields in
 * the same order with factor 31, so equal values hash alike.
 */
package unnamed;

public final class NextUpUi {
    public final EpisodeItem episode;
    public final String seriesTitle;
    public final boolean resume;
    public final String posterUrl;
    public final NextUpKind kind;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NextUpUi)) {
            return false;
        }
        NextUpUi next = (NextUpUi) other;
        if (!ObfuscatedStateHelpers.safeEquals(episode, next.episode)) {
            return false;
        }
        if (!ObfuscatedStateHelpers.safeEquals(seriesTitle, next.seriesTitle)) {
            return false;
        }
        if (resume != next.resume) {
            return false;
        }
        if (!ObfuscatedStateHelpers.safeEquals(posterUrl, next.posterUrl)) {
            return false;
        }
        return kind == next.kind;
    }

    @Override
    public final int hashCode() {
        int result = HashCombiner.combineBoolean(HashUtils.combineString(episode.hashCode() * 31, 31, seriesTitle), 31, resume);
        String str = posterUrl;
        // posterUrl is the only field allowed to be null, so a null URL contributes 0 instead of
        // calling hashCode on null.
        int result2 = (result + (str == null ? 0 : str.hashCode())) * 31;
        return kind.hashCode() + result2;
    }

    @Override
    public final String toString() {
        return "NextUpUi(episode=" + episode + ", seriesTitle=" + seriesTitle + ", resume=" + resume + ", posterUrl=" + posterUrl + ", kind=" + kind + ")";
    }

    public NextUpUi(EpisodeItem episode, String seriesTitle, boolean resume, String posterUrl, NextUpKind kind) {
        // episode, seriesTitle and kind must be non-null and throw here otherwise; posterUrl is
        // stored without a check.
        episode.getClass();
        seriesTitle.getClass();
        kind.getClass();
        this.episode = episode;
        this.seriesTitle = seriesTitle;
        this.resume = resume;
        this.posterUrl = posterUrl;
        this.kind = kind;
    }
}
