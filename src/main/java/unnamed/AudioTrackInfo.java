/*
 * Immutable holder for an audio track's language, label and channel count, any of which may be
 * null. Equality and hashing both cover all three fields, so two tracks with the same values count
 * as the same track.
 */
package unnamed;

public final class AudioTrackInfo {
    public final String language;
    public final String label;
    public final Integer channels;

    public AudioTrackInfo(String language, String label, Integer channels) {
        this.language = language;
        this.label = label;
        this.channels = channels;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AudioTrackInfo)) return false;
        AudioTrackInfo that = (AudioTrackInfo) other;
        return ObfuscatedStateHelpers.safeEquals(this.language, that.language) &&
               ObfuscatedStateHelpers.safeEquals(this.label, that.label) &&
               ObfuscatedStateHelpers.safeEquals(this.channels, that.channels);
    }

    @Override
    public final int hashCode() {
        // A null field adds 0 and each field folds in as result * 31 + hash, so a track with all
        // three fields null hashes to 0. Equal tracks get equal hashes because equals also checks
        // every field.
        int result = (this.language == null ? 0 : this.language.hashCode());
        result = result * 31 + (this.label == null ? 0 : this.label.hashCode());
        result = result * 31 + (this.channels == null ? 0 : this.channels.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return SqlBuilderFactory.builderOf("AudioTrackInfo(language=", this.language, ", label=", this.label, ", channels=").append(this.channels).append(")").toString();
    }
}
