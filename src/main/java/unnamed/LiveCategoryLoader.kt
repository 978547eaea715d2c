/*
 * Runs one of three suspending jobs chosen by kind. Kind 0 starts an engine command, kind 1 builds
 * the combined lock-state flow for settings, and any other kind builds the guide rows. invoke
 * never runs the receiver itself: it copies kind, owner and argument into a new loader and fills
 * holder and classLoader from its two arguments. Each call therefore has its own mutable fields.
 */
package unnamed

class LiveCategoryLoader(
    val kind: Byte,
    val owner: Any,
    val argument: Any?,
) {
    /**
     * Set to true just before each branch hands off its work, after the inputs have been read out
     * of holder and classLoader.
     */
    var started = false
    var holder: Any? = null
    var classLoader: Any? = null

    suspend fun invoke(first: Any?, second: Any?): Any? {
        val loader = LiveCategoryLoader(kind, owner, argument)
        loader.holder = first
        loader.classLoader = second
        return loader.run()
    }

    suspend fun run(): Any? {
        when (kind) {
            0.toByte() -> {
                val scope = holder as AutoClosingScope
                val loader = classLoader as ClassLoader
                val engine = owner as EmbeddedEngine
                val cmd = argument as String
                // Both inputs are cleared before execute suspends, so the loader no longer refers
                // to them while the command runs.
                holder = null
                classLoader = null
                started = true
                val task = EngineLoadTask(loader, cmd, scope, engine, null)
                engine.execute(cmd, task)
                return Unit
            }
            1.toByte() -> {
                val viewModel = owner as SettingsViewModel
                val sink = viewModel.eventSink
                val collector = holder as ValueCollector
                val longValue = (classLoader as Number).toLong()
                val longValue1 = argument as Long
                val stateFlow = sink.observeState()
                val recordsFlow = sink.observeRecords()
                val database = sink.settings.database
                // One locked_categories query is made per content type, so this loop yields three
                // category flows, each tagged with its type string.
                val iterable = ObfuscatedStateHelpers.asNonEmptyList(arrayOf("live", "vod", "series"))
                val categoryFlows = ArrayList<Flow3>()
                for (s1 in iterable) {
                    val query = ComposableLambdas.observeQuery(database, false, arrayOf("locked_categories"), CategoryLockQuery(longValue, longValue1, s1, 5))
                    categoryFlows.add(LockedCategoryFlow(query, sink, longValue1, s1))
                }
                val channelQuery = ComposableLambdas.observeQuery(database, false, arrayOf("locked_channels"), ChannelLockQuery(22, longValue, longValue1))
                val channelFlow = LockedChannelFlow(channelQuery, sink, longValue1, 2)
                // The channel flow goes after the three category flows, so the combined array
                // holds four flows in that order.
                val allFlows = ChunkUtil.plus(categoryFlows, channelFlow)
                val flowArray = ChunkUtil.toList(allFlows).toTypedArray()
                val combined = CombinedFlow(flowArray, 0)
                // The lock flows are merged with the sink's state and records and with the view
                // model's loading and error states, and LockStateCombiner forms each emitted
                // value.
                val merged = DbTransactions.combineFlows(stateFlow, recordsFlow, combined, viewModel.loadingState, viewModel.errorState, LockStateCombiner(null))
                holder = null
                classLoader = null
                started = true
                ObfuscatedStateHelpers.collectFlowSuspend(collector, merged)
                return Unit
            }
            else -> {
                val record = argument as PlaylistRecord
                val collector = holder as ValueCollector
                val iterable = classLoader as List<*>
                val guideModel = owner as GuideViewModel
                val playlistId = record.id
                val rowFlows = ArrayList<Flow3>()
                // A channel whose program list is empty yields no row, so rowFlows can be shorter
                // than the channel list. The program start is passed in seconds: for example,
                // startMillis 90000 becomes 90.
                for (item in iterable) {
                    val channel = item as GuideChannel
                    val first = ChunkUtil.firstOrNull(channel.programs)
                    val program = first as ProgramRef?
                    val row = if (program == null) null else {
                        val programFlow = guideModel.guideSource.observeProgram(playlistId, program.id, channel.startMillis / 1000L)
                        TransformFlow(programFlow, channel, 7)
                    }
                    row?.let { rowFlows.add(it) }
                }
                // CombinedFlow needs at least one source, so with no rows a constant empty-items
                // flow stands in. GuideRowsFlow still receives the full channel list.
                val source: Flow3 = if (rowFlows.isEmpty()) ConstantFlow(EmptyItems.INSTANCE, 5) else CombinedFlow(ChunkUtil.toList(rowFlows).toTypedArray(), 2)
                val rows = GuideRowsFlow(source, record, iterable, 1)
                holder = null
                classLoader = null
                started = true
                ObfuscatedStateHelpers.collectFlowSuspend(collector, rows)
                return Unit
            }
        }
    }
}
