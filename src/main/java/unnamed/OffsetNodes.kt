/*
 * Layout modifier nodes that measure their child with the incoming constraints unchanged, report
 * the child's size as their own, and only shift where the child is placed. The shift comes either
 * from a function invoked while placing, or from a fixed dp amount rounded to pixels. sp4 routes
 * Compose's create and update hooks to f and g, so a subclass builds the node and refreshes it.
 * NodeRef, NodeTree and x73 wrap a node so callers can ask for placement to run again after an
 * offset changes, without remeasuring.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidatePlacement
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

/** Compose's ModifierNodeElement under the name the offset modifiers extend. */
typealias ModifierElement<N> = ModifierNodeElement<N>

/** Modifier.Node under its R8 name. */
typealias mp4 = Modifier.Node

/** A ModifierNodeElement whose create/update carry their R8 names f/g. */
abstract class sp4 : ModifierNodeElement<Modifier.Node>() {
    abstract fun f(): Modifier.Node

    abstract fun g(mp: Modifier.Node)

    /**
     * Compose calls create once, when the element first enters the modifier chain, and calls
     * update on later recompositions. So f must build a new node, and g must copy the element's
     * current values onto the node that already exists.
     */
    override fun create(): Modifier.Node = f()

    override fun update(node: Modifier.Node) = g(node)
}

/** foundation's OffsetPxNode: places its content at the offset [C] gives (an IntOffset), mirrored in RTL when [D]. */
class x55 : Modifier.Node(), LayoutModifierNode {
    /**
     * Read on every placement pass, so reassigning it shows nothing until placement is invalidated
     * through NodeRef.requestRelayout.
     */
    @JvmField var C: wf2? = null
    @JvmField var D: Boolean = true

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            // The offset is read inside the placement block, so a change needs only placement to
            // rerun. C must be set before the first layout or the !! throws, and its result must
            // be an IntOffset or the cast fails.
            val offset = C!!.invoke(this@measure) as IntOffset
            // Offset (10, 0) moves the child 10 px toward the end edge under
            // placeRelativeWithLayer, mirrored in right-to-left layouts, and always 10 px right
            // under placeWithLayer.
            if (D) placeable.placeRelativeWithLayer(offset.x, offset.y) else placeable.placeWithLayer(offset.x, offset.y)
        }
    }
}

/** foundation's OffsetNode: places its content [x] dp to the side (mirrored in RTL when [rtlAware]). */
class OffsetModifierNode : Modifier.Node(), LayoutModifierNode {
    /**
     * In dp and read only at placement, so after changing it ask for placement again through
     * NodeRef.
     */
    var x: Float = 0f
    var rtlAware: Boolean = true

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            // roundToPx uses the current density: x = 4 at density 2.5 gives 10 px. The y position
            // always stays 0.
            if (rtlAware) placeable.placeRelative(Dp(x).roundToPx(), 0) else placeable.place(Dp(x).roundToPx(), 0)
        }
    }
}

/** Dp's equals and toString on raw dp values. */
object DpUtils {
    @JvmStatic fun areEqual(a: Float, b: Float): Boolean = Dp(a) == Dp(b)

    /**
     * Dp's toString appends ".dp", so 4f gives "4.0.dp"; NaN, Dp's unspecified value, prints as
     * Dp.Unspecified.
     */
    @JvmStatic fun format(value: Float): String = Dp(value).toString()
}

/** A layout node as the offset nodes ask it to place again. */
class NodeRef(private val node: LayoutModifierNode) {
    /** requestRelayout: the public form is invalidatePlacement on the node. */
    fun requestRelayout(force: Boolean) = node.invalidatePlacement()
}

/** requireLayoutNode() as the offset modifiers call it. */
object NodeTree {
    /**
     * The cast throws ClassCastException for any node that is not a LayoutModifierNode, so only
     * layout nodes such as x55 and OffsetModifierNode may be passed.
     */
    @JvmStatic fun layoutNodeOf(node: Modifier.Node): NodeRef = NodeRef(node as LayoutModifierNode)
}

/** The delegatable-node helpers under their R8 name: F0 is requireLayoutNode. */
object x73 {
    /**
     * Gives the same result as NodeTree.layoutNodeOf; every call makes a new NodeRef.
     */
    @JvmStatic fun F0(node: Modifier.Node): NodeRef = NodeTree.layoutNodeOf(node)
}

/** NodeRef.requestRelayout under its R8 name. */
fun NodeRef.V(force: Boolean) = requestRelayout(force)
