package unnamed

// The values ProviderTask kinds 13, 17 and 18 return; no file reads them, so what they stand for is not known.

/** ProviderTask kind 13's value: a count starting at [count]. */
class Counter(@JvmField var count: Int)

/** ProviderTask kind 17's value. */
object EmptySink

/** ProviderTask kind 18's value. */
object NoOp
