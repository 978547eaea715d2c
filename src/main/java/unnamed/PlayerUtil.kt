/*
 * Gathers top-level helpers for a media player and for a model of Kotlin declarations. They cover
 * path labels, parsing of length-prefixed binary payloads, subtitle cue output, pointer-driven
 * text selection, HTTP status checks, JVM signature strings, byte escaping and player listener
 * coroutines. Most functions stand alone, but a few chain: toDebugString builds on buildPathLabel,
 * parseBoxes reads sizes with readVarInt, outputCues hands events to outputEvent,
 * qualifiedJvmSignature builds on jvmDescriptor, and runOnMainLooper ends in listenForEvents. The
 * gesture functions start an observer, run PointerGestures.drag and, after a completed drag, may
 * mark moved pointer changes as consumed. Any state lives in passed-in objects such as
 * SelectionState, composer slots or the player.
 */
package unnamed

import android.net.Uri
import android.os.Looper
import java.net.InetSocketAddress
import java.net.ProtocolException
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

fun PathNode.toDebugString(): String {
    // An empty formatted path is shown as "/". The label is appended in brackets only when it is
    // non-empty, so a path "a/b" with label "x" gives "a/b [x]".
    val path = PathFormatter.format(this, PathStyle.DEFAULT).ifEmpty { "/" }
    val label = buildPathLabel(this)
    return if (label.isEmpty()) path else "$path [$label]"
}

fun buildPathLabel(node: PathNode): String {
    // Recursing into the parent first orders labels from the root downward, and the recursion
    // depth equals the path depth.
    val parentLabel = node.parent?.let { buildPathLabel(it) }
    // The five structural element kinds add nothing and only pass the parent's label on. So does
    // an element whose toString is empty, because the ifEmpty branch returns early.
    val current = when (val entry = node.element) {
        is RootElement, is IndexElement, is KeyElement, is WrapperElement, is MarkerElement -> return parentLabel ?: ""
        else -> entry.toString()
    }.ifEmpty { return parentLabel ?: "" }
    // With a parent label "a" and a current label "b", the result is "a, b". With no parent label,
    // it is just "b".
    return if (parentLabel.isNullOrEmpty()) current else "$parentLabel, $current"
}

// Splits the buffer into typed payloads: the type sits in bits 3-6 of the header byte,
// bit 2 flags an extra header byte and bit 1 flags a varint size field.
fun ByteBuffer.parseBoxes(): ArrayList<TypedPayload> {
    // Parsing moves only this read-only view, so the caller's buffer keeps its position.
    val ro = asReadOnlyBuffer()
    val out = ArrayList<TypedPayload>()
    while (ro.hasRemaining()) {
        val boxStart = ro.duplicate()
        val id: Int
        val len: Int
        try {
            // For example, descriptor 0x5A (binary 01011010) gives id 11, no extra header byte,
            // and a varint length because bit 1 is set.
            val descriptor = ro.get().toInt()
            id = descriptor shr 3 and 15
            if (descriptor shr 2 and 1 != 0) ro.get()
            // Without the size flag, the payload takes everything left, so the loop ends after
            // this box.
            len = if (descriptor shr 1 and 1 != 0) ro.readVarInt() else ro.remaining()
        } catch (e: BufferUnderflowException) {
            // A header cut off mid-read returns the boxes collected so far instead of throwing.
            return out
        }
        // A negative length or one that overruns the buffer stops parsing, and the boxes already
        // found are still returned.
        if (len < 0 || len > ro.remaining()) break
        boxStart.limit(ro.position())
        // The payload is a view sharing the buffer's content, limited to len bytes starting right
        // after the header.
        out += TypedPayload(id, ro.duplicate().also { it.limit(ro.position() + len) })
        ro.position(ro.position() + len)
    }
    return out
}

// Reads a little-endian base-128 varint of at most eight bytes.
fun ByteBuffer.readVarInt(): Int {
    var value = 0
    repeat(8) { i ->
        val b = get().toInt()
        // For example, bytes 0xAC then 0x02 give 0x2C | (2 shl 7) = 300.
        value = value or ((b and 0x7f) shl (7 * i))
        if ((b and 0x80) == 0) return value
    }
    // If all eight bytes carry the continuation bit, the value built so far is returned without
    // error. Running out of bytes throws BufferUnderflowException, which parseBoxes catches.
    return value
}

fun RenderSpec.toRenderInfo(width: Int): RenderInfo {
    val depth = label
    val heading = code
    // The receiver's code becomes the heading and its label the depth, and width passes through
    // unchanged.
    return RenderInfo(heading, width, depth)
}

fun outputCues(subtitle: TimedSubtitle, options: CueOutputOptions, output: ValueConsumer) {
    val startTimeUs = options.startTimeUs
    var startIndex: Int
    // The sentinel start time means no start was given, so output begins at the first event and no
    // cue is split.
    if (startTimeUs == -9223372036854775807L) {
        startIndex = 0
    } else {
        startIndex = subtitle.nextEventTimeIndex(startTimeUs)
        // A result of -1 is clamped to the event count, so the forward loop emits nothing.
        if (startIndex == -1) {
            startIndex = subtitle.eventTimeCount()
        }
        // If the event just before startIndex lies exactly at the start time, output starts from
        // that event so it is not dropped.
        if (startIndex > 0 && subtitle.eventTime(startIndex - 1) == startTimeUs) {
            startIndex--
        }
    }
    var splitFirstCue = false
    // When cues are active at the start time, only the part from the start time to the next event
    // is emitted first. For example, start 1500 with the next event at 2000 gives TimedCues(1500,
    // 500, cues).
    if (startTimeUs != -9223372036854775807L && startIndex < subtitle.eventTimeCount()) {
        val cues = subtitle.cuesAt(startTimeUs)
        val nextEventTime = subtitle.eventTime(startIndex)
        if (!cues.isEmpty()) {
            val optionsStart = options.startTimeUs
            if (optionsStart < nextEventTime) {
                output.accept(TimedCues(optionsStart, nextEventTime - optionsStart, cues))
                splitFirstCue = true
            }
        }
    }
    // This forward pass emits every event from startIndex to the end.
    for (index in startIndex until subtitle.eventTimeCount()) {
        outputEvent(subtitle, index, output)
    }
    // With outputAllCues, the earlier events follow the later ones, wrapping around to the start
    // of the timeline.
    if (options.outputAllCues) {
        if (splitFirstCue) {
            // Stepping back keeps the split event out of the loop below, so only its remaining
            // head is emitted afterwards.
            startIndex--
        }
        for (index in 0 until startIndex) {
            outputEvent(subtitle, index, output)
        }
        if (splitFirstCue) {
            val cues = subtitle.cuesAt(startTimeUs)
            val eventTime = subtitle.eventTime(startIndex)
            // This is the head of the split event, from its own time up to the start time. With
            // the event at 1000 and start 1500, it gives TimedCues(1000, 500, cues).
            val durationUs = startTimeUs - subtitle.eventTime(startIndex)
            output.accept(TimedCues(eventTime, durationUs, cues))
        }
    }
}

fun resolveHandle(key: TypeKey): TypeHandle {
    // A cache miss creates a handle through TypeHandles.create, which is not stored back into the
    // cache here.
    val handle = TypeHandleCache.handles[key] as TypeHandle?
    if (handle == null) {
        return TypeHandles.create(key)
    }
    return handle
}

fun inetAddressOf(endpoint: SocketEndpoint): InetSocketAddress? {
    val address = endpoint.address()
    // Only an InetSocketAddress is returned; any other address kind gives null.
    if (address is InetSocketAddress) {
        return address
    }
    return null
}

fun projectionToString(projection: VarianceProjection): String? {
    val builder = StringBuilder()
    // Ordinal 0 adds no prefix, 1 adds "in " and 2 adds "out ", so ordinal 2 on type T gives "out
    // T". Any other ordinal reaches BranchChecks.fail and yields null.
    when (projection.variance().ordinal) {
        0 -> {}
        1 -> builder.append("in ")
        2 -> builder.append("out ")
        else -> {
            BranchChecks.fail()
            return null
        }
    }
    return builder.append(projection.type()).toString()
}

fun freeze(entry: EditableEntry): FrozenEntry {
    return FrozenEntry(entry.key, entry.label, entry.value, entry.detail, entry.source, entry.meta)
}

suspend fun selectOnSecondPress(scope: PointerScope, observer: DragObserver, downEvent: PointerEventData) {
    try {
        // Only the first change of the down event is used as the first press.
        val firstDown = downEvent.changes.first()
        // If no second down arrives, the function returns without touching the observer.
        val secondDown = PointerGestures.awaitNextDown(scope, firstDown.id) ?: return
        val secondPosition = secondDown.position
        val slop = PointerGestures.touchSlop(scope.viewConfiguration(), firstDown.type)
        // The second press must land strictly within touch slop of the first. Otherwise no
        // selection starts.
        if (!(OffsetMath.length(OffsetMath.subtract(firstDown.position, secondPosition)) < slop)) {
            return
        }
        observer.onStart(secondPosition, PressAdjustment.DEFAULT)
        val completed = PointerGestures.drag(scope, secondDown.id, DragForwarder(observer, 1.toByte()))
        if (completed) {
            // After a completed drag, changes in the current event whose position moved are marked
            // consumed before onStop.
            val changes = scope.node.currentEvent.changes
            val size = changes.size
            for (index in 0 until size) {
                val change = changes[index]
                if (PointerChanges.positionChanged(change)) {
                    change.consume()
                }
            }
            observer.onStop()
            return
        }
        observer.onCancel()
    } catch (e: CancellationException) {
        observer.onCancel()
        throw e
    }
}

suspend fun selectOnPress(scope: PointerScope, observer: DragObserver, downEvent: PointerEventData, clickCount: Int) {
    try {
        val down = downEvent.changes.first()
        val pointerId = down.id
        // Counts above two use the multi-click adjustment, and any lower count, including one,
        // uses the double-click adjustment.
        observer.onStart(
            down.position,
            if (clickCount > 2) SharedConstants.multiClickAdjustment else SharedConstants.doubleClickAdjustment,
        )
        // dragOffset is shared with PressTracker, and its value is what onDrag receives when the
        // outcome is Drag.
        val dragOffset = LongHolder(0)
        dragOffset.value = 9205357640488583168L
        val timeout = scope.viewConfiguration().pressTimeoutMillis()
        // A null result from the timed wait counts as Timeout.
        val outcome = scope.awaitWithTimeout(timeout, PressTracker(pointerId, dragOffset, null)) ?: PressOutcome.Timeout
        // Cancel ends with onCancel and Up ends with onStop. Drag reports the offset first.
        // Timeout goes straight on to tracking the drag.
        if (outcome == PressOutcome.Cancel) {
            observer.onCancel()
            return
        }
        if (outcome == PressOutcome.Up) {
            observer.onStop()
            return
        }
        if (outcome == PressOutcome.Drag) {
            observer.onDrag(dragOffset.value)
        }
        val completed = PointerGestures.drag(scope, pointerId, DragForwarder(observer, 2.toByte()))
        if (completed) {
            val changes = scope.node.currentEvent.changes
            val size = changes.size
            for (index in 0 until size) {
                val change = changes[index]
                if (PointerChanges.positionChanged(change)) {
                    change.consume()
                }
            }
            observer.onStop()
            return
        }
        // A drag that does not complete reports onCancel.
        observer.onCancel()
    } catch (e: CancellationException) {
        observer.onCancel()
        throw e
    }
}

suspend fun awaitAllReleased(scope: PointerScope): PointerEventData {
    // The loop waits on the Main pass until one event shows every change released. An event with
    // no changes counts as all released.
    var event = scope.awaitEvent(PointerPass.Main)
    while (true) {
        val changes = event.changes
        val size = changes.size
        var allReleased = true
        for (index in 0 until size) {
            if (!PointerChanges.isReleased(changes[index])) {
                allReleased = false
                break
            }
        }
        if (allReleased) {
            return event
        }
        event = scope.awaitEvent(PointerPass.Main)
    }
}

@Throws(
    ProviderRefusedException::class,
    UnexpectedStatusException::class,
    UnauthorizedException::class,
    ServerErrorException::class,
)
fun checkResponseCode(code: Int) {
    // Codes 200 through 299 pass. The checks run in order, so 509 throws ProviderRefusedException
    // rather than ServerErrorException.
    if (200 <= code && code < 300) {
        return
    }
    if (code == 401) {
        throw UnauthorizedException()
    }
    if (code == 403 || code == 458 || code == 509) {
        throw ProviderRefusedException("Provider refused the connection (HTTP $code)")
    }
    if (500 <= code && code < 600) {
        throw ServerErrorException("Server error (HTTP $code)")
    }
    // Every other code, such as 1xx, 3xx or 404, throws UnexpectedStatusException.
    throw UnexpectedStatusException(code)
}

fun checkedByte(value: Long): Byte {
    // The condition holds only for 0..255, so negative values fail. After the check, 200 becomes
    // the byte -56 and 255 becomes -1.
    ArgumentChecks.check(value, "out of range: %s", value shr 8 == 0L)
    return value.toInt().toByte()
}

fun jvmDescriptor(callable: CallableDecl, flags: Int): String {
    val factory = JvmTypeFactory.INSTANCE
    // Bit 0 of flags adds the return type and bit 1 adds the name, so flags 3 gives the full
    // "name(params)return" form.
    val withReturnType = (flags and 1) != 0
    val withName = (flags and 2) != 0
    val builder = StringBuilder()
    if (withName) {
        val name = if (callable is ConstructorDecl) {
            "<init>"
        } else {
            (callable as NamedDecl).getName().asString()
        }
        builder.append(name)
    }
    builder.append("(")
    // An extension receiver is written as the first parameter type, ahead of the value parameters.
    val receiver = callable.extensionReceiver()
    if (receiver != null) {
        builder.append(TypeMapper.map(receiver.type(), MappingMode.DEFAULT, factory))
    }
    for (parameter in callable.valueParameters()) {
        val type = parameter.type()
        builder.append(TypeMapper.map(type, MappingMode.DEFAULT, factory))
    }
    builder.append(")")
    if (withReturnType) {
        if (callable !is ConstructorDecl) {
            val returnType = callable.returnType()
            // A Unit return becomes "V" unless ReturnTypes.needsBoxing says otherwise or the
            // callable is a BoxedReturnDecl. In those cases the mapped type is written instead.
            if (TypeChecks.isType(returnType, BuiltinNames.unit)) {
                val unitReturnType = callable.returnType()
                if (!ReturnTypes.needsBoxing(unitReturnType) && callable !is BoxedReturnDecl) {
                    builder.append("V")
                } else {
                    builder.append(TypeMapper.map(callable.returnType(), MappingMode.DEFAULT, factory))
                }
            } else {
                builder.append(TypeMapper.map(callable.returnType(), MappingMode.DEFAULT, factory))
            }
        } else {
            // Constructors always end in "V". For example, flags 3 on a one-parameter constructor
            // gives "<init>(" + mapped type + ")V".
            builder.append("V")
        }
    }
    return builder.toString()
}

fun qualifiedJvmSignature(member: MemberDecl): String? {
    // The result is null if the member is excluded, has no non-special class owner, or its
    // original is not a FunctionDecl.
    if (!DeclUtils.isExcluded(member)) {
        val owner = member.containingDeclaration()
        val ownerClass = owner as? ClassDecl
        if (ownerClass != null && !ownerClass.getName().isSpecial) {
            val original = member.original()
            val function = original as? FunctionDecl
            if (function != null) {
                val descriptor = jvmDescriptor(function, 3)
                // A Java class mapping for the owner's name takes priority. Otherwise the owner's
                // own internal name is used, and the result reads owner.name(params)return.
                val javaClassId = JavaClassMapping.mapToJava(DeclLookup.qualifiedNameOf(ownerClass).unsafeName)
                val ownerName = if (javaClassId != null) {
                    InternalNames.of(javaClassId)
                } else {
                    TypeMapper.internalNameOf(ownerClass, SharedConstants.internalNameMode)
                }
                return "$ownerName.$descriptor"
            }
        }
    }
    return null
}

fun typeParameterSubstitution(from: ClassDecl, to: ClassDecl): SubstitutionMap {
    from.typeParameters().size
    to.typeParameters().size
    // Type parameters pair by position. If the counts differ, zip keeps only as many pairs as the
    // shorter list.
    val constructors = from.typeParameters().map { it.constructorRef() }
    val projections = to.typeParameters().map { ProjectionRef(it.defaultType()) }
    val map = constructors.zip(projections).toMap()
    return SubstitutionMap(map, 1.toByte())
}

// Escapes bytes like a C string literal, using three-digit octal for non-printable bytes.
fun escapeBytes(bytes: ByteSeq): String {
    // The starting capacity equals the input size, and the builder grows when escapes add
    // characters.
    val builder = StringBuilder(bytes.size())
    var i = 0
    while (i < bytes.size()) {
        val b = bytes.byteAt(i)
        when (b.toInt()) {
            34 -> builder.append("\\\"")
            39 -> builder.append("\\'")
            92 -> builder.append("\\\\")
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            9 -> builder.append("\\t")
            10 -> builder.append("\\n")
            11 -> builder.append("\\v")
            12 -> builder.append("\\f")
            13 -> builder.append("\\r")
            else -> {
                // Bytes are signed, so bytes 128..255 are negative here and take the octal branch.
                if (b >= 32 && b <= 126) {
                    builder.append(b.toInt().toChar())
                } else {
                    builder.append('\\')
                    // For example, byte 0 gives \000 and byte 0xFF gives \377, one digit per 2-,
                    // 3- and 3-bit group.
                    builder.append(((b.toInt() ushr 6 and 3) + 48).toChar())
                    builder.append(((b.toInt() ushr 3 and 7) + 48).toChar())
                    builder.append(((b.toInt() and 7) + 48).toChar())
                }
            }
        }
        i++
    }
    return builder.toString()
}

fun findNullabilityAnnotation(context: TypeContext, wildcard: WildcardType): AnnotationRef? {
    if (wildcard.bound() != null) {
        // Matching goes annotation by annotation, so the first annotation whose name is in the
        // list wins, whatever its position in that list.
        for (annotation in AnnotationSequence(context, wildcard, false)) {
            for (name in NullabilityAnnotations.annotationNames) {
                if (annotation.fqName() == name) {
                    return annotation
                }
            }
        }
        return null
    }
    // Unbounded wildcards reach Errors.unsupported and then yield null.
    Errors.unsupported("Nullability annotations on unbounded wildcards aren't supported")
    return null
}

suspend fun retryWithFallback(state: RetryState, target: RetryTarget, job: CancellableJob, fallback: FallbackAction) {
    // One frame is awaited before the state is probed.
    FrameClocks.of(coroutineContext).awaitFrame(FrameCallback(4.toByte()))
    // withTimeoutOrNull also gives null when the block itself returns null, and that case is
    // handled like a timeout.
    val probeResult = withTimeoutOrNull(1500L, StateTask(17.toByte(), null, state))
    val probed = probeResult != null
    val pendingId = state.pendingId
    var cancelled = false
    if (probed && pendingId != null) {
        val targetResult = withTimeoutOrNull(1500L, SuspendTask(target, pendingId, null, 17.toByte()))
        if (targetResult != null) {
            // If cancelling the job throws, the failure is caught and the fallback path runs.
            cancelled = runCatching { CancellableJob.cancel(job) }.isSuccess
        }
    }
    if (cancelled) {
        return
    }
    val attempts = 3
    // The fallback runs three times, with a frame wait before each run except the first.
    for (attempt in 0 until attempts) {
        if (attempt > 0) {
            FrameClocks.of(coroutineContext).awaitFrame(FrameCallback(5.toByte()))
        }
        fallback.run()
    }
}

fun needsBoxedRemoveParameter(callable: CallableDecl): Boolean {
    // Only a single-parameter method named remove qualifies, and its original owner must be
    // neither a Java class nor a builtin.
    if ((callable as NamedDecl).getName().asString() == "remove" && callable.valueParameters().size == 1 &&
        DeclLookup.resolveOriginal(callable).containingDeclaration() !is JavaOriginClass &&
        !TypeChecks.isBuiltin(callable)
    ) {
        val parameters = callable.original().valueParameters()
        val parameterType = parameters.single().type()
        val mode = MappingMode.DEFAULT
        val factory = JvmTypeFactory.INSTANCE
        val mapped = TypeMapper.map(parameterType, mode, factory)
        val primitive = mapped as? PrimitiveJvmType
        if (primitive?.kind == PrimitiveKind.INT) {
            val overridden = SpecialSignatures.overriddenBuiltin(callable)
            if (overridden != null) {
                val overriddenParameters = overridden.original().valueParameters()
                val overriddenParameterType = overriddenParameters.single().type()
                val overriddenMapped = TypeMapper.map(overriddenParameterType, mode, factory)
                val owner = overridden.containingDeclaration()
                val ownerName = DeclUtils.fqNameOf(owner)
                // The result is true when this remove's parameter maps to primitive int but the
                // overridden MutableCollection member's parameter maps to java/lang/Object, so the
                // two JVM signatures differ.
                if (ownerName == BuiltinNames.mutableCollection.fqName &&
                    overriddenMapped is ObjectJvmType && overriddenMapped.internalName == "java/lang/Object"
                ) {
                    return true
                }
            }
        }
    }
    return false
}

fun requestBuilderFor(uri: Uri): UriRequestBuilder {
    val builder = UriRequestBuilder()
    builder.uri = uri
    return builder
}

fun defaultConfig(): DefaultConfig {
    return DefaultConfig.DEFAULT
}

fun startValue(): Long {
    return ClockValues.START
}

fun isMarkedCallable(declaration: DeclWithData): Boolean {
    // Only a stored true counts. A null or false value gives false.
    return declaration is CallableDecl && declaration.getUserData(DeclDataKeys.MARKER) == true
}

// True once current reaches at least 95% of a positive total.
fun isNearlyComplete(current: Long, total: Long): Boolean {
    // For example, 19 of 20 gives exactly 0.95 and is true. A total of 0 returns false before any
    // division.
    return total > 0L && current.toDouble() / total >= 0.95
}

fun isStrictReportLevel(context: AnalysisContext): Boolean {
    return context.settings.levelFor(NullabilityAnnotations.reportLevelKey) == ReportLevel.STRICT
}

suspend fun runOnMainLooper(player: PlayerHandle, onEvents: EventTask): Nothing {
    // Already on the player's looper, the call listens directly. It never returns normally, so the
    // code below runs only from another thread.
    if (Looper.myLooper() == player.applicationLooper()) {
        listenForEvents(player, onEvents)
    }
    val handler = LooperHandlers.create(player.applicationLooper())
    // Switching to a dispatcher on that looper's handler makes listener registration and removal
    // happen on that looper's thread.
    withContext(handler.asCoroutineDispatcher()) {
        listenForEvents(player, onEvents)
    }
}

suspend fun listenForEvents(player: PlayerHandle, onEvents: TaskBlock): Nothing {
    lateinit var listener: PlayerEventListener
    try {
        // The block runs before the coroutine suspends, so the listener is assigned by the time
        // finally reads it.
        return suspendCancellableCoroutine<Nothing> { continuation ->
            listener = PlayerEventListener(onEvents, continuation)
            // Cancelling the coroutine closes the listener, and the finally block then removes it
            // from the player on every exit.
            continuation.invokeOnCancellation { listener.close() }
            player.addListener(listener)
        }
    } finally {
        player.removeListener(listener)
    }
}

fun mapToJvmType(type: TypeRef): JvmType {
    // A mapping result that is not a JvmType fails with ClassCastException.
    return TypeMapper.map(type, MappingMode.DEFAULT, JvmTypeFactory.INSTANCE) as JvmType
}

suspend fun mouseSelection(
    scope: PointerScope,
    observer: MouseSelectionObserver,
    clickInfo: StatusRecord,
    downEvent: PointerEventData,
) {
    val singleClick = SharedConstants.singleClickAdjustment
    val down = downEvent.changes[0]
    // When bit 0 of metaState is set, the existing selection is extended to the pointer. This
    // requires an enabled state and a layout with coordinates.
    if ((downEvent.metaState and 1) != 0) {
        val position = down.position
        val state = observer.state as SelectionState
        val layout = state.layoutHolder
        val started: Boolean
        if (layout != null && layout.coordinates() != null && state.isEnabled()) {
            state.dragIndex = -1
            val job = state.dragJob
            if (job != null) {
                // Any running drag job is cancelled before the selection is updated, so two jobs
                // do not drive it at once.
                CancellableJob.cancel(job)
            }
            observer.updateSelection(state.textValue(), position, false, SharedConstants.singleClickAdjustment)
            started = true
        } else {
            started = false
        }
        if (!started) {
            return
        }
        try {
            down.consume()
            val dragged = PointerGestures.drag(scope, down.id, ExtendDragCallback(observer, 4.toByte()))
            if (dragged) {
                val changes = scope.node.currentEvent.changes
                val size = changes.size
                for (index in 0 until size) {
                    val change = changes[index]
                    if (PointerChanges.positionChanged(change)) {
                        change.consume()
                    }
                }
            }
        } finally {
            // finishSelection runs whether the drag completes, fails or is cancelled.
            observer.finishSelection()
        }
        return
    }
    val clickCount = clickInfo.count
    // A count of 1 uses the single-click adjustment, 2 uses double-click, and any other count,
    // including 0, uses multi-click.
    val adjustment = if (clickCount != 1) {
        if (clickCount != 2) SharedConstants.multiClickAdjustment else SharedConstants.doubleClickAdjustment
    } else {
        singleClick
    }
    val position = down.position
    val state = observer.state as SelectionState
    val started: Boolean
    // A new selection needs an enabled state, non-empty text and layout coordinates. Otherwise
    // nothing happens.
    if (state.isEnabled() && state.textValue().annotatedText.text.length != 0 &&
        state.layoutHolder?.coordinates() != null
    ) {
        val job = state.dragJob
        if (job != null) {
            CancellableJob.cancel(job)
        }
        state.dragStartPosition = position
        state.dragIndex = -1
        state.setSelecting(true)
        val range = observer.updateSelection(state.textValue(), state.dragStartPosition, true, adjustment)
        // For double and further clicks, the initial range is stored and multiClick is set for
        // SelectDragCallback to use.
        if (clickCount >= 2) {
            observer.multiClick = true
            observer.lastRange = RangeValue(range)
        }
        started = true
    } else {
        started = false
    }
    if (!started) {
        return
    }
    try {
        val consumeMoves = BooleanHolder()
        // The holder is shared with the callback. Its final value decides whether moved changes of
        // the last event are consumed.
        consumeMoves.value = adjustment != singleClick
        val dragged = PointerGestures.drag(
            scope,
            down.id,
            SelectDragCallback(observer, adjustment, consumeMoves, 16.toByte()),
        )
        if (dragged && consumeMoves.value) {
            val changes = scope.node.currentEvent.changes
            val size = changes.size
            for (index in 0 until size) {
                val change = changes[index]
                if (PointerChanges.positionChanged(change)) {
                    change.consume()
                }
            }
        }
    } finally {
        observer.finishSelection()
    }
}

fun outputEvent(subtitle: TimedSubtitle, index: Int, output: ValueConsumer) {
    val startTimeUs = subtitle.eventTime(index)
    val cues = subtitle.cuesAt(startTimeUs)
    if (!cues.isEmpty()) {
        // The last event has no following time to end it, so when it has cues it reaches
        // StateChecks.fail and emits nothing.
        if (index == subtitle.eventTimeCount() - 1) {
            StateChecks.fail()
            return
        }
        val durationUs = subtitle.eventTime(index + 1) - subtitle.eventTime(index)
        // Events with no cues, or with a zero or negative duration, emit nothing.
        if (durationUs > 0L) {
            output.accept(TimedCues(startTimeUs, durationUs, cues))
        }
    }
}

// Packs four 15-bit components into a long (c0 lowest) and sets the top bit.
fun packComponents(c0: Int, c1: Int, c2: Int, c3: Int): Long {
    // For example, c0 = 1 and c1 = 2 give 1 | (2 shl 15) = 65537 in the low bits, plus
    // Long.MIN_VALUE. Bits above 15 in any component are masked off.
    return ((c1 and 0x7fff).toLong() shl 15) or (c0 and 0x7fff).toLong() or
        ((c2 and 0x7fff).toLong() shl 30) or ((c3 and 0x7fff).toLong() shl 45) or Long.MIN_VALUE
}

@Throws(ProtocolException::class)
fun parseStatusLine(statusLine: String): StatusRecord {
    val isHttp1 = statusLine.startsWith("HTTP/1.", false)
    var protocol = HttpProtocol.HTTP_1_0
    val http11 = HttpProtocol.HTTP_1_1
    val codeStart: Int
    if (isHttp1) {
        codeStart = 9
        // "HTTP/1.x" must be followed by a space at index 8, and the minor digit may only be 0 or
        // 1.
        if (statusLine.length < 9 || statusLine[8] != ' ') {
            throw ProtocolException("Unexpected status line: " + statusLine)
        }
        val minorVersion = statusLine[7].code - 48
        if (minorVersion != 0) {
            if (minorVersion != 1) {
                throw ProtocolException("Unexpected status line: " + statusLine)
            }
            protocol = http11
        }
    } else if (statusLine.startsWith("ICY ", false)) {
        // ICY lines keep HTTP_1_0, while SOURCETABLE lines count as HTTP_1_1. Each prefix places
        // the three-digit code at a different offset.
        codeStart = 4
    } else {
        if (!statusLine.startsWith("SOURCETABLE ", false)) {
            throw ProtocolException("Unexpected status line: " + statusLine)
        }
        codeStart = 12
        protocol = http11
    }
    val codeEnd = codeStart + 3
    if (statusLine.length < codeEnd) {
        throw ProtocolException("Unexpected status line: " + statusLine)
    }
    val code = statusLine.substring(codeStart, codeEnd).toIntOrNull()
        ?: throw ProtocolException("Unexpected status line: " + statusLine)
    val message: String
    // A space must separate the code from any message. So "HTTP/1.1 200 OK" gives HTTP_1_1, 200
    // and "OK", while "ICY 200" gives an empty message.
    if (statusLine.length > codeEnd) {
        if (statusLine[codeEnd] != ' ') {
            throw ProtocolException("Unexpected status line: " + statusLine)
        }
        message = statusLine.substring(codeStart + 4)
    } else {
        message = ""
    }
    return StatusRecord(protocol, code, message, 8.toByte())
}

fun rememberPresentationState(player: PlayerHandle, composer: ComposerHandle): PresentationStateHolder {
    if (CompositionTracing.isTraceInProgress()) {
        CompositionTracing.traceEventStart(
            "androidx.media3.ui.compose.state.rememberPresentationState (PresentationState.kt:50)",
        )
    }
    // Composer slots are read in a fixed order: holder, listen task, reset task. That order must
    // stay the same on every composition.
    var stateValue = composer.rememberedValue()
    val empty = CompositionSlots.EMPTY
    if (stateValue == empty) {
        val created = PresentationStateHolder()
        stateValue = created
        // The holder is created and bound to the player only the first time this slot is empty.
        created.bindPlayer(player)
        composer.updateRememberedValue(stateValue)
    }
    val state = stateValue as PresentationStateHolder
    val listenChanged = composer.changed(state) or composer.changed(player)
    var listenTask = composer.rememberedValue()
    // The listen task is rebuilt when the holder or the player changes, and its effect is launched
    // keyed on the player.
    if (listenChanged || listenTask == empty) {
        listenTask = SuspendTask(state, player, null, 15.toByte())
        composer.updateRememberedValue(listenTask)
    }
    Effects.launch(listenTask as TaskBlock, composer, player)
    val effectKey = false
    val stateChanged = composer.changed(state)
    // The reset task is rebuilt only when the holder changes, because the false flag is constant.
    // Its effect uses the constant key false.
    val resetChanged = composer.changedFlag(false) or stateChanged
    var resetTask = composer.rememberedValue()
    if (resetChanged || resetTask == empty) {
        resetTask = ResetTask(9.toByte(), null, state)
        composer.updateRememberedValue(resetTask)
    }
    Effects.launch(resetTask as TaskBlock, composer, effectKey)
    if (CompositionTracing.isTraceInProgress()) {
        CompositionTracing.traceEventEnd()
    }
    return state
}
