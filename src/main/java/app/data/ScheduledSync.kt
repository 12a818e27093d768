/*
 * Runs one GameQuery on the api's dispatcher. Kind 0, kind 1 or any other value picks query
 * variant 0, 1 or 2.
 */
package app.data

import app.database2.GameQuery
import kotlinx.coroutines.withContext

class ScheduledSync(private val owner: CacheStore, private val kind: Int) {
    suspend fun run(): Any? {
        return when (kind) {
            0 -> withContext(owner.api.dispatcher, GameQuery(owner.api, null, 0))

            1 -> withContext(owner.api.dispatcher, GameQuery(owner.api, null, 1))

            else -> {
                // Variant 2's result is dropped and Unit is returned, while variants 0 and 1
                // return their result.
                withContext(owner.api.dispatcher, GameQuery(owner.api, null, 2))
                Unit
            }
        }
    }
}
