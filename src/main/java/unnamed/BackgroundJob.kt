/*
 * Runs one of many suspendable bodies inside a single reusable coroutine class, choosing the body
 * by a small integer fixed at construction. invoke builds a fresh instance through create, which
 * casts the captured target to the type that kind expects and takes the subject either from the
 * caller's value or from the template's own subject. It then starts invokeSuspend with a unit
 * result. Each body resumes at one point only, marked by started: the first call does setup and
 * one suspending call, and a later resume skips straight to the finishing step. subject also
 * stores a value that must survive the suspension.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import androidx.media3.exoplayer.ExoPlayer
import java.util.concurrent.CancellationException

/**
 * Coroutine body shared by several suspend lambdas; [kind] selects which body runs.
 */
class BackgroundJob : CoroutineLambda, SuspendInvocable {
    // Set once the body has suspended, so the next call resumes instead of starting over.
    @JvmField
    var started: Boolean = false

    /**
     * Copied unchanged into every instance that create builds. Values outside 0 to 24 all run the
     * final else body, and create maps them to 25.
     */
    @JvmField
    val kind: Byte

    /**
     * Cast to a different type for each kind in create and invokeSuspend. For example, kind 17
     * holds a Long timeout here and kind 14 holds a password string.
     */
    @JvmField
    val target: Any?

    @JvmField
    var subject: Any?

    constructor(subject: Any?, target: Any?, completion: TaskContinuation?, kind: Byte) : super(2, completion) {
        // Used by create for kinds that carry this instance's own subject forward, in which case
        // the invoke argument is ignored. For some kinds subject is later replaced during
        // invokeSuspend (kind 1 keeps the response, kind 4 the launched job) or set to null once
        // the body has started.
        this.kind = kind
        this.subject = subject
        this.target = target
    }

    /**
     * Used for kinds whose subject comes from the invoke argument. create sets subject right after
     * construction, so it stays null only until then.
     */
    constructor(kind: Byte, completion: TaskContinuation?, target: Any?) : super(2, completion) {
        this.kind = kind
        this.target = target
        this.subject = null
    }

    /**
     * Never resumes this instance. Each call creates a new coroutine through create and runs it to
     * its first suspension or result, with unit as the starting value. The casts below only check
     * the argument's type for the kinds listed.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val completion = continuation as TaskContinuation?
        return when (kind.toInt()) {
            1 -> (create(completion, value as FetchResponse?) as BackgroundJob).invokeSuspend(unit)
            5 -> (create(completion, value as Emitter?) as BackgroundJob).invokeSuspend(unit)
            8 -> (create(completion, value as RequestContext?) as BackgroundJob).invokeSuspend(unit)
            // Bodies 10, 13 and 16 never finish with a value, so their return is dropped and the
            // suspended marker is reported to the caller in every case.
            10, 13, 16 -> {
                (create(completion, value as JobScope?) as BackgroundJob).invokeSuspend(unit)
                SuspendState.COROUTINE_SUSPENDED
            }
            23 -> (create(completion, value as HttpReply?) as BackgroundJob).invokeSuspend(unit)
            0, 2, 3, 4, 6, 7, 9, 11, 12, 14, 15, 17, 18, 19, 20, 21, 22, 24 ->
                (create(completion, value as JobScope?) as BackgroundJob).invokeSuspend(unit)
            else -> (create(completion, value) as BackgroundJob).invokeSuspend(unit)
        }
    }

    /**
     * For kinds 2, 3, 6, 7, 9, 10, 11, 13, 14, 15, 17, 18, 21, 22 and 24 the new instance copies
     * this.subject and the value is discarded; all other kinds store the value as subject. A
     * target of the wrong type fails its cast here, before any body runs.
     */
    override fun create(completion: TaskContinuation?, value: Any?): TaskContinuation {
        val captured = target
        return when (kind.toInt()) {
            0 -> BackgroundJob(0, completion, captured as StateEmitter?).also { it.subject = value }
            1 -> BackgroundJob(1, completion, captured as NetworkLoader?).also { it.subject = value }
            2 -> BackgroundJob(subject as QueuedWork?, captured as TaskQueue?, completion, 2)
            3 -> BackgroundJob(subject as ScrollHost?, captured as SuspendInvocable?, completion, 3)
            4 -> BackgroundJob(4, completion, captured as ResultChannel?).also { it.subject = value }
            5 -> BackgroundJob(5, completion, captured as StreamingSession?).also { it.subject = value }
            6 -> BackgroundJob(subject as PlaybackSession?, captured as Emitter?, completion, 6)
            7 -> BackgroundJob(subject as PlaybackSession?, captured as ResultChannel?, completion, 7)
            8 -> BackgroundJob(8, completion, captured as ClientHolder?).also { it.subject = value }
            9 -> BackgroundJob(subject as TextClassifier?, captured as SuspendInvocable?, completion, 9)
            10 -> BackgroundJob(subject as TrackSource?, captured as SuspendInvocable?, completion, 10)
            11 -> BackgroundJob(subject as StreamDownloader?, captured as StreamRequest?, completion, 11)
            12 -> BackgroundJob(12, completion, captured as StreamDownloader?).also { it.subject = value }
            13 -> BackgroundJob(subject as LockViewModel?, captured as EventHandler?, completion, 13)
            14 -> BackgroundJob(subject as LockViewModel?, captured as String?, completion, 14)
            15 -> BackgroundJob(subject as TrackLoader?, captured as TrackSource?, completion, 15)
            16 -> BackgroundJob(16, completion, captured as NowPlayingMonitor?).also { it.subject = value }
            17 -> BackgroundJob(subject as EventHandler?, captured as Long?, completion, 17)
            18 -> BackgroundJob(subject as VelocityEvent?, captured as ScrollNode?, completion, 18)
            19 -> BackgroundJob(19, completion, captured as SelectionModel?).also { it.subject = value }
            20 -> BackgroundJob(20, completion, captured as UpdatesSource?).also { it.subject = value }
            21 -> BackgroundJob(subject as ResultChannel?, captured as SuspendInvocable?, completion, 21)
            22 -> BackgroundJob(subject as AsyncStream?, captured as StateSink?, completion, 22)
            23 -> BackgroundJob(23, completion, captured as ProviderClient?).also { it.subject = value }
            24 -> BackgroundJob(subject as InputChannel?, captured as OutputTarget?, completion, 24)
            else -> BackgroundJob(25, completion, captured as ValueCollector?).also { it.subject = value }
        }
    }

    /**
     * Every body passes the resume result to throwOnFailure, so a failure from the awaited call is
     * rethrown unless that body catches it. started is set just before the suspending call. If
     * that call returns the suspended marker, the body returns it, and the next call, finding
     * started true, continues from the finishing step.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any? = UnitValue.INSTANCE
        val captured = target
        val suspended: Any? = SuspendState.COROUTINE_SUSPENDED
        return when (kind.toInt()) {
            0 -> {
                CoroutineUtils.throwOnFailure(result)
                if (!started) {
                    val scope = subject as JobScope?
                    val emitter = captured as StateEmitter
                    // The collector receives both the scope and the emitter, so it can act in that
                    // scope for each collected item.
                    val flow = emitter.flow
                    val collector = StateEmitterCollector(scope, emitter)
                    // Clearing subject means the frame no longer holds the scope while collection
                    // runs; the scope already lives inside the collector.
                    subject = null
                    started = true
                    if (flow.collect(collector, this) === suspended) return suspended
                }
                unit
            }
            1 -> {
                val loader = captured as NetworkLoader
                val response = subject as FetchResponse
                // On resume, result carries the body that readBody produced. On the first pass it
                // is replaced by readBody's direct return if that call finished without
                // suspending.
                var value = result
                CoroutineUtils.throwOnFailure(result)
                if (!started) {
                    val body = response.body
                    // A missing body is reported through Errors.illegalState, and this body
                    // returns null without reading anything.
                    if (body == null) {
                        Errors.illegalState("body == null")
                        return null
                    }
                    subject = response
                    started = true
                    value = loader.readBody(body, this)
                    if (value === suspended) return suspended
                }
                val source = value as ResponseSource
                // The MIME type is resolved from the loader URL and the response content type
                // together, and the result tags the source as coming from the network.
                val mimeType = NetworkLoader.resolveMimeType(loader.url, response.contentType.value())
                FetchedSource(source, mimeType, DataOrigin.NETWORK)
            }
            2 -> {
                CoroutineUtils.throwOnFailure(result)
                if (!started) {
                    started = true
                    // Waits one second before posting. On resume the delay is skipped and only the
                    // post runs.
                    if (Delays.delay(1000L, this) === suspended) return suspended
                }
                Registry.getInstance()
                (captured as TaskQueue).post(QueuedAction(7))
                unit
            }
            3 -> {
                CoroutineUtils.throwOnFailure(result)
                if (!started) {
                    val controller = (subject as ScrollHost).state as ScrollController
                    val block = captured as SuspendInvocable?
                    started = true
                    // Scrolls with user-input priority, running the captured block inside the
                    // controller's scroll.
                    if (controller.scroll(InputPriority.UserInput, block, this) === suspended) return suspended
                }
                unit
            }
            4 -> {
                var value = result
                val job: JobHandle
                // On resume the launched job is read back from subject, so it can still be
                // cancelled if the awaited value turned out to be a failure.
                if (started) {
                    job = subject as JobHandle
                    try {
                        CoroutineUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // The side job runs alongside the await. It is cancelled in every case: when
                    // the await returns, when it fails on the first call, or when it fails on
                    // resume.
                    job = Launchers.launch(subject as JobScope?, null, null, SideTask(2, null, 16), 3)
                    val awaited = try {
                        val channel = captured as ResultChannel
                        subject = job
                        started = true
                        channel.await(this)
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                    if (awaited === suspended) return suspended
                    value = awaited
                }
                // Reached with the awaited value after either a direct return or a resume. The job
                // is cancelled before the value becomes this body's result.
                job.cancel(null)
                value
            }
            5 -> {
                val session = captured as StreamingSession
                CoroutineUtils.throwOnFailure(result)
                if (!started) {
                    val emitter = subject as Emitter?
                    val updates = session.store.updates as HotStream
                    val step = StreamStep(2, null, 1)
                    val transformed = TransformedStream(updates, step)
                    val handler = StreamHandler(session, null)
                    val combined = CombinedStream(transformed, handler, null, 1)
                    val wrapper = StreamWrapper(combined, 2)
                    val stream = StreamOps.wrap(StreamAdapter(wrapper, 1))
                    val mapper = StreamMapper(3, null, session)
                    val flattened = StreamFactory.flatten(MappedStream(stream, mapper, null, 1))
                    val collector = ForwardingCollector(emitter, 2)
                    started = true
                    if (flattened.collect(collector, this) === suspended) return suspended
                }
                unit
            }
            6 -> {
                CoroutineUtils.throwOnFailure(result)
                if (!started) {
                    // Session events are turned into a stream, and every item is forwarded to the
                    // emitter.
                    val stream = StreamBuilders.asStream((subject as PlaybackSession).events)
                    val forwarder = EmitForwarder(captured as Emitter?, 8)
                    started = true
                    if (stream.collect(forwarder, this) === suspended) return suspended
                }
                unit
            }
            7 -> {
                CoroutineUtils.throwOnFailure(result)
                // A resume means the collection ended, and the body then finishes with unit.
                if (started) return unit
                val commands = (subject as PlaybackSession).commands
                val forwarder = EmitForwarder(captured as ResultChannel?, 9)
                started = true
                // Collecting a hot stream never completes normally.
                commands.collect(forwarder, this)
                suspended
            }
            8 -> {
                CoroutineUtils.throwOnFailure(result)
                if (!started) {
                    val context = subject as RequestContext
                    (captured as ClientHolder).tracker.touch()
                    val sender = context.sender
                    val payload = EmptyPayload.INSTANCE
                    val classRef = ReflectionBridge.factory.classOf(EmptyPayload::class.java)
                    var typeRef: TypeRef? = null
                    // If this lookup throws, typeRef stays null and the descriptor is built from
                    // the class alone.
                    try {
                        typeRef = ReflectionBridge.typeOf(EmptyPayload::class.java)
                    } catch (e: Throwable) {
                        // Full type information is optional.
                    }
                    val descriptor = TypeDescriptor(classRef, false, typeRef)
                    subject = null
                    started = true
                    if (sender.send(payload, descriptor, this) === suspended) return suspended
                }
                unit
            }
            9 -> {
                CoroutineUtils.throwOnFailure(result)
                // On resume, the block's result becomes this body's result. On the first pass,
                // whatever the block returns (the suspended marker or a value) is returned
                // directly.
                if (started) return result
                val classifier = subject as TextClassifier?
                if (classifier != null) {
                    val block = captured as SuspendInvocable
                    started = true
                    return block.invoke(classifier, this)
                }
                null
            }
            10 -> {
                CoroutineUtils.throwOnFailure(result)
                // A resume here means observing returned, which Errors.unreachable reports.
                if (started) {
                    Errors.unreachable()
                    return null
                }
                val source = subject as TrackSource?
                val block = captured as SuspendInvocable?
                started = true
                // Observing never returns normally.
                Observers.observe(source, block, this)
                suspended
            }
            11 -> {
                CoroutineUtils.throwOnFailure(result)
                if (!started) {
                    val downloader = subject as StreamDownloader?
                    val request = captured as StreamRequest
                    val media = request.media
                    val format = request.format
                    // Requests the other format. Example: "m3u8" becomes "ts", and any other
                    // format, including "ts", becomes "m3u8".
                    val otherFormat = if (format == "m3u8") "ts" else "m3u8"
                    started = true
                    if (StreamDownloader.startDownload(downloader, media, otherFormat, this, 4) === suspended) return suspended
                }
                unit
            }
            12 -> {
                // A failure from resumeFrom is swallowed, both here and on the first pass, so this
                // body always finishes with unit.
                if (started) {
                    try {
                        CoroutineUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        // Failures are ignored.
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val downloader = captured as StreamDownloader
                    try {
                        // Resumes the download from the cursor's current offset. subject is
                        // cleared because this kind never reads it.
                        val offset = downloader.cursor.offset
                        subject = null
                        started = true
                        if (downloader.resumeFrom(offset, this) === suspended) return suspended
                    } catch (e: Throwable) {
                        // Failures are ignored.
                    }
                }
                unit
            }
            13 -> {
                CoroutineUtils.throwOnFailure(result)
                if (!started) {
                    val events = (subject as LockViewModel).events
                    val collector = EventCollector(captured as EventHandler?, 1)
                    started = true
                    if (events.stream.collect(collector, this) === suspended) return suspended
                }
                // Reached only if the event collection returns, which is reported as unreachable.
                Errors.unreachable()
                null
            }
            14 -> {
                val model = subject as LockViewModel
                val busy = model.busy
                val error = model.error
                // On the first pass a failed result is rethrown outside the try below. On resume
                // it is rethrown inside the try, so a failure from the verify task is logged like
                // any other exception.
                if (!started) CoroutineUtils.throwOnFailure(result)
                val outcome = try {
                    var value = result
                    if (started) {
                        CoroutineUtils.throwOnFailure(result)
                    } else {
                        val checker = model.checker
                        val password = captured as String?
                        started = true
                        // Verification runs on the checker's IO context, with the task receiving
                        // both the checker and the password.
                        value = Launchers.withContext(checker.ioContext, VerifyPasswordTask(checker, password, null), this)
                        if (value === suspended) return suspended
                    }
                    value as VerifyResult
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    LogTree.log(arrayOf<Any?>(e.javaClass.simpleName))
                    return unit
                }
                // Every answer clears busy; only success also clears the error.
                when (outcome) {
                    is VerifySuccess -> {
                        busy.updateState(null, false)
                        error.setValue(null)
                        unit
                    }
                    is VerifyWrong -> {
                        busy.updateState(null, false)
                        error.updateState(null, "wrong")
                        unit
                    }
                    is VerifyLocked -> {
                        busy.updateState(null, false)
                        error.updateState(null, "locked")
                        unit
                    }
                    is VerifyFailed -> {
                        // A failed check clears busy but leaves any earlier error message in
                        // place.
                        busy.updateState(null, false)
                        unit
                    }
                    else -> {
                        // An outcome of any other type goes to Branches.noMatch, and the body ends
                        // with null.
                        Branches.noMatch()
                        null
                    }
                }
            }
            15 -> {
                CoroutineUtils.throwOnFailure(result)
                if (!started) {
                    val loader = subject as TrackLoader
                    val source = captured as TrackSource?
                    started = true
                    // Loads the captured source through the loader. The loader's result is not
                    // used; the body ends with unit.
                    if (loader.load(source, this) === suspended) return suspended
                }
                unit
            }
            16 -> {
                CoroutineUtils.throwOnFailure(result)
                if (!started) {
                    // The first title is published only after an initial two-second delay.
                    started = true
                    if (Delays.delay(2000L, this) === suspended) return suspended
                }
                // Publishes the current track title every two seconds.
                do {
                    val monitor = captured as NowPlayingMonitor
                    val titleState = monitor.title
                    var value: Any? = try {
                        // Any exception while reading the player, including one from verifyThread,
                        // becomes a FailureResult and then a null title, so one bad read does not
                        // end the loop.
                        val player: ExoPlayer? = monitor.playback.player
                        if (player != null) {
                            val impl = player as PlayerImpl
                            impl.verifyThread()
                            val metadata = impl.metadata
                            if (metadata != null) {
                                val title = metadata.title
                                if (title != null) {
                                    val text = title.toString()
                                    // Example: a title of "  " publishes null, while "Song"
                                    // publishes "Song".
                                    if (Texts.isBlank(text)) null else text
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } catch (e: Throwable) {
                        FailureResult(e)
                    }
                    if (value is FailureResult) {
                        value = null
                    }
                    titleState.setValue(value)
                    started = true
                } while (Delays.delay(2000L, this) !== suspended)
                suspended
            }
            17 -> {
                CoroutineUtils.throwOnFailure(result)
                // On resume, the matched element is this body's result. On the first pass,
                // firstMatching's return is passed back as is.
                if (started) return result
                val handler = subject as EventHandler?
                val timeout = captured as Long?
                val stream = CoroutineUtils.buildFlow(StreamTask(handler, timeout, 18))
                val predicate = StreamPredicateTask(2, null, 5)
                started = true
                StreamOps.firstMatching(stream, predicate, this)
            }
            18 -> {
                CoroutineUtils.throwOnFailure(result)
                if (!started) {
                    val event = subject as VelocityEvent
                    // Reversing negates both axes. Example: reverse true with x 3.0 and y -2.0
                    // gives x -3.0 and y 2.0, repacked in the same layout.
                    val factor = if (event.reverse) -1.0f else 1.0f
                    val scroller = (captured as ScrollNode).scroller
                    // The velocity is two floats packed into one long: x in the high half, y in the low half.
                    val packed = event.velocity
                    val x = Float.fromBits((packed shr 32).toInt()) * factor
                    val y = Float.fromBits((packed and 0xffffffffL).toInt()) * factor
                    val high = x.toRawBits().toLong()
                    // The mask stops the sign extension of a negative y's bits from overwriting
                    // the high half, where x lives.
                    val combined = (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
                    started = true
                    if (scroller.fling(combined, false, this) === suspended) return suspended
                }
                unit
            }
            19 -> {
                CoroutineUtils.throwOnFailure(result)
                if (!started) {
                    val model = captured as SelectionModel
                    val scope = subject as JobScope?
                    val state = model.state
                    val selector = KeySelector(1)
                    // The selector is marked with arity 2 before it is handed to DistinctStream.
                    StreamOps.markArity(2, selector)
                    val distinct = DistinctStream(state, selector)
                    val collector = SelectionCollector(model, scope)
                    subject = null
                    started = true
                    if (distinct.collect(collector, this) === suspended) return suspended
                }
                unit
            }
            20 -> {
                CoroutineUtils.throwOnFailure(result)
                if (!started) {
                    val scope = subject as JobScope?
                    val source = captured as UpdatesSource
                    val flow = source.flow
                    val collector = UpdatesCollector(scope, source)
                    // Cleared as in kind 0, since the scope is already held by the collector.
                    subject = null
                    started = true
                    if (flow.collect(collector, this) === suspended) return suspended
                }
                unit
            }
            21 -> {
                val channel = subject as ResultChannel
                // Failures never escape this body. Whether they arise on resume, at start, or when
                // completing, they go to channel.fail with false and the body ends with unit.
                if (started) {
                    try {
                        CoroutineUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        channel.fail(e, false)
                        return unit
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    try {
                        val task = ScopedTask(channel, captured as SuspendInvocable?, null)
                        started = true
                        if (StreamOps.runScoped(task, this) === suspended) return suspended
                    } catch (e: Throwable) {
                        channel.fail(e, false)
                        return unit
                    }
                }
                try {
                    // Completes the channel with null only after the scoped task has finished
                    // without failure.
                    channel.complete(null)
                } catch (e: Throwable) {
                    channel.fail(e, false)
                }
                unit
            }
            22 -> {
                CoroutineUtils.throwOnFailure(result)
                if (!started) {
                    val stream = subject as AsyncStream
                    val forwarder = EmitForwarder(captured as StateSink?, 12)
                    started = true
                    if (stream.collect(forwarder, this) === suspended) return suspended
                }
                unit
            }
            23 -> {
                var value = result
                CoroutineUtils.throwOnFailure(result)
                if (!started) {
                    val reply = subject as HttpReply
                    val code = reply.status().code
                    // Any status from 200 to 299 passes. The checks run in order, so 509 becomes
                    // ProviderRefusedException even though it is in the 5xx range. By contrast,
                    // 503 becomes ServerErrorException and 404 falls through to
                    // HttpStatusException.
                    if (200 > code || code >= 300) {
                        if (code == 401) {
                            throw AuthRequiredException("Authorization required")
                        }
                        if (code == 403 || code == 458 || code == 509) {
                            throw ProviderRefusedException(Strings.concat(code, "Provider refused the connection (HTTP ", ")"))
                        }
                        if (500 <= code && code < 600) {
                            throw ServerErrorException(Strings.concat(code, "Server error (HTTP ", ")"))
                        }
                        throw HttpStatusException(code)
                    }
                    // subject is cleared before the read; on resume, result holds the text.
                    subject = null
                    started = true
                    // Reads the whole reply body as UTF-8 text.
                    value = ReplyBodies.readText(reply, TextEncodings.UTF8, this)
                    if (value === suspended) return suspended
                }
                val text = value as String
                // The limit is checked on the text length only after the whole body has been read,
                // so an oversized reply is rejected only at that point.
                if (text.length > 20971520L) {
                    throw ResponseTooLargeException("Response exceeded 20971520 bytes")
                }
                text
            }
            24 -> {
                CoroutineUtils.throwOnFailure(result)
                // On resume the copy result is returned. On the first pass, copyTo's return is
                // passed back directly.
                if (started) return result
                val source = subject as InputChannel?
                val output = captured as OutputTarget?
                val adapter = OutputAdapter(output)
                started = true
                // Copies with Long.MAX_VALUE as the limit, so the copy ends only when the source
                // does.
                ChannelCopy.copyTo(source, adapter, Long.MAX_VALUE, this)
            }
            else -> {
                CoroutineUtils.throwOnFailure(result)
                if (!started) {
                    // Emits the stored value once. subject is cleared before emitting.
                    val value = subject
                    val collector = captured as ValueCollector
                    subject = null
                    started = true
                    if (collector.emit(value, this) === suspended) return suspended
                }
                unit
            }
        }
    }
}
