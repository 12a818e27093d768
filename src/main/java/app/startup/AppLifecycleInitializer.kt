/*
 * Drives app start-up work from the process lifecycle: onCreate and onResume each launch
 * runInitialization on applicationBackgroundScope, one as a first load and one as a resume. Each
 * run switches to the scope dispatcher and moves initializationState from Idle or Complete to
 * Running. It then performs the first-load step and the second-load step, which starts
 * notification-channel runners and refreshes the calendar. Finally it sets the state back to
 * Complete, and observers follow progress through initializationStateFlow or the derived
 * initialized flow.
 */
package app.startup

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.selterex.app.initialization.initializer.LogInitializer

import app.settings2.AlarmCleaner as AlarmCleanup
import app.settings2.AppConfig
import app.settings2.TeamFavoritesRepository as Configuration
import app.settings2.NetworkMonitor as ConnectivityObserver
import app.lifecycle.LifecycleCallbacks
import app.settings2.MigrationRunner as MigrationProvider
import app.settings2.FavoriteTeamsProvider as TeamFavorites
import app.settings2.TeamLogoMatcher as TeamResources
import app.settings2.TimeZoneController as TimeZoneProvider

import app.data.AdConfigHolder as AdConfigurationRepository
import app.data.ScheduleWeekSync as CalendarRepository

import com.selterex.domain.model.app.hasWeeklySchedule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.util.AppLogger.logDebug
import app.util.logInfo
import logging.logTag

import appinfo.AppInfoImpl as AppInfo
import analytics.events.LogIdProvider

import app.messaging.TeamNotificationManager as PushNotificationServiceProvider

import repository.AlarmRepository
import repository.LeagueSource as LeagueRepository
import repository.ScheduleFilterRepository
import repository.TeamRepository

import app.datastore.PreferenceStore

/**
 * Runs app initialization on first load and again when the app resumes.
 */
class AppLifecycleInitializer(
	private val context: Context,
	private val appInfo: AppInfo,
	private val appConfig: AppConfig,
	private val logIdProvider: LogIdProvider,
	private val teamFavorites: TeamFavorites,
	private val timeZoneProvider: TimeZoneProvider,
	private val adConfigurationRepository: AdConfigurationRepository,
	private val leagueRepository: LeagueRepository,
	private val dataStore: PreferenceStore,
	private val migrationProvider: MigrationProvider,
	private val preferences: PreferenceStore,
	internal val calendarRepository: CalendarRepository,
	internal val teamRepository: TeamRepository,
	private val alarmRepository: AlarmRepository,
	private val configuration: Configuration,
	private val connectivityObserver: ConnectivityObserver,
	internal val pushNotificationServiceProvider: PushNotificationServiceProvider,
	private val alarmCleanup: AlarmCleanup,
	private val teamResources: TeamResources,
	private val lifecycleCallbacks: LifecycleCallbacks,
	private val scheduleFilterRepository: ScheduleFilterRepository,
	private val scope: CoroutineDispatcher,
	internal val applicationBackgroundScope: CoroutineScope
) : DefaultLifecycleObserver {
	
	/**
	 * Starts as Idle and is only ever set to Running or Complete afterwards, so Idle is seen just
	 * before the first run.
	 */
	private val initializationState = MutableStateFlow<TaskState>(TaskState.Idle)
	/** Expose the flow for observation */
	val initializationStateFlow: StateFlow<TaskState> = initializationState.asStateFlow()
	/** True once a run has completed (ScoresViewModel loads the start screen on each true). */
	val initialized: Flow<Boolean> = initializationStateFlow.map { it == TaskState.Complete }
	
	
	/**
	 * Runs the initialization tasks on [scope]; skipped while a previous run is still in progress.
	 */
	suspend fun runInitialization(isFirstLoad: Boolean) {
		// The run switches to the scope dispatcher, which is a CoroutineDispatcher despite its
		// name; the nested withContext calls below stay on that same dispatcher.
		withContext(scope) {
			// A call that arrives while another run has already set Running returns without
			// touching the state, so the in-progress run alone decides when Complete is published.
			if (initializationStateFlow.value == TaskState.Running) {
				logDebug(logTag(), "AppInitialization already started, skipping, firstLoad=$isFirstLoad")
				return@withContext
			}
			initializationState.value = TaskState.Running
			logDebug(logTag(), "initialization start, firstLoad=$isFirstLoad")
			// runFirstLoad returns false in its present form, so needsSchedule ends up false both
			// on first load and on resume.
			val needsSchedule = if (isFirstLoad) {
				withContext(scope) {
					runFirstLoad()
				}.also {
					logDebug(logTag(), "first load initialization complete")
				}
			} else false
			
			// On the first load the second step always runs; on resume it runs only when
			// configuration.settings.isEnabled returns true for the key passed here.
			if (isFirstLoad || configuration.settings.isEnabled("")) {
				withContext(scope) {
					runSecondLoad(needsSchedule)
				}
			}
			// The first-load message reports the elapsed milliseconds since
			// LogInitializer.startTime, so it covers everything from that mark up to this point.
			if (isFirstLoad) {
				logInfo(
					logTag(),
					"[i] First load initialization complete in ${System.currentTimeMillis() - LogInitializer.startTime} ms",
					true
				)
			} else {
				logInfo(logTag(), "[i] onResume initialization complete", true)
			}
			// Going from Running back to Complete makes initialized emit true again, so every
			// finished run, first load or resume, yields a fresh true after the false seen while
			// Running.
			initializationState.value = TaskState.Complete
		}
	}
	
	private suspend fun CoroutineScope.runFirstLoad(): Boolean {
		return false
	}
	
	/**
	 * The channel runners are launched on applicationBackgroundScope and are not awaited, so a run
	 * can reach Complete before they finish; only calendarRepository.refresh() is awaited before
	 * the run ends.
	 */
	private suspend fun CoroutineScope.runSecondLoad(needsSchedule: Boolean){
		// ScheduleTaskRunner's steps (the runner stays out: its schedule repository and config
		// loader are in no file): the channels in the background, then the calendar.
		applicationBackgroundScope.launch {
			NotificationChannelRunner(0, this@AppLifecycleInitializer).run()
		}
		// Apps without a weekly schedule get a second channel runner with argument 1 instead of a
		// calendar refresh.
		if (!appInfo.app.hasWeeklySchedule) {
			applicationBackgroundScope.launch {
				NotificationChannelRunner(1, this@AppLifecycleInitializer).run()
			}
		} else {
			calendarRepository.refresh()
		}
	}
	
	/**
	 * The first-load run is launched without waiting, so a resume launched right after it is
	 * skipped if it sees the state as Running.
	 */
	override fun onCreate(owner: LifecycleOwner) {
		applicationBackgroundScope.launch {
			runInitialization(true)
		}
	}
	
	override fun onResume(owner: LifecycleOwner) {
		applicationBackgroundScope.launch {
			runInitialization(false)
		}
	}
}
