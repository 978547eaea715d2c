package unnamed;

/** The episode a next-up card plays: (playlistId {@link #a}, streamId {@link #c}), its id, season and episode. */
public final class EpisodeItem {
    public final long a;
    public final long c;
    public final long id;
    public final int season;
    public final int episode;

    public EpisodeItem(long playlistId, long streamId, long id, int season, int episode) {
        this.a = playlistId;
        this.c = streamId;
        this.id = id;
        this.season = season;
        this.episode = episode;
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof EpisodeItem)) return false;
        EpisodeItem e = (EpisodeItem) o;
        return a == e.a && c == e.c && id == e.id && season == e.season && episode == e.episode;
    }
    @Override public int hashCode() { return java.util.Objects.hash(a, c, id, season, episode); }
    @Override public String toString() { return "EpisodeItem(" + a + ", " + c + ", " + id + ", S" + season + "E" + episode + ")"; }
}
