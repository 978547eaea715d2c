/*
 * Lays out a vertical or horizontal lazy list from loosely typed arguments. Each optional argument
 * takes its library default when its mask bit is set or when it arrives null, and the content
 * function runs with the list's own scope. Both functions share the same bit test and the same
 * mask layout.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * LazyColumn/LazyRow for the Java UI, whose calls carry R8-shrunk arguments and the real default
 * mask (bit 1 state, 2 contentPadding, 4 arrangement, 5 alignment): a defaulted argument takes the
 * real default. The content block receives the real LazyListScope.
 */
object LazyShims {
    /**
     * True when the bit at position is set. For example, mask 0b10010 (18) sets bits 1 and 4, so
     * state and arrangement take their defaults while contentPadding and alignment are used as
     * passed.
     */
    private fun bit(mask: Int, position: Int) = mask and (1 shl position) != 0

    @Composable
    @JvmStatic
    fun lazyColumn(
        modifier: Modifier,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        arrangement: Arrangement.Vertical?,
        alignment: Alignment.Horizontal?,
        content: Function1<LazyListScope, *>,
        mask: Int,
    ) {
        // A null argument counts like a set bit, so a caller that passes null without the bit
        // still gets a fresh remembered state, zero padding, Top and Start.
        LazyColumn(
            modifier = modifier,
            state = if (bit(mask, 1) || state == null) rememberLazyListState() else state,
            contentPadding = if (bit(mask, 2) || contentPadding == null) PaddingValues(0.dp) else contentPadding,
            verticalArrangement = if (bit(mask, 4) || arrangement == null) Arrangement.Top else arrangement,
            horizontalAlignment = if (bit(mask, 5) || alignment == null) Alignment.Start else alignment,
        ) { content.invoke(this) }
    }

    @Composable
    @JvmStatic
    fun lazyRow(
        modifier: Modifier,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        arrangement: Arrangement.Horizontal?,
        alignment: Alignment.Vertical?,
        content: Function1<LazyListScope, *>,
        mask: Int,
    ) {
        // Chooses each argument the same way as lazyColumn, with the row's defaults: Start
        // arrangement and Top alignment.
        LazyRow(
            modifier = modifier,
            state = if (bit(mask, 1) || state == null) rememberLazyListState() else state,
            contentPadding = if (bit(mask, 2) || contentPadding == null) PaddingValues(0.dp) else contentPadding,
            horizontalArrangement = if (bit(mask, 4) || arrangement == null) Arrangement.Start else arrangement,
            verticalAlignment = if (bit(mask, 5) || alignment == null) Alignment.Top else alignment,
        ) { content.invoke(this) }
    }
}
