@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.selterex.database.dao

import android.database.Cursor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class DivisionsSuspendLambda(
    private val dao: DivisionDao,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    private var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        DivisionsSuspendLambda(dao, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as DivisionsSuspendLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val COROUTINE_SUSPENDED: Any = CoroutineSingletons.COROUTINE_SUSPENDED

        when (this.label) {
            0 -> {
                result.getOrThrow()

                val cursor: Cursor =
                     dao.helper.readableDatabase
                        .rawQuery( "SELECT * FROM division", arrayOf() )

                // This is set before the call so that a suspended fetch resumes into state 1
                // rather than running the query again.
                label = 1

                return dao.fetchDivisions( cursor, this )
            }

            1 -> {
                // A failed fetch is rethrown here to the caller.
                return result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
