/*
 * Filters the provider's full team list by a case-insensitive substring match and publishes the
 * matches.
 */
package com.selterex.app.provider

import kotlinx.coroutines.CoroutineScope

internal class TeamFilterSearch(
    private val search: String,
    private val provider: TeamFilterProvider
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = with(provider) {
        val query = search.lowercase()
        teamsFlow.value = teams
            .filter {
                // A blank query keeps every team; otherwise "bos" matches a short name "BOS" or
                // any display name containing it.
                if (query.isBlank()) {
                    true
                } else {
                    teamName(it).displayName(false).lowercase().contains(query) ||
                        it.shortName.lowercase().contains(query)
                }
            }
    }
}
