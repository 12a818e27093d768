@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.selterex.database.dao

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the fetch's suspended state, including the boolean flag in Z$0; the fetch itself reads and
 * writes these slots.
 */
internal class FetchLeaguesContinuation(
    private val dao: LeagueDao,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var `L$2`: Any? = null
    var `L$3`: Any? = null
    var `Z$0`: Boolean = false
    var label: Int = 0
    public var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the fetch that it is being resumed, not started.
        label = label or Int.MIN_VALUE
        // Null and false are passed because the fetch restores its cursor and flag from this
        // continuation.
        return dao.fetchLeagues( null, false, this )
    }
}
