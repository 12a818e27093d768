package rq

/** Minified name of kotlinx.coroutines.channels.ProducerScope. */
typealias t_2<E> = kotlinx.coroutines.channels.ProducerScope<E>
