/*
 * Holds the state of a suspended TeamDao.getTeams call: the L$ and Z$ fields keep its values
 * across the suspension, and invokeSuspend calls getTeams again with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.selterex.database.dao

import android.database.Cursor
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes TeamDao.getTeams after it suspended.
internal class TeamDaoGetTeamsContinuation(
   @JvmField val dao: TeamDao,
   completion: Continuation<Any?>
) : ContinuationImpl(completion) {
   @JvmField var `L$0`: Any? = null
   @JvmField var `L$1`: Any? = null
   @JvmField var `L$2`: Any? = null
   @JvmField var `L$3`: Any? = null
   @JvmField var `Z$0`: Boolean = false
   @JvmField var label: Int = 0
   @JvmField var result: Any? = null

   public override fun invokeSuspend(result: Result<Any?>): Any? {
      this.result = result
      // ORing with Int.MIN_VALUE sets only the top bit, so the resume point kept in the lower bits
      // of label is unchanged.
      this.label = this.label or Int.MIN_VALUE
      @Suppress("UNCHECKED_CAST")
      return (TeamDao::getTeams as (TeamDao, Cursor?, Boolean, Continuation<Any?>) -> Any?)(dao, null, false, this)
   }
}
