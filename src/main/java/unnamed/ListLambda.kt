/*
 * Fills a lazy list scope with one archive row per programme, in list order, and each row reads
 * the current composer.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

/**
 * Kind 9: the archive dialog's list content: one LiveScreenKt.ArchiveRow per programme; the first
 * carries the dialog's focus requester, a click hands the programme to [onSelect].
 */
class ListLambda(private val programmes: List<*>, private val focusRequester: Any?, private val onSelect: Function1<Any?, Any?>, @Suppress("unused") private val kind: Byte) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).items(programmes.size) { index ->
            val programme = programmes[index] as ProgrammeSlot
            // Only index 0 gets the requester, so an empty list attaches it to no row. Each
            // element must be a ProgrammeSlot, or the cast throws.
            LiveScreenKt.ArchiveRow(programme, if (index == 0) focusRequester as Tint? else null, object : Provider3 {
                override fun invoke(): Any? = onSelect.invoke(programme)
            }, Composer.wrap(currentComposer), 0)
        }
        return Unit
    }
}
