/*
 * Maps each emitted Set to whether it contains id and emits that Boolean downstream.
 */
package unnamed

public final class SetFilterCollector(downstream: ValueCollector, id: Long) : ValueCollector {
    @JvmField
    public val downstream: ValueCollector
    @JvmField
    public val id: Long

    init {
        this.downstream = downstream
        this.id = id
    }

    override suspend fun emit(value: Any?) {
        this.downstream.emit((value as Set<*>).contains(this.id))
    }
}
