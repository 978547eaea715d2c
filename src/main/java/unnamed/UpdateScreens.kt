/*
 * Draws the update banner and the overlay's stages with tv-material Text and foundation modifiers.
 * Each screen is a padded Column whose first button gets the caller's FocusRequester, so the
 * caller can move focus onto it. UpdateButton is the shared control: it tracks focus in remembered
 * state to change its background. No update logic lives here; actions arrive as lambdas from the
 * Java adapters.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text

/*
 * The update UI's bodies (FlavorUpdateUi.kt): the home banner and the contents of the full-screen
 * update surface (AppUtils.kt UpdateOverlay), called from the Java lambdas and adapters.
 */

/** A focusable text button: lighter while focused. */
@Composable
fun UpdateButton(label: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Remembered per call site, so the focus flag survives recomposition. It starts false until
    // the first focus event.
    var focused by remember { mutableStateOf(false) }
    // Modifier order matters. onFocusChanged sits outside focusable, so it sees that focus.
    // padding comes after background, so the colour also spans the padding.
    Text(
        label,
        modifier.onFocusChanged { focused = it.hasFocus }.background(Color(if (focused) 0xFF5A6E8A else 0xFF2A3340))
            .clickable(onClick = onClick).focusable().padding(horizontal = 16.dp, vertical = 8.dp),
    )
}

/** The home banner: title, message and its two actions; the first takes focus. */
@Composable
fun UpdateBanner(title: String, message: String, modifier: Modifier, primary: BannerAction, secondary: BannerAction, focus: FocusRequester?) {
    Column(modifier.background(Color(0xFF16202B)).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title)
        Text(message)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Only the primary button gets the requester, and only when one is given; a null focus
            // leaves both buttons plain.
            UpdateButton(primary.label, { primary.onClick() }, if (focus != null) Modifier.focusRequester(focus) else Modifier)
            UpdateButton(secondary.label, { secondary.onClick() })
        }
    }
}

/** A forced update: its notes and the update button (and close, leaving the app). */
@Composable
fun ForcedUpdateContent(message: String, onUpdate: () -> Unit, onClose: () -> Unit, focus: FocusRequester) {
    Column(Modifier.padding(32.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.update_overlay_forced_title))
        Text(message)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Update carries the requester, so the overlay can focus it before close.
            UpdateButton(stringResource(R.string.update_banner_update), onUpdate, Modifier.focusRequester(focus))
            UpdateButton(stringResource(R.string.update_overlay_close), onClose)
        }
    }
}

/** The download's progress (percent unknown: no number). */
@Composable
fun DownloadingContent(percent: Int?) {
    Column(Modifier.padding(32.dp)) {
        // Without a percent, the text is formatted with 0, cut before its first ellipsis, and
        // given one ellipsis back, so no number shows. A text with no ellipsis stays whole, plus
        // one.
        Text(
            if (percent != null) stringResource(R.string.about_update_downloading, percent)
            else stringResource(R.string.about_update_downloading, 0).substringBefore('…') + "…",
            Modifier.testTag("direct_update_progress"),
        )
    }
}

@Composable
fun InstallingContent() {
    Column(Modifier.padding(32.dp)) { Text(stringResource(R.string.update_overlay_installing)) }
}

/** The install permission is missing: opens the unknown-sources settings. */
@Composable
fun PermissionContent(onOpenSettings: () -> Unit, focus: FocusRequester) {
    // The only button carries the requester, so focus lands on the way to the settings screen.
    Column(Modifier.padding(32.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.update_overlay_permission))
        UpdateButton(stringResource(R.string.update_overlay_open_settings), onOpenSettings, Modifier.focusRequester(focus))
    }
}

/** The update failed: its error, try again or close. */
@Composable
fun FailedContent(error: UpdateError, onRetry: () -> Unit, onClose: () -> Unit, focus: FocusRequester) {
    Column(Modifier.padding(32.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.about_update_failed))
        // Shows the enum name as is, e.g. SIGNATURE_MISMATCH, not a translated string.
        Text(error.name)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            UpdateButton(stringResource(R.string.update_overlay_retry), onRetry, Modifier.focusRequester(focus))
            UpdateButton(stringResource(R.string.update_overlay_close), onClose)
        }
    }
}
