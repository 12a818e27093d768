package rq

/** Minified name of kotlinx.coroutines.channels.BufferOverflow. */
typealias a = kotlinx.coroutines.channels.BufferOverflow
