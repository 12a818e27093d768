// Stand-in for the Renlarix ad SDK's end card emit step (the SDK is not served).
package com.renlarix.videoplayer.endcard

import com.renlarix.sdk.exception.Either
import com.renlarix.sdk.rx.FlowCollector

/** Hands one result to the collector (run on the scheduler the end card chose). */
class EmitTask<T>(private val collector: FlowCollector<T>, private val value: Either<Throwable, T>) : () -> Unit {
    override fun invoke() = collector.emit(value)
}
