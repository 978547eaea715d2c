package unnamed

class BitSetIterator(
    val source: OrderedSet,
    val startNode: SetCursor,
) {

    suspend operator fun invoke(consumer: YieldScope) {
        val set = source
        val storage = set.storage
        val links = storage.links
        var index = storage.head
        val cursor = startNode

        // Walk the linked entries from the head; each link keeps the next index from bit 31 up
        while (index != Int.MAX_VALUE) {
            // Int.MAX_VALUE marks the end of the chain; the cursor is updated before each yield so
            // the consumer sees the current index.
            val next = (links[index] shr 31 and 0x7FFFFFFFL).toInt()
            cursor.index = index
            val element = set.storage.elements[index]
            consumer.yieldValue(element)
            index = next
        }
    }
}
