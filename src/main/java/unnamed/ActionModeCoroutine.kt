/*
 * Runs one of eight suspending bodies, chosen by kind, on the two stored arguments. o copies the
 * arguments and kind onto a new completion, and b calls o and then t on that copy. t is
 * re-entrant: the first call does the setup, sets started and makes one suspending call. If that
 * call returns COROUTINE_SUSPENDED, t returns it, and the next call, with started true, skips
 * straight to the code after the call. Kind 0 keeps an action mode on a view open for as long as
 * menuState.a.A runs, and kind 1 holds a request in a state value while request.b.A runs.
 */
package unnamed

import android.os.Looper

/**
 * Coroutine body shared by several call sites; [kind] selects which body [t] runs.
 */
class ActionModeCoroutine(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    completion: k41?,
    @JvmField val kind: Byte,
) : lr7(1, completion), wf2 {
    // Set once the body has suspended, so the next call resumes instead of starting over.
    @JvmField
    var started = false

    override fun b(value: Any?): Any? {
        // The copy made by o runs its body, so this instance's started flag stays untouched.
        return (o(value as k41?) as ActionModeCoroutine).t(m88.a)
    }

    override fun o(k: k41?): k41 {
        val secondArg = this.secondArg
        val firstArg = this.firstArg
        return when (kind.toInt()) {
            // Kinds 0 to 7 map one-to-one onto bodies in t; any kind above 6 takes the last body.
            0 -> ActionModeCoroutine(firstArg as ah, secondArg as vu7, k, 0)
            1 -> ActionModeCoroutine(firstArg as e70, secondArg as d70, k, 1)
            2 -> ActionModeCoroutine(firstArg as ml5, secondArg as kg0, k, 2)
            3 -> ActionModeCoroutine(firstArg as gm6, secondArg as wf2, k, 3)
            4 -> ActionModeCoroutine(firstArg as ml5, secondArg, k, 4)
            5 -> ActionModeCoroutine(firstArg as o92, secondArg as te6, k, 5)
            6 -> ActionModeCoroutine(firstArg as lu3, secondArg as ad5, k, 6)
            else -> ActionModeCoroutine(firstArg as nt, secondArg as bo6, k, 7)
        }
    }

    override fun t(o: Any?): Any? {
        val a: Any = m88.a
        val secondArg = this.secondArg
        val firstArg = this.firstArg
        val intrinsics = e61.COROUTINE_SUSPENDED
        return when (kind.toInt()) {
            0 -> {
                // The fields of toolbar used here are: e, closed at teardown; a, the view; b, an
                // optional callback transform; h, the started action mode; i, a pending show
                // runnable; and j, a cached hide runnable.
                val toolbar = firstArg as ah
                val status = toolbar.e
                val view = toolbar.a
                // A failure, whether from the suspending call or on resume, is held here so
                // teardown still runs and the failure is thrown afterwards.
                var failure: Throwable? = null
                if (started) {
                    try {
                        yb6.A(o)
                    } catch (thrown: Throwable) {
                        failure = thrown
                    }
                } else {
                    yb6.A(o)

                    val menuState = wg()
                    val vu = secondArg as vu7
                    // The two sg wrappers share toolbar and vu and differ only by their index, 0
                    // or 1.
                    var callback: vg = vg(
                        menuState,
                        sg(toolbar, vu, 0),
                        sg(toolbar, vu, 1),
                        view,
                    )
                    val transform = toolbar.b
                    if (transform != null) {
                        // A null result from the transform keeps the untransformed callback.
                        val transformed = transform.b(callback) as vg?
                        if (transformed != null) {
                            callback = transformed
                        }
                    }

                    // The action mode may only be started on the view's own thread.
                    if (Looper.myLooper() != view.handler?.looper) {
                        val show = xg(
                            toolbar,
                            callback,
                            menuState,
                            0,
                        )
                        // The posted show runnable is kept so teardown can remove it if it has not
                        // run yet.
                        toolbar.i = show

                        view.post(show)
                    } else {
                        // Type 1 is the floating action mode type. If the view returns no mode,
                        // the body ends here without setting started and without running teardown.
                        val mode = view.startActionMode(l92(callback), 1) ?: return a
                        toolbar.h = mode
                    }
                    try {
                        // started is set before suspending, so the resumed call enters the
                        // teardown path, not the setup again.
                        started = true
                        // The action mode stays up until this call completes or throws.
                        if (menuState.a.A(this) === intrinsics) return intrinsics
                    } catch (thrown: Throwable) {
                        failure = thrown
                    }
                }

                // Close the action mode on the view's thread and drop a pending show request.
                status.a()
                if (Looper.myLooper() != view.handler?.looper) {
                    var hide = toolbar.j
                    if (hide == null) {
                        // The hide runnable is made once and cached in toolbar.j, so later
                        // teardowns post the same instance.
                        hide = yg(toolbar, 0)
                        toolbar.j = hide
                    }

                    view.post(hide)
                } else {
                    val actionMode = toolbar.h
                    if (actionMode != null) {
                        // On the view's own thread the mode is finished directly; a null h means
                        // no mode was started on this thread.
                        actionMode.finish()
                    }
                }

                val show = toolbar.i
                if (show != null) {
                    // This drops a show that was posted but has not run yet. If it already ran,
                    // the call does nothing.
                    view.removeCallbacks(show)
                }

                toolbar.h = null
                // The failure is thrown only after h is cleared, so a failed run leaves no stale
                // mode behind.
                if (failure != null) throw failure
                a
            }
            1 -> {
                val request: d70 = secondArg as d70
                val state = (firstArg as e70).c
                var failure: Throwable? = null
                if (started) {
                    try {
                        yb6.A(o)
                    } catch (thrown: Throwable) {
                        failure = thrown
                    }
                } else {
                    yb6.A(o)

                    try {
                        // The request is visible in state only while request.b.A runs.
                        state.value = request
                        started = true
                        if (request.b.A(this) === intrinsics) return intrinsics
                    } catch (thrown: Throwable) {
                        failure = thrown
                    }
                }
                // The value is cleared on success, on failure and after a resume, before any
                // failure is thrown again.
                state.value = null
                if (failure != null) throw failure
                a
            }
            2 -> {
                if (started) {
                    yb6.A(o)
                    a
                } else {
                    yb6.A(o)

                    val target = firstArg as ml5
                    val element = secondArg as kg0
                    started = true
                    // This is a single delegated call. Its result is passed through only when it
                    // suspends; otherwise the body returns m88.a.
                    if (target.d(element, a, this) === intrinsics) intrinsics else a
                }
            }
            3 -> {
                if (started) {
                    yb6.A(o)
                    // Unlike the other kinds, kind 3 returns the resumed value itself, and on the
                    // first pass it returns whatever target.r returns.
                    o
                } else {
                    yb6.A(o)

                    val target = firstArg as gm6
                    val action = secondArg as wf2
                    val body = g81(target, null, action, 0)
                    started = true
                    target.r(false, body, this)
                }
            }
            4 -> {
                if (started) {
                    yb6.A(o)
                    a
                } else {
                    yb6.A(o)

                    val target = firstArg as ml5
                    started = true
                    // Kind 4 passes secondArg through uncast, whereas kinds 2 and 7 cast it to
                    // their element types.
                    if (target.d(secondArg, a, this) === intrinsics) intrinsics else a
                }
            }
            5 -> {
                val holder = secondArg as te6
                if (started) {
                    yb6.A(o)
                } else {
                    yb6.A(o)

                    val collector = firstArg as o92
                    val nullSymbol = bd.f
                    val held = holder.o
                    // The bd.f sentinel stands for a held null, so it is turned into a real null
                    // before being emitted.
                    val value = if (held === nullSymbol) null else held
                    started = true
                    if (collector.m(value, this) === intrinsics) return intrinsics
                }
                // The held value is cleared after a resumed emit, or after one that did not
                // suspend.
                holder.o = null
                a
            }
            6 -> {
                val source = secondArg as ad5
                val target = firstArg as lu3
                if (started) {
                    yb6.A(o)
                    a
                } else {
                    yb6.A(o)

                    val next = source.b
                    val previous = target.c
                    // The new value is installed before the flags are replayed, so the replayed
                    // a() and h() calls act on the value that is now current.
                    target.c = next
                    // Carry pending flags of the replaced value over to the new one.
                    if (previous is fd5) {
                        if (previous.o) {
                            next.a()
                        }
                        if (previous.p) {
                            next.h()
                        }
                    }

                    val flow = source.a
                    val collector = `is`(
                        target,
                        source,
                        5,
                    )
                    started = true
                    // The body collects source.a into an `is` collector tied to target and source,
                    // and ends when that collection ends.
                    if (flow.b(collector, this) === intrinsics) intrinsics else a
                }
            }
            else -> {
                if (started) {
                    yb6.A(o)
                    a
                } else {
                    yb6.A(o)

                    val target: ml5 = firstArg as nt
                    val element = secondArg as bo6
                    started = true
                    if (target.d(element, a, this) === intrinsics) intrinsics else a
                }
            }
        }
    }
}
