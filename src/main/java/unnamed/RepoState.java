package unnamed;

/** The type of the local SuspendCallContinuation2 keeps for SeriesRepository.syncPlaybackProgress; no member is read. */
public interface RepoState {
}
