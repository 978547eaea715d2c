/*
 * Moves a scroll position toward targetOffset inside a ScrollScope, repeating passes until no
 * further pass is requested. Each pass measures the gap between the target and the current value
 * of the ScrollAnimation in animationHolder. When the lock is set or the gap is under threshold,
 * it scrolls the whole gap at once. Otherwise it jumps by threshold and animates the rest with a
 * tween capped at 100 ms. continueFlag is shared with ScrollStopCheck and is also set from
 * awaitSettle, so either of them can trigger another pass.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.sign

class SmoothScrollContinuation(
    private val targetOffset: FloatBox,
    private val animationHolder: ErrorHolder,
    private val lockHolder: ErrorHolder,
    private val threshold: Float,
    private val animator: ScrollAnimator,
    private val stepSize: Float,
    private val dispatcher: ScrollNode
) {
    suspend operator fun invoke(scope: ScrollScope) {
        val continueFlag = BooleanBox()
        continueFlag.value = true
        val current = scope
        while (continueFlag.value) {
            // The flag is cleared at the start of each pass, so another pass runs only if
            // awaitSettle or ScrollStopCheck sets it back to true.
            continueFlag.value = false
            val difference = targetOffset.value - (animationHolder.value as ScrollAnimation).valueState.value
            val isLocked = (lockHolder.value as LockState).isLocked

            if (isLocked || abs(difference) < threshold) {
                // Instant scroll
                animator.scrollBy(current, difference)
                continueFlag.value = ScrollAnimator.awaitSettle(animator, lockHolder, targetOffset, dispatcher, animationHolder, 50L)
            } else {
                // Smooth animation
                val roundedDifference = difference.sign * threshold
                animator.scrollBy(current, roundedDifference)
                val updatedOffset = AnimationStates.withValue(
                    animationHolder.value as ScrollAnimation,
                    (animationHolder.value as ScrollAnimation).valueState.value + roundedDifference
                )
                animationHolder.value = updatedOffset
                // For example, a remaining gap of 27 with a stepSize of 0.5 gives round(54) = 54
                // ms; any result above 100 is capped at 100.
                var durationMillis = Numbers.roundToInt(abs(targetOffset.value - updatedOffset.valueState.value) / stepSize)
                if (durationMillis > 100) {
                    durationMillis = 100
                }
                val targetPosition = FloatBox(0)
                targetPosition.value = (animationHolder.value as ScrollAnimation).valueState.value
                val easingFn = AnimationSpecs.tween(durationMillis, 2, Easings.scrollEasing)
                Animations.animateTo(
                    animationHolder.value as ScrollAnimation,
                    targetOffset.value,
                    easingFn,
                    MovieMapper(
                        targetPosition,
                        animator,
                        current,
                        ScrollStopCheck(animator, lockHolder, targetOffset, dispatcher, continueFlag, 10.toByte()),
                        8.toByte()
                    )
                )

                if (!continueFlag.value) {
                    // The settle wait is only reached if the animation did not already request
                    // another pass, and it uses the time left from 50 ms, so a 30 ms animation
                    // leaves a 20 ms wait.
                    continueFlag.value = ScrollAnimator.awaitSettle(animator, lockHolder, targetOffset, dispatcher, animationHolder, 50L - durationMillis)
                }
            }
        }
    }
}
