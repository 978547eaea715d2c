/*
 * Checks how episode titles lose the series name and episode codes, and how labels fall back to
 * bare season and episode numbers.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Episode labels: the series name and episode codes are stripped from the title; a bare code falls back to "S E". */
@RunWith(RobolectricTestRunner::class)
class EpisodeTitlesTest {
    @Test
    fun cleansTitles() {
        assertEquals("Pilot", EpisodeTitles.cleanTitle("Lost", "Lost - S01E02 - Pilot"))
        // A title that merely begins with the series name as part of a longer name is kept whole.
        assertEquals("Lost Girl", EpisodeTitles.cleanTitle("Lost", "Lost Girl"))
        assertEquals("S1 E2 \u00b7 Pilot", EpisodeTitles.formatEpisodeLabel(1, 2, "Lost", "Lost: Pilot S01E02"))
        // Both this title and a blank one with no series name give only the bare code.
        assertEquals("S3 E4", EpisodeTitles.formatEpisodeLabel(3, 4, "Lost", "Episode 4"))
        assertEquals("S3 E4", EpisodeTitles.formatEpisodeLabel(3, 4, null, "  "))
    }
}
