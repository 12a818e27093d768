package app.coroutines2

import kotlinx.coroutines.flow.FlowCollector

/** A flow collector of any value. */
typealias FlowCollector2 = FlowCollector<Any?>
