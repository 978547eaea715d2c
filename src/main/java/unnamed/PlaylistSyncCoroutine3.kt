/*
 * Runs one of six suspendable bodies, picked by caseId: issuing a call built from a client and
 * builder (0), restoring a saved list scroll position (1), handling a playlist setup form (2),
 * loading a range and emitting it (3), driving a seek state toward a target (4), and refreshing
 * the settings screen (5 and anything else). The constructors store captured values in firstArg
 * through fourthArg. K copies the instance through q and then runs t with the done value. t is a
 * state machine keyed on state: before each suspending call it saves the locals it will need into
 * pending and the arg fields, and on resume it reads them back from there.
 */
package unnamed

import java.util.concurrent.CancellationException

// Several suspend lambdas merged into one class; caseId selects which body runs.
class PlaylistSyncCoroutine3 : lr7, kg2 {
    /**
     * Resume label for t. A fresh instance starts at 0. Each body sets the label before a
     * suspending call and switches on it when t is entered again. A label the body does not know
     * ends in ub0.q and a null return.
     */
    @JvmField var state: Byte = 0
    /**
     * Holds one local across a suspension: the call in case 0, the position in case 1, the login
     * in case 2, the collector in case 3, the mutex in case 4 and the count in case 5.
     */
    @JvmField var pending: Any? = null
    /**
     * Fixed at construction and read by K, q and t to choose the body. Values 0 and 3 come only
     * through the five-argument constructor's kind parameter.
     */
    @JvmField val caseId: Byte
    /**
     * q sets this to the receiver in cases 0, 2, 3 and 5. It holds the scroll position in case 1
     * and the target in case 4. Bodies clear it to null before a suspension once its value has
     * been read.
     */
    @JvmField var firstArg: Any? = null
    /**
     * Besides captured values, case 2 uses this for the mutex while in states 5 and 6, and case 4
     * uses it for the lock owner while in state 1.
     */
    @JvmField var secondArg: Any? = null
    /**
     * Case 2 also uses this for the setup server while waiting on the mutex in state 5, and clears
     * it before state 6.
     */
    @JvmField var thirdArg: Any? = null
    /**
     * The only captured value that never changes. It holds the list state, setup server, view
     * model, transition, call builder or range upper bound, depending on caseId.
     */
    @JvmField val fourthArg: Any?

    constructor(position: ScrollPosition?, layoutInfo: mu3, restored: pw4, listState: eu3, continuation: k41) : super(2, continuation) {
        caseId = 1
        firstArg = position
        secondArg = layoutInfo
        thirdArg = restored
        fourthArg = listState
    }

    /**
     * Case 2 captures only the setup server. The routing receiver arrives later through q, which
     * stores it in firstArg.
     */
    constructor(server: PlaylistSetupServer, continuation: k41) : super(2, continuation) {
        caseId = 2
        fourthArg = server
    }

    /**
     * Case 5 keeps the record in thirdArg, because firstArg is reserved for the collector that q
     * supplies.
     */
    constructor(record: PlaylistRecord?, viewModel: SettingsViewModel, continuation: k41) : super(2, continuation) {
        caseId = 5
        thirdArg = record
        fourthArg = viewModel
    }

    /**
     * Case 4 stores the target in firstArg and the seek state in thirdArg. This layout differs
     * from the generic constructor, and q depends on it.
     */
    constructor(seekState: dw6, target: Any?, transition: c28, continuation: k41) : super(2, continuation) {
        caseId = 4
        thirdArg = seekState
        firstArg = target
        fourthArg = transition
    }

    /**
     * The values shift by one slot: first goes to secondArg, second to thirdArg and third to
     * fourthArg. q uses this constructor for case 0 (client, fj6, builder) and case 3 (holder,
     * lower bound, upper bound).
     */
    constructor(first: Any?, second: Any?, third: Any?, continuation: k41, kind: Byte) : super(2, continuation) {
        caseId = kind
        secondArg = first
        thirdArg = second
        fourthArg = third
    }

    /**
     * Every branch casts the receiver to its body's type and copies the instance through q. It
     * then runs the copy's t with the done value as result, so state 0 treats that value as the
     * first resume.
     */
    override fun K(receiver: Any?, completion: Any?): Any? {
        val done = m88.a
        when (caseId.toInt()) {
            0 -> {
                val scope = receiver as d61
                return (q(completion as k41, scope) as PlaylistSyncCoroutine3).t(done)
            }
            1 -> {
                val scope = receiver as d61
                return (q(completion as k41, scope) as PlaylistSyncCoroutine3).t(done)
            }
            2 -> {
                val routing = receiver as on6
                return (q(completion as k41, routing) as PlaylistSyncCoroutine3).t(done)
            }
            3 -> {
                val collector = receiver as o92
                return (q(completion as k41, collector) as PlaylistSyncCoroutine3).t(done)
            }
            4 -> {
                val scope = receiver as d61
                return (q(completion as k41, scope) as PlaylistSyncCoroutine3).t(done)
            }
            else -> {
                val collector = receiver as o92
                return (q(completion as k41, collector) as PlaylistSyncCoroutine3).t(done)
            }
        }
    }

    /**
     * Builds a new instance bound to continuation. Its state starts back at 0 because the field
     * defaults to 0.
     */
    override fun q(continuation: k41, value: Any?): k41 {
        val captured = fourthArg
        when (caseId.toInt()) {
            0 -> {
                // Client, fj6 and builder are carried over, and the receiver scope becomes the
                // copy's firstArg.
                val copy = PlaylistSyncCoroutine3(secondArg as ug0, thirdArg as fj6, captured as b47, continuation, 0)
                copy.firstArg = value
                return copy
            }
            // Case 1 ignores value and carries firstArg, the position, over unchanged.
            1 -> return PlaylistSyncCoroutine3(firstArg as ScrollPosition?, secondArg as mu3, thirdArg as pw4, captured as eu3, continuation)
            2 -> {
                val copy = PlaylistSyncCoroutine3(captured as PlaylistSetupServer, continuation)
                copy.firstArg = value
                return copy
            }
            3 -> {
                // The two range bounds come from thirdArg and fourthArg, and the new collector
                // receiver goes into firstArg.
                val copy = PlaylistSyncCoroutine3(secondArg as FlowHolder, thirdArg as Long?, captured as Long?, continuation, 3)
                copy.firstArg = value
                return copy
            }
            // Case 4 also ignores value. The target in firstArg moves across through the
            // four-argument constructor.
            4 -> return PlaylistSyncCoroutine3(thirdArg as dw6, firstArg, captured as c28, continuation)
            else -> {
                // The record and view model are kept, and the collector receiver becomes firstArg.
                val copy = PlaylistSyncCoroutine3(thirdArg as PlaylistRecord?, captured as SettingsViewModel, continuation)
                copy.firstArg = value
                return copy
            }
        }
    }

    /**
     * Each branch reads its captured values from the arg fields on every entry. On resume it takes
     * saved locals from pending or the other arg fields according to state.
     */
    override fun t(result: Any?): Any? {
        when (caseId.toInt()) {
            0 -> {
                // In case 0, state 0 builds a kg0 call and starts zg on the client's dispatcher,
                // then awaits it through cl6.K in state 1. A failure in state 0 or state 1 goes to
                // kt8.i0 in state 2. The e calls on call.r.r's p and o run on every exit that has
                // a call, including exits by exception.
                val builder = fourthArg as b47
                val client = secondArg as ug0
                val scope = firstArg as d61
                val suspended = e61.COROUTINE_SUSPENDED
                val label = state.toInt()
                // Assigned on every path before the cleanup lines read it: from pending on resume,
                // or by construction in state 0.
                lateinit var call: kg0
                // The labelled do-while(false) acts as a jump target. break@body skips the failure
                // handler and goes straight to cleanup.
                body@ do {
                    lateinit var failure: Throwable
                    if (label != 0) {
                        if (label != 1) {
                            // State 2 resumes after kt8.i0. If the resume throws, the pipeline's p
                            // and o are released before the exception is rethrown.
                            if (label == 2) {
                                call = pending as kg0
                                try {
                                    yb6.A(result)
                                    break@body
                                } catch (e: Throwable) {
                                    val pipeline = call.r.r
                                    pipeline.p.e()
                                    pipeline.o.e()
                                    throw e
                                }
                            }
                            ub0.q("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // State 1 resumes after awaiting the task. A Throwable here is not
                        // rethrown; it is handed to the failure path below.
                        call = pending as kg0
                        try {
                            yb6.A(result)
                            break@body
                        } catch (e: Throwable) {
                            failure = e
                        }
                    } else {
                        yb6.A(result)
                        // Assembles the call from client.f.d(), fj6, six builder fields, client.g,
                        // client.h and scope.m(). Any Throwable thrown after this point, up to the
                        // suspension, is routed to kt8.i0.
                        call = kg0(client.f.d() as kt, thirdArg as fj6, builder.p, builder.q, client.g, client.h, builder.t, builder.r, builder.s, scope.m())
                        try {
                            val requestContent = builder.q
                            val phase = tl5("ExpectedHeaderPhase")
                            val pipelines = call.r
                            // The new phase is registered against zt.v on pipelines.q first, so
                            // that n on the next line can attach mg0 to a phase that already
                            // exists.
                            pipelines.q.l(zt.v, phase)
                            pipelines.q.n(phase, mg0(call, client, requestContent, null))
                            builder.u = of(call, 8)
                            val dispatcher = client.c
                            val task = zg(dispatcher, call, null, 2)
                            // The call is saved in pending before suspending, because state 1
                            // recovers it only from there.
                            firstArg = null
                            pending = call
                            state = 1
                            // If the await completes without suspending, control jumps to cleanup
                            // and the failure handler is skipped.
                            if (cl6.K(task, this) === suspended) {
                                return suspended
                            }
                            break@body
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    // Reached only with a captured failure. kt8.i0 receives the call and the
                    // failure, and any throw from it still releases the pipeline before
                    // propagating.
                    try {
                        firstArg = null
                        pending = call
                        state = 2
                        if (kt8.i0(call, failure, this) === suspended) {
                            return suspended
                        }
                        break@body
                    } catch (e: Throwable) {
                        val pipeline = call.r.r
                        pipeline.p.e()
                        pipeline.o.e()
                        throw e
                    }
                } while (false)
                // Normal completion from states 0, 1 and 2 releases p and then o.
                val pipeline = call.r.r
                pipeline.p.e()
                pipeline.o.e()
                return m88.a
            }
            1 -> {
                // In case 1, state 0 may wait in state 1 for a layout condition before clamping
                // the position to the current item count. It scrolls in state 2 only when the list
                // is not already there. restored is set to true on every path except a null
                // position or a flag that was already true.
                val layoutInfo = secondArg as mu3
                val restored = thirdArg as pw4
                val done = m88.a
                val suspended = e61.COROUTINE_SUSPENDED
                val label = state.toInt()
                var position: ScrollPosition?
                if (label != 0) {
                    if (label != 1) {
                        // State 2 resumes after the scroll and marks the position as restored.
                        if (label == 2) {
                            yb6.A(result)
                            y34.b
                            restored.setValue(true)
                            return done
                        }
                        ub0.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // State 1 resumes after the layout wait, with the position recovered from
                    // pending.
                    position = pending as ScrollPosition?
                    yb6.A(result)
                } else {
                    yb6.A(result)
                    position = firstArg as ScrollPosition?
                    if (position == null) {
                        return done
                    }
                    y34.b
                    // Once restored is true, the body ends without waiting or scrolling.
                    if (restored.getValue() as Boolean) {
                        return done
                    }
                    // Suspends in h58.z until the flow built from layoutInfo meets the xa2
                    // condition. The position is kept in pending so that state 1 can continue.
                    val layoutFlow = yb6.w(of(layoutInfo, 29))
                    val condition = xa2(2, null, 1)
                    pending = position
                    state = 1
                    if (h58.z(layoutFlow, condition, this) === suspended) {
                        return suspended
                    }
                }
                val itemCount = layoutInfo.b()
                // Cannot be null here: state 0 returned on null, and state 1 read the non-null
                // value that state 0 stored.
                position!!
                // For example, with 10 items a saved index of 14 becomes ScrollPosition(9, 0),
                // losing its offset. Index 4 stays as it is, and index -1 becomes null.
                if (itemCount > 0) {
                    val index = position.index
                    if (index >= 0) {
                        // clamp a stale position to the last item
                        if (index >= itemCount) {
                            position = ScrollPosition(itemCount - 1, 0)
                        }
                    } else {
                        position = null
                    }
                } else {
                    // An empty list drops the position, so no scroll happens, but restored is
                    // still set below.
                    position = null
                }
                if (position != null) {
                    val offset = position.offset
                    val listState = fourthArg as eu3
                    val firstIndex = listState.g()
                    val firstOffset = listState.h()
                    val index = position.index
                    // For example, if the list already shows index 3 at offset 0 and the target is
                    // (3, 0), the scroll is skipped.
                    if (firstIndex != index || firstOffset != offset) {
                        pending = null
                        state = 2
                        val scroll = du3(listState, index, offset, null)
                        val scrolled = listState.d(uw4.Default, scroll, this)
                        // A non-suspended scroll result is turned into done, so only the
                        // suspension marker returns early.
                        if ((if (scrolled !== suspended) done else scrolled) === suspended) {
                            return suspended
                        }
                    }
                }
                y34.b
                // Also reached when the position was dropped as invalid, so an unusable position
                // counts as restored too.
                restored.setValue(true)
                return done
            }
            2 -> {
                // Case 2 handles a setup request. It refuses it when availability.H() is false or
                // the call fails isAllowed. Otherwise it receives a je5 form, validates it and
                // then, holding server.mutex, either reports a repeat submission or calls
                // onSubmit. It answers with a form page showing the message, or with a success
                // page and then a launch. Each nested labelled do-while(false) acts as a jump
                // target for a resume state.
                val done = m88.a
                val routing = firstArg as on6
                val suspended = e61.COROUTINE_SUSPENDED
                respondDone@ do {
                    lateinit var login: PlaylistLogin
                    lateinit var lock: dx4
                    var message: String? = null
                    messageReady@ do {
                        var submitResult: Any? = null
                        submitted@ do {
                            lateinit var server: PlaylistSetupServer
                            locked@ do {
                                var body: Any? = null
                                when (state.toInt()) {
                                    0 -> {
                                        yb6.A(result)
                                        // When unavailable, the body answers with the unavailable
                                        // message page in state 1 and ends. The form is never
                                        // read.
                                        val available = (fourthArg as PlaylistSetupServer).availability.H()
                                        val setupServer = fourthArg as PlaylistSetupServer
                                        if (!available) {
                                            val call = routing.a
                                            val status = vy2.F
                                            val texts = setupServer.texts
                                            val page = SetupPages.messagePage(texts, texts.unavailableMessage)
                                            firstArg = null
                                            state = 1
                                            if (PlaylistSetupServer.respondPage(call, status, page, this) === suspended) {
                                                return suspended
                                            }
                                            return done
                                        }
                                        // A call rejected by isAllowed gets status vy2.x with no
                                        // page, sent in state 2.
                                        val allowed = setupServer.isAllowed(routing.a)
                                        val call = routing.a
                                        if (!allowed) {
                                            val status = vy2.x
                                            // If og6.b throws, the exception is discarded and a
                                            // null type is passed on to z48.
                                            val statusClass = og6.a.b(vy2::class.java)
                                            var statusType: ah3? = null
                                            try {
                                                statusType = og6.b(vy2::class.java)
                                            } catch (e: Throwable) {
                                            }
                                            val typeInfo = z48(statusClass, false, statusType)
                                            firstArg = null
                                            state = 2
                                            if (call.q(status, typeInfo, this) === suspended) {
                                                return suspended
                                            }
                                            return done
                                        }
                                        val formClass = og6.a.b(je5::class.java)
                                        var formType: ah3? = null
                                        try {
                                            formType = og6.b(je5::class.java)
                                        } catch (e: Throwable) {
                                        }
                                        val typeInfo = z48(formClass, false, formType)
                                        // routing is kept in firstArg because state 3 reads it
                                        // back from there along with the received body.
                                        firstArg = routing
                                        state = 3
                                        body = mt.Q(call.o, typeInfo, this)
                                        if (body === suspended) {
                                            return suspended
                                        }
                                    }
                                    // States 1, 2, 4 and 8 follow a response that has already been
                                    // sent. Resuming in any of them ends the body with no further
                                    // work.
                                    1, 2, 4, 8 -> {
                                        yb6.A(result)
                                        return done
                                    }
                                    3 -> {
                                        yb6.A(result)
                                        body = result
                                    }
                                    // State 5 resumes holding the mutex. server, lock and login
                                    // are restored from the slots filled just before suspending.
                                    5 -> {
                                        server = thirdArg as PlaylistSetupServer
                                        lock = secondArg as dx4
                                        login = pending as PlaylistLogin
                                        yb6.A(result)
                                        break@locked
                                    }
                                    // State 6 resumes with onSubmit's result. If the resume
                                    // throws, the mutex is released first.
                                    6 -> {
                                        lock = secondArg as dx4
                                        login = pending as PlaylistLogin
                                        try {
                                            yb6.A(result)
                                            submitResult = result
                                            break@submitted
                                        } catch (e: Throwable) {
                                            lock.c(null)
                                            throw e
                                        }
                                    }
                                    // State 7 follows the success page and goes straight to the
                                    // final launch.
                                    7 -> {
                                        yb6.A(result)
                                        break@respondDone
                                    }
                                    else -> {
                                        ub0.q("call to 'resume' before 'invoke' with coroutine")
                                        return null
                                    }
                                }
                                val form = body as je5
                                var kind: String? = formField(form, "kind")
                                // Any kind other than "m3u" or "stalker", including an empty one,
                                // becomes "xtream".
                                if (kind != "m3u" && kind != "stalker") {
                                    kind = null
                                }
                                if (kind == null) {
                                    kind = "xtream"
                                }
                                // Every field except password goes through on7.u0 before use. The
                                // password is taken exactly as formField returns it.
                                val serverUrl = on7.u0(formField(form, "server")).toString()
                                val username = on7.u0(formField(form, "username")).toString()
                                val password = formField(form, "password")
                                val name = on7.u0(formField(form, "name")).toString()
                                login = PlaylistLogin(serverUrl, username, password, name, kind,
                                        on7.u0(formField(form, "epgurl")).toString(),
                                        on7.u0(formField(form, "useragent")).toString())
                                val error: String?
                                if (serverUrl.length == 0) {
                                    val isM3u = kind == "m3u"
                                    val texts = (fourthArg as PlaylistSetupServer).texts
                                    if (isM3u) {
                                        error = texts.missingUrlMessage
                                    } else {
                                        error = texts.missingFieldsMessage
                                    }
                                } else if (kind != "m3u"
                                        && (username.length == 0 || kind == "xtream" && password.length == 0)) {
                                    error = (fourthArg as PlaylistSetupServer).texts.missingFieldsMessage
                                } else {
                                    error = null
                                }
                                server = fourthArg as PlaylistSetupServer
                                // A validation error redisplays the form with status vy2.q in
                                // state 4, before the mutex is ever taken.
                                if (error != null) {
                                    val call = routing.a
                                    val status = vy2.q
                                    val page = SetupPages.formPage(server.texts, error, serverUrl, username, name)
                                    firstArg = null
                                    pending = null
                                    state = 4
                                    if (PlaylistSetupServer.respondPage(call, status, page, this) === suspended) {
                                        return suspended
                                    }
                                    return done
                                }
                                // Routing, login, the mutex and the server are all stored before
                                // suspending, because state 5 rebuilds its locals only from these
                                // fields.
                                val mutex = server.mutex
                                firstArg = routing
                                pending = login
                                secondArg = mutex
                                thirdArg = server
                                state = 5
                                if (mutex.b(this) === suspended) {
                                    return suspended
                                }
                                // When the lock is taken without suspending, lock is set here
                                // instead of in state 5.
                                lock = mutex
                            } while (false)
                            try {
                                // A repeat submission skips onSubmit and takes the
                                // already-submitted text as the message.
                                if (server.submitted) {
                                    message = server.texts.alreadySubmittedMessage
                                    break@messageReady
                                }
                                val onSubmit = server.onSubmit
                                firstArg = routing
                                pending = login
                                secondArg = lock
                                // thirdArg is cleared because state 6 needs only the lock and the
                                // login.
                                thirdArg = null
                                state = 6
                                submitResult = onSubmit.K(login, this)
                                if (submitResult === suspended) {
                                    return suspended
                                }
                            } catch (e: Throwable) {
                                lock.c(null)
                                throw e
                            }
                        } while (false)
                        try {
                            // A non-null String is a rejection message from onSubmit, and null
                            // means success. If the cast fails, the lock is released and the
                            // exception is rethrown.
                            message = submitResult as String?
                            break@messageReady
                        } catch (e: Throwable) {
                            lock.c(null)
                            throw e
                        }
                    } while (false)
                    // The single release for both paths that reach here, duplicate and submitted.
                    // Every throwing path in the locked region releases the lock itself instead.
                    lock.c(null)
                    val setupServer = fourthArg as PlaylistSetupServer
                    if (message != null) {
                        val call = routing.a
                        val status = vy2.q
                        // The redisplayed form takes server, username and name from the login. The
                        // password is not passed back.
                        val page = SetupPages.formPage(setupServer.texts, message, login.server, login.username, login.name)
                        firstArg = null
                        pending = null
                        secondArg = null
                        thirdArg = null
                        state = 8
                        if (PlaylistSetupServer.respondPage(call, status, page, this) === suspended) {
                            return suspended
                        }
                        return done
                    }
                    // Set only after onSubmit returned null, and after the lock has already been
                    // released.
                    setupServer.submitted = true
                    val acceptedServer = fourthArg as PlaylistSetupServer
                    val call = routing.a
                    val status = vy2.q
                    val texts = acceptedServer.texts
                    val page = SetupPages.messagePage(texts, texts.successMessage)
                    firstArg = null
                    pending = null
                    secondArg = null
                    thirdArg = null
                    state = 7
                    // State 7 sends the success page. Only this path reaches the launch below.
                    if (PlaylistSetupServer.respondPage(call, status, page, this) === suspended) {
                        return suspended
                    }
                } while (false)
                val setupServer = fourthArg as PlaylistSetupServer
                // Launches y40 for the setup server in its scope. The rejection and error paths
                // return before this line.
                bq4.J(setupServer.scope, null, null, y40(setupServer, null, 4), 3)
                return done
            }
            3 -> {
                // In case 3, state 0 calls loader.load with both bounds. Any Throwable from the
                // call, the resume or the cast to RangeResult? is wrapped in ok6. The collector
                // then receives the result in state 2.
                var collector = firstArg as o92
                val suspended = e61.COROUTINE_SUSPENDED
                val label = state.toInt()
                var loaded: Any? = null
                loadDone@ do {
                    lateinit var failure: Throwable
                    loadFailed@ do {
                        var response: Any? = null
                        if (label != 0) {
                            if (label != 1) {
                                if (label == 2) {
                                    yb6.A(result)
                                    return m88.a
                                }
                                ub0.q("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            // State 1 resumes with the collector recovered from pending, because
                            // firstArg was cleared before suspending.
                            collector = pending as o92
                            try {
                                yb6.A(result)
                                response = result
                            } catch (e: Throwable) {
                                failure = e
                                break@loadFailed
                            }
                        } else {
                            yb6.A(result)
                            val holder = secondArg as FlowHolder
                            val from = thirdArg as Long?
                            val to = fourthArg as Long?
                            try {
                                val loader = holder.loader
                                // A null bound throws inside this try, so it ends up as a wrapped
                                // failure rather than escaping the body.
                                val fromValue: Long = from!!
                                val toValue: Long = to!!
                                firstArg = null
                                pending = collector
                                state = 1
                                response = loader.load(fromValue, toValue, this)
                                if (response === suspended) {
                                    return suspended
                                }
                            } catch (e: Throwable) {
                                failure = e
                                break@loadFailed
                            }
                        }
                        try {
                            // A result of the wrong type fails this cast and is handled like a
                            // failed load.
                            loaded = response as RangeResult?
                            break@loadDone
                        } catch (e: Throwable) {
                            failure = e
                        }
                    } while (false)
                    // Reached from every failure path inside loadFailed.
                    loaded = ok6(failure)
                } while (false)
                // failures are emitted as null
                val emitted = if (loaded is ok6) null else loaded
                firstArg = null
                pending = null
                state = 2
                if (collector.m(emitted, this) === suspended) {
                    return suspended
                }
                return m88.a
            }
            4 -> {
                // In case 4, state 0 retargets seekState if the target changed, then reads owner.r
                // under seekState.y. Unless that value already equals the target, it waits in
                // state 2 (a frame or A0) and state 3 (K0). If the target is still not reached, it
                // may rebuild the animation C, awaits E0 in state 4, and finishes with w0, H0,
                // transition.i and J0 in state 5.
                val endVector = dw6.H
                val done = m88.a
                var velocity = dw6.G
                val transition = fourthArg as c28
                val target = firstArg
                val seekState = thirdArg as dw6
                val suspended = e61.COROUTINE_SUSPENDED
                val label = state.toInt()
                finish@ do {
                    animate@ do {
                        settle@ do {
                            val owner: dw6
                            val mutex: fx4
                            if (label != 0) {
                                if (label != 1) {
                                    if (label != 2) {
                                        if (label != 3) {
                                            if (label != 4) {
                                                if (label == 5) {
                                                    // State 5 resumes after J0, the last step.
                                                    yb6.A(result)
                                                    return done
                                                }
                                                ub0.q("call to 'resume' before 'invoke' with coroutine")
                                                return null
                                            }
                                            // State 4 resumes after E0 and goes to the finishing
                                            // steps.
                                            yb6.A(result)
                                            break@finish
                                        }
                                        // State 3 resumes after K0 and goes to the target check.
                                        yb6.A(result)
                                        break@animate
                                    }
                                    // State 2 resumes after the frame or A0 wait and continues
                                    // with K0.
                                    yb6.A(result)
                                    break@settle
                                }
                                // State 1 resumes holding the lock, with the owner and mutex saved
                                // before suspending.
                                owner = secondArg as dw6
                                mutex = pending as fx4
                                yb6.A(result)
                            } else {
                                yb6.A(result)
                                val current = seekState.p.getValue()
                                // A null target throws here. When the target differs from p's
                                // value, the previous value is handed to w0 before p is switched
                                // to the new target.
                                if (target!! != current) {
                                    seekState.C0()
                                    seekState.H0(0.0f)
                                    transition.q(target)
                                    transition.n(0L)
                                    seekState.w0(current)
                                    seekState.p.setValue(target)
                                }
                                mutex = seekState.y
                                pending = mutex
                                secondArg = seekState
                                state = 1
                                if (mutex.b(this) === suspended) {
                                    return suspended
                                }
                                owner = seekState
                            }
                            val running: Any?
                            try {
                                // The lock is released in finally, so a throwing read of r does
                                // not leave seekState.y held.
                                running = owner.r
                            } finally {
                                mutex.c(null)
                            }
                            // If r already equals the target, the waits for states 2 and 3 are
                            // skipped and the body jumps to the target check.
                            if (target!! == running) {
                                break@animate
                            }
                            pending = null
                            secondArg = null
                            state = 2
                            var step: Any?
                            if (seekState.A == Long.MIN_VALUE) {
                                val frame = seekState.D
                                step = vo8.C(I()).a(frame, this)
                                if (step !== suspended) {
                                    step = done
                                }
                            } else {
                                step = seekState.A0(this)
                                // Any result that is not the suspension marker is replaced by
                                // done, so only a real suspension returns early.
                                if (step !== suspended) {
                                    step = done
                                }
                            }
                            if (step === suspended) {
                                return suspended
                            }
                        } while (false)
                        // State 3 waits in K0 before the target is checked again.
                        state = 3
                        if (seekState.K0(this) === suspended) {
                            return suspended
                        }
                    } while (false)
                    val currentTarget = seekState.q
                    val fraction = seekState.w
                    // If seekState.q already holds the target, the body ends without running E0 or
                    // the finishing steps.
                    if (y73.z(currentTarget.getValue(), target)) {
                        return done
                    }
                    if (fraction.f() < 1.0f) {
                        var animation = seekState.C
                        if (animation == null || !y73.z(null, animation.b)) {
                            val spec: tc8?
                            if (animation != null) {
                                spec = animation.b
                            } else {
                                spec = null
                            }
                            if (spec != null) {
                                val start = animation!!.a
                                val startVector = animation.e
                                val lastVelocity = animation.f
                                if (lastVelocity != null) {
                                    velocity = lastVelocity
                                }
                                // With spec b present, the velocity comes from spec.b, starting
                                // from the animation's last velocity f if there is one.
                                velocity = spec.b(start, startVector, endVector, velocity) as xj
                            } else if (animation != null && animation.a != 0L) {
                                val duration = animation.g
                                // A duration of Long.MIN_VALUE falls back to seekState.t. The
                                // value is divided by 1e9, so 500,000,000 gives 0.5 and a velocity
                                // of xj(2.0). A result of zero or less keeps the previous
                                // velocity.
                                val seconds = (if (duration == Long.MIN_VALUE) seekState.t else duration) / 1E09f
                                if (!(seconds <= 0.0f)) {
                                    velocity = xj(1.0f / seconds)
                                }
                            }
                            if (animation == null) {
                                animation = wv6()
                            }
                            // The animation is reset to start from the current fraction. For
                            // example, with fraction 0.25 and t = 400, the value passed to qf4.j0
                            // for h is 300.
                            val startVector = animation.e
                            animation.b = null
                            animation.c = false
                            animation.d = fraction.f()
                            startVector.e(fraction.f(), 0)
                            val duration = seekState.t
                            animation.g = duration
                            animation.a = 0L
                            animation.f = velocity
                            animation.h = qf4.j0((1.0 - fraction.f()) * duration)
                            seekState.C = animation
                        }
                    }
                    pending = null
                    secondArg = null
                    state = 4
                    // State 4 waits in E0. pending and secondArg are already cleared, since
                    // nothing needs them after this point.
                    if (seekState.E0(this) === suspended) {
                        return suspended
                    }
                } while (false)
                // The target is committed through w0, H0 is reset to 0, and the transition is told
                // through i. J0 is the final suspension.
                seekState.w0(target)
                seekState.H0(0.0f)
                transition.i()
                state = 5
                if (seekState.J0(this) !== suspended) {
                    return done
                }
                return suspended
            }
            else -> {
                val done = m88.a
                // In case 5, state 0 looks up the record's details in state 1, and a failure
                // leaves the count null. It then reads the first enabled value in state 2, updates
                // and refreshes screenState, and sends done to the collector in state 3.
                val viewModel = fourthArg as SettingsViewModel
                val collector = firstArg as o92
                val suspended = e61.COROUTINE_SUSPENDED
                val label = state.toInt()
                update@ do {
                    var count: Int? = null
                    lateinit var screenState: SettingsScreenState
                    var enabled: Any? = null
                    enabledRead@ do {
                        countRead@ do {
                            countFailed@ do {
                                var details: Any? = null
                                if (label != 0) {
                                    if (label != 1) {
                                        if (label != 2) {
                                            if (label == 3) {
                                                // State 3 follows the emission to the collector and
                                                // ends the body.
                                                yb6.A(result)
                                                return done
                                            }
                                            ub0.q("call to 'resume' before 'invoke' with coroutine")
                                            return null
                                        }
                                        // State 2 resumes with the enabled value, restoring
                                        // screenState and count from secondArg and pending.
                                        screenState = secondArg as SettingsScreenState
                                        count = pending as Int?
                                        yb6.A(result)
                                        enabled = result
                                        break@enabledRead
                                    }
                                    // State 1 resumes with the details. CancellationException is
                                    // rethrown, while any other Exception only clears the count.
                                    // Errors are not caught here.
                                    try {
                                        yb6.A(result)
                                        details = result
                                    } catch (e: CancellationException) {
                                        throw e
                                    } catch (e: Exception) {
                                        break@countFailed
                                    }
                                } else {
                                    yb6.A(result)
                                    val record = thirdArg as PlaylistRecord?
                                    val id: Long?
                                    if (record != null) {
                                        id = record.id
                                    } else {
                                        id = null
                                    }
                                    // Without a record or an id, the screen state is left
                                    // untouched, but the collector still receives done.
                                    if (id == null) {
                                        break@update
                                    }
                                    try {
                                        val repository = viewModel.playlistRepository
                                        val idValue: Long = id
                                        // The collector is kept in firstArg because state 1 reads
                                        // it back from there.
                                        firstArg = collector
                                        state = 1
                                        details = repository.getDetails(idValue, this)
                                        if (details === suspended) {
                                            return suspended
                                        }
                                    } catch (e: CancellationException) {
                                        throw e
                                    } catch (e: Exception) {
                                        break@countFailed
                                    }
                                }
                                try {
                                    // A result that is not PlaylistDetails fails this cast and
                                    // clears the count like a failed lookup.
                                    count = (details as PlaylistDetails).count
                                    break@countRead
                                } catch (e: CancellationException) {
                                    throw e
                                } catch (e: Exception) {
                                }
                            } while (false)
                            // a failed lookup leaves the count empty
                            count = null
                        } while (false)
                        screenState = viewModel.screenState
                        val enabledFlow = viewModel.preferences.enabledFlow
                        firstArg = collector
                        // The count and screenState are saved before suspending, because state 2
                        // reads them back from pending and secondArg.
                        pending = count
                        secondArg = screenState
                        state = 2
                        // h58.y is given the enabled flow, and its result is cast to Boolean? when
                        // the body resumes.
                        enabled = h58.y(enabledFlow, this)
                        if (enabled === suspended) {
                            return suspended
                        }
                    } while (false)
                    // enabled and count are both assigned before refresh, so refresh sees the two
                    // new values together.
                    screenState.enabled = enabled as Boolean?
                    screenState.count = count
                    screenState.refresh()
                } while (false)
                firstArg = null
                pending = null
                secondArg = null
                state = 3
                // done is sent even when the update was skipped for a missing id.
                if (collector.m(done, this) === suspended) {
                    return suspended
                }
                return done
            }
        }
    }

    companion object {
        // Reads a form value, at most 512 characters, or "" when absent.
        @JvmStatic
        fun formField(form: je5, key: String): String {
            val value = form.f(key)
            val limited: String?
            if (value != null) {
                limited = on7.s0(512, value)
            } else {
                limited = null
            }
            // A missing key, or a null from on7.s0, becomes the empty string. Case 2 treats an
            // empty field as missing and an empty kind as xtream.
            return limited ?: ""
        }
    }
}
