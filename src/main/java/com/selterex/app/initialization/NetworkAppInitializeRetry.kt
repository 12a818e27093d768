/*
 * Refreshes the account's schedule source, passing retries as the retry delay, then refreshes
 * standings after it finishes.
 */
package com.selterex.app.initialization

internal class NetworkAppInitializeRetry(
    private val outer: NetworkAppInitialization,
    private val retries: Int,
) {
    suspend operator fun invoke() {
        outer.scheduleRepository.source.refresh(accountId = outer.settings.account.id, retryDelay = retries)
        outer.standings.refresh()
    }
}
