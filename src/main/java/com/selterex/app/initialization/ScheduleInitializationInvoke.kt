package com.selterex.app.initialization

import com.selterex.domain.ext.isPast

internal class ScheduleInitializationInvoke(
    private val outer: ScheduleInitialization,
) {
    suspend operator fun invoke(): Boolean {
        val league = outer.leagueRepository.league()

        // For premium users after the postseason ends, a saved season schedule is used and the
        // reset-key check below is skipped.
        if (outer.entitlementChecker.isPremium() && league != null && league.postSeasonEnd.isPast()) {
            outer.scheduleRepo.fetchSchedule(league.season)?.let { schedule ->
                outer.scheduleRepo.save(schedule)
                outer.appConfig.recordServerTime(schedule.serverTime)
                outer.appConfig.saveResetKey(outer.currentKey())
                return true
            }
        }

        // A changed reset key forces a full refresh
        var key = outer.currentKey()
        // The new key is saved only after a fetch has been saved, so if the fetch fails the next
        // run forces the refresh again.
        var force = outer.appConfig.prefs().resetKey != key

        if (force || outer.leagueRepository.league() == null) {
            outer.scheduleRepo.fetchLatest()?.let { model ->
                outer.scheduleRepo.save(model)
                outer.appConfig.recordServerTime(outer.settings.serverTime)
                outer.appConfig.saveResetKey(key)
                return true
            }
        }
        // False when no fetch ran or a fetch returned null.
        return false
    }
}
