/*
 * Runs one of several preference actions chosen by variant, each for the given key. Variant 0
 * touches updateScope and saves a non-null key. Variants 1 and 4 report whether a fetched result
 * contains the key. Variants 2 and 3 run a SyncTokenAction that differs only in its last argument,
 * 0 or 1. Every variant but 0 runs inside prefs.scope.
 */
package app.settings2

import app.prefs.AppPreferences
import app.prefs.FetchPagesContinuation
import app.prefs.SyncTokenAction
import kotlinx.coroutines.withContext

class ScopedLookupBlock(
    private val variant: Int,
    private val repository: AppConfiguration,
    private val key: String?,
) {
    suspend operator fun invoke(): Any = when (variant) {
        0 -> {
            repository.updateScope.touch()
            key?.let { repository.saveKey(it) }
            Unit
        }
        // Variant 1 fetches with 11 and variant 4 with 15. A null result yields false.
        1, 4 -> {
            val prefs = repository.dataSource as AppPreferences
            withContext(
                prefs.scope,
                FetchPagesContinuation(
                    prefs,
                    null,
                    if (variant == 1) 11 else 15,
                ),
            )?.contains(key) == true
        }
        2 -> {
            val prefs = repository.dataSource as AppPreferences
            withContext(
                prefs.scope,
                SyncTokenAction(
                    prefs,
                    key,
                    null,
                    0,
                ),
            )
        }
        3 -> {
            val prefs = repository.dataSource as AppPreferences
            withContext(
                prefs.scope,
                SyncTokenAction(
                    prefs,
                    key,
                    null,
                    1,
                ),
            )
        }
        else -> {
            // Any variant not matched above fetches with 15, as variant 4 does.
            val prefs = repository.dataSource as AppPreferences
            withContext(
                prefs.scope,
                FetchPagesContinuation(
                    prefs,
                    null,
                    15,
                ),
            )?.contains(key) == true
        }
    }
}
