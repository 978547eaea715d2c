/*
 * Animates a float from 0 to distance using spec, passing each frame to a callback holding the
 * animator and this handle.
 */
package unnamed

class FloatAnimationCoroutine(
    private val distance: Float, private val spec: MotionSpec, private val animator: ScrollAnimator
) {
    suspend fun ScrollHandle.invoke() {
        Animations.animate(
            0.0f,
            distance,
            animationSpec = spec,
            block = CallbackLambda(animator, this, 26),
        )
    }
}
