/*
 * Three resumable state machines, picked by kind and driven by state. Kind 0, owned by a
 * ProgramGuideCache, looks up the playlist's source type on the repository's IO context. A
 * "STALKER" source hands off to a kind 2 loader; any other source loads credentials and fetches
 * programs from the EPG API. Kind 1, owned by a ScrollNode, splits an incoming PackedVelocity
 * value between the flingDispatcher's before and after steps and the node's own fling, and returns
 * the amount taken. Kind 2, owned by a ChannelResolver, finds a portal by timestamp and runs a
 * PortalRequest through it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * timestamp and duration are the inputs for kinds 0 and 2; kind 1 reuses both fields to keep
 * intermediate PackedVelocity values across suspensions.
 */
class StreamListLoader(val kind: Byte, var timestamp: Long, var duration: Long, completion: Continuation<Any?>?, val owner: Any) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {
    var state: Byte = 0

    /**
     * Builds a kind 1 loader with zeroed fields; the caller then sets duration to the incoming
     * value.
     */
    constructor(node: ScrollNode, completion: Continuation<Any?>?): this(1, 0, 0, completion, node)

    public override fun invoke(value: Any?, completion: Continuation<Any?>): Any? {
        // Kind 1 skips create and builds its loader directly from the unpacked value; the other
        // kinds go through create, which copies timestamp and duration.
        if (kind.toInt() == 1) {
            val velocity = (value as PackedVelocity).value
            val loader = StreamListLoader(owner as ScrollNode, completion)
            loader.duration = velocity
            return loader.invokeSuspend(Unit)
        }

        return (create(completion, value as CoroutineScope) as StreamListLoader).invokeSuspend(Unit)
    }

    public override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        // Kinds 0 and 2 ignore value; the new loader takes this one's timestamp, duration and
        // owner.
        if (kind.toInt() == 0) {
            return StreamListLoader(0, timestamp, duration, completion as Continuation<Any?>?, owner as ProgramGuideCache)
        }

        if (kind.toInt() == 1) {
            val loader = StreamListLoader(owner as ScrollNode, completion as Continuation<Any?>?)

            loader.duration = (value as PackedVelocity).value

            return loader
        }

        // Any kind other than 0 and 1 yields a kind 2 loader owned by a ChannelResolver.
        return StreamListLoader(2, timestamp, duration, completion as Continuation<Any?>?, owner as ChannelResolver)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        if (kind.toInt() == 0) {
            val timestamp = this.timestamp
            val cache = owner as ProgramGuideCache
            val credentials: Any?

            when (state.toInt()) {
                0, 1 -> {
                    val sourceType: Any?

                    if (state.toInt() == 0) {
                        ResultChecks.throwOnFailure(result)

                        val repository = cache.playlistRepository
                        state = 1
                        // The RepositoryQuery runs on the repository's ioContext with this loader
                        // as its continuation; its result is the source type compared below.
                        sourceType = CoroutineUtils.runInContext(repository.ioContext, RepositoryQuery(repository, timestamp, null, 2.toByte()), this)

                        if (sourceType === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    else {
                        ResultChecks.throwOnFailure(result)

                        sourceType = result
                    }

                    if (sourceType == "STALKER") {
                        val resolver = cache.channelResolverProvider.get() as ChannelResolver
                        state = 2
                        // The nested kind 2 loader gets a null completion and this loader's
                        // timestamp and duration. State 2 is set first so that a resume returns
                        // its list unchanged.
                        val channels = CoroutineUtils.runInContext(resolver.ioContext, StreamListLoader(2, this.timestamp, this.duration, null, resolver), this)

                        if (channels === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }

                        return channels as List<*>?
                    }

                    val sources = cache.sourceRepository
                    state = 3
                    credentials = sources.findCredentials(timestamp, this)

                    if (credentials === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                2 -> {
                    ResultChecks.throwOnFailure(result)

                    return result as List<*>?
                }
                3 -> {
                    ResultChecks.throwOnFailure(result)

                    credentials = result
                }
                4 -> {
                    ResultChecks.throwOnFailure(result)

                    return result as List<*>?
                }
                else -> {
                    ErrorLogKt.fail("call to 'resume' before 'invoke' with coroutine")

                    return null
                }
            }

            // Reached from state 0 or 1 after a lookup that is not "STALKER", or from a resume at
            // state 3. The server URL, username, password, token and duration go to fetchPrograms,
            // and state 4 returns its list on resume.
            val info = credentials as PlaylistCredentials
            val api = cache.epgApi
            val url = info.serverUrl()
            val username = info.username
            val password = info.password
            val token = info.token
            val duration = this.duration
            state = 4
            val programs = api.fetchPrograms(url, username, password, token, duration, 4, this)

            if (programs === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }

            return programs as List<*>?
        }

        if (kind.toInt() == 1) {
            val node = owner as ScrollNode
            val available: Long
            val remaining: Long
            val postConsumed: Any?

            when (state.toInt()) {
                0, 1, 2 -> {
                    val leftover: Long
                    val flung: Any?

                    if (state.toInt() == 2) {
                        leftover = this.timestamp
                        available = this.duration

                        ResultChecks.throwOnFailure(result)

                        flung = result
                    }
                    else {
                        val preConsumed: Any?

                        if (state.toInt() == 1) {
                            available = this.duration

                            ResultChecks.throwOnFailure(result)

                            preConsumed = result
                        }
                        else {
                            ResultChecks.throwOnFailure(result)

                            // On the first step duration holds the incoming value, and
                            // dispatchBefore reports how much of it is taken before the node
                            // flings.
                            available = this.duration
                            val dispatcher = node.flingDispatcher
                            this.duration = available
                            state = 1
                            preConsumed = dispatcher.dispatchBefore(available, this)

                            if (preConsumed === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }

                        // Writing minus(a, b) as a − b: an incoming 1000 with 200 taken first
                        // leaves 1000 − 200 = 800 to fling. timestamp keeps that amount for a
                        // resume at state 2.
                        leftover = PackedVelocity.minus(available, (preConsumed as PackedVelocity).value)
                        this.duration = available
                        this.timestamp = leftover
                        state = 2
                        flung = node.fling(leftover, this)

                        if (flung === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    remaining = (flung as PackedVelocity).value
                    val dispatcher = node.flingDispatcher
                    // If fling returns 300 unused, the node used 800 − 300 = 500, and
                    // dispatchAfter receives both that figure and the 300.
                    val consumed = PackedVelocity.minus(leftover, remaining)
                    this.duration = available
                    this.timestamp = remaining
                    state = 3
                    postConsumed = dispatcher.dispatchAfter(consumed, remaining, this)

                    if (postConsumed === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                3 -> {
                    remaining = this.timestamp
                    available = this.duration

                    ResultChecks.throwOnFailure(result)

                    postConsumed = result
                }
                else -> {
                    ErrorLogKt.fail("call to 'resume' before 'invoke' with coroutine")

                    return null
                }
            }

            // Returns the incoming value minus what is still left after dispatchAfter: with 100
            // taken afterwards, 1000 − (300 − 100) = 800.
            val total = PackedVelocity.minus(available, PackedVelocity.minus(remaining, (postConsumed as PackedVelocity).value))

            return PackedVelocity(total)
        }

        val resolver = owner as ChannelResolver
        val portal: Any?

        when (state.toInt()) {
            0 -> {
                ResultChecks.throwOnFailure(result)

                val repository = resolver.repository
                val timestamp = this.timestamp
                state = 1
                portal = repository.findPortal(timestamp, this)

                if (portal === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                ResultChecks.throwOnFailure(result)

                portal = result
            }
            2 -> {
                ResultChecks.throwOnFailure(result)

                return result
            }
            else -> {
                ErrorLogKt.fail("call to 'resume' before 'invoke' with coroutine")

                return null
            }
        }

        val info = portal as PortalInfo
        // The request carries duration. State 2 is set first because withPortal's result, or its
        // suspension marker, is returned directly, and a resume at state 2 just returns that
        // result.
        val request = PortalRequest(resolver, info, this.duration, null, 2.toByte())
        state = 2

        return resolver.withPortal(info, request, this)
    }
}
