@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.selterex.database.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.selterex.domain.model.league.Conference
import errors.handleError
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class SaveConferencesSuspendLambda(
    private val dao: ConferenceDao,
    private val conferences: List<Conference>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    private var label: Int = 0

    private lateinit var database: SQLiteDatabase
    private lateinit var iterator: Iterator<Conference>
    private lateinit var values: ContentValues

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SaveConferencesSuspendLambda(dao, conferences, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as SaveConferencesSuspendLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val COROUTINE_SUSPENDED: Any = CoroutineSingletons.COROUTINE_SUSPENDED

        when (this.label) {
            0 -> {
                result.getOrThrow()
                database = dao.helper.writableDatabase
                database.beginTransaction()
            }

            1 -> Unit

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        try {
            // Label is still 0 only on the first run, and a resume keeps the iterator where it
            // stopped. For example, with two conferences where the second suspends, the resume
            // stores the second row here, the loop finds nothing left and the transaction commits.
            if (this.label == 0) {
                iterator = conferences.iterator()
            } else {
                // Resumed after serialization: finish the pending row.
                values.put("json", result.getOrThrow() as String)
                database.replaceOrThrow("conference", null, values)
            }

            while ( iterator.hasNext() ) {

                val conference: Conference = iterator.next()

                values = ContentValues()
                values.put( "id", conference.id )
                // A conference with no college division stores null in this column.
                values.put( "college_division", conference.collegeDivision?.key )

                // This is set before serialize so that a suspension resumes into the pending-row
                // branch above.
                label = 1

                val result: Any? = dao.serializer.serialize( conference, Conference::class.java, this )
                if ( result == COROUTINE_SUSPENDED )
                    return COROUTINE_SUSPENDED

                values.put("json", result as String)
                database.replaceOrThrow( "conference", null, values)
            }

            // An empty list skips the loop and commits an empty transaction.
            database.setTransactionSuccessful()

        } catch (ex: Throwable) {
            try {
                // If handleError returns, control falls through to endTransaction below without
                // the transaction being marked successful, so it rolls back. If handleError
                // throws, the transaction is ended first and that exception propagates.
                handleError(database, ex, null)
            } catch (handlerEx: Throwable) {
                database.endTransaction()
                throw handlerEx
            }
        }

        database.endTransaction()
        return Unit
    }
}
