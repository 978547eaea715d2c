/*
 * Pairs a crash report's file name with its text and draws that text as a full-width, vertically
 * scrolling block in small, translucent white type.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** A crash report as the crash-reports screen shows it: its file name (crash-<millis>.txt) and text. */
class CrashReport(@JvmField val name: String, @JvmField val text: String)

/** The report's text, scrollable, above the send-failed dialog's buttons (Section.render). */
@Composable
fun CrashReportText(report: CrashReport, modifier: Modifier) {
    /**
     * 0xB3 is 179 of 255, about 70% alpha; rememberScrollState keeps the scroll offset across
     * recompositions.
     */
    BasicText(report.text, modifier.fillMaxWidth().verticalScroll(rememberScrollState()), style = TextStyle(color = Color(0xB3FFFFFF), fontSize = 12.sp))
}
