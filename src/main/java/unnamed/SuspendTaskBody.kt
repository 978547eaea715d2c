/*
 * Runs several unrelated coroutine bodies through one SuspendLambda subclass, with the kind byte
 * choosing the body in invoke, create and invokeSuspend. A caller reaches invoke with a receiver
 * value and a continuation, and invoke (mostly through create) builds a fresh instance carrying
 * the captured slots and arg, then calls invokeSuspend on it. On its first pass a body casts its
 * slots to its inputs, may save what it needs afterwards back into slot1–slot3, sets caseId and
 * passes itself as continuation to a suspending call. When that call returns COROUTINE_SUSPENDED
 * the body returns it too. A later invokeSuspend with the call's result takes the resume branch
 * and rebuilds its locals from the slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.view.ScrollCaptureSession
import android.view.View
import androidx.work.impl.workers.ConstraintTrackingWorker
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.nio.channels.spi.AbstractSelector
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Body of several suspend lambdas folded into one class: [kind] picks the body that runs,
 * [caseId] records whether the body has already suspended once.
 */
class SuspendTaskBody(
    var slot1: Any?,
    var slot2: Any?,
    var slot3: Any?,
    val arg: Any?,
    completion: Continuation<Any?>?,
    val kind: Byte,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Starts false on every instance built by create or invoke. It must be set before the
     * suspending call, because invokeSuspend re-entered by that call uses it to pick the resume
     * branch.
     */
    var caseId: Boolean = false

    /**
     * Leaves slot1 and slot2 null. Kinds 6, 7, 9, 12 and 16 then put the create value into slot2;
     * kind 11 keeps them empty until its own first pass fills them.
     */
    constructor(slot3: Any?, arg: Any?, completion: Continuation<Any?>?, kind: Byte) :
        this(null, null, slot3, arg, completion, kind)

    /**
     * Leaves slot1 null. Kind 1 then stores the receiver value there, and kind 15 stores its
     * target there before suspending.
     */
    constructor(slot2: Any?, slot3: Any?, arg: Any?, completion: Continuation<Any?>?, kind: Byte) :
        this(null, slot2, slot3, arg, completion, kind)

    /**
     * Kind 0 starts with every slot null and the loop in arg; its body fills the slots from the
     * selector it opens.
     */
    constructor(loop: SelectorLoop, completion: Continuation<Any?>?) :
        this(null, null, null, loop, completion, 0)

    /**
     * p1 is the receiver value and p2 the continuation that receives the final result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind.toInt()) {
            1 -> {
                (create(p1, p2 as Continuation<*>) as SuspendTaskBody).invokeSuspend(Result.success(Unit))
                // The caller always gets COROUTINE_SUSPENDED here; the value returned by the kind
                // 1 body is discarded.
                return COROUTINE_SUSPENDED
            }
            7 -> {
                // Kind 7 builds its instance directly rather than through create, doing the same
                // unwrapping: only the ChannelOutcome's holder goes into slot2.
                val task = SuspendTaskBody(slot3, arg, p2 as Continuation<Any?>, 7.toByte())
                task.slot2 = (p1 as ChannelOutcome).holder
                return task.invokeSuspend(Result.success(Unit))
            }
            else -> {
                // Runs the new instance's first pass at once, so its return value is either the
                // body's result or COROUTINE_SUSPENDED.
                return (create(p1, p2 as Continuation<*>) as SuspendTaskBody).invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * Copies the captured state into a new instance of the same kind with caseId false. Kinds 1,
     * 6, 7, 9, 12 and 16 keep the incoming value (kind 7 only its holder), and the other kinds
     * ignore it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        val k = completion as Continuation<Any?>
        when (kind.toInt()) {
            // Only the loop carries over, because kind 0 rebuilds its slots from the selector it
            // opens.
            0 -> return SuspendTaskBody(arg as SelectorLoop, k)
            1 -> {
                val task = SuspendTaskBody(slot2, slot3, arg, k, 1.toByte())
                task.slot1 = value
                return task
            }
            2 -> return SuspendTaskBody(slot1, slot2, slot3, arg, k, 2.toByte())
            3 -> return SuspendTaskBody(slot1, slot2, slot3, arg, k, 3.toByte())
            4 -> return SuspendTaskBody(slot1, slot2, slot3, arg, k, 4.toByte())
            5 -> return SuspendTaskBody(slot1, slot2, slot3, arg, k, 5.toByte())
            6 -> {
                val task = SuspendTaskBody(slot3, arg, k, 6.toByte())
                task.slot2 = value
                return task
            }
            7 -> {
                val task = SuspendTaskBody(slot3, arg, k, 7.toByte())
                task.slot2 = (value as ChannelOutcome).holder
                return task
            }
            8 -> return SuspendTaskBody(slot1, slot2, slot3, arg, k, 8.toByte())
            9 -> {
                val task = SuspendTaskBody(slot3, arg, k, 9.toByte())
                task.slot2 = value
                return task
            }
            10 -> return SuspendTaskBody(slot1, slot2, slot3, arg, k, 10.toByte())
            // Kind 11 drops slot1 and slot2; its first pass refills them with the probe and
            // estimator.
            11 -> return SuspendTaskBody(slot3, arg, k, 11.toByte())
            12 -> {
                val task = SuspendTaskBody(slot3, arg, k, 12.toByte())
                task.slot2 = value
                return task
            }
            13 -> return SuspendTaskBody(slot1, slot2, slot3, arg, k, 13.toByte())
            14 -> return SuspendTaskBody(slot1, slot2, slot3, arg, k, 14.toByte())
            15 -> return SuspendTaskBody(slot2, slot3, arg, k, 15.toByte())
            else -> {
                // Any kind not listed, including a negative byte such as -1, becomes kind 16, so
                // the catch-all branch of invokeSuspend always runs the RangeSyncController body.
                val task = SuspendTaskBody(slot3, arg, k, 16.toByte())
                task.slot2 = value
                return task
            }
        }
    }

    /**
     * Each branch has a start path (caseId false) and a resume path (caseId true). On the start
     * path, result.getOrThrow() rethrows any failure passed in before work begins. On the resume
     * path it yields the suspending call's value or throws its error.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind.toInt()) {
            0 -> {
                // Kind 0 drives a SelectorLoop: it opens a selector, lets the loop process its
                // mailbox, then shuts the loop down whether processing ended normally or failed.
                var loop = arg as SelectorLoop
                val selector: AbstractSelector
                val current: AbstractSelector
                var failure: Throwable? = null
                if (!caseId) {
                    result.getOrThrow()
                    // If the provider yields null, the body reports an illegal state and returns
                    // null before anything is registered on the loop.
                    val opened: AbstractSelector? = loop.provider.openSelector()
                    if (opened == null) {
                        Failures.illegalState("openSelector() = null")
                        return null
                    }
                    current = opened
                    // Publishes the selector on the loop before processing; the shutdown below
                    // sets it back to null.
                    SelectorLoop.setSelector(loop, current)
                    selector = current
                    try {
                        val queue = loop.mailbox
                        // The selector and loop are saved in the slots so the resume branch can
                        // restore them.
                        slot1 = current
                        slot3 = loop
                        slot2 = current
                        caseId = true
                        // Passes this body as continuation, so when processing finishes later the
                        // shutdown runs from the resume branch.
                        if (loop.process(queue, current, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        // The error is caught rather than thrown, so the shutdown still runs and
                        // can use it as the cancellation cause.
                        failure = e
                    }
                } else {
                    if (!caseId) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Restores what the start path saved; a failed resumption is held in failure
                    // the same way.
                    current = slot2 as AbstractSelector
                    loop = slot3 as SelectorLoop
                    selector = slot1 as AbstractSelector
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                try {
                    // On failure the loop is marked closed, the mailbox closed and keys cancelled
                    // with the failure as cause. The shared shutdown below then runs again with a
                    // null cause.
                    if (failure != null) {
                        try {
                            SelectorLoop.markClosed(loop)
                            loop.mailbox.close()
                            SelectorLoop.cancelAll(current, failure)
                        } catch (e3: Throwable) {
                            SelectorLoop.markClosed(loop)
                            loop.mailbox.close()
                            SelectorLoop.setSelector(loop, null)
                            SelectorLoop.cancelAll(current, null)
                            throw e3
                        }
                    }
                    // Ordinary shutdown: mark closed, close the mailbox, clear the loop's selector
                    // and cancel its keys with no cause.
                    SelectorLoop.markClosed(loop)
                    loop.mailbox.close()
                    SelectorLoop.setSelector(loop, null)
                    SelectorLoop.cancelAll(current, null)
                    // Drains what is still queued after the mailbox was closed. Each pending
                    // Selectable gets a SelectorClosedException through cancelInterest, and the
                    // loop stops at the first null poll.
                    while (true) {
                        val pending = loop.mailbox.poll() as Selectable? ?: break
                        SelectorLoop.cancelInterest(
                            pending,
                            SelectorClosedException("Failed to apply interest: selector closed", 0)
                        )
                    }
                } catch (e1: Throwable) {
                    // Any error during shutdown closes the selector with that error passed along,
                    // then propagates.
                    Closeables.closeFinally(selector, e1)
                    throw e1
                }
                // A normal shutdown closes the selector with no cause, and the body completes with
                // Unit.
                Closeables.closeFinally(selector, null)
                return Unit
            }
            1 -> {
                if (caseId) {
                    if (!caseId) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // slot1 holds the receiver value given to create; the other three inputs were
                    // captured.
                    val scope = slot1 as SendScope
                    val callback = slot2 as Callback
                    val subject = slot3 as Subject
                    val options = arg as Options
                    // The inputs are wrapped in a kind 0 ScopedTaskBody and run through
                    // Coroutines.runScoped with this body as continuation.
                    val block = ScopedTaskBody(scope, callback, subject, options, null, 0.toByte())
                    caseId = true
                    if (Coroutines.runScoped(block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached both after an immediate return and after resumption; the body then
                // returns null.
                Failures.nothingValue()
                return null
            }
            2 -> {
                val captured: Any?
                if (caseId) {
                    if (!caseId) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    captured = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val handler = slot1 as ScrollCaptureHandler
                    val session = slot2 as ScrollCaptureSession
                    val area = slot3 as Rect
                    // Copies the Rect edges in the same order, for example Rect(0, 10, 200, 310)
                    // becomes IntBounds(0, 10, 200, 310).
                    val bounds = IntBounds(area.left, area.top, area.right, area.bottom)
                    caseId = true
                    captured = handler.captureImage(session, bounds, this)
                    if (captured === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The captured bounds, from the direct return or from the resumption, are turned
                // back into a Rect and passed to the Consumer in arg.
                val bounds = captured as IntBounds
                (arg as Consumer<Any?>).accept(Rects.toRect(bounds))
                return Unit
            }
            3 -> {
                val reason: Any?
                if (caseId) {
                    if (!caseId) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    reason = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val tracker = slot1 as ConstraintTracker
                    val spec = slot2 as WorkDefinition
                    caseId = true
                    // Suspends until the tracker reports a stop reason for the work definition.
                    reason = ConstraintWaits.awaitStopReason(tracker, spec, this)
                    if (reason === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The reason is truncated to Int and stored in the AtomicInteger before the future
                // in arg is cancelled with interruption, so it is already set when cancel(true)
                // runs.
                val value = (reason as Number).toInt()
                (slot3 as AtomicInteger).set(value)
                (arg as PendingFuture).cancel(true)
                return Unit
            }
            4 -> {
                if (caseId) {
                    if (!caseId) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the delegated call's value becomes this body's result unchanged.
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val worker = slot1 as ConstraintTrackingWorker
                val delegate = slot2 as DelegateWorker
                val tracker = slot3 as ConstraintTracker
                val spec = arg as WorkDefinition
                caseId = true
                // Returns whatever the call yields, either COROUTINE_SUSPENDED or a final value,
                // with no further processing.
                return worker.d(delegate, tracker, spec, this)
            }
            5 -> {
                if (caseId) {
                    if (!caseId) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val first = slot1 as Action
                    val second = slot2 as Action
                    val third = slot3 as Action
                    val context = arg as ActionContext
                    caseId = true
                    // The three actions and their context go to Actions.runSequence; its value is
                    // ignored and the body completes with Unit.
                    if (Actions.runSequence(first, second, third, context, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            6 -> {
                // The holder in slot3 keeps the current StreamState across passes of the loop
                // below.
                val holder = slot3 as ObjectHolder
                val callback: Callback
                if (caseId) {
                    if (!caseId) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // slot1 is the same holder saved before suspending, so writing the received
                    // state into it leads the loop to read that state on its next pass.
                    val target = slot1 as ObjectHolder
                    callback = slot2 as Callback
                    target.value = result.getOrThrow() as StreamState?
                } else {
                    result.getOrThrow()
                    // On the first pass, slot2 holds the value given to create, used as the update
                    // callback.
                    callback = slot2 as Callback
                }
                while (true) {
                    val state = holder.value
                    // Finished and failed states end the loop; any other non-update state,
                    // including null, is skipped without a callback.
                    if (state is StreamFinished || state is StreamFailed) {
                        break
                    }
                    val update = state as? StreamUpdate
                    if (update != null) {
                        callback.accept(update)
                    }
                    // The channel is read afresh from the EventStream on every pass; a null
                    // channel stores null as the next state.
                    val channel = (arg as EventStream).channel
                    val next: StreamState?
                    if (channel != null) {
                        // Callback and holder are saved before receiving, so the resume branch can
                        // restore them.
                        slot2 = callback
                        slot1 = holder
                        caseId = true
                        val received = channel.receive(this)
                        if (received === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        next = received as StreamState?
                    } else {
                        next = null
                    }
                    holder.value = next
                }
                return Unit
            }
            7 -> {
                // slot2 holds the ChannelOutcome's holder, unwrapped by invoke or create.
                val value = slot2
                val holder: ObjectHolder
                if (caseId) {
                    if (!caseId) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    holder = slot1 as ObjectHolder
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    holder = slot3 as ObjectHolder
                    // A non-failure value is stored in the holder and the body ends at once; it
                    // never emits on that path.
                    val failed = value is ChannelOutcomeFailure
                    if (!failed) {
                        holder.value = value
                    }
                    val emitter = arg as Emitter
                    if (!failed) {
                        return Unit
                    }
                    // A closed outcome carrying a cause rethrows that cause; a failure without one
                    // falls through to emit what is pending.
                    val closed = value as? ChannelOutcomeClosed
                    val cause = closed?.cause
                    if (cause != null) {
                        throw cause
                    }
                    // A null holder value means nothing is pending, so emission is skipped.
                    val pending = holder.value
                    if (pending != null) {
                        // FlowSymbols.NULL_VALUE stands for a stored null, which lets a plain null
                        // in the holder mean "nothing pending" while a real null can still be
                        // emitted.
                        val item = if (pending === FlowSymbols.NULL_VALUE) null else pending
                        slot2 = null
                        slot1 = holder
                        caseId = true
                        if (emitter.emit(item, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                // Reached after a failure without a cause, whether or not a value was emitted, and
                // after resumption; the holder is then marked DONE.
                holder.value = FlowSymbols.DONE
                return Unit
            }
            8 -> {
                if (caseId) {
                    if (!caseId) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val events = (slot1 as RangeSyncModel).events
                    val first = slot2 as Callback
                    val second = slot3 as Callback
                    val callback = arg as Function2<Any?, Any?, Any?>
                    // Builds a kind 2 EventCollector from the two captured callbacks and the
                    // function in arg, then collects the model's events into it.
                    val collector = EventCollector(first, second, callback, 2.toByte())
                    caseId = true
                    events.collect(collector, this)
                    // The first pass reports COROUTINE_SUSPENDED whatever collect returns; Unit
                    // comes only from the resume branch.
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            9 -> {
                // Kind 9 fetches a range for a RangeSyncModel and sets its success and error flags
                // from the outcome.
                val model = arg as RangeSyncModel
                var failure: Throwable? = null
                var fetched: Any? = null
                lateinit var owner: RangeSyncModel
                if (caseId) {
                    if (!caseId) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    owner = slot1 as RangeSyncModel
                    try {
                        fetched = result.getOrThrow()
                    } catch (e2: Throwable) {
                        failure = e2
                    }
                } else {
                    result.getOrThrow()
                    // The range's two ends may be any Number and are widened to Long, for example
                    // (3, 7) becomes from 3L to 7L.
                    val range = slot3 as ValuePair
                    val from = (range.first as Number).toLong()
                    val to = (range.second as Number).toLong()
                    try {
                        val repository = model.repository
                        // slot1 keeps the model so the resume branch can use it as owner.
                        slot2 = null
                        slot1 = model
                        caseId = true
                        fetched = repository.fetchRange(from, to, true, this)
                        if (fetched === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        owner = model
                    } catch (e2: Throwable) {
                        failure = e2
                    }
                }
                // A FetchSuccess sets success true and error false, and a FetchError the opposite.
                // A null result sets both false.
                if (failure == null) {
                    try {
                        val fetchResult = fetched as FetchResult?
                        owner.successState.update(null, fetchResult is FetchSuccess)
                        owner.errorState.update(null, fetchResult is FetchError)
                    } catch (e2: Throwable) {
                        failure = e2
                    }
                }
                // The failure is folded into a Result only to read it back; any Throwable from the
                // fetch or the flag updates ends up here.
                val outcome: Result<Unit> = if (failure == null) Result.success(Unit) else Result.failure(failure)
                val error = outcome.exceptionOrNull()
                if (error != null) {
                    // Only the exception's simple class name is logged; then the model's error
                    // flag is forced true.
                    Logger.warn(arrayOf<Any?>(error.javaClass.simpleName))
                    model.errorState.update(null, true)
                }
                return Unit
            }
            10 -> {
                val density = slot2 as DensityScale
                if (caseId) {
                    if (!caseId) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val loader = ImageLoaders.forContext(slot1 as Context)
                    val size = Sizes.defaultSize
                    // The default size is converted from density-independent units to pixels for
                    // width and height separately.
                    val widthPx = density.toPx(PackedSize.width(size))
                    val heightPx = density.toPx(PackedSize.height(size))
                    // lastIndex starts at -1 and is shared with the collector across every
                    // emission.
                    val lastIndex = IntHolder()
                    lastIndex.value = -1
                    val state = slot3 as ItemState
                    // Item state changes are observed through a kind 1 StateReader and passed
                    // through Coroutines.distinct before collection.
                    val stream = Coroutines.distinct(FlowSupport.observe(StateReader(state, 1.toByte())))
                    val target = arg as ItemTarget
                    val context = slot1 as Context
                    // The collector receives the target, the shared index, the loader, the context
                    // and both pixel sizes.
                    val collector = PreloadCollector(target, lastIndex, loader, context, widthPx, heightPx)
                    caseId = true
                    if (stream.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            11 -> {
                // Kind 11 loads data for a time span and stores an estimate from it on the probe.
                var failure: Exception? = null
                lateinit var probe: DurationProbe
                lateinit var estimator: Estimator
                var loaded: Any? = null
                if (caseId) {
                    if (!caseId) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    estimator = slot2 as Estimator
                    probe = slot1 as DurationProbe
                    try {
                        loaded = result.getOrThrow()
                    } catch (e2: CancellationException) {
                        throw e2
                    } catch (e3: Exception) {
                        failure = e3
                    }
                } else {
                    result.getOrThrow()
                    try {
                        probe = slot3 as DurationProbe
                        estimator = probe.estimator
                        val source = probe.source
                        val span = arg as TimeSpan
                        val start = span.start
                        val end = span.end
                        // Probe and estimator are kept in slot1 and slot2 for the resume branch.
                        slot1 = probe
                        slot2 = estimator
                        caseId = true
                        loaded = source.load(start, end, this, null)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e2: CancellationException) {
                        throw e2
                    } catch (e3: Exception) {
                        failure = e3
                    }
                }
                if (failure == null) {
                    try {
                        // On success the estimate replaces probe.measured and the body returns
                        // immediately, so the log call below runs only after a caught Exception.
                        val estimate = Estimator.estimate(estimator, loaded as LoadedData, null, 22)
                        probe.measured = estimate
                        return Unit
                    } catch (e2: CancellationException) {
                        throw e2
                    } catch (e3: Exception) {
                        failure = e3
                    }
                }
                // Only the failure's simple class name is logged.
                Logger.warn(arrayOf<Any?>(failure.javaClass.simpleName))
                return Unit
            }
            12 -> {
                // Kind 12 copies the picked content into a cache file, imports it on the store's
                // IO dispatcher, and deletes the file on every path after naming it.
                val uri = arg as Uri
                val picker = slot3 as PlaylistPicker
                val scope = slot2 as CoroutineScope?
                val fallback = ImportError.UNKNOWN
                val resumed = caseId
                val file: File
                if (!resumed) {
                    result.getOrThrow()
                    // A failed mkdirs is ignored; a missing directory then fails FileOutputStream,
                    // which ends in the generic error path.
                    val cacheDir = picker.context.cacheDir
                    val pickedDir = File(cacheDir, "m3u-picked")
                    try {
                        pickedDir.mkdirs()
                    } catch (ignored: Throwable) {
                    }
                    // The file name is built from a random UUID, so repeated picks do not reuse a
                    // file.
                    val id = UUID.randomUUID().toString()
                    val name = Strings.concat("M3U-", Texts.take(8, id), ".m3u")
                    file = File(pickedDir, name)
                } else {
                    if (!caseId) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    file = slot1 as File
                }
                // On resume, result.getOrThrow() rethrows an import failure so it goes through the
                // same catch clauses as a first-pass failure.
                try {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        // A null stream from the resolver deletes the file and returns
                        // ImportError.UNKNOWN.
                        val stream: InputStream? = picker.context.contentResolver.openInputStream(uri)
                        if (stream == null) {
                            try {
                                file.delete()
                            } catch (ignored: Throwable) {
                            }
                            return fallback
                        }
                        // copied turns true only when the end of the stream is reached, so leaving
                        // the loop at the size limit leaves it false.
                        var copied = false
                        try {
                            val output = FileOutputStream(file)
                            try {
                                val buffer = ByteArray(8192)
                                var total = 0L
                                while (true) {
                                    val read = stream.read(buffer)
                                    // The chunk that pushes the total over the limit is never
                                    // written. An input of exactly 104857600 bytes copies fully,
                                    // and one byte more returns FILE_TOO_LARGE.
                                    if (read <= 0) {
                                        copied = true
                                        break
                                    }
                                    total += read.toLong()
                                    // Give up once more than 100 MiB has been read.
                                    if (total > 104857600L) {
                                        break
                                    }
                                    output.write(buffer, 0, read)
                                }
                            } catch (e6: Throwable) {
                                Closeables.closeFinally(output, e6)
                                throw e6
                            }
                            output.close()
                        } catch (e5: Throwable) {
                            Closeables.closeFinally(stream, e5)
                            throw e5
                        }
                        stream.close()
                        // An oversized input deletes the partial file and returns FILE_TOO_LARGE.
                        if (!copied) {
                            try {
                                file.delete()
                            } catch (ignored: Throwable) {
                            }
                            return ImportError.FILE_TOO_LARGE
                        }
                        val store = picker.store
                        val displayName = picker.displayName(uri)
                        // Scope and file are saved so the resume branch can restore the file and
                        // delete it.
                        slot2 = scope
                        slot1 = file
                        caseId = true
                        // Runs a kind 1 ImportTaskBody with the file, store and display name on
                        // the store's IO dispatcher; after success the file is deleted and the
                        // body returns null.
                        if (Dispatch.withContext(
                                store.ioDispatcher,
                                ImportTaskBody(file, store, displayName, null, 1.toByte()),
                                this
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e2: CancellationException) {
                    // Cancellation deletes the file and propagates.
                    try {
                        file.delete()
                    } catch (ignored: Throwable) {
                    }
                    throw e2
                } catch (failure: ImportException) {
                    // An ImportException's reason is mapped to an error that is returned; if the
                    // mapping throws, the file is still deleted before rethrowing.
                    val error = try {
                        PlaylistPicker.errorFor(failure.reason)
                    } catch (e1: Throwable) {
                        try {
                            file.delete()
                        } catch (ignored: Throwable) {
                        }
                        throw e1
                    }
                    try {
                        file.delete()
                    } catch (ignored: Throwable) {
                    }
                    return error
                } catch (e3: Exception) {
                    // Any other Exception is logged by class name and yields ImportError.UNKNOWN
                    // after deletion.
                    try {
                        Logger.warn(arrayOf<Any?>(e3.javaClass.simpleName))
                    } catch (e1: Throwable) {
                        try {
                            file.delete()
                        } catch (ignored: Throwable) {
                        }
                        throw e1
                    }
                    try {
                        file.delete()
                    } catch (ignored: Throwable) {
                    }
                    return fallback
                } catch (e1: Throwable) {
                    // A Throwable that is not an Exception deletes the file and propagates.
                    try {
                        file.delete()
                    } catch (ignored: Throwable) {
                    }
                    throw e1
                }
                // Reached after a successful import; the copied file is removed and null is
                // returned.
                try {
                    file.delete()
                } catch (ignored: Throwable) {
                }
                return null
            }
            13 -> {
                val fetched: Any?
                if (caseId) {
                    if (!caseId) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    fetched = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Reads a string from the ValueSource in slot1, suspending if needed.
                    val source = slot1 as ValueSource
                    caseId = true
                    fetched = source.read(this)
                    if (fetched === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // A null string, or one that fails Checks.isValid against the settings' expected
                // value, sets the MutableValue in arg to true. A valid string leaves it unchanged.
                val value = fetched as String?
                if (value == null || !Checks.isValid(slot2 as Context, value, (slot3 as Settings).expectedValue)) {
                    (arg as MutableValue).value = true
                }
                return Unit
            }
            14 -> {
                // slot1 may hold no handle; arg is invoked for a handle being replaced, and slot3
                // for the handle being attached.
                val callback = arg as Function2<Any?, Any?, Any?>
                val view = slot2 as View
                val handle = slot1 as PlaybackHandle?
                if (caseId) {
                    if (!caseId) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    // A non-null handle completes without suspending.
                    result.getOrThrow()
                    if (handle != null) {
                        // The previous tag's handle gets the callback only when it differs from
                        // the new one and supports command 27.
                        val previous = view.tag as? PlaybackHandle
                        if (previous != null && previous != handle && previous.supportsCommand(27)) {
                            callback.invoke(previous, view)
                        }
                        // The view's tag changes only when the new handle supports command 27;
                        // otherwise the old tag stays.
                        if (handle.supportsCommand(27)) {
                            (slot3 as Function2<Any?, Any?, Any?>).invoke(handle, view)
                            view.tag = handle
                        }
                    } else {
                        // Without a handle, a kind 8 DetachTaskBody holding the view and callback
                        // runs on the main dispatcher.
                        val main = MainDispatchers.main
                        val block = DetachTaskBody(view, callback, null, 8.toByte())
                        caseId = true
                        if (Dispatch.withContext(main, block, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit
            }
            15 -> {
                val target: MutableValue
                val checked: Any?
                if (caseId) {
                    if (!caseId) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    target = slot1 as MutableValue
                    checked = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // A null value in slot3 ends the body with Unit without calling the checker or
                    // touching the target.
                    val value = (slot3 as MutableValue).value as Int? ?: return Unit
                    target = arg as MutableValue
                    val checker = slot2 as Checker
                    slot1 = target
                    caseId = true
                    // The target is saved in slot1 beforehand so the resume branch can store the
                    // check result.
                    checked = checker.check(value, this)
                    if (checked === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The checker's Boolean becomes the target's value, whether it is true or false.
                val flag = checked as Boolean
                target.value = flag
                return Unit
            }
            else -> {
                // Same fetch-and-flag sequence as kind 9, run on a RangeSyncController instead of
                // a model.
                val controller = arg as RangeSyncController
                var failure: Throwable? = null
                var fetched: Any? = null
                lateinit var owner: RangeSyncController
                if (caseId) {
                    if (!caseId) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    owner = slot1 as RangeSyncController
                    try {
                        fetched = result.getOrThrow()
                    } catch (e2: Throwable) {
                        failure = e2
                    }
                } else {
                    result.getOrThrow()
                    val range = slot3 as ValuePair
                    val from = (range.first as Number).toLong()
                    val to = (range.second as Number).toLong()
                    try {
                        val repository = controller.repository
                        // slot1 keeps the controller as owner for the resume branch.
                        slot2 = null
                        slot1 = controller
                        caseId = true
                        fetched = repository.fetchRange(from, to, true, this)
                        if (fetched === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        owner = controller
                    } catch (e2: Throwable) {
                        failure = e2
                    }
                }
                // A FetchSuccess sets success true and error false, a FetchError does the reverse,
                // and null clears both.
                if (failure == null) {
                    try {
                        val fetchResult = fetched as FetchResult?
                        owner.successState.update(null, fetchResult is FetchSuccess)
                        owner.errorState.update(null, fetchResult is FetchError)
                    } catch (e2: Throwable) {
                        failure = e2
                    }
                }
                val outcome: Result<Unit> = if (failure == null) Result.success(Unit) else Result.failure(failure)
                val error = outcome.exceptionOrNull()
                // A failed fetch leaves the success flag untouched, logs the error's class name
                // and forces the controller's error flag true.
                if (error != null) {
                    Logger.warn(arrayOf<Any?>(error.javaClass.simpleName))
                    controller.errorState.update(null, true)
                }
                return Unit
            }
        }
    }
}
