/*
 * Lets blocks written against the program's own connection types run inside Room's query helpers.
 * Every entry point funnels into RoomBridge. It turns a loosely typed block into a function of
 * SQLiteConnection that wraps the connection Room lends with ConnectionWrapper.wrap, then passes
 * that function to Room's suspending, blocking or flow helper. The objects below are aliases that
 * forward unchanged, so readOnly and inTransaction reach Room exactly as given. DbTransactions
 * also holds Modifier, serializer and 4x4 matrix helpers that delegate to ModifierOps,
 * kotlinx.serialization and Compose's Matrix.
 */
package unnamed

import kotlinx.serialization.builtins.nullable
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow as roomCreateFlow
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.room.util.performBlocking as roomPerformBlocking
import androidx.room.util.performSuspending as roomPerformSuspending
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import androidx.compose.ui.graphics.setFrom

/**
 * The one place that calls Room's DBUtil/FlowUtil for the decompiled code. Room hands each block
 * an SQLiteConnection; the blocks cast it to DbConnection, bp6 or Database, so it is wrapped here.
 */
object RoomBridge {
    /**
     * Every Room call in this file goes through here, so changing the wrapping changes what all
     * blocks receive.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <R> wrapBlock(block: Function1<*, R>): (SQLiteConnection) -> R {
        // The cast checks nothing. A block expecting some other parameter type fails with
        // ClassCastException only when Room runs it, not when it is wrapped.
        val typed = block as Function1<Any?, R>
        // Each run wraps the connection Room passes for that run, rather than reusing one wrapper.
        return { connection -> typed.invoke(ConnectionWrapper.wrap(connection)) }
    }

    /**
     * Room chooses the connection and opens a transaction when asked. The block's return value
     * becomes this call's result, and an exception from the block propagates out of it.
     */
    @JvmStatic
    suspend fun <R> perform(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: Function1<*, R>): R =
        roomPerformSuspending(db, readOnly, inTransaction, wrapBlock(block))

    /** Java shape: the continuation comes first. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun performJava(continuation: Any?, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: Function1<*, *>): Any? {
        // The arguments are captured in a suspend lambda so that Java can start it with a
        // continuation it already holds.
        val suspendCall: suspend () -> Any? = { perform(db, readOnly, inTransaction, block) }
        // Invoking a suspend lambda as a Function1 of its continuation starts it. The result is
        // either the value or COROUTINE_SUSPENDED, in which case the continuation is later resumed
        // with the value.
        return (suspendCall as Function1<Continuation<Any?>, Any?>).invoke(continuation as Continuation<Any?>)
    }

    /**
     * Same call made without suspending: the calling thread waits until Room has run the block and
     * returns its value.
     */
    @JvmStatic
    fun <R> performBlocking(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: Function1<*, R>): R =
        roomPerformBlocking(db, readOnly, inTransaction, wrapBlock(block))

    /**
     * The flow runs the wrapped block when collected, and again with each change Room reports on
     * one of tableNames, emitting each result.
     */
    @JvmStatic
    fun <R> createFlow(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, block: Function1<*, R>): Flow<R> =
        roomCreateFlow(db, inTransaction, tableNames, wrapBlock(block))

    /**
     * The continuation reaches the Java helper uncepted. Whatever it returns, the context or
     * COROUTINE_SUSPENDED, is accepted as it is.
     */
    @JvmStatic
    suspend fun coroutineContext(db: RoomDatabase, inTransaction: Boolean): CoroutineContext =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            RoomContexts.coroutineContext(db, inTransaction, continuation)
        }
}

/** Room's createFlow as the decompiled Kotlin calls it (top level). */
fun <R> createFlow(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, block: Function1<*, R>): Flow<R> =
    RoomBridge.createFlow(db, inTransaction, tableNames, block)

/** DBUtil.performSuspending/performBlocking under the decompiled name. */
object DbTransactions {
    /** Modifier.focusRequester under the parental page's name. */
    @JvmStatic
    fun withKey(modifier: Any?, requester: Any?): Modifier2 = ModifierOps.focusRequester(modifier, requester)

    /** Modifier.background(color, shape) under the programme dialog's name. */
    @JvmStatic
    fun background(modifier: Any?, color: Long, shape: Any?): Modifier2 = ModifierOps.background(modifier, color, shape)

    /** Modifier.focusRequester(requester) under the programme dialog's name. */
    @JvmStatic
    fun withItemState(modifier: Any?, state: Any?): Modifier2 = ModifierOps.focusRequester(modifier, state)

    /** Modifier.focusRequester(requester) for Header's remembered requester (CoroutineScopeRef). */
    @JvmStatic
    fun attachScope(modifier: Any?, requester: CoroutineScopeRef): Modifier2 = ModifierOps.focusRequester(modifier, requester)

    /** kotlinx.serialization's serializer.nullable (the plugin's childSerializers). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun nullable(serializer: kotlinx.serialization.KSerializer<*>): kotlinx.serialization.KSerializer<*> =
        (serializer as kotlinx.serialization.KSerializer<Any>).nullable

    // The four continuation-first entries are identical. The name does not choose read-only or
    // transactional behaviour; only the two flags do.
    @JvmStatic
    fun perform(continuation: Any?, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: Function1<*, *>): Any? =
        RoomBridge.performJava(continuation, db, readOnly, inTransaction, block)

    @JvmStatic
    fun performTransaction(continuation: Any?, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: Function1<*, *>): Any? =
        RoomBridge.performJava(continuation, db, readOnly, inTransaction, block)

    @JvmStatic
    fun runInTransaction(continuation: Any?, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: Function1<*, *>): Any? =
        RoomBridge.performJava(continuation, db, readOnly, inTransaction, block)

    @JvmStatic
    fun performSuspending(continuation: Any?, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: Function1<*, *>): Any? =
        RoomBridge.performJava(continuation, db, readOnly, inTransaction, block)

    // Kotlin callers use these suspend forms and get R directly, with no suspension marker to
    // handle. runQuery is the same call under another name.
    @JvmStatic
    suspend fun <R> performSuspending(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: Function1<*, R>): R =
        RoomBridge.perform(db, readOnly, inTransaction, block)

    @JvmStatic
    suspend fun <R> runQuery(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: Function1<*, R>): R =
        RoomBridge.perform(db, readOnly, inTransaction, block)

    // Blocking alias of RoomBridge.performBlocking with all arguments passed through.
    @JvmStatic
    fun <R> performBlocking(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: Function1<*, R>): R =
        RoomBridge.performBlocking(db, readOnly, inTransaction, block)

    /** Compose's preTranslate on a raw 4x4 matrix: matrix = translation(x, y) x matrix, tmp is scratch. */
    @JvmStatic
    fun translate(matrix: FloatArray, x: Float, y: Float, tmp: FloatArray) {
        // tmp is overwritten: reset makes it the identity and the next step turns it into a
        // translation. It must therefore not be the same array as matrix.
        androidx.compose.ui.graphics.Matrix(tmp).reset()
        androidx.compose.ui.graphics.Matrix(tmp).translate(x, y, 0f)
        // Example: with matrix the identity and x = 10, y = 5, matrix ends up a pure translation
        // by (10, 5, 0).
        multiply(matrix, tmp)
    }

    /** Compose's preTransform: matrix = other x matrix. */
    @JvmStatic
    fun multiply(matrix: FloatArray, other: FloatArray) {
        // other is copied so that the product builds in a fresh array and the caller's other is
        // left untouched.
        val result = androidx.compose.ui.graphics.Matrix(other.copyOf())
        result.timesAssign(androidx.compose.ui.graphics.Matrix(matrix))
        // All 16 values are written back in place, so every holder of the matrix array sees the
        // product.
        result.values.copyInto(matrix)
    }

    /** A platform Matrix into a Compose 4x4 matrix (setFrom). */
    @JvmStatic
    fun copyMatrix(source: android.graphics.Matrix, target: FloatArray) {
        // target is wrapped rather than copied, so setFrom writes the platform matrix's values
        // straight into the caller's array.
        androidx.compose.ui.graphics.Matrix(target).setFrom(source)
    }
}

/** DBUtil.performSuspending, suspend form. */
object DbQueries {
    /**
     * Same call as RoomBridge.perform under this object's name; the arguments pass through
     * unchanged.
     */
    @JvmStatic
    suspend fun <R> performSuspending(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: Function1<*, R>): R =
        RoomBridge.perform(db, readOnly, inTransaction, block)
}

/** DBUtil.performSuspending, suspend form. */
object RoomCalls {
    /**
     * Forwards to RoomBridge.perform with the arguments unchanged.
     */
    @JvmStatic
    suspend fun <R> performSuspending(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: Function1<*, R>): R =
        RoomBridge.perform(db, readOnly, inTransaction, block)

    /**
     * Returns the context Room would run this database's work in, resolved through
     * RoomBridge.coroutineContext.
     */
    @JvmStatic
    suspend fun coroutineContextFor(db: RoomDatabase, inTransaction: Boolean): CoroutineContext =
        RoomBridge.coroutineContext(db, inTransaction)
}

/** DBUtil.performSuspending, suspend form. */
object DatabaseCalls {
    /**
     * Forwards to RoomBridge.perform with the arguments unchanged.
     */
    @JvmStatic
    suspend fun <R> runSuspending(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: Function1<*, R>): R =
        RoomBridge.perform(db, readOnly, inTransaction, block)
}

/** FlowUtil.createFlow under the decompiled name. */
object RoomFlows {
    /**
     * Returns the same table-observing flow RoomBridge.createFlow builds.
     */
    @JvmStatic
    fun <R> observeQuery(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, block: Function1<*, R>): Flow<R> =
        RoomBridge.createFlow(db, inTransaction, tableNames, block)
}

/** DBUtil.performSuspending, suspend form (the database member only). */
object SuspendCalls {
    /**
     * Forwards to RoomBridge.perform with the arguments unchanged.
     */
    @JvmStatic
    suspend fun <R> inDatabase(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: Function1<*, R>): R =
        RoomBridge.perform(db, readOnly, inTransaction, block)
}
