/*
 * A restricted suspend lambda over a PointerEventScope that follows one tracked pointer across
 * events. For each event it waits on the Main pass, decides whether tracking should end, then
 * waits on the Final pass and updates holder and secondary with the tracked change. changed is set
 * when an event of type 2 arrives. The label, finished, selectionResult and input fields save the
 * loop state across the two awaits so invokeSuspend can resume at step 1 or 2.
 */
package unnamed

class StreamSelectionCoroutine(
    @JvmField val changed: BooleanRef,
    @JvmField val holder: ScopeWithValue,
    @JvmField val secondary: ScopeWithValue,
    completion: Continuation<*>?,
) : RestrictedSuspendLambda(2, completion), SuspendFunction2<Any?, Any?, Any?> {
    /**
     * Main-pass event saved while waiting for the Final pass.
     */
    @JvmField
    var selectionResult: PointerEvent? = null

    /**
     * Set to 1 once tracking should end after the current event. It is only acted on at step 0.
     */
    @JvmField
    var finished: Int = 0

    /**
     * Resume point: 0 when fresh, 1 after the Main await, and 2 after the Final await.
     */
    @JvmField
    var label: Byte = 0

    /**
     * The PointerEventScope receiver, set by create.
     */
    @JvmField
    var input: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as PointerEventScope
        return (create(p2 as Continuation<*>, scope) as StreamSelectionCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        val holder = this.holder
        val secondary = this.secondary
        val coroutine = StreamSelectionCoroutine(changed, holder, secondary, completion)
        coroutine.input = value
        return coroutine
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label.toInt()
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var done: Int
        var event: PointerEvent? = null
        var scope: PointerEventScope? = null
        var finalResult: Any? = null
        var current: PointerEventScope? = null
        var mainResult: Any? = null
        var step: Int
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                done = this.finished
                event = this.selectionResult
                scope = this.input as PointerEventScope
                Results.throwOnFailure(result)
                finalResult = result
                step = 2
            } else {
                done = this.finished
                current = this.input as PointerEventScope
                Results.throwOnFailure(result)
                mainResult = result
                step = 1
            }
        } else {
            Results.throwOnFailure(result)
            current = this.input as PointerEventScope
            done = 0
            step = 0
        }
        // Follows the tracked pointer until every pointer is up, a change is consumed or leaves the bounds.
        while (true) {
            when (step) {
                0 -> {
                    // done is checked only here. An event that sets it still goes through the
                    // Final pass and the holder update before the loop returns.
                    if (done != 0) {
                        return UnitValue.INSTANCE
                    }
                    this.input = current
                    this.selectionResult = null
                    this.finished = done
                    this.label = 1
                    mainResult = current!!.awaitEvent(PointerPass.Main, this)
                    if (mainResult === suspended) {
                        return suspended
                    }
                    step = 1
                }

                1 -> {
                    val mainEvent = mainResult as PointerEvent
                    event = mainEvent
                    val changes: List<*> = mainEvent.changes
                    val size = changes.size
                    var index = 0
                    // done becomes 1 only if every change is released. An empty changes list also
                    // counts as all released.
                    while (true) {
                        if (index >= size) {
                            done = 1
                            break
                        }
                        if (!PointerChecks.isReleased(changes[index] as PointerChange)) {
                            break
                        }
                        index++
                    }
                    val allChanges: List<*> = mainEvent.changes
                    val allSize = allChanges.size
                    for (i in 0 until allSize) {
                        val change = allChanges[i] as PointerChange
                        // A change that is consumed, or that lies outside the owner's size
                        // extended by the touch padding, also ends tracking.
                        if (change.isConsumed() || PointerChecks.isOutOfBounds(change, current!!.owner.size, current.touchPadding())) {
                            done = 1
                            break
                        }
                    }
                    // An event whose type is 2 sets changed and ends tracking.
                    if (mainEvent.type == 2) {
                        changed.element = true
                        done = 1
                    }
                    this.input = current
                    this.selectionResult = mainEvent
                    this.finished = done
                    this.label = 2
                    finalResult = current!!.awaitEvent(PointerPass.Final, this)
                    if (finalResult === suspended) {
                        return suspended
                    }
                    scope = current
                    step = 2
                }

                else -> {
                    // A change consumed during the Final pass also ends tracking.
                    val finalChanges: List<*> = (finalResult as PointerEvent).changes
                    val finalSize = finalChanges.size
                    for (i in 0 until finalSize) {
                        if ((finalChanges[i] as PointerChange).isConsumed()) {
                            done = 1
                            break
                        }
                    }
                    val holder = this.holder
                    // If the tracked pointer was released, tracking moves to the first change
                    // still pressed. With none pressed, done is set and the next step 0 returns.
                    val released = EventChecks.isPointerReleased(event!!, (holder.value as PointerChange).id)
                    val changes: List<*> = event.changes
                    val secondary = this.secondary
                    if (released) {
                        val size = changes.size
                        var index = 0
                        var found: Any? = null
                        while (true) {
                            if (index >= size) {
                                found = null
                                break
                            }
                            found = changes[index]
                            if ((found as PointerChange).pressed) {
                                break
                            }
                            index++
                        }
                        val pressed = found as PointerChange?
                        if (pressed == null) {
                            done = 1
                            current = scope
                            step = 0
                            continue
                        }
                        holder.value = pressed
                        secondary.value = pressed
                    } else {
                        // Otherwise secondary receives the change in this event with the tracked
                        // id, or null if that id is absent.
                        val size = changes.size
                        var index = 0
                        while (true) {
                            var match: Any?
                            if (index < size) {
                                match = changes[index]
                                if (!PointerIdOps.isSame((match as PointerChange).id, (holder.value as PointerChange).id)) {
                                    index++
                                    continue
                                }
                            } else {
                                match = null
                            }
                            secondary.value = match
                            break
                        }
                    }
                    // Goes back to step 0, which checks done before awaiting the next event.
                    current = scope
                    step = 0
                }
            }
        }
    }
}
