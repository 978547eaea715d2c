/*
 * Compose modifier element that creates an fp1 node holding an os3 animator and hands a new
 * animator to that node when recomposed. Equality and hashing use only the animator, so passing
 * the same animator keeps the existing node.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class DisplayingDisappearingItemsElement(val animator: os3) : ModifierNodeElement<fp1>() {
    override fun create(): fp1 {
        return fp1().apply {
            C = this@DisplayingDisappearingItemsElement.animator
        }
    }

    override fun update(node: fp1) {
        val oldAnimator = node.C
        val newAnimator = animator
        val animatorChanged = oldAnimator != newAnimator
        // An unchanged animator or a detached node returns early, so the old animator is left in
        // place and d() is not called on it.
        if (!animatorChanged || !node.node.isAttached) return
        oldAnimator.d()
        oldAnimator.b = null
        node.C = newAnimator
    }

    override fun hashCode(): Int {
        return animator.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DisplayingDisappearingItemsElement && animator == other.animator
    }

    override fun toString(): String {
        return "DisplayingDisappearingItemsElement(animator=$animator)"
    }
}
