package unnamed;

/** The type of the local c27 keeps for SeriesRepository.buildEpisodeItems; no member is read. */
public interface SeasonList {
}
