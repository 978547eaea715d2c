/*
 * Runs one of seventeen suspend tasks, chosen by the id byte given at construction: invoke
 * switches on id and hands off to one private handler per case, and any id outside 0 to 16 falls
 * through to the foreground-work path. The handlers share no state beyond the three fields, which
 * each branch casts to the types it expects. A wrong or null value therefore fails only when
 * invoke runs, not at construction. Some branches also cast the invoke argument to a collector,
 * scope or writer scope. Every branch except 2, 7 and the default returns Unit; those three return
 * what their callee returns.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.os.Build
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * Suspend block whose work is picked by [id]; the values it works on are held in
 * [first], [second] and [third].
 */
class SuspendWorker : suspend (Any?) -> Any? {
    /**
     * Selects the branch in invoke. It is widened with toInt, so a negative byte matches no case
     * and goes to the default branch.
     */
    @JvmField val id: Byte
    /**
     * Set by every constructor; together with id it is the only field that cannot be reassigned.
     */
    @JvmField val third: Any?
    @JvmField var first: Any? = null
    /**
     * Stays null when the two-argument constructor is used, so a branch that casts it to a
     * non-null type throws for such an instance.
     */
    @JvmField var second: Any? = null

    /**
     * Fills all four fields; this is the only constructor that sets first.
     */
    constructor(first: Any?, second: Any?, third: Any?, id: Byte) {
        this.id = id
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Leaves first at null, so branches that cast first to a non-null type cannot be driven by an
     * instance made here.
     */
    constructor(second: Any?, third: Any?, id: Byte) {
        this.id = id
        this.second = second
        this.third = third
    }

    /**
     * Sets only id and third; first and second stay null.
     */
    constructor(id: Byte, third: Any?) {
        this.id = id
        this.third = third
    }

    /**
     * The argument p1 is read only by branches 1, 9, 11, 14 and 15, each of which casts it to the
     * type it needs; the other branches ignore it.
     */
    override suspend fun invoke(p1: Any?): Any? = when (id.toInt()) {
        0 -> loadImage()
        1 -> emitItems(p1 as FlowCollector<Any?>)
        2 -> (second as FileShareViewModel).shareFile(third as FileShareRequest)
        3 -> loadQrCodes()
        4 -> addToNewGroup()
        5 -> openLiveStream()
        6 -> toggleFavorite()
        7 -> (third as PhoneOnboardingViewModel).startPhoneUpload()
        8 -> uploadPlaylist()
        9 -> copyChannel(p1 as ChannelWriterScope)
        10 -> handleLoadStates()
        11 -> emitHasSeveralSources(p1 as FlowCollector<Any?>)
        12 -> downloadSegments()
        13 -> reportPlayback()
        14 -> runWithJob(p1 as CoroutineScope)
        15 -> runAfterJob(p1)
        16 -> runWithCleanup()
        else -> runForegroundWork()
    }

    /**
     * Publishes exactly one state to the painter. With a preview handler, the request is updated
     * with true and the handler's result goes straight to updateState. Otherwise the request is
     * updated with false, executed by the image loader, and the result wrapped as a success or
     * failure state.
     */
    private suspend fun loadImage(): Any? {
        val input = third as ImageLoadInput
        val painter = second as ImageLoadPainter
        val previewHandler = painter.previewHandler
        if (previewHandler != null) {
            val request = painter.updateRequest(input.request, true)
            painter.updateState(previewHandler.handle(input.imageLoader, request))
            return Unit
        }
        val request = painter.updateRequest(input.request, false)
        // Only ImageSuccess and ImageFailure are handled; any other result type throws
        // NoWhenBranchMatchedException before updateState is reached.
        val state = when (val result = input.imageLoader.execute(request)) {
            is ImageSuccess -> PainterSuccess(toPainter(result.image, result.request.context), result)
            is ImageFailure -> {
                val image = result.image
                // A failure without an image still produces a failure state, with a null painter.
                PainterFailure(if (image != null) toPainter(image, result.request.context) else null, result)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        painter.updateState(state)
        return Unit
    }

    /**
     * The whole list is loaded and the task started before anything is emitted, so the collector
     * sees items only after start returns, in list order.
     */
    private suspend fun emitItems(collector: FlowCollector<Any?>): Any? {
        val source = third as ItemSource
        val items = (source.loader as ItemLoader).loadAll() as List<*>
        (source.task as StartableTask).start()
        for (item in items) {
            collector.emit(item)
        }
        return Unit
    }

    /**
     * The two QR images are built one after the other on the IO dispatcher. The second holder is
     * written only after the first build finishes, and stays untouched if the first build throws.
     */
    private suspend fun loadQrCodes(): Any? {
        val primary = second as ValueHolder
        primary.value = withContext(
            Dispatchers.IO,
            QrBuilder(2, null, 3) as suspend CoroutineScope.() -> Any?
        ) as QrImage
        val secondary = third as ValueHolder
        secondary.value = withContext(
            Dispatchers.IO,
            QrBuilder(2, null, 4) as suspend CoroutineScope.() -> Any?
        ) as QrImage
        return Unit
    }

    /**
     * Creates a group named by third for the channel's source, adds the channel to it, then
     * increments changeCount so observers of that value see a new number.
     */
    private suspend fun addToNewGroup(): Any? {
        val channel = second as ChannelId
        val viewModel = first as PlayerViewModel
        try {
            val groupId = viewModel.repository.createGroup(channel.sourceId, third as String)
            viewModel.repository.addToGroup(groupId, channel.sourceId, channel.channelId)
            viewModel.changeCount.value = viewModel.changeCount.value + 1
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLog.logger.log(e.javaClass.simpleName)
        }
        return Unit
    }

    /**
     * Selects the live stream whose id equals third and resolves its URL. It returns early,
     * changing nothing, when the service reports unavailable, third is null, no stream matches, or
     * the listing has no id.
     */
    private suspend fun openLiveStream(): Any? {
        val viewModel = second as PlayerViewModel
        try {
            if (!(viewModel.streamService.isAvailable().first() as Boolean)) {
                return Unit
            }
            val name = third as String? ?: return Unit
            val stream = (viewModel.listing.value as LiveListing).streams
                .firstOrNull { (it as LiveStream).id == name } as LiveStream? ?: return Unit
            val listingId = (viewModel.listing.value as LiveListing).id ?: return Unit
            viewModel.selectedStream.value = stream
            val streamUrl = viewModel.streamUrl
            // The URL is reset before resolve runs, so the previous stream's URL is no longer
            // exposed while the new one is pending.
            streamUrl.value = null
            streamUrl.value = viewModel.streamService.resolve(listingId, "live", stream.id)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLog.logger.log(e.javaClass.simpleName)
            // On failure the selection is cleared too. If resolve was the call that threw, the URL
            // stays null from the earlier reset.
            viewModel.selectedStream.value = null
        }
        return Unit
    }

    /**
     * Stores the negation of the current favourite flag. When the DAO returns null, the
     * favoriteMode preference supplies the starting value: with mode 1 the channel counts as a
     * favourite, so false is stored; with any other mode true is stored.
     */
    private suspend fun toggleFavorite(): Any? {
        val channel = third as ChannelId
        val viewModel = second as PlayerViewModel
        try {
            val favorite = viewModel.repository.channelDao
                .isFavorite(channel.sourceId, channel.channelId, "live") as Boolean?
            val favoriteByDefault = (viewModel.preferences.favoriteMode.first() as Number).toInt() == 1
            viewModel.repository.setFavorite(channel.sourceId, channel.channelId, !(favorite ?: favoriteByDefault))
            viewModel.changeCount.value = viewModel.changeCount.value + 1
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLog.logger.log(e.javaClass.simpleName)
        }
        return Unit
    }

    /**
     * Moves uploadState through its statuses: NO_NETWORK when no local address is found, FAILED
     * when the server cannot start, and WAITING with URL and QR code while serving. It becomes
     * EXPIRED after the wait if it is still waiting.
     */
    private suspend fun uploadPlaylist(): Any? {
        val provider = third as ResourceProvider
        val context = provider.context
        val state = provider.uploadState
        val address = withContext(
            Dispatchers.IO,
            AddressLookup(2, null, 5) as suspend CoroutineScope.() -> Any?
        ) as LocalAddress?
        if (address == null) {
            state.value = M3uUploadState(M3uUploadStatus.NO_NETWORK)
            return Unit
        }
        // Failures from mkdirs are swallowed, so the server is built with this directory whether
        // or not it could be created.
        val dir = File(context.cacheDir, "m3u-upload")
        try {
            dir.mkdirs()
        } catch (e: Throwable) {
        }
        val server = UploadServer(
            address, deviceProfile(context), UploadHandler(6, null, provider), null, null, null,
            UploadFileTarget(dir, 2), provider::onFileUploaded, 248
        )
        // Stored on the provider before starting, so the later stopServer call in this method can
        // reach it.
        provider.server = server
        val baseUrl = try {
            withContext(
                Dispatchers.IO,
                ServerStartTask(server, null, 3) as suspend CoroutineScope.() -> Any?
            ) as String
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLog.logger.log(e.javaClass.simpleName)
            state.value = M3uUploadState(M3uUploadStatus.FAILED)
            return Unit
        }
        // The URL shown to the user is the base URL returned by the start task with /m3u appended.
        val url = "$baseUrl/m3u"
        val qrCode = withContext(
            Dispatchers.Default,
            QrCodeTask(url, null, 3) as suspend CoroutineScope.() -> Any?
        ) as QrImage
        state.value = M3uUploadState(M3uUploadStatus.WAITING, url, qrCode)
        // The upload link stays valid for five minutes.
        delay(300000L)
        // The server is stopped once the wait ends. The EXPIRED check replaces only WAITING, so
        // any other status set during the wait is kept.
        provider.stopServer()
        if ((state.value as M3uUploadState).status == M3uUploadStatus.WAITING) {
            state.value = M3uUploadState(M3uUploadStatus.EXPIRED)
        }
        return Unit
    }

    /**
     * Copies the byte source into the writer's channel, then flushes and closes the channel.
     * Closing happens only after copy returns normally.
     */
    private suspend fun copyChannel(scope: ChannelWriterScope): Any? {
        val source = second as ByteSource
        val context = third as TransferContext
        ChannelCopier(context, source, scope.channel, 8193L).copy(true)
        scope.channel.flushAndClose()
        return Unit
    }

    /**
     * Applies one paging event to the presenter. A ChannelCache event replaces the list with a
     * single page built from its data, and a REFRESH insert replaces it with the event's pages.
     * Other inserts and drops change the page store step by step and update load states. A
     * LoadStatesEvent only merges load states.
     */
    private suspend fun handleLoadStates(): Any? {
        val event = first as AnyArray
        val presenter = second as PagePresenter
        when {
            event is ChannelCache -> presenter.presentNewList(
                listOf(TransformedPage(0, event.data)), 0, 0, false, null, null,
                (third as PagingSnapshot).hintReceiver
            )
            event is InsertEvent && event.loadType == LoadKind.REFRESH -> presenter.presentNewList(
                event.pages, event.placeholdersBefore, event.placeholdersAfter, true,
                event.sourceStates, event.mediatorStates, (third as PagingSnapshot).hintReceiver
            )
            event is InsertEvent -> {
                // When a getItem call is flagged as running, the coroutine yields once, giving
                // that call a chance to finish before the page store changes.
                if (presenter.inGetItem.value as Boolean) {
                    yield()
                }
                presenter.pageStore.processEvent(event)
                val tracker = presenter.updateTracker
                // The tracker's flow is refreshed from its source right after the store changes,
                // so it reflects the new pages.
                tracker.flow.value = tracker.source.current()
                val collection = presenter.loadStates
                val stateFlow = collection.mutableState as MutableStateFlow<Any?>
                // Compare-and-set loop: the merge is recomputed from the latest value and retried
                // if another writer changed it in between. Listeners run only after a successful
                // change, and not at all when the merge yields an equal state.
                while (true) {
                    val previous = stateFlow.value
                    val next = mergeLoadStates(previous as MergedLoadStates, event.sourceStates, event.mediatorStates)
                    if (previous == next) {
                        break
                    }
                    if (!stateFlow.compareAndSet(previous, next)) {
                        continue
                    }
                    for (listener in collection.listeners as Iterable<(Any?) -> Any?>) {
                        listener(next)
                    }
                    break
                }
                // Once the merge above has run, the flow must hold a state; a null here is treated
                // as an error and throws.
                val sourceStates = (presenter.loadStates.stateFlow.value as MergedLoadStates?)?.source
                    ?: throw IllegalStateException(
                        "PagingDataPresenter.combinedLoadStatesCollection.stateFlow should not hold null CombinedLoadStates after Insert event."
                    )
                // End-reached counts only for the direction of the insert: PREPEND checks the
                // prepend state and APPEND the append state. Any other load type never counts as
                // end reached.
                val endReached = event.loadType == LoadKind.PREPEND && sourceStates.prepend.endReached ||
                    event.loadType == LoadKind.APPEND && sourceStates.append.endReached
                // The check on all returns true for an empty page list, so an insert that carries
                // no pages counts as empty.
                val pagesEmpty = event.pages.all { (it as TransformedPage).data.isEmpty() }
                if (endReached) {
                    presenter.lastAccessUnfulfilled = false
                } else if (presenter.lastAccessUnfulfilled || pagesEmpty) {
                    val store = presenter.pageStore
                    // The last accessed index is satisfied when it lies from placeholdersBefore up
                    // to, but not including, placeholdersBefore + dataCount. With 10 placeholders
                    // and 5 loaded items, that is indices 10 through 14. Empty pages never satisfy it.
                    if (!pagesEmpty && presenter.lastAccessedIndex >= store.placeholdersBefore &&
                        presenter.lastAccessedIndex < store.placeholdersBefore + store.dataCount
                    ) {
                        // The last accessed item is loaded now, no further hint is needed.
                        presenter.lastAccessUnfulfilled = false
                    } else {
                        // Sends a fresh hint for the last accessed index. Nothing is sent when the
                        // presenter's hint receiver is null.
                        presenter.hintReceiver?.accessHint(store.accessHintForIndex(presenter.lastAccessedIndex))
                    }
                }
            }
            event is DropEvent -> {
                if (presenter.inGetItem.value as Boolean) {
                    yield()
                }
                presenter.pageStore.processEvent(event)
                val tracker = presenter.updateTracker
                tracker.flow.value = tracker.source.current()
                val collection = presenter.loadStates
                val updater = DropStateUpdater(event.loadType, 13) as (Any?) -> Any?
                val stateFlow = collection.mutableState as MutableStateFlow<Any?>
                while (true) {
                    val previous = stateFlow.value
                    // The updater takes the previous combined state and returns the state after
                    // the drop.
                    val next = updater(previous)
                    if (previous != next) {
                        if (!stateFlow.compareAndSet(previous, next)) {
                            continue
                        }
                        // A null result is stored in the flow but not passed to listeners.
                        if (next != null) {
                            for (listener in collection.listeners as Iterable<(Any?) -> Any?>) {
                                listener(next)
                            }
                        }
                    }
                    // Reached only after the state is settled, whether or not it changed, so every
                    // drop clears the unfulfilled-access flag.
                    presenter.lastAccessUnfulfilled = false
                    break
                }
            }
            event is LoadStatesEvent -> {
                val collection = presenter.loadStates
                val stateFlow = collection.mutableState as MutableStateFlow<Any?>
                while (true) {
                    val previous = stateFlow.value
                    val next = mergeLoadStates(previous as MergedLoadStates, event.source, event.mediator)
                    if (previous == next) {
                        break
                    }
                    if (!stateFlow.compareAndSet(previous, next)) {
                        continue
                    }
                    for (listener in collection.listeners as Iterable<(Any?) -> Any?>) {
                        listener(next)
                    }
                    break
                }
            }
        }
        // Page listeners run in list order after any event that changes pages. A LoadStatesEvent
        // on its own never triggers them.
        if (event is InsertEvent || event is DropEvent || event is ChannelCache) {
            for (listener in presenter.onPagesUpdated as Iterable<() -> Any?>) {
                listener()
            }
        }
        return Unit
    }

    /**
     * Emits true for two or more sources and false for zero or one.
     */
    private suspend fun emitHasSeveralSources(collector: FlowCollector<Any?>): Any? {
        val count = (third as LiveViewModel).countSources() as Number
        collector.emit(count.toInt() > 1)
        return Unit
    }

    /**
     * Runs up to three repository steps in order. Each step has its own catch that discards any
     * Throwable, so a failure in one does not stop the next. The live refresh is skipped when a
     * load job is already set.
     */
    private suspend fun downloadSegments(): Any? {
        val viewModel = second as LiveViewModel
        val selection = third as LiveSelection
        if (viewModel.loadJob == null) {
            try {
                viewModel.repository.refreshLive(
                    selection.channel.sourceId, selection.channel.channelId, selection.title
                )
            } catch (e: Throwable) {
            }
        }
        try {
            viewModel.repository.filterArchives(selection.channel.sourceId, selection.channel.channelId)
        } catch (e: Throwable) {
        }
        try {
            viewModel.refreshCatchupWindow(selection.channel.sourceId)
        } catch (e: Throwable) {
        }
        return Unit
    }

    /**
     * Returns without reporting when no account id is stored or when reading compactMode throws.
     * In compact mode the position is passed as it is. Otherwise it is multiplied by 1000, so a
     * position of 90 is sent as 90000, along with the title and channel name. Errors from the
     * reporter are discarded.
     */
    private suspend fun reportPlayback(): Any? {
        val viewModel = second as SearchViewModel
        val accountId = viewModel.settings.first() as Long? ?: return Unit
        val event = third as PlaybackEvent
        val compact = try {
            viewModel.compactMode.value as Boolean
        } catch (e: Throwable) {
            return Unit
        }
        val reporter = viewModel.playbackReporter
        val channel = event.channel
        try {
            if (compact) {
                reporter.reportWatched(accountId, channel.channelId, event.position)
            } else {
                reporter.reportProgress(
                    accountId, channel.channelId, event.position * 1000L, event.title, channel.name
                )
            }
        } catch (e: Throwable) {
        }
        return Unit
    }

    private suspend fun runWithJob(scope: CoroutineScope): Any? {
        // The block in third runs only when the lock accepts this scope's job. The finally
        // releases the lock even when the block throws or is cancelled. A refused acquire skips
        // the block silently.
        val lock = (second as LockHolder).lock as JobLock
        // A scope created by coroutineScope always carries a Job, so a missing one is reported as
        // an internal error.
        val job = scope.coroutineContext[Job]
            ?: throw IllegalStateException("Internal error. coroutineScope should've created a job.")
        if (!(lock.acquire(job) as Boolean)) {
            return Unit
        }
        try {
            (third as suspend () -> Any?)()
        } finally {
            lock.release(job)
        }
        return Unit
    }

    /**
     * Waits for the job in second to complete, whether it succeeded, failed or was cancelled, then
     * calls third with the same argument.
     */
    private suspend fun runAfterJob(scope: Any?): Any? {
        (second as Job).join()
        (third as suspend (Any?) -> Any?)(scope)
        return Unit
    }

    /**
     * onFinish runs even when onStart or the action throws. Either hook is skipped when it is
     * null.
     */
    private suspend fun runWithCleanup(): Any? {
        val list = second as SubList
        try {
            list.onStart?.perform()
            (third as SubListAction).execute(list)
        } finally {
            list.onFinish?.perform()
        }
        return Unit
    }

    /**
     * Expedited work on SDK levels below 31 first runs a foreground task on the main executor, and
     * startWork is called only after that task finishes. Other work goes straight to startWork.
     */
    private suspend fun runForegroundWork(): Any? {
        val worker = second as BackgroundWorker
        val runner = first as WorkRunner
        val context = runner.context
        val spec = runner.spec
        val updater = third as ForegroundUpdater
        val executors = runner.taskExecutors
        // Expedited work runs in the foreground on Android versions before 12.
        if (spec.expedited && Build.VERSION.SDK_INT < 31) {
            withContext(
                executors.mainExecutor.asCoroutineDispatcher(),
                ForegroundTask(worker, spec, updater, context, null) as suspend CoroutineScope.() -> Any?
            )
        }
        WorkLogger.get()
        // The value from awaitWork is what invoke returns for this branch.
        return awaitWork(worker.startWork(), worker)
    }
}
