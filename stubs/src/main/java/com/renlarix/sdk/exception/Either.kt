// Stand-in for the Renlarix ad SDK's result type (the SDK is not served).
package com.renlarix.sdk.exception

/** A failure ([FailureResult]) or a success ([SuccessResult]). */
sealed class Either<out L, out R>

data class SuccessResult<out R>(val value: R) : Either<Nothing, R>()

data class FailureResult<out L>(val error: L) : Either<L, Nothing>()

/** What the SDK does with an exception it caught. */
enum class ExceptionHandlingStrategy { LogAndIgnore, Ignore }
