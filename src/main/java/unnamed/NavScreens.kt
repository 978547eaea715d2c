/*
 * Draws a generic destination: a padded, full-screen column with a headline title and a row of
 * buttons, one per label and action pair, tagged for UI tests. SettingsPage builds on it by
 * resolving a string-resource title and supplying a single back button labelled with the cancel
 * string.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

// The nav host's destinations that no given file draws (AppNavHostContent calls them through
// AppBar, AnnotationUtils, SearchScreen, ChannelUtils, Card, Banner, Section and Footer.show): each
// in its plainest form, its section's title and the actions its callbacks open. Their lists (the
// view models' rows) join with the given row pieces (HomeSectionRenderer, ScreenContent,
// LiveScreenKt ...) as those compile.

/** One destination: [title] and a row of buttons, one per (label, action). */
@Composable
fun NavScreen(title: String, tag: String, actions: List<Pair<String, () -> Unit>>) {
    // testTag lets UI tests find each destination by its tag. The 16 dp spacing separates the
    // title from the button row, and the 32 dp padding insets both from the screen edge.
    Column(Modifier.fillMaxSize().padding(32.dp).testTag(tag), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(text = title, style = MaterialTheme.typography.headlineMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Destructures each pair into a button. An empty action list leaves the row empty, so
            // only the title shows.
            actions.forEach { (label, action) -> AppButton(text = label, onClick = action) }
        }
    }
}


/** A settings page with its back action ([title] a string id). */
@Composable
fun SettingsPage(title: Int, tag: String, onBack: () -> Unit) =
    NavScreen(stringResource(title), tag, listOf(stringResource(R.string.playlists_cancel) to onBack))
