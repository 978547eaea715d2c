/*
 * Turns scroll deltas and flings into updates of scrollState along one axis. Offsets and
 * velocities are packed into a Long, with x in the high 32 bits and y in the low 32 bits. toScalar
 * and toVector convert between this packed form and the single-axis float used by transforms, and
 * reverseVector mirrors the sign when reverseDirection is set. dispatchScrollDelta lets the
 * nested-scroll parent consume before and after the local transform. Flings go through runInScope,
 * which runs the block inside scrollState.animateTo.
 */
package unnamed

class ScrollNode(

    var scrollState: ScrollBehavior,

    var parentDispatcher: OverscrollHandler?,

    var flingBehavior: ValueHolder2,

    var orientation: ScrollAxis,

    var reverseDirection: Boolean,

    var scrollNode: NestedScrollHandler,

    val coordinator: ScrollableModifierNode,

    val scrollConfig: ScrollSettings,

) {
    var dispatching: Boolean = false

    var state: Byte = 1

    var scrollable: FloatTransform = ScrollingDefaults.defaultTransform

    val nestedScope: ScrollDispatchScope = ScrollDispatchScope(this)

    val flingCallback: IndexedCallback = IndexedCallback(this, 26)

    /**
     * remaining starts at the full velocity and the fling block can lower it. Whatever is left is
     * boxed and returned to the caller.
     */
    suspend fun performFling(velocity: Long): Any {
        val remaining = MutableLong()
        remaining.value = velocity
        dispatching = true
        try {
            runInScope(ScrollPriority.Default, FlingScrollBlock(this, remaining, velocity, null))
        } finally {
            // The finally block clears dispatching even when the fling throws or is cancelled.
            dispatching = false
        }
        return VelocityOps.box(remaining.value)
    }

    public final fun hasActiveScroll(): Boolean {
        // Returns false only when scrollState is neither enabled nor visible and there is no
        // overscroll handler in progress. Every other case counts as active.
        if (!scrollState.isEnabled() && !scrollState.isVisible()) {
            val dispatcher = parentDispatcher
            if (dispatcher == null || !dispatcher.isInProgress()) {
                return false
            }
        }
        return true
    }

    public final suspend fun settleFling(velocity: Long, checkBehavior: Boolean) {
        if (checkBehavior) {
            val behavior = flingBehavior
            val identity = ScrollingDefaults.defaultTransform
            if (behavior is ValueHolder2) {
                return
            }
        }
        val flingBlock = StreamListLoader(this, null)
        val axisVelocity = VelocityOps.copy(velocity, 0.0f, 0.0f, if (orientation == ScrollAxis.Horizontal) 1 else 2)
        val overscroll = parentDispatcher

        // The overscroll handler takes the fling only when one is set and a scroll is active.
        // Otherwise the fling block runs directly with the axis velocity.
        if (overscroll != null && hasActiveScroll()) {
            overscroll.handleFling(axisVelocity, flingBlock)
        } else {
            flingBlock.invoke(VelocityOps.box(axisVelocity))
        }
    }

    /**
     * The parent's pre-scroll share is removed first, and the rest is projected onto the axis and
     * given to the transform. Reversal is applied on the way in and again on the way out, so the
     * transform always sees the direction-adjusted value. The total consumed is pre plus local
     * plus post.
     */
    fun dispatchScrollDelta(transform: FloatTransform, l: Long, i: Int): Long {
        val node = scrollNode.preScrollParent
        val parent = if (node != null) node.parentNode() else null
        val preConsumed = if (parent != null) parent.onPreScroll(i, l) else 0L
        val dV = OffsetMath.minus(l, preConsumed)
        val f = reverseVector(
            toVector(
                transform.consume(
                    toScalar(
                        reverseVector(
                            if (orientation == ScrollAxis.Horizontal) OffsetMath.copy(dV, 0.0f, 1) else OffsetMath.copy(dV, 0.0f, 2)
                        )
                    )
                )
            )
        )

        val coordinator = coordinator
        if (coordinator.isAttached) {
            val viewTreeObserver = (NodeUtils.requireView(coordinator) as AndroidHostView).viewTreeObserver
            // Let the host view's scroll-changed listeners know the content moved
            try {
                // The reflective method is looked up once and cached in a shared static field, and
                // any failure is ignored, so scrolling goes on even without the notification.
                val method = AndroidHostView.scrollChangedMethod
                    ?: viewTreeObserver.javaClass.getDeclaredMethod("dispatchOnScrollChanged").also {
                        it.isAccessible = true
                        AndroidHostView.scrollChangedMethod = it
                    }
                method.invoke(viewTreeObserver)
            } catch (e: Exception) {
            }
        }

        val dY = OffsetMath.minus(dV, f)
        val laterNode = scrollNode.preScrollParent
        val laterParent = if (laterNode != null) laterNode.parentNode() else null
        // The post-scroll parent receives both what was consumed locally (f) and what is left over
        // (dY).
        val postConsumed = if (laterParent != null) laterParent.onPostScroll(i, f, dY) else 0L
        val eV = OffsetMath.plus(preConsumed, f)
        val eV2 = OffsetMath.plus(eV, postConsumed)
        return eV2
    }

    fun reverseIfNeeded(f: Float): Float = if (reverseDirection) f * -1.0f else f
    fun reverseVector(l: Long): Long = if (reverseDirection) OffsetMath.times(-1.0f, l) else l
    suspend fun runInScope(context: ScrollPriority, block: SuspendFunction2) {
        scrollState.animateTo(context, SwitchingBlock(this, block, null, 12))
    }

    fun toScalar(l: Long): Float {
        // For horizontal, the float is read from the high 32 bits, and for vertical from the low
        // 32 bits.
        val i = (if (orientation == ScrollAxis.Horizontal) l shr 32 else l and 0xFFFFFFFFL).toInt()
        return Float.fromBits(i)
    }

    fun toVector(f: Float): Long {
        // A zero delta returns 0L without building the packed value.
        if (f == 0.0f) return 0L
        return if (orientation == ScrollAxis.Horizontal) {
            ((f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xFFFFFFFFL))
        } else {
            ((0.0f.toRawBits().toLong() shl 32) or (f.toRawBits().toLong() and 0xFFFFFFFFL))
        }
    }

    fun mainAxisComponent(l: Long): Float {
        val mainAxis = Math.abs(Float.fromBits((0xFFFFFFFFL and l).toInt()))
        val crossAxis = Math.abs(Float.fromBits((l shr 32).toInt()))
        // This is the angle of |y| against |x|. With x = 3 and y = 4 it is about 0.927 rad, which
        // is at least PI/4, so y is returned when the orientation is vertical. An exact diagonal
        // also counts as vertical.
        val angle = Math.atan2(mainAxis.toDouble(), crossAxis.toDouble()).toFloat().toDouble()
        return when {
            angle >= Math.PI / 4 -> if (orientation == ScrollAxis.Vertical) Float.fromBits((0xFFFFFFFFL and l).toInt()) else 0.0f
            else -> if (orientation == ScrollAxis.Horizontal) Float.fromBits((l shr 32).toInt()) else 0.0f
        }
    }
}
