package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

/** Where a clickable's interactions go (InvokeCoroutine, ActionDispatchCoroutine's sink). */
typealias InteractionSink = MutableInteractionSource

/** The release that ends a press (InvokeCoroutine's EndInteraction(start)). */
typealias EndInteraction = PressInteraction.Release
