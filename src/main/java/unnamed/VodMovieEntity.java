/*
 * Immutable record for one movie entry, made of nineteen fields. The short constructor sets eleven
 * of them and leaves the eight detail fields, streamUrl through deletedAt, null. equals, hashCode
 * and toString each cover all nineteen fields, so entities that differ in any detail, including
 * deletedAt, are not equal. The getters return the fields as stored.
 */
package unnamed;

public final class VodMovieEntity {
    public final long playlistId;
    public final long streamId;

    public final String title;
    public final String posterUrl;
    public final String containerExtension;
    /**
     * Boxed types let rating, year and addedAt be null; hashCode counts a null here as 0.
     */
    public final Double rating;
    public final Integer year;
    public final Long addedAt;
    public final String categoryId;
    /**
     * sortOrder and hash are primitives, so they are never null and are compared with ==.
     */
    public final int sortOrder;
    public final long hash;
    /**
     * The eight fields from here on are the ones the short constructor sets to null.
     */
    public final String streamUrl;

    public final String plot;
    public final String cast;
    public final String genre;
    public final String trailerYoutube;
    public final String backdropUrl;
    public final Long detailsFetchedAt;

    public final Long deletedAt;

    /**
     * Delegates to the full constructor with null for all eight detail fields.
     */
    public VodMovieEntity(
            long playlistId,
            long streamId,
            String title,
            String posterUrl,
            String containerExtension,
            Double rating,
            Integer year,
            Long addedAt,
            String categoryId,
            int sortOrder,
            long hash) {
        this(playlistId, streamId, title, posterUrl, containerExtension, rating, year, addedAt, categoryId, sortOrder, hash, null, null, null, null, null, null, null, null);
    }

    /**
     * Stores every argument as given with no validation; hashCode needs title and
     * containerExtension to be non-null.
     */
    public VodMovieEntity(
            long playlistId,
            long streamId,
            String title,
            String posterUrl,
            String containerExtension,
            Double rating,
            Integer year,
            Long addedAt,
            String categoryId,
            int sortOrder,
            long hash,
            String streamUrl,
            String plot,
            String cast,
            String genre,
            String trailerYoutube,
            String backdropUrl,
            Long detailsFetchedAt,
            Long deletedAt) {
        this.playlistId = playlistId;
        this.streamId = streamId;
        this.title = title;
        this.posterUrl = posterUrl;
        this.containerExtension = containerExtension;
        this.rating = rating;
        this.year = year;
        this.addedAt = addedAt;
        this.categoryId = categoryId;
        this.sortOrder = sortOrder;
        this.hash = hash;
        this.streamUrl = streamUrl;
        this.plot = plot;
        this.cast = cast;
        this.genre = genre;
        this.trailerYoutube = trailerYoutube;
        this.backdropUrl = backdropUrl;
        this.detailsFetchedAt = detailsFetchedAt;
        this.deletedAt = deletedAt;
    }

    public long getPlaylistId() { return playlistId; }
    public long getStreamId() { return streamId; }

    public String getTitle() { return title; }
    public String getPosterUrl() { return posterUrl; }
    public String getContainerExtension() { return containerExtension; }

    /**
     * Boxed getters return null whenever the matching field was built as null.
     */
    public Double getRating() { return rating; }
    public Integer getYear() { return year; }

    public Long getAddedAt() { return addedAt; }
    public String getCategoryId() { return categoryId; }

    public int getSortOrder() { return sortOrder; }
    public long getHash() { return hash; }

    public String getStreamUrl() { return streamUrl; }

    public String getPlot() { return plot; }

    public String getCast() { return cast; }

    public String getGenre() { return genre; }

    public String getTrailerYoutube() { return trailerYoutube; }

    public String getBackdropUrl() { return backdropUrl; }

    public Long getDetailsFetchedAt() { return detailsFetchedAt; }

    public Long getDeletedAt() { return deletedAt; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VodMovieEntity)) return false;
        VodMovieEntity that = (VodMovieEntity) other;
        // Compares primitives with == and every object field through the shared equality helper;
        // the chain stops at the first mismatch.
        return playlistId == that.playlistId
                && streamId == that.streamId
                && ObfuscatedStateHelpers.safeEquals(title, that.title)
                && ObfuscatedStateHelpers.safeEquals(posterUrl, that.posterUrl)
                && ObfuscatedStateHelpers.safeEquals(containerExtension, that.containerExtension)
                && ObfuscatedStateHelpers.safeEquals(rating, that.rating)
                && ObfuscatedStateHelpers.safeEquals(year, that.year)
                && ObfuscatedStateHelpers.safeEquals(addedAt, that.addedAt)
                && ObfuscatedStateHelpers.safeEquals(categoryId, that.categoryId)
                && sortOrder == that.sortOrder
                && hash == that.hash
                && ObfuscatedStateHelpers.safeEquals(streamUrl, that.streamUrl)
                && ObfuscatedStateHelpers.safeEquals(plot, that.plot)
                && ObfuscatedStateHelpers.safeEquals(cast, that.cast)
                && ObfuscatedStateHelpers.safeEquals(genre, that.genre)
                && ObfuscatedStateHelpers.safeEquals(trailerYoutube, that.trailerYoutube)
                && ObfuscatedStateHelpers.safeEquals(backdropUrl, that.backdropUrl)
                && ObfuscatedStateHelpers.safeEquals(detailsFetchedAt, that.detailsFetchedAt)
                && ObfuscatedStateHelpers.safeEquals(deletedAt, that.deletedAt);
    }

    @Override
    public int hashCode() {
        // Each step computes result = 31 × result + the field's hash, in declaration order, with 0
        // for a null field that is checked. playlistId 1 and streamId 2 give 1, then 33.
        int result = Long.hashCode(playlistId);
        result = 31 * result + Long.hashCode(streamId);
        // title is hashed with no null check, so a null title makes hashCode throw
        // NullPointerException.
        result = 31 * result + title.hashCode();
        result = 31 * result + (posterUrl == null ? 0 : posterUrl.hashCode());
        // containerExtension has no null check either and must be non-null.
        result = 31 * result + containerExtension.hashCode();
        result = 31 * result + (rating == null ? 0 : rating.hashCode());
        result = 31 * result + (year == null ? 0 : year.hashCode());
        result = 31 * result + (addedAt == null ? 0 : addedAt.hashCode());
        result = 31 * result + (categoryId == null ? 0 : categoryId.hashCode());
        // An int field adds its own value.
        result = 31 * result + sortOrder;
        // Long.hashCode XORs the two 32-bit halves: a hash of 4,294,967,301 (2^32 + 5) adds 1 XOR
        // 5 = 4.
        result = 31 * result + Long.hashCode(hash);
        result = 31 * result + (streamUrl == null ? 0 : streamUrl.hashCode());
        result = 31 * result + (plot == null ? 0 : plot.hashCode());
        result = 31 * result + (cast == null ? 0 : cast.hashCode());
        result = 31 * result + (genre == null ? 0 : genre.hashCode());
        result = 31 * result + (trailerYoutube == null ? 0 : trailerYoutube.hashCode());
        result = 31 * result + (backdropUrl == null ? 0 : backdropUrl.hashCode());
        result = 31 * result + (detailsFetchedAt == null ? 0 : detailsFetchedAt.hashCode());
        result = 31 * result + (deletedAt == null ? 0 : deletedAt.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as null, and long text fields such as plot
        // appear in full.
        return "VodMovieEntity(playlistId=" + playlistId
                + ", streamId=" + streamId
                + ", title=" + title
                + ", posterUrl=" + posterUrl
                + ", containerExtension=" + containerExtension
                + ", rating=" + rating
                + ", year=" + year
                + ", addedAt=" + addedAt
                + ", categoryId=" + categoryId
                + ", sortOrder=" + sortOrder
                + ", hash=" + hash
                + ", streamUrl=" + streamUrl
                + ", plot=" + plot
                + ", cast=" + cast
                + ", genre=" + genre
                + ", trailerYoutube=" + trailerYoutube
                + ", backdropUrl=" + backdropUrl
                + ", detailsFetchedAt=" + detailsFetchedAt
                + ", deletedAt=" + deletedAt + ")";
    }
}
