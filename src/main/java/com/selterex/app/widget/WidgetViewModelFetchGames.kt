/*
 * Refreshes the game items, then, for entitled users only, asks whether the settings team has live
 * updates and, if so, stamps lastUpdate and refreshes again.
 */
package com.selterex.app.widget

import java.time.Instant

import kotlinx.coroutines.CoroutineScope

import logging.Logger2

internal suspend fun WidgetViewModel.fetchGames(scope: CoroutineScope) {
    refreshGameItems()
    if (entitlementChecker.isEntitled) {
        Instant.now()
        try {
            val teamId = settings.team.id
            val liveUpdates = scheduleRepository.gameRepository.hasLiveUpdates(
                teamId,
                1
            )
            if (liveUpdates) {
                lastUpdate = Instant.now()
                refreshGameItems()
            }
        } catch (ex: Throwable) {
            // Any failure is only logged, so the items from the first refresh stay shown.
            Logger2.d(scope, ex, "live updates in widget")
        }
    }
}
