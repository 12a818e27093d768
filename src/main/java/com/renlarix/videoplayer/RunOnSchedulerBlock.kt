/*
 * Collects the wrapped flow and re-emits each value to the caller's collector through
 * runOnScheduler with the given scheduler. This lets the downstream collector handle results there
 * instead of on the thread that emitted them.
 */
package com.renlarix.videoplayer

import com.renlarix.sdk.concurrency.Schedulers
import com.renlarix.sdk.concurrency.runOnScheduler
import com.renlarix.sdk.exception.Either
import com.renlarix.sdk.rx.Flow
import com.renlarix.sdk.rx.FlowCollector

internal class RunOnSchedulerBlock(
    private val flow: Flow<String?>,
    private val scheduler: Schedulers
) : (FlowCollector<String?>) -> Unit {
    override fun invoke(flowCollector : FlowCollector<String?>) {
        flow.collect(object : FlowCollector<String?> {
            override fun emit(value: Either<Throwable, String?>) {
                runOnScheduler(scheduler) {
                    // The Either is passed on unchanged, so failures reach the caller's collector
                    // as well.
                    flowCollector.emit(value)
                }
            }
        })
    }
}
