/*
 * Suspend lambda with eight bodies taking a receiver and a value. Body 0 runs a HostTask on the
 * host's dispatcher, and the other bodies treat the receiver as a FlowCollector and emit a value
 * or a whole flow built from value and second. A null selected item gives a fixed one-value flow
 * instead of a query.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

class StationFetchContinuation(
    @JvmField val third: Byte,
    @JvmField val second: Any?
) : suspend (Any?, Any?) -> Any? {

    /**
     * Fixes the selector at 0, so a TaskHost always gets the dispatcher body.
     */
    constructor(second: TaskHost) : this(0, second)

    // third selects which body runs; second is the object that body works on
    override suspend fun invoke(receiver: Any?, value: Any?): Any? {
        when (third.toInt()) {
            0 -> {
                val host = second as TaskHost
                // Here the receiver is passed on as a TaskScope, and withContext suspends until
                // HostTask finishes on the host's dispatcher.
                withContext(host.dispatcher, HostTask(host, value as TaskInput, receiver as TaskScope, null, 0))
            }
            1 -> {
                val collector = receiver as FlowCollector<Any?>
                collector.emit(TransformedPages(second as PageTransform, value as PageStream))
            }
            2 -> {
                val collector = receiver as FlowCollector<Any?>
                val selected = value as ItemRef?
                val flow: Flow<Any?> = if (selected == null) {
                    // With no selected item, a single false is emitted and no query is built.
                    flowOf(false)
                } else {
                    val dao = (second as RadioRepository).stationDao
                    val id = selected.id
                    val query = SharedUtils.createQueryFlow(
                        dao.storage.database,
                        false,
                        arrayOf("radio_stations"),
                        StationQuery(id, 8)
                    )
                    MappedFlow(query, 3)
                }
                // emitAll forwards each value until the chosen flow completes, so this body
                // suspends for as long as that flow runs.
                collector.emitAll(flow)
            }
            3 -> {
                val source = second as PageSource
                val collector = receiver as FlowCollector<Any?>
                val snapshot = value as PageSnapshot
                val events = snapshot.fetcher.events
                val filter = PageEventFilter(2, null, 6)
                val filtered = FilteredFlow(events, filter, 3)
                val stream = PageStream(
                    filtered,
                    HintForwarder(source, source.receiver),
                    CachedEventProvider(snapshot.fetcher, 15),
                    StreamDefaults.STANDARD
                )
                collector.emit(stream)
            }
            4 -> {
                val collector = receiver as FlowCollector<Any?>
                val selected = value as ItemRef?
                val flow: Flow<Any?> = if (selected == null) {
                    // A null selection yields one fixed DetailState instead of combining the
                    // repository flows.
                    flowOf(DetailState(7))
                } else {
                    val repository = (second as DetailSource).repository
                    val updates = repository.updates
                    val details = repository.observe()
                    CombinedFlow(updates, details, DetailCombiner(selected, null))
                }
                collector.emitAll(flow)
            }
            5 -> {
                val collector = receiver as FlowCollector<Any?>
                val id = (value as Number).toLong()
                // Builds one store flow per key in SignalKeys.ALL for the same id; for example,
                // three keys give an array of three flows for MergedFlow.
                val flows = SignalKeys.ALL.map { key -> (second as SignalSource).store.observe(id, key) }
                collector.emitAll(MergedFlow(flows.toList().toTypedArray(), 1))
            }
            6 -> {
                val collector = receiver as FlowCollector<Any?>
                val lists = value as Array<List<*>>
                val keys = second as List<*>
                // zip pairs by position and stops at the shorter side, and toMap keeps the last
                // list for a repeated key; for example, keys [a, b, c] with two lists give a
                // two-entry map.
                collector.emit(keys.zip(lists).toMap())
            }
            else -> {
                val source = second as ProgramSource
                val collector = receiver as FlowCollector<Any?>
                val selected = value as ItemRef?
                val flow: Flow<Any?> = if (selected == null) {
                    // A null selection emits a new ProgramState; otherwise the dao query for the
                    // id is chained into ProgramLoader.
                    flowOf(ProgramState())
                } else {
                    FlowChains.chain(
                        ProgramQueries.observe(source.dao, selected.id),
                        ProgramLoader(null, source, selected, 2)
                    )
                }
                collector.emitAll(flow)
            }
        }
        return Unit
    }
}
