package app.work

import analytics.events.Event
import analytics.events.ScheduleRepository
import android.app.AlarmManager
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.analytics.SelteRexAnalyticsRepository
import app.data.DivisionRepository
import app.injection.AppComponent
import app.settings2.AppConfig
import app.settings2.DateLabelFormatter
import app.settings2.FavoriteTeamsProvider
import app.settings2.LogSession
import app.settings2.NetworkConnectionChecker
import app.settings2.SessionIdProvider
import app.settings2.TeamLogoResolver
import app.settings2.ThemeProvider
import com.selterex.app.worker.SelteRexAnalyticsWorker
import com.selterex.app.worker.SuperfanWidgetWorker
import repository.AlarmRepository
import repository.ConferenceRepository
import repository.LeagueSource
import repository.ScheduleFilterRepository
import repository.TeamRepository

/**
 * The builders of [WorkerCreator] (the graph's workerFactoryProvider): each of the app's workers by class name,
 * with its bindings from the graph.
 */
fun appWorkers(component: AppComponent): Map<String, (Context, WorkerParameters) -> ListenableWorker> = mapOf(
    SuperfanWidgetWorker::class.java.name to { context, params ->
        SuperfanWidgetWorker(
            context,
            params,
            context.getSystemService(AlarmManager::class.java)!!,
            component.appInfo.get() as Event,
            component.appConfig.get() as AppConfig,
            component.teamRepository.get() as TeamRepository,
            component.connectivityChecker.get() as NetworkConnectionChecker,
            component.favoriteTeamsProvider.get() as FavoriteTeamsProvider,
            component.scheduleRepository.get() as ScheduleRepository,
            component.conferenceRepository.get() as ConferenceRepository,
            component.divisionRepository.get() as DivisionRepository,
            component.teamLogoResolver.get() as TeamLogoResolver,
            component.dateLabelFormatter.get() as DateLabelFormatter,
            component.alarmRepository.get() as AlarmRepository,
            component.scheduleFilterRepository.get() as ScheduleFilterRepository,
            component.leagueSource.get() as LeagueSource,
            component.themeProvider.get() as ThemeProvider,
        )
    },
    SelteRexAnalyticsWorker::class.java.name to { context, params ->
        SelteRexAnalyticsWorker(
            component.selteRexAnalyticsRepository.get() as SelteRexAnalyticsRepository,
            component.sessionIdProvider.get() as SessionIdProvider,
            component.logIdProvider.get() as LogSession,
            context,
            params,
        )
    },
)
