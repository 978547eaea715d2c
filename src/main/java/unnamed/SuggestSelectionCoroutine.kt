/*
 * Asks a `TextClassifier`, passed as `invoke`'s first argument, to suggest a selection for the
 * `offsets` range of `text`, and returns the suggested range packed in a `TimeOffset`. On API 31
 * and above, when the suggestion carries a classification, it converts it and writes it to
 * `holder.currentClassification` while holding `holder.mutex`. Otherwise it delegates to
 * `holder.loadClassification`. `state` records the resume point: 0 at start, 1 while waiting for
 * the lock, 2 while waiting for `loadClassification`. The remaining fields carry values across
 * suspension.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class SuggestSelectionCoroutine(
    val text: CharSequence,
    val offsets: Long,
    val holder: AddressHolder,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * The packed start and end of the suggested selection, saved so it survives suspension in
     * states 1 and 2.
     */
    var result: Long = 0
    var state: Byte = 0
    /**
     * Holds the `TextClassifier` before the first step, then the converted
     * `SelectionClassification` while waiting on the lock.
     */
    var classifier: Any? = null
    var owner: AddressHolder? = null
    var mutex: FlowOperatorState? = null

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SuggestSelectionCoroutine).invokeSuspend(
            Result.success(Unit)
        )

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SuggestSelectionCoroutine(text, offsets, holder, completion as Continuation<Any?>).apply {
            classifier = value
        }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val range: Long
        val lockOwner: AddressHolder
        val lock: FlowOperatorState
        val classification: SelectionClassification
        val current = this.state.toInt()
        if (current == 0) {
            result.getOrThrow()
            val classifier = this.classifier as TextClassifier
            // Both ends of the requested range are unpacked from the single `offsets` value.
            val f = TimeOffset.startOf(offsets)
            val e = TimeOffset.endOf(offsets)
            val builder = TextSelection.Request.Builder(text, f, e)
            lockOwner = holder
            val request = builder.setDefaultLocales(lockOwner.locales())
            val sdk = Build.VERSION.SDK_INT
            // Classification is requested only on SDK 31 and above, so on older versions the check
            // below always takes the `loadClassification` path.
            if (sdk >= 31) {
                Api31Selection.includeClassification(request)
            }

            val sel =
                classifier.suggestSelection(
                    request.build()
                )

            range = OffsetMath.pack(sel.selectionStartIndex, sel.selectionEndIndex)
            if (sdk < 31 || sel.textClassification == null) {
                // State 2 is stored before the call, so a resume returns the saved range directly.
                this.result = range
                this.state = 2
                if (holder.loadClassification(text, range, classifier, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return TimeOffset(range)
            }
            val textClassification = sel.textClassification!!
            classification = lockOwner.toClassification(text, range, textClassification)
            lock = lockOwner.mutex
            this.classifier = classification
            this.mutex = lock
            this.owner = lockOwner
            this.result = range
            // Every value the lock branch needs is stored before `lock`, because `lock` may
            // suspend and the resume reads them back in state 1.
            this.state = 1
            if (lock.lock(this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } else {
            // On resume, any state other than 1 or 2 means `invoke` never ran this frame.
            if (current != 1) {
                if (current == 2) {
                    range = this.result
                    result.getOrThrow()
                    return TimeOffset(range)
                }
                error("call to 'resume' before 'invoke' with coroutine")
            }
            range = this.result
            lockOwner = this.owner!!
            lock = this.mutex!!
            classification = this.classifier as SelectionClassification
            result.getOrThrow()
        }
        // The `finally` block releases the lock taken above even if publishing the classification
        // throws.
        try {
            lockOwner.currentClassification.value = classification
        } finally {
            lock.unlock(null)
        }
        return TimeOffset(range)
    }
}
