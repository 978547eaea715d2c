/*
 * Serves several unrelated roles in one class; the constructor picks the role, records it in type,
 * and fills data, extras and delegate with what that role needs. Types 0 and 1 pair a format and
 * tracks with a Subtitle or MutableSubtitle source and forward most calls to it. Type 7 stores
 * timed cues and answers time queries from start/end arrays. Types 4 and 9 turn DNS responses into
 * results or queued outcomes, and types 2, 3 and 5 back lifecycle dispatch, task replacement under
 * a lock and cancellation checks. Each method casts the fields to its own role's types, so it
 * needs the matching constructor.
 */
package unnamed

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper

import androidx.work.impl.foreground.SystemForegroundService

import java.io.IOException
import java.lang.reflect.Method
import java.net.UnknownHostException
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.LinkedBlockingQueue

public final class SubtitleCues : Subtitle, MutableSubtitle, Resolver, Disposable {
    // selects which of the roles below this instance serves
    @JvmField
    public val type: Byte
    /**
     * The meaning depends on the role: data is the primary input (cue list, format, lookup,
     * listener, state), and extras is a secondary one (cue time pairs, tracks, question, call,
     * lock, handler, parent).
     */
    @JvmField
    public val data: Any?
    @JvmField
    public var extras: Any? = null
    /**
     * For type 7 this is a sorted copy of all start and end times; for types 2 and 3 it is the
     * current task, swapped out by the methods below.
     */
    @JvmField
    public var delegate: Any? = null

    /**
     * Keeps an unmodifiable copy of the cues, with their start and end times stored in extras at
     * 2i and 2i+1 and the same times sorted in delegate. For cues (0,5) and (2,3), extras is
     * [0,5,2,3] and delegate is [0,2,3,5].
     */
    public constructor(list: ArrayList<*>) {
        this.type = 7
        this.data = Collections.unmodifiableList(ArrayList(list))
        this.extras = LongArray(list.size * 2)
        for (i in 0 until list.size) {
            val timedCue = list[i] as TimedCue
            val index = i * 2
            val times = this.extras as LongArray
            times[index] = timedCue.startTime
            times[index + 1] = timedCue.endTime
        }
        val times = this.extras as LongArray
        val sorted = Arrays.copyOf(times, times.size)
        this.delegate = sorted
        Arrays.sort(sorted)
    }

    public constructor(service: SystemForegroundService) {
        this.type = 2
        this.data = ServiceLifecycle(service, true)
        this.extras = Handler(Looper.getMainLooper())
    }

    public constructor(call: DnsCall?, queue: LinkedBlockingQueue<*>?) {
        this.type = 9
        this.extras = call
        this.delegate = queue
        this.data = ArrayList<Any?>()
    }

    public constructor(target: ReflectiveTarget, methods: Array<Method>?, method: Method?) {
        this.type = 6
        this.data = target
        this.extras = methods
        this.delegate = method
    }

    public constructor(name: String?) {
        this.type = 8
        this.data = name
    }

    public constructor(format: SubtitleFormat?, tracks: SubtitleTracks, source: Subtitle) {
        this.type = 0
        this.data = format
        this.extras = tracks
        this.delegate = source
    }

    public constructor(listener: TaskListener?) {
        this.type = 3
        this.data = listener
        this.extras = MutexLock()
    }

    public constructor(format: SubtitleFormat?, tracks: SubtitleTracks, source: MutableSubtitle) {
        this.type = 1
        this.data = format
        this.extras = tracks
        this.delegate = source
    }

    public constructor(lookup: DnsLookup?, question: DnsQuestion?, callback: DnsCallback?) {
        this.type = 4
        this.data = lookup
        this.extras = question
        this.delegate = callback
    }

    /**
     * Captures the state's value at construction so isCancelled can later tell whether it has
     * changed.
     */
    public constructor(state: ObservableState, parent: SubtitleCues?) {
        this.type = 5
        this.data = state
        this.extras = parent
        this.delegate = state.storedValue
    }

    /**
     * This and the other forwarding methods need the Subtitle or MutableSubtitle source in
     * delegate; any other role fails the cast with ClassCastException.
     */
    public override fun getCues(): CueGroup {
        return (this.delegate as Subtitle).getCues()
    }

    /**
     * Looks timeUs up in the sorted times through binarySearchCeil; an index equal to the array
     * length means no event lies ahead, and that is reported as -1.
     */
    public override fun getNextEventTimeIndex(timeUs: Long): Int {
        val times = this.delegate as LongArray
        val index = ArraySearch.binarySearchCeil(times, timeUs, false)
        if (index < times.size) {
            return index
        }
        return -1
    }

    public override fun getStreamFormat(): StreamFormat {
        when (this.type.toInt()) {
            0 -> return this.data as SubtitleFormat
            else -> return this.data as SubtitleFormat
        }
    }

    public override fun getEventTimes(): EventTimeList {
        return (this.delegate as Subtitle).getEventTimes()
    }

    public override fun getTrackInfo(): TrackInfo {
        return (this.delegate as Subtitle).getTrackInfo()
    }

    public override fun bindSink(sink: ApplicationRoot) {
        (this.delegate as MutableSubtitle).bindSink(sink)
    }

    /**
     * Reads from the sorted times, and checkArgument rejects any index outside 0 until the count.
     */
    public override fun getEventTime(index: Int): Long {
        val times = this.delegate as LongArray
        Checks.checkArgument(index >= 0)
        Checks.checkArgument(index < times.size)
        return times[index]
    }

    public override fun getMetadata(): SubtitleMetadata {
        return (this.delegate as Subtitle).getMetadata()
    }

    public override fun isReady(): Boolean {
        return (this.delegate as MutableSubtitle).isReady()
    }

    /**
     * Collects the cues whose half-open interval start <= timeUs < end holds the time. Positioned
     * cues come first, in list order; the unpositioned ones follow, ordered by start time and
     * given lines -1, -2 and so on with line type 1. For example, unpositioned cues starting at 4
     * and 1 get lines -2 and -1.
     */
    public override fun getCuesAt(timeUs: Long): List<*> {
        val cues = this.data as List<*>
        val result = ArrayList<Any?>()
        val unpositioned = ArrayList<TimedCue>()
        for (i in 0 until cues.size) {
            val times = this.extras as LongArray
            val index = i * 2
            if (times[index] <= timeUs && timeUs < times[index + 1]) {
                val timedCue = cues[i] as TimedCue
                val cue = timedCue.cue
                // cues without a line position are stacked below after sorting
                if (cue.line == -3.4028235E38f) {
                    unpositioned.add(timedCue)
                } else {
                    result.add(cue)
                }
            }
        }
        Collections.sort(unpositioned) { first, second -> first.startTime.compareTo(second.startTime) }
        for (i in 0 until unpositioned.size) {
            val builder = unpositioned[i].cue.buildUpon()
            builder.line = (-1 - i).toFloat()
            builder.lineType = 1
            result.add(builder.build())
        }
        return result
    }

    public override fun getFlags(): SubtitleFlags {
        return (this.delegate as Subtitle).getFlags()
    }

    public override fun getOutputBuffer(): ApplicationRoot {
        return (this.delegate as MutableSubtitle).getOutputBuffer()
    }

    public override fun getTracks(): SubtitleTracks {
        return this.extras as SubtitleTracks
    }

    public override fun getEventTimeCount(): Int {
        return (this.delegate as LongArray).size
    }

    /**
     * Passes the I/O failure to DnsLookup.complete with no results.
     */
    public override fun onError(e: IOException) {
        DnsLookup.complete(this.data as DnsLookup, this.delegate as DnsCallback, null, e, 10)
    }

    /**
     * Checks the response code in the low four bits of flags, then builds results by question
     * type. Types 1 and 28 give one AddressResult per AddressRecord for the queried host, type 65
     * gives ServiceResults from SvcbRecords, and any other type throws IllegalStateException.
     */
    public override fun onResponse(response: DnsResponse) {
        val lookup = this.data as DnsLookup
        val question = this.extras as DnsQuestion
        val callback = this.delegate as DnsCallback
        val host = (lookup.query as DnsQuery).host
        val answers: Iterable<*> = try {
            // Code 2 gets the server-failure message and any other non-zero code gets a plain
            // UnknownHostException; both reach complete through the catch below.
            val rcode = response.flags and 0xf
            if (rcode != 0) {
                if (rcode != 2) {
                    throw UnknownHostException()
                }
                throw UnknownHostException("DNS server failure")
            }
            response.answers
        } catch (e: IOException) {
            DnsLookup.complete(lookup, callback, null, e, 10)
            return
        }
        val questionType = question.type
        val results: List<DnsResult>
        if (questionType != 1 && questionType != 28) {
            if (questionType != 65) {
                error("unexpected question type")
            }
            val records = answers.filterIsInstance<SvcbRecord>().toMutableList()
            // Shuffling before a stable sort by priority randomizes only the order among records
            // of equal priority: two priority-1 records may come in either order, but both come
            // before a priority-2 one.
            Collections.shuffle(records)
            results = records.sortedBy { it.priority }.map { record ->
                if (record.priority == 0) {
                    DnsLookup.complete(lookup, callback, null, null, 14)
                    return
                }
                var target: String? = record.targetName
                // An empty target name falls back to the queried host.
                if (target == "") {
                    target = null
                }
                val name = target ?: host
                val alpn = record.alpn
                val protocols: ArrayList<AppProtocol>?
                if (alpn != null) {
                    protocols = ArrayList()
                    for (id in alpn) {
                        // unknown protocol ids are skipped
                        val protocol = try {
                            AppProtocol.get(id)
                        } catch (e: IOException) {
                            null
                        }
                        if (protocol != null) {
                            protocols.add(protocol)
                        }
                    }
                } else {
                    protocols = null
                }
                ServiceResult(name, protocols, record.port, record.addressHints, record.params)
            }
        } else {
            results = answers.filterIsInstance<AddressRecord>().map { AddressResult(host, it.address) }
        }
        DnsLookup.complete(lookup, callback, results, null, 12)
    }

    public override fun getSampleQueue(): SubtitleMetadata {
        return (this.delegate as Subtitle).getSampleQueue()
    }

    public override fun getSamples(): SubtitleTracks {
        return this.extras as SubtitleTracks
    }

    public override fun isSeekable(): Boolean {
        return (this.delegate as MutableSubtitle).isSeekable()
    }

    /**
     * Succeeds with the whole list as soon as any AddressResult is present, even if e is given.
     * Otherwise it fails with e, or with a new UnknownHostException naming the queried host. put
     * waits while the queue has no free capacity.
     */
    public fun fail(e: IOException?) {
        val results = this.data as ArrayList<*>
        val outcome: Result<ArrayList<*>> = if (results.any { it is AddressResult }) {
            Result.success(results)
        } else {
            Result.failure(
                e ?: UnknownHostException("DNS returned no addresses for " + (this.extras as DnsCall).query().host)
            )
        }
        (this.delegate as LinkedBlockingQueue<Result<ArrayList<*>>>).put(outcome)
    }

    public fun getTypeface(): Typeface {
        return this.delegate!! as Typeface
    }

    /**
     * Returns false only while the state's value is still the very reference captured at
     * construction and no parent up the chain is cancelled; it checks the parents recursively.
     */
    public fun isCancelled(): Boolean {
        if ((this.data as ObservableValue).value === this.delegate) {
            val parent = this.extras as SubtitleCues?
            if (parent == null || !parent.isCancelled()) {
                return false
            }
        }
        return true
    }

    /**
     * Clears the stored task only when it is this same job, so a job that has already been
     * replaced cannot erase its successor.
     */
    public suspend fun awaitCollect(job: Task?) {
        val lock = this.extras as MutexLock
        lock.lock()
        try {
            if (job === this.delegate as Task?) {
                this.delegate = null
            }
        } finally {
            lock.unlock(null)
        }
    }

    /**
     * The previously posted task is run directly first; then a new DispatchTask for the event goes
     * to the front of the main-thread queue and is kept for the next call.
     */
    public fun postRunnable(event: LifecycleEvent) {
        val last = this.delegate as DispatchTask?
        last?.run()
        val task = DispatchTask(this.data as ServiceLifecycle, event)
        this.delegate = task
        (this.extras as Handler).postAtFrontOfQueue(task)
    }

    /**
     * Holding the lock, this cancels the current task, registers a CompletionNotifier for the
     * listener on it and waits for it to finish, and only then stores job. It returns true
     * whenever it does not throw.
     */
    public suspend fun emitIfChanged(job: Task?): Boolean {
        val lock = this.extras as MutexLock
        lock.lock()
        try {
            val previous = this.delegate as Task?
            // the previous task is cancelled and awaited before it is replaced
            previous?.cancel()
            previous?.invokeOnCompletion(CompletionNotifier(this.data as TaskListener))
            previous?.join()
            this.delegate = job
            return true
        } finally {
            lock.unlock(null)
        }
    }

    public override fun getBuffer(): SubtitleBuffer {
        return (this.delegate as MutableSubtitle).getBuffer()
    }

    public override fun getResolver(): SubtitleResolver {
        return (this.delegate as MutableSubtitle).getResolver()
    }
}
