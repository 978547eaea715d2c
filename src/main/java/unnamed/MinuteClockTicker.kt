package unnamed

// Two variants: phase 0 publishes the current time at each minute boundary, phase 1 sets a flag property.
class MinuteClockTicker private constructor(
    val phase: Byte,
    var syncTarget: Boolean
) : suspend (Any?) -> Unit {

    /**
     * Phase 1 only sets the flag property from syncTarget.
     */
    constructor(syncTarget: Boolean) : this(1, syncTarget)

    constructor() : this(0, false)

    override suspend fun invoke(p1: Any?) {
        when (phase) {
            0.toByte() -> {
                // publish the current time, then wait until the next full minute
                val ms = p1 as MutableStateHolder
                while (true) {
                    ms.value = System.currentTimeMillis()
                    // Waits the remainder of the current minute. For example, an owner value of
                    // 125000 gives 125000 % 60000 = 5000, so the delay is 55000 ms.
                    TimeDelays.delay(60000L - (ms.owner.value as Number).toLong() % 60000L)
                }
            }
            else -> {
                // syncTarget is copied before the lambda, so the stored flag keeps the value read
                // at this call.
                val scope = p1 as ValueScope
                val target = syncTarget
                scope.config().put(ConditionKeys.flag) { target }
            }
        }
    }
}
