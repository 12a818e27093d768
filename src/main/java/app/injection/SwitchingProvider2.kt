/*
 * Serves every application binding through one generic provider class: the component makes one
 * instance per index, and get() runs build(), whose branch for that index constructs the object.
 * Each branch reads its dependencies from the component's other providers while it runs, so asking
 * for one binding first resolves every binding it reads, depth first, on the calling thread. The
 * application context and the component are the only state the branches share, and the push
 * DataStore at the end of the file is kept outside the component.
 */
package app.injection

import analytics.FirebaseEventTracker
import app.data.AppUpdateProcessor
import app.data.GameRepository
import com.selterex.network.service.AppUpdateNetworkService
import app.data.PushTokenRepository
import app.database2.AlarmTable
import app.database2.ConferenceTable
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.game.GameDao
import com.squareup.moshi.Moshi
import repository.AlarmRepository
import repository.ConferenceRepository
import repository.LeagueSource
import repository.RosterRepository
import repository.ScheduleFilterRepository
import repository.TeamRepository
import ads2.AdController
import ads2.AdInventory
import app.datastore.PreferenceStore
import app.lifecycle.LifecycleCallbacks
import app.links.UriLauncher
import app.settings2.AlarmCleaner
import app.settings2.MigrationRunner
import app.startup.AppLifecycleInitializer
import ads2.AdPlacement
import analytics.events.AdViewCallback
import app.analytics.SelteRexAnalyticsRepository
import app.serialization.Serializer
import com.selterex.app.attribution.wrapper.BugsnagWrapper
import com.selterex.app.attribution.wrapper.FirebaseWrapper
import com.selterex.app.attribution.wrapper.FlurryWrapper
import com.selterex.app.attribution.wrapper.UserIdProvider
import com.selterex.domain.model.ads.AdScreen
import analytics.events.ConnectivityState
import analytics.events.Event
import analytics.events.LogIdProvider
import analytics.events.ScheduleRepository
import android.app.NotificationManager
import android.content.Context
import app.ads.AdAnalyticsTracker
import app.ads.AnalyticsDispatcher
import app.billing.BillingManager
import app.data.AdConfigHolder
import app.data.DivisionRepository
import app.data.DraftPickStore
import app.data.DraftStore
import app.data.LegendsRepository
import app.data.NewsStore
import app.data.PlayerStatLeadersRepository
import app.data.PlayerStatsRepository
import app.data.ScheduleWeekSync
import app.data.StandingsRepository
import app.data.StatLeaderFetcher
import app.data.StatsStateHolder
import app.data.TeamScheduleRepository
import app.data.WeekRepository
import app.messaging.TeamNotificationManager
import app.prefs.AppPreferences
import app.prefs.SettingsRepository
import app.settings2.AlertInfoChecker
import app.settings2.AppComponents
import app.settings2.AppConfig
import app.settings2.DateLabelFormatter
import app.settings2.FavoriteTeamsProvider
import app.settings2.LogSession
import app.settings2.NetworkConnectionChecker
import app.settings2.NetworkMonitor
import app.settings2.NoInternetNotifier
import app.settings2.SessionIdProvider
import app.settings2.SportSelectionController
import app.settings2.ShortcutHost
import app.settings2.TeamFavoritesRepository
import app.settings2.TeamLogoMatcher
import app.settings2.ThemeProvider
import app.settings2.TimeZoneController
import app.settings2.TipStateRepository
import app.work.WorkerCreator
import appinfo.AppInfoImpl
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.initialization.AppInitialization
import com.selterex.app.initialization.NetworkAppInitialization
import com.selterex.app.initialization.ScheduleInitialization
import com.selterex.app.provider.PushConfiguration
import com.selterex.app.provider.RemoteConfigProvider
import com.selterex.app.ui.activities.GoogleApiAvailabilityProvider
import com.selterex.network.NetworkApi
import com.selterex.network.NetworkClient
import configuration.AttributionConfiguration
import imaging.ImageSourceSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The application component's bindings by index (AppComponent names each field after the index it
 * asks for). AppComponent wraps every index but 0 in DoubleCheck, so each of these is built once
 * for the application. Indices AppComponent leaves unnamed (0, 1, 11, 52, 55 and up) hold the
 * bindings that the named ones and MainActivity take and no field names: the application context,
 * the backend API, the settings store, the ad controller and the observers.
 */
class SwitchingProvider2<T>(val component: AppComponent, val index: Int) : javax.inject.Provider<T> {

    /**
     * A getter, not a stored value: every read unwraps component.applicationContextModule.a_4
     * again.
     */
    private val context: Context get() = ImageSourceSpec.unwrap(component.applicationContextModule.a_4)

    /**
     * Builds a new GameDao on each call over the shared database helper and the component's
     * jsonSerializer, so the game and alarm repositories each hold their own DAO object.
     */
    private fun gameDao() = GameDao(component.sqLiteHelper.get(), component.jsonSerializer.get() as JsonSerializer)

    /**
     * T is erased, so this cast checks nothing; a binding of the wrong type fails with
     * ClassCastException only where the caller first uses it as its expected type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    /**
     * Each branch builds a new object; whether callers share it depends on how the component wraps
     * this provider. An index with no branch falls to else and throws AssertionError carrying that
     * index.
     */
    private fun build(): Any = when (index) {
        0 -> context
        // The backend: its address is the setting selterex.api.url (NetworkClient).
        1 -> NetworkClient.networkApi()
        // Calling get() on the stats state and config providers here builds them first if they do
        // not exist yet, together with everything they in turn read.
        2 -> TeamLogoMatcher(
            context,
            component.statsStateHolder.get() as StatsStateHolder,
            component.appConfig.get() as AppConfig,
            component.coroutineScope.get() as CoroutineScope,
        )
        // The app's database (mode 1 of the merged helper: the sports tables, schema version 28).
        3 -> app.database.SportsDatabaseHelper(context, "sports.db", null, 28, 1)
        // The stored JSON of the caches and settings.
        4 -> Serializer()
        5 -> NoInternetNotifier(
            component.networkMonitor.get() as NetworkMonitor,
            component.dateLabelFormatter.get() as DateLabelFormatter,
        )
        6 -> DateLabelFormatter(context, component.appConfig.get() as AppConfig)
        // The app's identity: which app of the family this build is (the R package's league) and
        // its store.
        7 -> AppInfoImpl(context)
        // The event tracker goes into both lists and the ad analytics tracker only into the first.
        // appInfo is read here as an Event, while other branches cast the same binding to
        // AppInfoImpl.
        8 -> AnalyticsDispatcher(
            component.appInfo.get() as Event,
            listOf(component.adAnalyticsTracker.get() as AdAnalyticsTracker, component.firebaseEventTracker.get() as FirebaseEventTracker),
            listOf(component.firebaseEventTracker.get() as FirebaseEventTracker),
        )
        // AppConfig reads the analytics dispatcher, which needs appInfo and both trackers, so the
        // first AppConfig request builds that whole chain. Its dispatcher is passed in directly.
        9 -> AppConfig(
            component.appInfo.get() as AppInfoImpl,
            component.settingsRepository.get() as SettingsRepository,
            component.teamFavoritesRepository.get() as TeamFavoritesRepository,
            component.analyticsDispatcher.get() as AnalyticsDispatcher,
            Dispatchers.IO,
            component.sportSelectionController.get() as SportSelectionController,
        )
        // The connectivity manager comes from a component method, not from a provider field.
        10 -> NetworkMonitor(
            component.connectivityChecker.get() as ConnectivityState,
            component.connectivityManager(),
            component.coroutineScope.get() as CoroutineScope,
        )
        12 -> LeagueSource(component.sqLiteHelper.get())
        // AppPreferences is constructed inside this branch, so it lives only within the
        // repository; the migration runner reaches the same data through the repository's
        // dataSource.
        13 -> TeamFavoritesRepository(
            // The one "appConfig" store of the process (index 13 is a singleton).
            AppPreferences(context, component.serializer.get()),
            component.appInfo.get() as AppInfoImpl,
        )
        // Gets its own GameDao from gameDao(); the team repository needs no cast, because its
        // provider's type already fits.
        14 -> GameRepository(gameDao(), component.networkApi.get() as NetworkApi, component.teamRepository.get())
        // The subscriptions' league id is the first league of the app info; first() throws
        // NoSuchElementException on an empty list, which fails the whole alarm repository build.
        15 -> AlarmRepository(AlarmTable(component.sqLiteHelper.get()), gameDao(), component.coroutineScope.get() as CoroutineScope,
            repository.AlarmSubscriptions(
                com.selterex.network.service.PushNotificationNetworkService(component.networkApi.get() as NetworkApi, component.jsonSerializer.get() as JsonSerializer),
                component.pushTokenRepository.get() as PushTokenRepository,
                component.logIdProvider.get() as LogIdProvider,
                (component.appInfo.get() as AppInfoImpl).app.leagues.first().id,
            ),
            component.teamRepository.get())
        // This and the other cache-backed bindings below each get a store from their own
        // createCacheStore() call, alongside the shared serializer.
        16 -> TeamScheduleRepository(component.networkApi.get() as NetworkApi, component.createCacheStore(), component.serializer.get())
        17 -> LegendsRepository(component.networkApi.get() as NetworkApi, component.createCacheStore(), component.serializer.get())
        18 -> ThemeProvider(
            component.appConfig.get() as AppConfig,
            component.dateLabelFormatter.get() as DateLabelFormatter,
            component.teamRepository.get(),
            component.coroutineScope.get() as CoroutineScope,
        )
        19 -> TipStateRepository(context, component.serializer.get(), component.createCacheStore(), component.appConfig.get() as AppConfig)
        20 -> TeamRepository(component.sqLiteHelper.get())
        21 -> NetworkConnectionChecker(component.connectivityManager())
        // The division table is built inline and reads the standings repository, so divisions
        // cannot be built without standings.
        22 -> DivisionRepository(app.database2.DivisionTable(component.sqLiteHelper.get(), component.standingsRepository.get() as StandingsRepository))
        23 -> FavoriteTeamsProvider(
            component.settingsRepository.get() as SettingsRepository,
            component.analyticsDispatcher.get() as AnalyticsDispatcher,
            Dispatchers.IO,
        )
        24 -> AlertInfoChecker(component.teamFavoritesRepository.get() as TeamFavoritesRepository, Dispatchers.IO)
        // The application's background scope: work launched here outlives every screen.
        25 -> CoroutineScope(SupervisorJob() + Dispatchers.Default)
        26 -> ConferenceRepository(ConferenceTable(component.sqLiteHelper.get()))
        // purchaseRepository is cast to app.data.AdController, the class built further down, which
        // is a different type from the ads2.AdController the per-screen factory creates.
        27 -> BillingManager(
            context,
            component.appInfo.get() as Event,
            component.connectivityChecker.get() as ConnectivityState,
            component.purchaseRepository.get() as app.data.AdController,
            component.logIdProvider.get() as LogIdProvider,
            component.analyticsDispatcher.get() as AnalyticsDispatcher,
            component.coroutineScope.get() as CoroutineScope,
            Dispatchers.IO,
        )
        28 -> TimeZoneController(
            component.settingsRepository.get() as SettingsRepository,
            component.scheduleWeekSync.get() as ScheduleWeekSync,
            component.analyticsDispatcher.get() as AnalyticsDispatcher,
            component.coroutineScope.get() as CoroutineScope,
        )
        29 -> StandingsRepository(component.createCacheStore(), component.networkApi.get() as NetworkApi, component.serializer.get())
        30 -> ScheduleRepository(
            component.gameRepository.get() as GameRepository,
            component.statsStateHolder.get() as StatsStateHolder,
            component.scheduleWeekSync.get() as ScheduleWeekSync,
        )
        31 -> ScheduleFilterRepository(component.sqLiteHelper.get())
        32 -> PlayerStatLeadersRepository(component.networkApi.get() as NetworkApi, component.createCacheStore(), component.serializer.get())
        33 -> PlayerStatsRepository(component.networkApi.get() as NetworkApi, component.createCacheStore(), component.serializer.get())
        // Built from the network API alone: no cache store or serializer, unlike the repositories
        // around it.
        34 -> RosterRepository(component.networkApi.get() as NetworkApi)
        35 -> NewsStore(component.networkApi.get() as NetworkApi)
        36 -> LogSession(component.logDataSource.get() as app.logging.LogDataSource)
        37 -> WeekRepository(component.createCacheStore(), component.serializer.get())
        38 -> AdInventory(context, component.teamFavoritesRepository.get() as TeamFavoritesRepository)
        39 -> PushConfiguration(
            component.coroutineScope.get() as CoroutineScope,
            component.pushTokenRepository.get() as PushTokenRepository,
            // The stored configuration: the install date decides whether the token is refreshed.
            component.teamFavoritesRepository.get() as TeamFavoritesRepository,
            component.teamNotificationManager.get() as TeamNotificationManager,
        )
        40 -> StatLeaderFetcher(component.networkApi.get() as NetworkApi)
        41 -> AdConfigHolder(component.createCacheStore(), component.serializer.get())
        // The DataStore comes from the file-level delegate below, not from the component, so every
        // build of this branch uses the same push preferences.
        42 -> PushTokenRepository(context.pushDataStore, component.firebaseEventTracker.get() as FirebaseEventTracker)
        43 -> GoogleApiAvailabilityProvider()
        44 -> DraftStore(component.networkApi.get() as NetworkApi, component.createCacheStore(), component.serializer.get())
        45 -> DraftPickStore(component.networkApi.get() as NetworkApi)
        // The start's lifecycle work (ScoresViewModel takes it as a provider).
        46 -> AppLifecycleInitializer(
            context,
            component.appInfo.get() as AppInfoImpl,
            component.appConfig.get() as AppConfig,
            component.logIdProvider.get() as LogIdProvider,
            component.favoriteTeamsProvider.get(),
            component.timeZoneController.get() as TimeZoneController,
            component.adConfigHolder.get(),
            component.leagueSource.get() as LeagueSource,
            PreferenceStore(context, "startup"),
            MigrationRunner(
                component.teamFavoritesRepository.get() as TeamFavoritesRepository,
                (component.teamFavoritesRepository.get() as TeamFavoritesRepository).dataSource,
                component.settingsRepository.get() as SettingsRepository,
                component.createCacheStore(),
                component.scheduleFilterRepository.get() as ScheduleFilterRepository,
                component.serializer.get(),
                component.appConfig.get() as AppConfig,
                Dispatchers.IO,
            ),
            PreferenceStore(context, "startup-preferences"),
            component.scheduleWeekSync.get() as ScheduleWeekSync,
            component.teamRepository.get(),
            component.alarmRepository.get() as AlarmRepository,
            component.teamFavoritesRepository.get() as TeamFavoritesRepository,
            component.networkMonitor.get() as NetworkMonitor,
            component.teamNotificationManager.get() as TeamNotificationManager,
            AlarmCleaner(
                component.alarmRepository.get() as AlarmRepository,
                component.gameRepository.get() as GameRepository,
                component.coroutineScope.get() as CoroutineScope,
            ),
            component.teamLogoResolver.get() as TeamLogoMatcher,
            // No application binding is a screen's lifecycle hooks; the initializer never calls them.
            object : LifecycleCallbacks {
                override fun onResume() {}
                override fun onPause() {}
            },
            component.scheduleFilterRepository.get() as ScheduleFilterRepository,
            Dispatchers.IO,
            component.coroutineScope.get() as CoroutineScope,
        )
        // The links the home screen opens.
        47 -> UriLauncher(context)
        48 -> AppComponents(context, component.appConfig.get() as AppConfig, component.analyticsDispatcher.get() as AnalyticsDispatcher)
        // The program's shortcuts observer (com.selterex.app.provider.ShortcutsConfiguration is the
        // other generation's copy).
        49 -> ShortcutHost(
            context,
            component.appInfo.get() as AppInfoImpl,
            component.teamRepository.get(),
            component.favoriteTeamsProvider.get(),
            component.gameRepository.get() as GameRepository,
            component.dateLabelFormatter.get() as DateLabelFormatter,
            component.teamLogoResolver.get() as TeamLogoMatcher,
            Dispatchers.IO,
        )
        // appInfo is fetched once here and reused by all three wrappers.
        50 -> (component.appInfo.get() as AppInfoImpl).let { appInfo ->
            val userIdProvider = UserIdProvider(context)
            AttributionConfiguration(
                FirebaseWrapper(appInfo, userIdProvider),
                FlurryWrapper(appInfo, userIdProvider),
                BugsnagWrapper(appInfo, userIdProvider),
                component.sportSelectionController.get() as SportSelectionController,
            )
        }
        // Builds the startup work in one go: the update service receives the platform name,
        // version name, device model, SDK level and version code, in that order.
        51 -> AppInitialization(
            ScheduleInitialization(
                component.appConfig.get() as AppConfig, component.scheduleRepository.get() as ScheduleRepository,
                AppUpdateProcessor(
                    component.teamFavoritesRepository.get() as TeamFavoritesRepository,
                    (component.appInfo.get() as AppInfoImpl).let { AppUpdateNetworkService(component.networkApi.get() as NetworkApi, "android", it.versionName, it.deviceModel, android.os.Build.VERSION.SDK_INT, it.versionCode) },
                    component.leagueSource.get() as LeagueSource, component.conferenceRepository.get() as ConferenceRepository,
                    component.divisionRepository.get() as DivisionRepository, component.teamRepository.get(),
                    component.gameRepository.get() as GameRepository, component.adConfigHolder.get(),
                    component.weekRepository.get() as WeekRepository, component.appInfo.get() as Event,
                ),
                component.teamFavoritesRepository.get() as TeamFavoritesRepository,
                component.leagueSource.get() as LeagueSource,
            ),
            NetworkAppInitialization(component.standingsRepository.get() as StandingsRepository),
            component.alarmRepository.get() as AlarmRepository,
        )
        // The factory of the screens' ad controllers: a screen gives its placement, screen, callback
        // and limit, the application gives the rest.
        52 -> { placement: AdPlacement, screen: AdScreen, callback: AdViewCallback, limit: Int? ->
            AdController(
                placement, screen, callback, limit,
                component.adInventory.get(),
                component.teamFavoritesRepository.get() as TeamFavoritesRepository,
                component.networkMonitor.get() as NetworkMonitor,
                component.adConfigHolder.get(),
                component.appConfig.get() as AppConfig,
                component.analyticsDispatcher.get() as AnalyticsDispatcher,
                component.coroutineScope.get() as CoroutineScope,
            )
        }
        53 -> RemoteConfigProvider(component.appConfig.get() as AppConfig, component.coroutineScope.get() as CoroutineScope)
        // The WorkManager factory of the app's workers, by class name.
        54 -> WorkerCreator(app.work.appWorkers(component))
        // Built from the analytics repository and the shared scope; the analytics dispatcher takes
        // this tracker in its first list.
        55 -> AdAnalyticsTracker(context, component.selteRexAnalyticsRepository.get() as SelteRexAnalyticsRepository, component.coroutineScope.get() as CoroutineScope)
        56 -> SessionIdProvider(component.logDataSource.get() as app.logging.LogDataSource, Dispatchers.IO)
        // Receives two separate createCacheStore() results rather than one store used for both
        // parameters.
        57 -> StatsStateHolder(
            component.networkApi.get() as NetworkApi,
            component.createCacheStore(),
            component.createCacheStore(),
            component.serializer.get(),
            component.coroutineScope.get() as CoroutineScope,
        )
        // Its DAO comes from the component's createGameDao(), not from this class's gameDao().
        58 -> ScheduleWeekSync(
            component.appInfo.get() as Event,
            component.weekRepository.get() as WeekRepository,
            component.gameRepository.get() as GameRepository,
            component.createGameDao(),
            component.coroutineScope.get() as CoroutineScope,
        )
        // Built from the context alone; AppConfig, the favorites provider and the time zone
        // controller all read it through the component.
        59 -> SettingsRepository(context)
        // The notification manager is looked up from the system each time this branch runs, and
        // the !! throws NullPointerException if the system returns none.
        60 -> TeamNotificationManager(
            context,
            component.appInfo.get() as AppInfoImpl,
            component.appConfig.get() as AppConfig,
            component.favoriteTeamsProvider.get(),
            component.teamRepository.get(),
            context.getSystemService(NotificationManager::class.java)!!,
            component.teamLogoResolver.get() as TeamLogoMatcher,
            component.coroutineScope.get() as CoroutineScope,
            Dispatchers.IO,
        )
        61 -> app.prefs.SettingsStore(context)
        62 -> SelteRexAnalyticsRepository(component.networkApi.get() as NetworkApi)
        63 -> SportSelectionController(context)
        // The app.data AdController takes favorites, sport selection and analytics, unlike the
        // per-screen ads2 controllers made by the factory at index 52.
        64 -> app.data.AdController(
            component.teamFavoritesRepository.get() as TeamFavoritesRepository,
            component.sportSelectionController.get() as SportSelectionController,
            component.analyticsDispatcher.get() as AnalyticsDispatcher,
        )
        // A Moshi with no adapters added here, plus the shared scope; gameDao() and the push
        // service in the alarm branch read it through the component's jsonSerializer.
        65 -> JsonSerializer(Moshi.Builder().build(), component.coroutineScope.get() as CoroutineScope)
        // Takes only a dispatcher; the analytics dispatcher, the push token repository and the
        // alarm subscriptions reach it through the component.
        66 -> FirebaseEventTracker(Dispatchers.IO)
        else -> throw AssertionError(index)
    }
}

/** The "push" preferences the push token is kept in (one DataStore per file in the process). */
private val Context.pushDataStore: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>
    by androidx.datastore.preferences.preferencesDataStore(name = "push")
