// Stand-in for the Renlarix ad SDK's callback streams (the SDK is not served).
package com.renlarix.sdk.rx

import com.renlarix.sdk.exception.Either
import com.renlarix.sdk.exception.FailureResult
import com.renlarix.sdk.exception.SuccessResult

/** A source of results, each handed to the collector as it comes. */
fun interface Flow<T> {
    fun collect(collector: FlowCollector<T>)
}

/** Receives a stream's results; errors and values both arrive through [emit]. */
interface FlowCollector<T> {
    fun emit(value: Either<Throwable, T>)

    fun emitError(error: Throwable) = emit(FailureResult(error))

    fun emitSuccess(value: T) = emit(SuccessResult(value))
}
