/*
 * Implements three separate suspend lambdas in one class, chosen by the id each constructor sets:
 * a delayed program load into view-model state, the removal of a live sync entry, and the copy of
 * a response body into a download sink. invoke builds a fresh copy through create, which carries
 * over the captured constructor values, and then runs invokeSuspend on that copy. invokeSuspend is
 * a resumable state machine. zIndex records where to continue, and the other var fields hold the
 * values that must survive each suspension.
 */
package unnamed

class MediaSyncCoroutine : SuspendLambda, SuspendFunction2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine, 0 on a fresh instance. It is set before each suspending
     * call so the next invokeSuspend continues after that call.
     */
    @JvmField
    var zIndex: Byte = 0

    /**
     * Saved across suspension: the pending state in variant 0, the path of the stopped sync in
     * variant 1, and the byte channel in variant 2.
     */
    @JvmField
    var scale: Any? = null

    /**
     * Variant selector fixed by the constructor as 0, 1 or 2. invoke, create and invokeSuspend
     * treat any value other than 0 or 1 as variant 2.
     */
    @JvmField
    val id: Byte

    /**
     * Delay in milliseconds for variant 0, live id for variant 1, and running byte total for
     * variant 2.
     */
    @JvmField
    var cachedSize: Long = 0

    /**
     * View model in variant 0, fetched entry list in variant 1, and 64 KiB read buffer in variant
     * 2.
     */
    @JvmField
    var canvas: Any? = null

    /**
     * Channel id in variant 0. In variants 1 and 2, create stores the lambda's receiver here, and
     * later steps clear it once it is no longer read.
     */
    @JvmField
    var height: Any? = null

    /**
     * Captured constructor value, depending on id: the since timestamp, the PlaylistCache, or the
     * DownloadSink.
     */
    @JvmField
    val playlistId: Any?

    constructor(
        delayMillis: Long,
        viewModel: PlayerViewModel,
        channel: ChannelId,
        since: Long?,
        completion: Continuation<*>?,
    ) : super(2, completion) {
        id = 0
        cachedSize = delayMillis
        canvas = viewModel
        height = channel
        playlistId = since
    }

    constructor(
        cache: PlaylistCache,
        liveId: Long,
        completion: Continuation<*>?,
    ) : super(2, completion) {
        id = 1
        playlistId = cache
        cachedSize = liveId
    }

    constructor(
        sink: DownloadSink,
        completion: Continuation<*>?,
    ) : super(2, completion) {
        id = 2
        playlistId = sink
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.id
        val unit = UnitValue.INSTANCE
        // Branches 0 and 1 are the same. Variant 2 differs only in casting its receiver to
        // ResponseScope.
        return when (variant.toInt()) {
            0 -> {
                val scope = p1 as CoroutineScope
                (create(p2 as Continuation<*>, scope) as MediaSyncCoroutine).invokeSuspend(unit)
            }

            1 -> {
                val scope = p1 as CoroutineScope
                (create(p2 as Continuation<*>, scope) as MediaSyncCoroutine).invokeSuspend(unit)
            }

            else -> {
                val response = p1 as ResponseScope
                (create(p2 as Continuation<*>, response) as MediaSyncCoroutine).invokeSuspend(unit)
            }
        }
    }

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        val variant = this.id
        val captured = this.playlistId
        return when (variant.toInt()) {
            // Variant 0 ignores the receiver value, and the copy gets the same delay, view model,
            // channel and timestamp.
            0 -> MediaSyncCoroutine(cachedSize, canvas as PlayerViewModel, this.height as ChannelId, captured as Long?, completion)

            1 -> {
                val coroutine = MediaSyncCoroutine(captured as PlaylistCache, cachedSize, completion)
                coroutine.height = value
                coroutine
            }

            else -> {
                val coroutine = MediaSyncCoroutine(captured as DownloadSink, completion)
                coroutine.height = value
                coroutine
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.id
        val unit = UnitValue.INSTANCE
        val captured = this.playlistId
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            // Waits, then loads the program data into the view model state.
            0 -> {
                // Label 0 starts the delay, label 1 resumes after the delay, and label 2 resumes
                // with the loaded data.
                val label = this.zIndex.toInt()
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            // The state was saved in scale before the load suspended, so it can be
                            // restored here.
                            val pendingState = this.scale as MutableValue
                            Results.throwOnFailure(result)
                            val resumed = result
                            pendingState.emitValue(resumed)
                            return unit
                        }
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val delayMillis = this.cachedSize
                    this.zIndex = 1
                    // When the delay finishes without suspending, control falls straight through
                    // to the load below.
                    if (Delays.delay(delayMillis, this) === suspended) {
                        return suspended
                    }
                }
                val viewModel = this.canvas as PlayerViewModel
                val state = viewModel.programState
                val loader = viewModel.programLoader
                val channel = this.height as ChannelId
                val sourceId = channel.sourceId
                val itemId = channel.itemId
                val since = captured as Long
                // The state is saved before loading so that label 2 can emit the result after
                // resuming.
                this.scale = state
                this.zIndex = 2
                val loaded = loader.load(sourceId, itemId, since, this)
                if (loaded === suspended) {
                    return suspended
                }
                state.emitValue(loaded)
                return unit
            }

            // Stops the live sync, removes its entry and file, and reselects the first entry if it was selected.
            1 -> {
                val liveId = this.cachedSize
                val cache = captured as PlaylistCache
                val selection = cache.selection
                val entries = cache.entries
                val label = this.zIndex.toInt()
                var path: String? = null
                var listResult: Any? = null
                val list: List<*>
                val firstResult: Any?
                if (label == 5) {
                    Results.throwOnFailure(result)
                    return unit
                }
                // Valid resume points are 0 through 5. Any other label means the coroutine was
                // resumed without being started.
                if (label < 0 || label > 4) {
                    Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0 || label == 1) {
                    if (label == 0) {
                        Results.throwOnFailure(result)
                        val scheduler = cache.syncScheduler
                        // Cancels both the one-shot and the periodic unique work for this id, plus
                        // its alarm. For example, id 7 cancels "sync-live-7" and
                        // "sync-live-periodic-7".
                        IoCalls.cancelUniqueWork(scheduler.workManager(), "sync-live-" + liveId)
                        IoCalls.cancelUniqueWork(scheduler.workManager(), "sync-live-periodic-" + liveId)
                        scheduler.alarms.cancel(liveId)
                    }
                    // A failure from stopLiveSync is caught and turned into a null path, so the
                    // entry is still deleted afterwards.
                    val stopResult: Any = try {
                        val stopped: Any?
                        if (label == 0) {
                            this.height = null
                            this.scale = null
                            this.zIndex = 1
                            stopped = cache.stopLiveSync(liveId, this)
                            if (stopped === suspended) {
                                return suspended
                            }
                        } else {
                            Results.throwOnFailure(result)
                            stopped = result
                        }
                        stopped as String
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                    path = (if (stopResult is ResultFailure) null else stopResult) as String?
                    this.height = null
                    this.scale = path
                    this.zIndex = 2
                    val dao = entries as EntryDaoImpl
                    // Deletes the entry on the DAO's context. The result is only checked for
                    // suspension.
                    val removed = Builders.withContext(dao.context, DeleteEntryBlock(dao, liveId, null), this)
                    if ((if (removed !== suspended) unit else removed) === suspended) {
                        return suspended
                    }
                } else if (label == 2) {
                    path = this.scale as String?
                    Results.throwOnFailure(result)
                }
                // The steps cascade: each later block runs for its own resume label and also for
                // every earlier label that fell through to it.
                if (label <= 2) {
                    // Removes the in-memory sync and deletes the stopped sync's file only when
                    // stopLiveSync returned a path.
                    cache.activeSyncs.remove(liveId)
                    if (path != null) {
                        cache.files.delete(path)
                    }
                    cache.notifyChanged()
                    this.height = null
                    this.scale = null
                    this.zIndex = 3
                    listResult = entries.getAll(this)
                    if (listResult === suspended) {
                        return suspended
                    }
                } else if (label == 3) {
                    Results.throwOnFailure(result)
                    listResult = result
                }
                if (label <= 3) {
                    list = listResult as List<*>
                    val selectedIds = selection.selectedId
                    this.height = null
                    this.scale = null
                    // The list is kept in canvas so that label 4 can still read it after first()
                    // resumes.
                    this.canvas = list
                    this.zIndex = 4
                    firstResult = Flows.first(selectedIds, this)
                    if (firstResult === suspended) {
                        return suspended
                    }
                } else {
                    list = this.canvas as List<*>
                    Results.throwOnFailure(result)
                    firstResult = result
                }
                val selectedId = firstResult as Long?
                if (selectedId == null || selectedId.toLong() != liveId) {
                    return unit
                }
                // With an empty list, firstId is null, so the selection is cleared.
                val first = Lists.firstOrNull(list) as SyncEntry?
                val firstId: Long? = if (first != null) first.id else null
                this.height = null
                this.scale = null
                this.canvas = null
                this.zIndex = 5
                if (selection.setSelectedId(firstId, this) !== suspended) {
                    return unit
                }
                return suspended
            }

            // Copies the response body to the sink in 64 KiB chunks and fails above 512 MiB.
            else -> {
                val label = this.zIndex.toInt()
                var total: Long
                val buffer: ByteArray
                val channel: ByteChannel
                var readResult: Any? = null
                var pendingRead = true
                if (label != 0) {
                    if (label != 1) {
                        // Label 2 resumes with a read count. Label 3 resumes after a write, and
                        // pendingRead stays true so that the next read is issued.
                        if (label == 2) {
                            total = this.cachedSize
                            buffer = this.canvas as ByteArray
                            channel = this.scale as ByteChannel
                            Results.throwOnFailure(result)
                            readResult = result
                            pendingRead = false
                        } else {
                            if (label != 3) {
                                Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            total = this.cachedSize
                            buffer = this.canvas as ByteArray
                            channel = this.scale as ByteChannel
                            Results.throwOnFailure(result)
                        }
                    } else {
                        Results.throwOnFailure(result)
                        val opened = result
                        channel = opened as ByteChannel
                        buffer = ByteArray(65536)
                        total = 0L
                    }
                } else {
                    Results.throwOnFailure(result)
                    val response = this.height as ResponseScope
                    val mode = DownloadLimits.mode
                    // Throws if the call's coroutine is no longer active, before the body channel
                    // is opened.
                    Contexts.ensureActive(response.call().coroutineContext)
                    this.height = null
                    this.zIndex = 1
                    val opened = Responses.bodyAsChannel(response, this)
                    if (opened === suspended) {
                        return suspended
                    }
                    channel = opened as ByteChannel
                    buffer = ByteArray(65536)
                    total = 0L
                }
                // A read is issued here at the start and after each completed write. Label 2 skips
                // this because its read count has already arrived.
                if (pendingRead) {
                    val length = buffer.size
                    this.height = null
                    this.scale = channel
                    this.canvas = buffer
                    this.cachedSize = total
                    this.zIndex = 2
                    readResult = IoCalls.readAvailable(channel, buffer, length, this)
                    if (readResult === suspended) {
                        return suspended
                    }
                }
                // A negative count marks the end of the channel. Each chunk is added to total
                // before it is written. For example, 8192 full 64 KiB chunks make exactly
                // 536870912 and still pass, while one more byte throws.
                do {
                    val count = (readResult as Number).toInt()
                    if (count < 0) {
                        return unit
                    }
                    total += count.toLong()
                    if (total > 536870912L) {
                        throw DownloadTooLargeException(536870912L)
                    }
                    val sink = captured as DownloadSink
                    this.height = null
                    this.scale = channel
                    this.canvas = buffer
                    this.cachedSize = total
                    this.zIndex = 3
                    // If the write suspends, the loop exits and returns suspended. The resume at
                    // label 3 then issues the next read.
                    if (sink.write(buffer, count, this) === suspended) {
                        break
                    }
                    val length = buffer.size
                    this.height = null
                    this.scale = channel
                    this.canvas = buffer
                    this.cachedSize = total
                    this.zIndex = 2
                    // A read that completes immediately keeps the loop going without returning.
                    readResult = IoCalls.readAvailable(channel, buffer, length, this)
                } while (readResult !== suspended)
                return suspended
            }
        }
    }
}
