/*
 * When invoked, answers whether the stored entry for key has expired in the owning repository's
 * store. owner must be a GameAnalysisRepository, or the cast fails.
 */
package com.moloco.sdk.internal.services.bidtoken

import app.data.GameAnalysisRepository
import kotlin.coroutines.Continuation

/**
 * R8 merged a suspend lambda of GameAnalysisRepository here (kind 2, the only kind the tree builds): whether a
 * fetch of [key] is due, by the repository's limiter.
 */
class x_2(private val kind: Int, private val owner: Any?, private val key: String, completion: Continuation<*>?) :
    suspend () -> Boolean {
    override suspend fun invoke(): Boolean = (owner as GameAnalysisRepository).store.isExpired(key)
}
