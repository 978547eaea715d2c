/*
 * Immutable snapshot of a movies screen: playlist, category list and selection, counts of total,
 * favorite and recent movies, sync phase, a loaded flag and the sort choice. The main constructor
 * null-checks categories, syncPhase and sort and copies playlistId into sourceId as well. equals,
 * hashCode and toString cover the nine constructor values and leave out sourceId, which always
 * equals playlistId. The int constructor builds an empty default.
 */
package unnamed;

public final class MoviesUiState {
    public final Long playlistId;
    public final ReadOnlyList categories;
    public final String selectedCategoryId;
    public final int totalMovies;
    public final int favoriteCount;
    public final int recentCount;
    public final SyncPhase syncPhase;
    public final boolean loaded;
    public final ListState sort;
    /** The playlist id under the name PlayerCommandHandler reads. */
    public final Long sourceId;

    public MoviesUiState(Long playlistId, ReadOnlyList categories, String selectedCategoryId, int totalMovies, int favoriteCount, int recentCount, SyncPhase syncPhase, boolean loaded, ListState sort) {
        // getClass throws NullPointerException on null, so these three can never be null;
        // playlistId and selectedCategoryId may be.
        categories.getClass();
        syncPhase.getClass();
        sort.getClass();
        this.playlistId = playlistId;
        this.sourceId = playlistId;
        this.categories = categories;
        this.selectedCategoryId = selectedCategoryId;
        this.totalMovies = totalMovies;
        this.favoriteCount = favoriteCount;
        this.recentCount = recentCount;
        this.syncPhase = syncPhase;
        this.loaded = loaded;
        this.sort = sort;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MoviesUiState)) {
            return false;
        }
        MoviesUiState state = (MoviesUiState) other;
        if (!StructureEncoder.areEqual(playlistId, state.playlistId)) {
            return false;
        }
        if (!StructureEncoder.areEqual(categories, state.categories)) {
            return false;
        }
        if (!StructureEncoder.areEqual(selectedCategoryId, state.selectedCategoryId)) {
            return false;
        }
        if (totalMovies != state.totalMovies) {
            return false;
        }
        if (favoriteCount != state.favoriteCount) {
            return false;
        }
        if (recentCount != state.recentCount) {
            return false;
        }
        // syncPhase and sort are compared by reference with ==, not through equals.
        if (syncPhase != state.syncPhase) {
            return false;
        }
        if (loaded != state.loaded) {
            return false;
        }
        return sort == state.sort;
    }

    @Override
    public final int hashCode() {
        Long playlistId = this.playlistId;
        // Builds the hash field by field in constructor order, multiplying by 31 between fields; a
        // null playlistId counts as 0.
        int result = (playlistId == null ? 0 : playlistId.hashCode()) * 31;
        int withCategories = ObjectHashing.mixHash(categories, result, 31);
        String selectedCategoryId = this.selectedCategoryId;
        int withSelected = (withCategories + (selectedCategoryId != null ? selectedCategoryId.hashCode() : 0)) * 31;
        int withTotal = IntHashing.mixHash(totalMovies, withSelected, 31);
        int withFavorite = IntHashing.mixHash(this.favoriteCount, withTotal, 31);
        int withRecent = IntHashing.mixHash(recentCount, withFavorite, 31);
        int withLoaded = DataClassSupport.mixBooleanHash((syncPhase.hashCode() + withRecent) * 31, 31, loaded);
        // The sort hash is added last, without a further multiply.
        return this.sort.hashCode() + withLoaded;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("MoviesUiState(playlistId=");
        builder.append(playlistId);
        builder.append(", categories=");
        builder.append(categories);
        builder.append(", selectedCategoryId=");
        builder.append(selectedCategoryId);
        builder.append(", totalMovies=");
        builder.append(totalMovies);
        builder.append(", favoriteCount=");
        // The helper writes favoriteCount, the recentCount label and value, and the syncPhase
        // label, keeping the output in constructor field order.
        DataClassSupport.appendFields(builder, favoriteCount, ", recentCount=", recentCount, ", syncPhase=");
        return builder.append(syncPhase).append(", loaded=").append(loaded).append(", sort=").append(sort).append(")").toString();
    }

    // Default state; "loaded" is true unless bit 0x80 of the mask is set
    public MoviesUiState(int mask) {
        // Every other field takes its empty value: no playlist, EMPTY categories, no selection,
        // zero counts, IDLE phase and ADDED sort; bits other than 0x80 have no effect, so a mask
        // of 0x7F still gives loaded true.
        this(null, ReadOnlyLists.EMPTY, null, 0, 0, 0, SyncPhase.IDLE, (mask & 0x80) == 0, ListState.ADDED);
    }
}
