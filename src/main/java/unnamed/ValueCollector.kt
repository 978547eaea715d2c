package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** The collectors' name for kotlinx.coroutines' FlowCollector of untyped values. */
typealias ValueCollector = FlowCollector<Any?>
