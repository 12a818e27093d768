package sq

/** Minified name of kotlinx.coroutines.flow.FlowCollector. */
typealias m_2<T> = kotlinx.coroutines.flow.FlowCollector<T>
