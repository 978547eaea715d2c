/*
 * Makes two Updater.set overloads and FocusRequester.requestFocus callable from Java as static
 * methods. Updater wraps the composer; set compares value with the one remembered for the current
 * node and, while inserting or when the two differ, runs the lambda with the node as receiver,
 * which is forwarded to block as its first argument.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/**
 * Kotlin shims for runtime members Java can't call by name (inline-class members with mangled JVM
 * names such as Updater.set-impl). Each is one call to the real API.
 */
object ComposeShims {
    /** Updater.set(value, block) of the current node. */
    @JvmStatic
    fun set(composer: Composer, value: Any?, block: Function2<Any?, Any?, Unit>) {
        Updater<Any?>(composer).set(value) { v -> block(this, v) }
    }

    /** Updater.set(Int, block): the composite-key-hash update of the current node. */
    @JvmStatic
    fun setInt(composer: Composer, value: Int, block: Function2<Any?, Int, Unit>) {
        Updater<Any?>(composer).set(value) { v -> block(this, v) }
    }

    /** FocusRequester.requestFocus() (its Java-visible form is hidden or mangled). */
    @JvmStatic
    fun requestFocus(requester: androidx.compose.ui.focus.FocusRequester): Boolean = requester.requestFocus()
}
