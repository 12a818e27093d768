/*
 * Runs one of several suspend actions chosen by caseId, casting receiver to the type that case
 * expects and passing resumeState as its integer argument. Cases 7 to 13 call a loader and wrap
 * its value in a Result, logging any Throwable and returning it as a failure; every other case
 * returns Unit. Several cases switch to a dispatcher owned by the receiver before calling into
 * storage or network, and case 4 chains into case 15.
 */
package app.compose.ui

import app.data.LegendsLoader
import app.data.TeamWeekRepository
import app.database2.DatabaseAccess
import app.filter.FilterSeasonEntry
import app.prefs.SettingsRepository
import app.prefs.SettingsStore
import app.schedule.ScheduleType
import app.settings2.AppConfig
import app.standings.InteropUtils
import app.store.ActivityHolder
import app.teamschedule.TeamScheduleViewModel
import app.util.ErrorLogger
import api.ScheduleApi
import api.CountdownSource
import api.RewardSource
import api.ConfigSource
import api.ReportSource
import analysis.SuspendTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun scopedAction(caseId: Int, receiver: Any?, resumeState: Int): Any? {
    when (caseId) {
        0 -> {
            val vmNotifications = receiver as NotificationsViewModel
            vmNotifications.messaging.showResourceMessage(resumeState)
        }
        1 -> {
            val repo = receiver as FilterSeasonEntry
            // resumeState is the target season index, and the scroll moves by its difference from
            // the current index: a target of 5 from index 3 gives a delta of 2, and from index 7
            // gives -2.
            val delta = resumeState - repo.scrollState.appInfo.getSeasonIndex()
            repo.scrollState.refresh(delta, repo.animationSpec)
        }
        2 -> {
            val appState = receiver as ActivityHolder
            appState.scroller.events(resumeState)
        }
        3 -> {
            val dbAccess = receiver as DatabaseAccess
            // Suspends for 150 ms before the query, and this wait can be cancelled like any delay.
            delay(150)
            dbAccess.execGet(state = resumeState)
        }
        4 -> {
            val appConfig = receiver as AppConfig
            // The selection is set on the config before the write, so it is visible in memory
            // while the settings write runs on its own dispatcher.
            appConfig.gameStartSelection = resumeState
            val settingsRepo = appConfig.settingsRepository
            withContext(settingsRepo.dispatcher) {
                scopedAction(15, settingsRepo, resumeState)
            }
        }
        5 -> {
            val legendsLoader = receiver as LegendsLoader
            val api = legendsLoader.api
            withContext(api.dispatcher) {
                api.load(resumeState)
            }
            // Runs after withContext returns, so the loader refreshes only once the API load has
            // finished.
            legendsLoader.load()
        }
        6 -> {
            val teamWeekRepo = receiver as TeamWeekRepository
            val teamWeekDb = teamWeekRepo.database
            withContext(teamWeekDb.dispatcher) {
                teamWeekDb.update(resumeState)
            }
            // The refresh runs in the caller's context after the database update completes.
            teamWeekRepo.refresh()
        }
        7 -> {
            // Cases 7 to 13 share this pattern: the loaded value becomes Result.success, and any
            // Throwable, including a failed cast of receiver, is logged and returned as
            // Result.failure instead of being thrown.
            return try {
                Result.success((receiver as RewardSource).api.loadReward(resumeState))
            } catch (t: Throwable) {
                ErrorLogger.log(t)
                Result.failure<Any?>(t)
            }
        }
        8 -> {
            return try {
                Result.success((receiver as ConfigSource).api.loadConfig(resumeState))
            } catch (t: Throwable) {
                ErrorLogger.log(t)
                Result.failure<Any?>(t)
            }
        }
        9 -> {
            return try {
                Result.success((receiver as ReportSource).api.loadReport(resumeState))
            } catch (t: Throwable) {
                ErrorLogger.log(t)
                Result.failure<Any?>(t)
            }
        }
        10 -> {
            return try {
                Result.success((receiver as CountdownSource).api.loadCountdown(resumeState))
            } catch (t: Throwable) {
                ErrorLogger.log(t)
                Result.failure<Any?>(t)
            }
        }
        11 -> {
            return try {
                Result.success((receiver as ScheduleApi).service.fetchTeam(resumeState))
            } catch (t: Throwable) {
                ErrorLogger.log(t)
                Result.failure<Any?>(t)
            }
        }
        12 -> {
            return try {
                Result.success((receiver as RewardSource).api.loadRewardTimer(resumeState))
            } catch (t: Throwable) {
                ErrorLogger.log(t)
                Result.failure<Any?>(t)
            }
        }
        13 -> {
            return try {
                Result.success((receiver as ReportSource).api.loadReportTimer(resumeState))
            } catch (t: Throwable) {
                ErrorLogger.log(t)
                Result.failure<Any?>(t)
            }
        }
        14 -> {
            val settingsStore = receiver as SettingsStore
            // Gets the data store from the store's own context and runs a SuspendTask carrying
            // resumeState inside it.
            val dataStore = settingsStore.getDataStore4(settingsStore.appContext)
            InteropUtils.runInContext(dataStore, SuspendTask(settingsStore, resumeState, null, 26))
        }
        15 -> {
            val settings = receiver as SettingsRepository
            val dataStore = settings.getDataStore2(settings.context)
            InteropUtils.runInContext(dataStore, SuspendTask(settings, resumeState, null, 28))
        }
        else -> {
            val vmSchedule = receiver as TeamScheduleViewModel
            // resumeState is used as a ScheduleType ordinal, so a value outside 0 until
            // values().size throws ArrayIndexOutOfBoundsException.
            val scheduleType = ScheduleType.values()[resumeState]
            val appConfig = vmSchedule.appConfig
            withContext(appConfig.dispatcher) {
                appConfig.getActiveConfigs(scheduleType)
            }
        }
    }
    // Every case except 7 to 13 reaches this line, because those cases return their Result
    // directly.
    return Unit
}
