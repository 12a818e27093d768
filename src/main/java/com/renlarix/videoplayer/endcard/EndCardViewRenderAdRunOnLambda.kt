/*
 * Wraps a string Flow as a function over a collector, handing each Either result from the source's
 * emit to an EmitTask run through runOnScheduler with the given scheduler.
 */
package com.renlarix.videoplayer.endcard

import com.renlarix.sdk.concurrency.Schedulers
import com.renlarix.sdk.concurrency.runOnScheduler
import com.renlarix.sdk.exception.Either
import com.renlarix.sdk.rx.Flow
import com.renlarix.sdk.rx.FlowCollector

/**
 * Collects [flow] and forwards every emitted value to the downstream collector on [scheduler].
 */
class EndCardViewRenderAdRunOnLambda(
    private val flow: Flow<String>,
    private val scheduler: Schedulers
) : (FlowCollector<String>) -> Unit {

    /**
     * Each call starts its own collect on flow with a new anonymous collector.
     */
    override fun invoke(collector: FlowCollector<String>) {
        flow.collect(object : FlowCollector<String> {
            override fun emit(value: Either<Throwable, String>) {
                // Failures and successes share this one scheduled path, since both arrive wrapped
                // in the Either.
                runOnScheduler(scheduler, EmitTask(collector, value))
            }

            override fun emitError(error: Throwable) {
                super.emitError(error)
            }

            override fun emitSuccess(value: String) {
                super.emitSuccess(value)
            }
        }
        )
    }
}
