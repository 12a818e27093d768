/*
 * Function reference object whose invoke returns a new FailureResult from its no-argument
 * constructor on each call.
 */
package app.sync.model

import kotlin.jvm.internal.FunctionReferenceImpl

object ObjectFactoryFunction : FunctionReferenceImpl(0, FailureResult::class.java, "<init>", "<init>()V", 0), () -> Any? {
    override fun invoke(): FailureResult {
        return FailureResult()
    }
}
