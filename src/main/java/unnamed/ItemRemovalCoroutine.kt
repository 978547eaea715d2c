/*
 * Coroutine for one playlist-cache item, whose kind is fixed by constructor argument order: query
 * first gives kind 0, which updates; repository first gives kind 1, which removes. Both kinds run
 * their database work through bd.C, using an IdTextLambda with the id and the on7.u0 form of the
 * query. K builds a fresh copy through q and runs t on it.
 */
package unnamed

class ItemRemovalCoroutine : lr7, kg2 {
    @JvmField
    var started = false

    @JvmField
    val kind: Byte

    @JvmField
    val repository: PlaylistCache

    @JvmField
    val id: Long

    @JvmField
    val query: String

    constructor(query: String, repository: PlaylistCache, id: Long, completion: k41?) :
            super(2, completion) {
        this.kind = 0
        this.query = query
        this.repository = repository
        this.id = id
    }

    constructor(repository: PlaylistCache, id: Long, query: String, completion: k41?) :
            super(2, completion) {
        this.kind = 1
        this.repository = repository
        this.id = id
        this.query = query
    }

    override fun K(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as d61?
        return (q(completion as k41?, coroutineScope) as ItemRemovalCoroutine).t(m88.a)
    }

    /**
     * Kind 0 runs runUpdate; every other kind runs runRemove.
     */
    override fun t(o: Any?): Any? = when {
        kind.toInt() != 0 -> runRemove(o)
        else -> runUpdate(o)
    }

    private fun runUpdate(result: Any?): Any? {
        if (!started) {
            yb6.A(result)
            val trimmed = on7.u0(query).toString()
            // An empty query ends the update without any database call and without setting
            // started.
            if (trimmed.length <= 0) return m88.a
            val store = repository.store
            started = true
            // IdTextLambda tag 4 carries the id and the non-empty text. If bd.C suspends, the
            // resumed call takes the started branch and returns m88.a.
            val await = bd.C(this, (store as EpgSource).database, false, true, IdTextLambda(4, id, trimmed))
            if (await === e61.COROUTINE_SUSPENDED) return e61.COROUTINE_SUSPENDED
            return m88.a
        }
        yb6.A(result)
        return m88.a
    }

    private fun runRemove(result: Any?): Any? {
        if (!started) {
            yb6.A(result)
            val store = repository.store
            val trimmed = on7.u0(query).toString()
            // A blank query is stored as no text.
            val text: String? = if (trimmed.length > 0) trimmed else null
            started = true
            val await = bd.C(this, (store as EpgSource).database, false, true, IdTextLambda(3, id, text))
            if (await === e61.COROUTINE_SUSPENDED) return e61.COROUTINE_SUSPENDED
        } else {
            yb6.A(result)
        }
        // This runs after the database call, whether it suspended or not, and the value removed
        // for id becomes the coroutine's result.
        return repository.pending.remove(id)
    }

    /**
     * q reuses the constructor that matches kind, so the copy runs the same body.
     */
    override fun q(completion: k41?, value: Any?): k41 =
        if (kind.toInt() != 0) {
            ItemRemovalCoroutine(repository, id, query, completion)
        } else {
            ItemRemovalCoroutine(query, repository, id, completion)
        }
}
