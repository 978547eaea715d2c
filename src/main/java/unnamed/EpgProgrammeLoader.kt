/*
 * Turns a playlist's EPG programmes into a sorted list of events and emits one list per call. It
 * reads the playlist's EPG time offset and loads the playlist's channels. It then queries
 * programmes for their EPG channel ids within a time window and expands each row to every channel
 * sharing that id. Each programme is scored by text rules. Those that qualify are grouped by teams
 * or title and five-minute slot, reduced to one entry with a live status, and sorted.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Loads the sports events of a playlist's EPG for the rest of the day and emits them,
// merging the same event shown on several channels.
class EpgProgrammeLoader(
    private val playlistId: Long,
    private val nowMillis: Long,
    private val horizonMillis: Long,
    private val repository: ChannelCache,
) {
    /**
     * Both return paths emit exactly once, so a collector sees a single list. With no channels
     * that list is empty and no programme query runs.
     */
    suspend operator fun invoke(collector: FlowCollector<List<LiveEvent>>) {
        // Real time equals EPG seconds times 1000 plus this offset. The lines below subtract it to
        // reach the EPG time base, and the programme mapping adds it back.
        val offsetMs = repository.epgOffsetMillis(playlistId)
        val nowSeconds = nowMillis / 1000
        val originSeconds = offsetMs / 1000
        // Current time in the EPG time base. The whole-second division drops any sub-second part
        // of the offset.
        val offsetSeconds = nowSeconds - originSeconds
        // End of the current UTC day, in the playlist's EPG time base
        val horizonEnd = (nowMillis / 86400000L + 1) * 86400000L / 1000 - originSeconds

        val database = repository.channelDao.db
        val channels = DbTransactions.runQuery(
            database,
            true,
            false,
            StreamDbOperation(19.toByte(), horizonMillis, playlistId),
        ) as List<ChannelEpgInfo>

        if (channels.isEmpty()) {
            collector.emit(emptyList())
            return
        }

        // Several channels may share one EPG channel id, so each id maps to a list and one
        // programme row later yields one entry per channel.
        val channelMap = channels.groupBy { it.epgChannelId }

        // The IN clause needs one placeholder per id, so the count used to build the SQL and the
        // id list passed with it must stay equal.
        val channelIds = channelMap.keys.toList()
        val size = channelIds.size

        val placeholders = buildString {
            append("SELECT * FROM epg_programmes WHERE playlistId = ? AND epgChannelId IN (")
            PlaceholderHelper.appendPlaceholders(size, this)
            // Overlap test: a programme qualifies when it starts before the window end and ends
            // after the window start, so one that began earlier but is still running is kept.
            append(") AND startEpochSec < ").append("?").append(" AND endEpochSec > ").append("?")
                .append(" ORDER BY startEpochSec")
        }

        // Programmes that start before the end of the day and ended at most four hours ago
        val rows = DbTransactions.runQuery(
            repository.programmeDao.db,
            true,
            false,
            EpgQuery(placeholders, playlistId, channelIds, size, horizonEnd, offsetSeconds - 14400L),
        )

        // Rows whose EPG id has no channel produce nothing. Start and end are converted back to
        // real milliseconds by adding the offset.
        val programmes = rows.flatMap { row ->
            channelMap[row.epgChannelId].orEmpty().map { channel ->
                ChannelProgramme(
                    channel.channelId,
                    channel.channelName,
                    channel.logoUrl,
                    channel.isFavorite,
                    row.title,
                    row.category,
                    row.description,
                    row.startEpochSec * 1000L + offsetMs,
                    row.endEpochSec * 1000L + offsetMs,
                )
            }
        }

        // Next UTC midnight in real milliseconds, the same instant horizonEnd marks in the EPG
        // base. For example, nowMillis 90_000_000 gives (1 + 1) * 86_400_000 = 172_800_000. With a
        // 3_600_000 offset, horizonEnd is 172_800 - 3_600 = 169_200 seconds.
        val epochOffsetMs = (nowMillis / 86400000L + 1) * 86400000L

        val classified = programmes.mapNotNull { prog ->
            val title = prog.title
            val category = prog.category
            val description = prog.description
            val channelName = prog.channelName
            val keywords = EventClassifier.keywords
            val lowerTitle = title.lowercase()
            val excluded = EventClassifier.excludePattern.containsMatchIn(title)
            // Scoring: a sports category gives 2 and a recognised pair of teams gives 2. A keyword
            // in the lowercased title gives 2, or else a keyword found in the title or description
            // gives 1. A sports-like channel name gives 1. For example, category Sport with
            // channel name Sports 1 scores 3 and counts as an event without teams.
            val classification = run classify@{
                // Films, news, series and music programmes are never events
                if (excluded || lowerTitle.contains("film") || lowerTitle.contains("movie") ||
                    title.contains("\u0641\u064a\u0644\u0645") || lowerTitle.contains("news") ||
                    title.contains("\u0623\u062e\u0628\u0627\u0631") || title.contains("\u0646\u0634\u0631\u0629") ||
                    lowerTitle.contains("series") || title.contains("\u0645\u0633\u0644\u0633\u0644") ||
                    lowerTitle.contains("music") || lowerTitle.contains("concert") ||
                    lowerTitle.contains("symphony") || title.contains("\u0645\u0648\u0633\u064a\u0642\u064a") ||
                    title.contains("\u062d\u0641\u0644") || title.contains("\u062d\u0641\u0644\u0629") ||
                    title.contains("\u0633\u064a\u0645\u0641\u0648\u0646\u064a")
                ) {
                    // The exclusion check runs before any scoring, so a title containing movie is
                    // rejected even under a sports category and a sports channel.
                    return@classify EventClassification(false, EventType.EVENT, null, null, null)
                }
                // A music category alone is enough to reject, whatever the title holds.
                val normalizedCategory = (category ?: "").lowercase().trim()
                if (normalizedCategory == "music" || normalizedCategory == "\u0645\u0648\u0633\u064a\u0642\u064a") {
                    return@classify EventClassification(false, EventType.EVENT, null, null, null)
                }
                val trimmedCategory = (category ?: "").trim()
                // Only the English forms ignore case; the remaining form must match exactly after
                // trimming.
                var score = if (trimmedCategory.equals("sports", ignoreCase = true) ||
                    trimmedCategory.equals("sport", ignoreCase = true) ||
                    trimmedCategory == "\u0631\u064a\u0627\u0636\u0629"
                ) 2 else 0

                val teams: Pair<String, String>? = run teams@{
                    // Separators are tried in this order, and the first one whose two sides both
                    // pass the team-name check wins; only ' vs ' and ' v ' ignore case. For 'Cup:
                    // A vs B (HD)', home is 'A' and away is 'B', because the text before the first
                    // colon and from the first parenthesis on are cut.
                    for (separator in listOf(" vs ", " \u0636\u062f ", " @ ", " v ", " x ")) {
                        val index = title.indexOf(separator, ignoreCase = separator == " vs " || separator == " v ")
                        if (index >= 0) {
                            val home = title.substring(0, index).substringAfter(':').trim()
                            val away = title.substring(separator.length + index).substringBefore('(').trim()
                            if (EventClassifier.isTeamName(home) && EventClassifier.isTeamName(away)) {
                                return@teams home to away
                            }
                        }
                    }
                    // The dash form is tried only when no separator matched. It also rejects a
                    // side that still contains a colon after the first prefix is cut.
                    val dashIndex = title.indexOf(" - ")
                    if (dashIndex >= 0) {
                        val home = title.substring(0, dashIndex).substringAfter(':').trim()
                        val away = title.substring(dashIndex + 3).substringBefore('(').trim()
                        if (EventClassifier.isTeamName(home) && EventClassifier.isTeamName(away) &&
                            !home.contains(':') && !away.contains(':')
                        ) {
                            return@teams home to away
                        }
                    }
                    val stripped = title.substringAfter(':').trim()
                    // Titles in Arabic script: look for a separator word between the two sides
                    if (stripped.any { it in '\u0621'..'\u063A' }) {
                        // The standalone separator word becomes '|'. A word that starts with that
                        // same letter, followed by another Arabic-script letter, is split into '|'
                        // plus the rest. The first '|' then divides the two sides.
                        val words = stripped.replace(" \u0648 ", " | ").split(Regex("\\s+"))
                        val tokens = words.flatMap { word ->
                            if (word.startsWith("\u0648") && word.length > 1 && word[1] in '\u0621'..'\u063A') {
                                listOf("|", word.drop(1))
                            } else {
                                listOf(word)
                            }
                        }
                        val separatorIndex = tokens.indexOf("|")
                        // Both sides must be non-empty, so a separator at the very start or end
                        // yields no teams.
                        if (separatorIndex > 0 && separatorIndex < tokens.size - 1) {
                            val home = tokens.subList(0, separatorIndex).joinToString(" ").trim()
                            val away = tokens.subList(separatorIndex + 1, tokens.size).joinToString(" ").trim()
                            if (home.length >= 2 && away.length >= 2 &&
                                home.any { it in '\u0621'..'\u063A' } && away.any { it in '\u0621'..'\u063A' }
                            ) {
                                return@teams home to away
                            }
                        }
                    }
                    null
                }
                if (teams != null) {
                    score += 2
                }

                // The matched text is cut from the original title or description so it keeps its
                // casing, using an index found by a case-insensitive search of that same text.
                val competition = keywords.firstNotNullOfOrNull { keyword ->
                    val index = title.indexOf(keyword, ignoreCase = true)
                    // The first keyword in list order that is found in the title wins. The
                    // description is searched only when no keyword appears in the title. The
                    // matched text keeps the source's own casing.
                    if (index >= 0) title.substring(index, keyword.length + index) else null
                } ?: description?.let { text ->
                    keywords.firstNotNullOfOrNull { keyword ->
                        val index = text.indexOf(keyword, ignoreCase = true)
                        if (index >= 0) text.substring(index, keyword.length + index) else null
                    }
                }

                // A keyword contained in the lowercased title earns 2. Otherwise any competition
                // found, including one only in the description, earns 1.
                if (keywords.any { lowerTitle.contains(it) }) {
                    score += 2
                } else if (competition != null) {
                    score++
                }

                val lowerChannelName = (channelName ?: "").lowercase()
                if (!lowerChannelName.isBlank() && (lowerChannelName.contains("sport") ||
                        lowerChannelName.contains("bein") || lowerChannelName.contains("ssc") ||
                        lowerChannelName.contains("\u0631\u064a\u0627\u0636"))
                ) {
                    score++
                }

                // At least three signals are needed to count as an event
                when {
                    // A team pair plus a sports-like channel name reaches 3 and becomes a MATCH.
                    // Below 3, any teams found are discarded.
                    score < 3 -> EventClassification(false, EventType.EVENT, null, null, null)
                    teams != null -> EventClassification(true, EventType.MATCH, teams.first, teams.second, competition)
                    else -> EventClassification(true, EventType.EVENT, null, null, competition)
                }
            }
            if (!classification.isEvent) null else prog to classification
        }

        // Same teams (or same title) within the same five-minute slot form one event
        val groups = classified.groupBy { (prog, info) ->
            val slot = prog.startMillis / 300000L
            val home = info.home?.lowercase()
            val away = info.away?.lowercase()
            val teamKeys = listOfNotNull(home, away).sorted()
            if (teamKeys.size == 2) {
                "t:" + teamKeys.joinToString("|") + "@" + slot
            } else {
                "e:" + prog.title.lowercase() + "@" + slot
            }
        }

        // One entry per group supplies title, teams, competition and times; the comparator decides
        // which entry that is.
        val events = groups.values.mapNotNull { group ->
            val best = group.maxWithOrNull(SortComparator(SortKeySelector(25.toByte()), 7.toByte()))
                ?: return@mapNotNull null
            val (prog, info) = best
            val start = prog.startMillis
            // Checked in order: a programme that is running is live, and a future start within two
            // hours (7_200_000 ms) is starting soon. Any other future start before next UTC
            // midnight is later today. Programmes that already ended, which the four-hour lookback
            // lets in, return null and are dropped.
            val status = when {
                start <= nowMillis && nowMillis < prog.endMillis -> EventStatus.LIVE_NOW
                start > nowMillis && start - nowMillis <= 7200000L -> EventStatus.STARTING_SOON
                start > nowMillis && start < epochOffsetMs -> EventStatus.LATER_TODAY
                else -> null
            } ?: return@mapNotNull null
            // Every channel in the group is listed, not only the chosen entry's channel.
            val eventChannels = group.map { (channelProgramme, _) ->
                EventChannel(
                    channelProgramme.channelId,
                    channelProgramme.channelName,
                    channelProgramme.logoUrl,
                    channelProgramme.isFavorite,
                )
            }.sortedWith(SortComparator(SortKeySelector(26.toByte()), 8.toByte()))
            LiveEvent(prog.title, info.competition, info.home, info.away, start, prog.endMillis, status, eventChannels)
        }

        collector.emit(
            events.sortedWith(SortComparator(SortComparator(SortKeySelector(24.toByte()), 6.toByte()), 5.toByte()))
        )
    }
}
