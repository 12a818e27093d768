/*
 * Runs one of four suspending actions on the scroll logic of a captured scrollable node. Cases 0
 * and 2 call onScrollStopped with the captured Long and a false or true flag. Case 1 scrolls at
 * user-input priority. Any other id scrolls by the packed offset passed in and returns that call's
 * result.
 */
package app.compose.lambda

import androidx.compose.foundation.gestures.ScrollSemantics
import geometry.PackedOffset
import mutation.MutationPriority

/**
 * Suspending action on a scrollable node's scroll logic, selected by [caseId].
 */
class SuspendActionLambda : suspend (Any?) -> Any? {

    val caseId: Int
    val arg1: ScrollableElementNode
    /**
     * Stays 0 under the one-argument constructor, whose branch never reads it.
     */
    var lambdaIntegers: Long = 0L

    constructor(arg1: ScrollableElementNode, lambdaIntegers: Long, caseId: Int) {
        this.caseId = caseId
        this.arg1 = arg1
        this.lambdaIntegers = lambdaIntegers
    }

    constructor(arg1: ScrollableElementNode) {
        this.caseId = 3
        this.arg1 = arg1
    }

    override suspend fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                arg1.scrollLogic.onScrollStopped(lambdaIntegers, false)
                return Unit
            }
            1 -> {
                arg1.scrollLogic.scroll(MutationPriority.UserInput, UserScrollLambda(lambdaIntegers, null))
                return Unit
            }
            2 -> {
                arg1.scrollLogic.onScrollStopped(lambdaIntegers, true)
                return Unit
            }
            else -> {
                // This is the only branch that reads the argument, which must be a PackedOffset.
                val offset = (p1 as PackedOffset).packedValue
                return ScrollSemantics.scrollBy(arg1.scrollLogic, offset)
            }
        }
    }
}
