/*
 * Collects the upstream flow through a collector wrapper picked by the variant byte. Bytes 0 and 1
 * use SettingsStateMachine, 2 to 5 use ResumableStep, each with its own fixed number, and any
 * other byte uses ThrottlingCollector.
 */
package unnamed

/** Collects the upstream flow through a wrapping collector chosen by [variant]. */
class FlowOperator(
    @JvmField val flow: FlowTransformer,
    @JvmField val variant: Byte,
) : ContinFlow3 {
    override suspend fun collect(collector: ValueCollector) {
        when (variant) {
            0.toByte() -> flow.collect(SettingsStateMachine(collector, 27))
            1.toByte() -> flow.collect(SettingsStateMachine(collector, 28))
            2.toByte() -> flow.collect(ResumableStep(collector, 17))
            3.toByte() -> flow.collect(ResumableStep(collector, 18))
            4.toByte() -> flow.collect(ResumableStep(collector, 19))
            5.toByte() -> flow.collect(ResumableStep(collector, 21))
            else -> flow.collect(ThrottlingCollector(collector))
        }
    }
}
