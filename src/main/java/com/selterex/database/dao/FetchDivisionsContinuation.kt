@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.selterex.database.dao

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the fetch's suspended state; the L slots and label are read and written by the fetch
 * itself.
 */
internal class FetchDivisionsContinuation(
    private val dao: DivisionDao,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var `L$2`: Any? = null
    var `L$3`: Any? = null
    var label: Int = 0
    public var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the fetch that it is being resumed, not started.
        label = label or Int.MIN_VALUE
        // A null cursor is passed because the fetch restores its cursor from this continuation.
        return dao.fetchDivisions( null, this )
    }
}
