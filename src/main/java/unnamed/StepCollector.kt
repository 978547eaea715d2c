/*
 * Adapts an upstream flow by turning each value it emits into a derived value and passing that on
 * to another collector. A byte given at construction picks the conversion, and it stays fixed for
 * the life of the instance. Some states read one setting from a Preferences snapshot and fill in a
 * default when it is missing. Others unwrap a DataStore result, turn entity lists into display
 * models, or reduce a value to a Boolean.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.work.WorkInfo
import kotlinx.coroutines.flow.FlowCollector

class StepCollector(
    private val next: FlowCollector<Any?>,
    val state: Byte
) : FlowCollector<Any?> {

    /**
     * Ignores the repository argument and always uses state 13, which maps profile entities to
     * Profile objects.
     */
    constructor(next: FlowCollector<Any?>, repository: ProfileRepository) : this(next, 13)

    /**
     * Each branch casts the incoming value to the type its state expects, so a value of any other
     * type makes the cast throw before anything is emitted.
     */
    override suspend fun emit(result: Any?) {
        when (state) {
            0.toByte() -> {
                val it = result as Preferences
                next.emit(it[SettingsRepository.ACTIVE_PLAYLIST_ID])
            }
            1.toByte() -> {
                val it = result as Preferences
                next.emit(it[SettingsRepository.START_ON_LAST_CHANNEL] ?: false)
            }
            2.toByte() -> {
                val prefs = result as Preferences
                // When no start screen is stored, the older last-channel flag decides: true gives
                // 3 and false or missing gives 0. A stored value is clamped, so 7 becomes 3 and -1
                // becomes 0.
                val start = if (prefs[SettingsRepository.START_SCREEN] == null) {
                    if (prefs[SettingsRepository.START_ON_LAST_CHANNEL] == true) 3 else 0
                } else {
                    prefs[SettingsRepository.START_SCREEN]!!.coerceIn(0, 3)
                }
                next.emit(start)
            }
            3.toByte() -> {
                val it = result as Preferences
                next.emit(it[SettingsRepository.CHANNEL_UP_IS_PREVIOUS] ?: false)
            }
            4.toByte() -> {
                val it = result as Preferences
                next.emit(it[SettingsRepository.OK_SHOWS_CHANNEL_LIST] ?: false)
            }
            5.toByte() -> {
                val it = result as Preferences
                next.emit(it[SettingsRepository.TEXT_SIZE] ?: 1)
            }
            6.toByte() -> {
                val it = result as Preferences
                next.emit(it[SettingsRepository.AUDIO_DECODER] ?: 0)
            }
            7.toByte() -> {
                val it = result as Preferences
                next.emit(it[SettingsRepository.DNS_FALLBACK] ?: true)
            }
            8.toByte() -> {
                val resultState = result as ResultState<Long>

                // A failed result rethrows its cause to the collector. A value result is
                // unwrapped. The initial, unset and transform states are treated as impossible
                // here and raise an error.
                val value = when (resultState) {
                    is FailedResult -> throw resultState.cause

                    is Result -> resultState.value

                    is InitialResult, is UnsetResult, is Transform -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                next.emit(value)
            }
            9.toByte() -> {
                val raw = result as SyncStateEntity
                // Emits only the Boolean from isSyncComplete, not the entity itself.
                next.emit(raw.isSyncComplete())
            }
            10.toByte() -> {
                val raw = result as Profile?
                next.emit(raw?.isKids ?: false)
            }
            11.toByte() -> {
                val raw = result as String?
                next.emit(raw != null)
            }
            12.toByte() -> {
                val raw = result as List<ChannelInfo>
                // Each list position gets a number. For example, the names "", "A" and " " give 1,
                // 0 and 2, because blank names count up from 1 and all other names get 0.
                val names = raw.map { it.name }
                // Blank names are numbered in order of appearance; all other names get 0.
                var blankCount = 0
                val episodeIndexByChannelNumber = names.map { name ->
                    if (name.isBlank()) {
                        blankCount++
                        blankCount
                    } else {
                        0
                    }
                }

                // Each channel is matched by list position with the number computed above. Both
                // lists come from the same raw list, so their lengths are equal.
                next.emit(raw.mapIndexed { index, channel ->
                    PlaylistRecord(
                        id = channel.id,
                        name = channel.name,
                        logoUrl = channel.logo,
                        isHidden = channel.isHidden,
                        number = channel.number,
                        groupTitle = channel.group,
                        episodeIndex = episodeIndexByChannelNumber[index]
                    )
                })
            }
            13.toByte() -> {
                val raw = result as List<ProfileEntity>

                next.emit(raw.map { Profile(it.id, it.name, it.avatarIndex, it.isKids) })
            }
            14.toByte() -> {
                val raw = result as List<WorkInfo>

                // Emits true if at least one job is running or enqueued. An empty list gives
                // false.
                next.emit(raw.any { it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED })
            }
            15.toByte() -> {
                next.emit((result as List<TrackEntity>).map { entity ->
                    val title = entity.title
                    // A track with a title uses that title and logoUrl and has no subtitle.
                    // Otherwise the name falls back from episodeTitle to fallbackTitle to an empty
                    // string, and the image comes from imageUrl.
                    if (title != null) {
                        LazyListEntry(
                            id = entity.id,
                            number = entity.number,
                            collectionId = entity.collectionId,
                            contentId = entity.contentId,
                            group = entity.group,
                            name = title,
                            subtitle = null,
                            logoUrl = entity.logoUrl
                        )
                    } else {
                        val season = entity.season
                        val episode = entity.episode
                        LazyListEntry(
                            id = entity.id,
                            number = entity.number,
                            collectionId = entity.collectionId,
                            contentId = entity.contentId,
                            group = entity.group,
                            name = entity.episodeTitle ?: entity.fallbackTitle ?: "",
                            subtitle = if (season != null && episode != null) {
                                // episodeLabel is used only when both season and episode are
                                // present. Otherwise the subtitle is built inline from the same
                                // fields.
                                episodeLabel(
                                    season = season,
                                    episode = episode,
                                    title = entity.episodeTitle,
                                    fallbackTitle = entity.fallbackTitle
                                )
                            } else {
                                "S$season E$episode \u00b7 ${entity.fallbackTitle ?: ""}"
                            },
                            logoUrl = entity.imageUrl
                        )
                    }
                })
            }
            else -> {
                next.emit((result as List<DomainEntity>).map { it.toDomain() })
            }
        }
    }
}
