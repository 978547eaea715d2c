/*
 * Collects values with behaviour picked by the kind byte, while owner, extra and collector are
 * loosely typed and cast inside each branch of emit. Kinds 0 and 1 keep a running result in a
 * FileRef, writing each new result back and emitting it downstream. Kind 2 routes id events to
 * handlers, and kind 3 queries a repository with a range. Kind 4 sorts schedule items into
 * sections, and any other kind runs the value in an execution context.
 */
package unnamed

class FlowTransform2 : ValueCollector {
    /**
     * This sets kind 5, which falls into the else branch of emit, so the value runs in this
     * context through the wrapped BackgroundJob.
     */
    constructor(collector: ValueCollector, context: ExecutionContext) {
        this.kind = 5
        this.owner = context
        this.extra = CommonUtils.contextElements(context)
        this.collector = BackgroundJob(25.toByte(), null, collector)
    }

    constructor(owner: Any?, extra: Operation, collector: Any?, kind: Byte) {
        this.kind = kind
        this.owner = owner
        this.extra = extra
        this.collector = collector
    }

    constructor(collector: ValueCollector, owner: Any?, extra: Any?, kind: Byte) {
        this.kind = kind
        this.collector = collector
        this.owner = owner
        this.extra = extra
    }

    private val kind: Byte
    private val owner: Any?
    private val extra: Any?
    private val collector: Any?

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val ref = owner as FileRef
                val current = ref.value
                // The first value is taken as is; later ones are combined with the previous result
                ref.value = if (current === Markers.UNSET) value else (extra as suspend (Any?, Any?) -> Any?)(current, value)
                (collector as ValueCollector).emit(ref.value)
            }

            // Unlike kind 0 there is no UNSET check, so the FileRef's value is passed to the fold
            // unchanged on the first emit.
            1 -> {
                val ref = owner as FileRef
                ref.value = (extra as FoldOperation).apply(ref.value, value)
                (collector as ValueCollector).emit(ref.value)
            }

            2 -> {
                val event = value as IdEvent
                if (event is SingleIdEvent) {
                    val id = event.id
                    // FETCH goes to owner's handler and prefers a non-null alternateId, so id 7
                    // with alternateId 9 handles 9; every other kind passes id to extra's handler.
                    when (event.kind) {
                        EventKind.FETCH -> {
                            val alternate = event.alternateId
                            (owner as IdHandler).handle(alternate ?: id)
                        }
                        else -> (extra as IdHandler).handle(id)
                    }
                } else if (event is IdPairEvent) {
                    (collector as (Long, Long) -> Any?)(event.sourceId, event.targetId)
                } else {
                    // Any IdEvent that is neither a single nor a pair event throws.
                    throw NoWhenBranchMatchedException()
                }
            }

            3 -> {
                val downstream = collector as ValueCollector
                val flag = value as Boolean
                val repository = (owner as LiveViewModel).repository
                val range = extra as RangeKey
                // The matching ids are deduplicated by toSet and emitted together with the
                // incoming flag.
                val ids = repository.query(range.start, range.end)
                downstream.emit(Item(ids.toSet(), flag))
            }

            4 -> {
                val items = extra as List<*>
                val downstream = collector as ValueCollector
                val map = value as Map<*, *>
                val id = (owner as SourceItem).id
                // An item whose status is none of these three statuses appears in no section.
                val liveNow = CommonUtils.toImmutable(items.filter { (it as ScheduleItem).status == LiveStatus.LIVE_NOW })
                val startingSoon = CommonUtils.toImmutable(items.filter { (it as ScheduleItem).status == LiveStatus.STARTING_SOON })
                val laterToday = CommonUtils.toImmutable(items.filter { (it as ScheduleItem).status == LiveStatus.LATER_TODAY })
                downstream.emit(ScheduleSections(id, liveNow, startingSoon, laterToday, map))
            }

            else -> ContextRunner.runInContext(owner as ExecutionContext, value, extra, collector as BackgroundJob)
        }
    }
}
