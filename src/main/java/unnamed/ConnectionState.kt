/*
 * Models the indicator's link state as a closed set of three singleton states plus a failure
 * carrying a number, and draws one label-and-value line of its detail dialog. Because the
 * interface is sealed, a when over it can cover every case without an else branch.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * The connection indicator's link state, as its detail dialog (ScreenContentLambda kind 1) shows it
 * in the status row: connected (no row), connecting, disconnected (the dismiss button is then
 * disabled), or failed, whose row shows [FailedState.value] in the speed format (Mbps).
 */
sealed interface ConnectionState

object ConnectedState : ConnectionState

object ConnectingState : ConnectionState

object DisconnectedState : ConnectionState

/**
 * Unlike the other states this is a class, so each failure carries its own value and two instances
 * compare by identity, not by value.
 */
class FailedState(@JvmField val value: Double) : ConnectionState

/** One label/value line of the connection detail dialog (ContextKeys.infoRow). */
@Composable
fun ConnectionInfoRow(label: String, value: String) {
    // SpaceBetween puts the label at the start and the value at the end of the full-width row.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        BasicText(label, style = TextStyle(color = Color(0xB3FFFFFF), fontSize = 14.sp))
        BasicText(value, style = TextStyle(color = Color.White, fontSize = 14.sp))
    }
}
