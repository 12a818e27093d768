/*
 * Builds one dependency-injection binding per call of get(), choosing the constructor from the
 * group and index fixed when the provider is created. Group 0 treats the holder as an
 * ActivityComponent and builds activity-level objects. Any other group treats it as a
 * FragmentComponent and builds view models, holders and stores. Each argument comes either from
 * the application component's providers, fetched with get() and cast to the type the constructor
 * needs, or from the holder's own fields and providers. Every branch calls a constructor, so each
 * get() returns a new object, while sharing of its dependencies depends on how those providers are
 * set up. An unknown index throws AssertionError(index).
 */
package app.injection

import api.AccountApi
import ads2.AdInventory
import ads2.InterstitialAdManager
import app.refresh.ServerAlertDialogViewModel
import app.refresh.ServerAlertSheetViewModel
import analytics.events.Event
import appinfo.AppInfo
import appinfo.AppInfoImpl
import app.links.UriLauncher
import app.startup.AppLifecycleInitializer
import analytics.events.ConnectivityState
import analytics.events.LogIdProvider
import analytics.events.ScheduleRepository
import com.selterex.network.NetworkApi as ApiService
import app.baseball2.BaseballPlayDetailsViewModel
import app.billing.BillingManager
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.e_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.k
import app.injection.CoroutineModule
import app.settings2.AlertInfoChecker
import app.settings2.AppComponents
import app.settings2.AppConfig
import app.settings2.AppProviders
import app.settings2.AppReviewPolicy
import app.settings2.AppUpdateManager
import app.settings2.DateLabelFormatter
import app.settings2.FavoriteTeamsProvider
import app.settings2.GameViewModel
import app.settings2.NetworkMonitor
import app.settings2.NoInternetNotifier
import com.selterex.app.ui.activities.GoogleApiAvailabilityProvider
import app.settings2.TeamFavoritesRepository
import app.settings2.TeamLogoResolver
import app.settings2.TeamSelectionStore
import app.settings2.ThemeProvider
import app.settings2.TimeZoneController
import app.settings2.TipStateRepository
import app.draft.DraftViewModel
import draft.DraftPickViewModel
import app.schedule.filter.ScheduleFilterViewModel
import gamedetail.GameViewModel as GameDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.leaders.StatLeadersViewModel as StatLeadersListViewModel
import app.data.stats.StatLeadersViewModel
import repository.AlarmRepository
import repository.ConferenceRepository
import app.data.DivisionRepository
import repository.LeagueSource
import repository.ScheduleFilterRepository
import repository.TeamRepository
import app.legend.LegendViewModel
import links.LinkHandler
import app.drawer.MenuViewModel
import app.ads2.NewsViewModel
import app.compose.ui.NotificationsViewModel
import app.ads.layout.PlayerDetailViewModel
import app.billing2.RemoveAdsViewModel
import app.data.AdConfigHolder
import app.data.DraftPickStore
import app.data.DraftStore
import app.data.GameRepository
import app.data.LegendsRepository
import app.data.NewsStore
import app.data.PlayerStatLeadersRepository
import app.data.PlayerStatsRepository
import app.data.PushTokenRepository
import repository.RosterRepository
import app.data.StandingsRepository
import app.data.StatLeaderFetcher
import app.data.TeamScheduleRepository
import app.data.WeekRepository
import app.roster.ui.RosterViewModel
import app.schedule2.ScheduleViewModel
import app.home.ScoresViewModel
import app.teamlist.TeamSelectionViewModel
import app.serialization.Serializer
import app.settings3.FavoriteTeamsViewModel
import app.settings3.SettingsViewModel
import app.settings3.TimeZoneViewModel
import standings.StandingsViewModel
import app.roster2.RosterViewModel as PlayerStatsListViewModel
import app.stats.PlayerStatsViewModel
import app.standings.StandingsViewModel as StandingsTableViewModel
import app.scores.team.TeamViewModel
import app.schedule.filter2.TeamListViewModel
import app.teamschedule.TeamScheduleViewModel
import app.teamstats.TeamStatsViewModel
import app.ads.AnalyticsDispatcher
import vast.VastRenderParams

/**
 * Creates bindings by index: group 0 serves the activity component, every other group the view-model component.
 */
class SwitchingProvider(
    val component: AppComponent,
    val holder: io.InjectionTarget,
    val index: Int,
    val group: Int,
) : jo.c_2<Any> {

    /**
     * The holder cast runs inside get(), so a wrong holder type shows up only when a binding is
     * first requested, as a ClassCastException, before index is looked at. A group of 1 or -3 both
     * reach the FragmentComponent branch.
     */
    override fun get(): Any = when (group) {
        // Only indices 0 to 3 are valid here. Index 4, or any negative index, reaches the else
        // branch and throws AssertionError carrying that index.
        0 -> (holder as ActivityComponent).let { h ->
            when (index) {
                // appInfo is cast to the concrete AppInfoImpl here. Other bindings cast the same
                // provider's result to AppInfo or Event, so the object it returns must be all
                // three types or the failing binding throws at its cast.
                0 -> AppUpdateManager(
                    h.activity,
                    component.appInfo.get() as AppInfoImpl,
                    component.teamFavoritesRepository.get() as TeamFavoritesRepository,
                    component.analyticsDispatcher.get() as AnalyticsDispatcher,
                )
                // The review policy and ad manager come from the activity holder and the alert
                // checker from the application component, so this object mixes activity-lifetime
                // and app-lifetime parts.
                1 -> AppProviders(
                    h.activity,
                    h.appReviewPolicy,
                    component.alertInfoChecker.get() as AlertInfoChecker,
                    h.interstitialAdManager,
                )
                // Unlike its neighbours, this policy needs nothing from the activity holder, only
                // app-lifetime providers. Index 1 does not call this branch; it reads
                // h.appReviewPolicy from the holder.
                2 -> AppReviewPolicy(
                    component.teamFavoritesRepository.get() as TeamFavoritesRepository,
                    component.analyticsDispatcher.get() as AnalyticsDispatcher,
                    component.appInfo.get() as Event,
                )
                // The ad provider factory is created fresh on every call, not taken from a provider,
                // so each ad manager gets its own factory even when the other dependencies are
                // shared.
                3 -> InterstitialAdManager(
                    h.activity,
                    component.connectivityChecker.get() as ConnectivityState,
                    component.adConfigHolder.get() as AdConfigHolder,
                    component.adInventory.get() as AdInventory,
                    component.teamFavoritesRepository.get() as TeamFavoritesRepository,
                    component.createAdProviderFactory(),
                    component.analyticsDispatcher.get() as AnalyticsDispatcher,
                )
                else -> throw AssertionError(index)
            }
        }

        else -> (holder as FragmentComponent).let { h ->
            when (index) {
                // The fragment group's first binding combines the screen's saved-state handle with
                // the game repository, config and app info, here cast to the AppInfo interface.
                0 -> BaseballPlayDetailsViewModel(
                    h.savedStateHandle,
                    component.gameRepository.get() as GameRepository,
                    component.appConfig.get() as AppConfig,
                    component.appInfo.get() as AppInfo,
                )
                // It takes no saved-state handle.
                // The dispatcher comes from CoroutineModule on each call.
                1 -> TeamListViewModel(
                    component.analyticsDispatcher.get() as AnalyticsDispatcher,
                    component.teamRepository.get() as TeamRepository,
                    component.favoriteTeamsProvider.get() as FavoriteTeamsProvider,
                    component.appConfig.get() as AppConfig,
                    component.teamLogoResolver.get() as TeamLogoResolver,
                    CoroutineModule.provideDispatcher(),
                )
                // Several draft and game screens take the same large set of shared dependencies.
                // Only the holder-supplied saved-state handle differs between screens.
                2 -> DraftPickViewModel(
                    h.savedStateHandle,
                    component.analyticsDispatcher.get() as AnalyticsDispatcher,
                    component.noInternetNotifier.get() as NoInternetNotifier,
                    component.teamRepository.get() as TeamRepository,
                    component.networkMonitor.get() as NetworkMonitor,
                    component.draftPickStore.get() as DraftPickStore,
                    component.teamLogoResolver.get() as TeamLogoResolver,
                    component.appConfig.get() as AppConfig,
                    component.dateLabelFormatter.get() as DateLabelFormatter,
                    CoroutineModule.provideDispatcher(),
                )
                // The arguments are positional and follow DraftViewModel's own constructor, so
                // their order differs from index 2 (the network monitor comes before analytics
                // here). It reads DraftStore where index 2 reads DraftPickStore.
                3 -> DraftViewModel(
                    h.savedStateHandle,
                    component.networkMonitor.get() as NetworkMonitor,
                    component.analyticsDispatcher.get() as AnalyticsDispatcher,
                    component.draftStore.get() as DraftStore,
                    component.appConfig.get() as AppConfig,
                    component.teamLogoResolver.get() as TeamLogoResolver,
                    component.dateLabelFormatter.get() as DateLabelFormatter,
                    component.teamRepository.get() as TeamRepository,
                    component.noInternetNotifier.get() as NoInternetNotifier,
                    CoroutineModule.provideDispatcher(),
                )
                // This is the aliased gamedetail.GameViewModel, a different class from the
                // app.settings2.GameViewModel built at index 5. That one reaches it through
                // h.gameViewModel. The last ten arguments come from providers on the fragment
                // holder. Indices 6 to 15 of this provider build objects of exactly those ten
                // holder types, so this screen's construction fans out into those bindings
                // whenever the holder's providers resolve through them. With the saved-state
                // handle and the dispatcher, the constructor takes 22 arguments in all.
                4 -> GameDetailViewModel(
                    h.savedStateHandle,
                    component.networkMonitor.get() as NetworkMonitor,
                    h.gameViewModel.get() as GameViewModel,
                    component.dateLabelFormatter.get() as DateLabelFormatter,
                    component.alarmRepository.get() as AlarmRepository,
                    component.analyticsDispatcher.get() as AnalyticsDispatcher,
                    component.teamLogoResolver.get() as TeamLogoResolver,
                    component.noInternetNotifier.get() as NoInternetNotifier,
                    component.appConfig.get() as AppConfig,
                    component.tipStateRepository.get() as TipStateRepository,
                    component.weekRepository.get() as WeekRepository,
                    CoroutineModule.provideDispatcher(),
                    h.themeHolder.get() as ThemeHolder,
                    h.layoutHolder.get() as LayoutHolder,
                    h.settingsHolder.get() as SettingsHolder,
                    h.sessionHolder.get() as SessionHolder,
                    h.cacheHolder.get() as CacheHolder,
                    h.authHolder.get() as AuthHolder,
                    h.networkHolder.get() as NetworkHolder,
                    h.storageHolder.get() as StorageHolder,
                    h.clockHolder.get() as ClockHolder,
                    h.navigationHolder.get() as NavigationHolder,
                )
                // Needs only the game repository. The game-detail view model at index 4 consumes
                // an object of this type through the fragment holder rather than building one
                // inline.
                5 -> GameViewModel(
                    component.gameRepository.get() as GameRepository,
                )
                // Each of indices 6 to 15 passes this provider itself, with its component, holder,
                // index and group, instead of any resolved dependency. The holder type is the only
                // thing that differs between these ten branches.
                6 -> ThemeHolder(this)
                7 -> LayoutHolder(this)
                8 -> SettingsHolder(this)
                9 -> SessionHolder(this)
                10 -> CacheHolder(this)
                11 -> AuthHolder(this)
                12 -> NetworkHolder(this)
                13 -> StorageHolder(this)
                14 -> ClockHolder(this)
                // This is the last of the ten holder bindings. Indices 6 through 15 give ten
                // types, matching the ten holder arguments at index 4 one for one.
                15 -> NavigationHolder(this)
                // It needs only the saved-state handle and the legends repository. No dispatcher is
                // passed, so any threading choice is made inside the view model.
                16 -> LegendViewModel(
                    h.savedStateHandle,
                    component.legendsRepository.get() as LegendsRepository,
                )
                // The first four dependencies are resolved now with get(). The rest are handed
                // over as providers, so each is created or fetched only when the view model calls
                // get() on it. The casts to javax.inject.Provider<T> check only that the object is
                // a Provider; T is erased at run time, so a wrong element type fails later, where
                // the value is used. dateLabelFormatter is passed twice, once as a value and once
                // as a provider. teamRepository is passed as its provider field without any cast.
                17 -> ScoresViewModel(
                    component.appConfig.get() as AppConfig,
                    component.teamFavoritesRepository.get() as TeamFavoritesRepository,
                    component.dateLabelFormatter.get() as DateLabelFormatter,
                    component.noInternetNotifier.get() as NoInternetNotifier,
                    component.appLifecycleInitializer as javax.inject.Provider<AppLifecycleInitializer>,
                    component.themeProvider as javax.inject.Provider<ThemeProvider>,
                    component.alarmRepository as javax.inject.Provider<AlarmRepository>,
                    component.teamRepository,
                    component.uriLauncher as javax.inject.Provider<UriLauncher>,
                    component.dateLabelFormatter as javax.inject.Provider<DateLabelFormatter>,
                    component.appInfo as javax.inject.Provider<AppInfoImpl>,
                    component.logIdProvider as javax.inject.Provider<LogIdProvider>,
                )
                // The only dependency here tied to purchases is the billing manager; app info is
                // taken as Event.
                18 -> MenuViewModel(
                    component.teamFavoritesRepository.get() as TeamFavoritesRepository,
                    component.appInfo.get() as Event,
                    component.appConfig.get() as AppConfig,
                    component.billingManager.get() as BillingManager,
                )
                // No saved-state handle, so every news screen built from this binding starts from
                // the same inputs. It is one of the few view models that receives the ad config
                // holder directly.
                19 -> NewsViewModel(
                    component.appInfo.get() as Event,
                    component.favoriteTeamsProvider.get() as FavoriteTeamsProvider,
                    component.newsStore.get() as NewsStore,
                    component.teamRepository.get() as TeamRepository,
                    component.appConfig.get() as AppConfig,
                    component.noInternetNotifier.get() as NoInternetNotifier,
                    component.dateLabelFormatter.get() as DateLabelFormatter,
                    component.analyticsDispatcher.get() as AnalyticsDispatcher,
                    component.adConfigHolder.get() as AdConfigHolder,
                    component.networkMonitor.get() as NetworkMonitor,
                    CoroutineModule.provideDispatcher(),
                )
                // This is one of three bindings given the component's coroutine scope as well as a
                // dispatcher. Work started in that scope is not tied to the view model's lifetime.
                20 -> NotificationsViewModel(
                    h.savedStateHandle,
                    component.dateLabelFormatter.get() as DateLabelFormatter,
                    component.appInfo.get() as Event,
                    component.appConfig.get() as AppConfig,
                    component.analyticsDispatcher.get() as AnalyticsDispatcher,
                    component.teamRepository.get() as TeamRepository,
                    component.gameRepository.get() as GameRepository,
                    component.alarmRepository.get() as AlarmRepository,
                    component.connectivityChecker.get() as ConnectivityState,
                    component.noInternetNotifier.get() as NoInternetNotifier,
                    component.googleApiAvailabilityProvider.get() as GoogleApiAvailabilityProvider,
                    CoroutineModule.provideDispatcher(),
                    component.coroutineScope.get() as CoroutineScope,
                )
                // No dispatcher is passed. The theme provider is resolved at construction, unlike
                // index 17, which receives it as a provider to call later.
                21 -> PlayerDetailViewModel(
                    h.savedStateHandle,
                    component.statLeaderFetcher.get() as StatLeaderFetcher,
                    component.legendsRepository.get() as LegendsRepository,
                    component.teamRepository.get() as TeamRepository,
                    component.appConfig.get() as AppConfig,
                    component.teamLogoResolver.get() as TeamLogoResolver,
                    component.noInternetNotifier.get() as NoInternetNotifier,
                    component.dateLabelFormatter.get() as DateLabelFormatter,
                    component.themeProvider.get() as ThemeProvider,
                    component.analyticsDispatcher.get() as AnalyticsDispatcher,
                    component.networkMonitor.get() as NetworkMonitor,
                )
                // Combines the billing manager with app info cast to AppInfoImpl, so this binding
                // also depends on the app-info provider returning that concrete class.
                22 -> RemoveAdsViewModel(
                    component.billingManager.get() as BillingManager,
                    component.analyticsDispatcher.get() as AnalyticsDispatcher,
                    component.dateLabelFormatter.get() as DateLabelFormatter,
                    component.appInfo.get() as AppInfoImpl,
                )
                // It reads both teamFavoritesRepository and favoriteTeamsProvider, two separate
                // providers, along with the league, conference and division sources used for
                // filtering. The component scope comes last, after the dispatcher.
                23 -> ScheduleFilterViewModel(
                    component.appInfo.get() as AppInfo,
                    component.favoriteTeamsProvider.get() as FavoriteTeamsProvider,
                    component.dateLabelFormatter.get() as DateLabelFormatter,
                    component.scheduleFilterRepository.get() as ScheduleFilterRepository,
                    component.appConfig.get() as AppConfig,
                    component.teamLogoResolver.get() as TeamLogoResolver,
                    component.leagueSource.get() as LeagueSource,
                    component.analyticsDispatcher.get() as AnalyticsDispatcher,
                    component.conferenceRepository.get() as ConferenceRepository,
                    component.divisionRepository.get() as DivisionRepository,
                    component.teamRepository.get() as TeamRepository,
                    component.teamFavoritesRepository.get() as TeamFavoritesRepository,
                    CoroutineModule.provideDispatcher(),
                    component.coroutineScope.get() as CoroutineScope,
                )
                // 21 arguments, with no saved-state handle and no component scope. The get() calls
                // run in argument order, so any provider that builds on demand is built in this
                // order, starting with the network monitor.
                24 -> ScheduleViewModel(
                    component.networkMonitor.get() as NetworkMonitor,
                    component.appInfo.get() as Event,
                    component.adInventory.get() as AdInventory,
                    component.appConfig.get() as AppConfig,
                    component.teamFavoritesRepository.get() as TeamFavoritesRepository,
                    component.dateLabelFormatter.get() as DateLabelFormatter,
                    component.scheduleRepository.get() as ScheduleRepository,
                    component.teamRepository.get() as TeamRepository,
                    component.favoriteTeamsProvider.get() as FavoriteTeamsProvider,
                    component.alarmRepository.get() as AlarmRepository,
                    component.divisionRepository.get() as DivisionRepository,
                    component.conferenceRepository.get() as ConferenceRepository,
                    component.scheduleFilterRepository.get() as ScheduleFilterRepository,
                    component.noInternetNotifier.get() as NoInternetNotifier,
                    component.analyticsDispatcher.get() as AnalyticsDispatcher,
                    component.teamLogoResolver.get() as TeamLogoResolver,
                    component.leagueSource.get() as LeagueSource,
                    component.tipStateRepository.get() as TipStateRepository,
                    component.adConfigHolder.get() as AdConfigHolder,
                    component.gameRepository.get() as GameRepository,
                    CoroutineModule.provideDispatcher(),
                )
                // The argument list matches index 26 exactly; only the class built differs between
                // the dialog and the sheet.
                25 -> ServerAlertDialogViewModel(
                    component.alertInfoChecker.get() as AlertInfoChecker,
                    component.teamFavoritesRepository.get() as TeamFavoritesRepository,
                    component.analyticsDispatcher.get() as AnalyticsDispatcher,
                )
                // Same three dependencies as index 25, in the same order.
                26 -> ServerAlertSheetViewModel(
                    component.alertInfoChecker.get() as AlertInfoChecker,
                    component.teamFavoritesRepository.get() as TeamFavoritesRepository,
                    component.analyticsDispatcher.get() as AnalyticsDispatcher,
                )
                // The media resources and render parameters are reached through h.component, the
                // fragment holder's component, not through this provider's component field. Both
                // must give a context module exposing a_4.
                27 -> SettingsViewModel(
                    component.appComponents.get() as AppComponents,
                    component.logIdProvider.get() as LogIdProvider,
                    mediaResources = e_2(
                        h.component.applicationContextModule.a_4,
                        0.toByte(),
                    ),
                    component.teamFavoritesRepository.get() as TeamFavoritesRepository,
                    component.billingManager.get() as BillingManager,
                    component.appInfo.get() as AppInfoImpl,
                    component.timeZoneController.get() as TimeZoneController,
                    component.teamRepository.get() as TeamRepository,
                    component.alarmRepository.get() as AlarmRepository,
                    component.appConfig.get() as AppConfig,
                    component.dateLabelFormatter.get() as DateLabelFormatter,
                    component.teamLogoResolver.get() as TeamLogoResolver,
                    component.pushTokenRepository.get() as PushTokenRepository,
                    component.analyticsDispatcher.get() as AnalyticsDispatcher,
                    vastRenderParams = run {
                        // This block runs while the settings arguments are being evaluated, after
                        // the arguments above it and before noInternetNotifier, connectivityChecker and
                        // coroutineScope.
                        val c = h.component
                        // Everything in this block is read from h.component, not from this
                        // provider's component field. As a result, the renderer and the params get
                        // their dependencies from the fragment holder's component even when the
                        // surrounding SettingsViewModel arguments come from the other one.
                        val contextModule = c.applicationContextModule
                        // a_4 is read once into vastContext and then used as the first argument of
                        // k and as the params' context, so both receive the same reference. The
                        // mediaResources argument above reads a_4 separately.
                        val vastContext = contextModule.a_4
                        // c.appInfo is called here and again inside the renderer arguments below.
                        // The two calls return the same object only if that provider is scoped.
                        val vastAppInfo = c.appInfo.get() as Event
                        // This notifier is a separate get() from the component.noInternetNotifier
                        // passed to SettingsViewModel after this block. The two are the same
                        // object only if both come from one scoped provider.
                        val vastMessaging = c.noInternetNotifier.get() as NoInternetNotifier
                        // logIdProvider is fetched here and again inside the k arguments below,
                        // and a third time through component for SettingsViewModel's second
                        // argument.
                        val vastLogId = c.logIdProvider.get() as LogIdProvider
                        // Twelve arguments, resolved in order. AccountApi is constructed inline
                        // from the network API and serializer, so each call of this binding builds
                        // a new one. connectivityManager() is a method call on the component, not
                        // a provider's get().
                        val vastRenderer = k(
                            vastContext,
                            c.teamFavoritesRepository.get() as TeamFavoritesRepository,
                            c.appInfo.get() as Event,
                            c.adConfigHolder.get() as AdConfigHolder,
                            c.logIdProvider.get() as LogIdProvider,
                            c.connectivityManager(),
                            c.timeZoneController.get() as TimeZoneController,
                            AccountApi(c.networkApi.get() as ApiService, c.serializer.get() as Serializer),
                            c.appConfig.get() as AppConfig,
                            c.teamRepository.get() as TeamRepository,
                            c.favoriteTeamsProvider.get() as FavoriteTeamsProvider,
                            CoroutineModule.provideDispatcher(),
                        )
                        // Dispatchers.Main.immediate runs work on the Android main thread and
                        // skips redispatching when the caller is already there. The params use
                        // this dispatcher, while the k call above received CoroutineModule's.
                        val mainDispatcher = Dispatchers.Main.immediate
                        // VastRenderParams is built with no arguments and filled by apply. Any
                        // init code in that class therefore runs before these six assignments.
                        // apply returns the same object, which run then yields as the
                        // vastRenderParams argument.
                        VastRenderParams().apply {
                            // Each property takes a value resolved earlier in this block, so the
                            // order of these assignments does not affect which instances are used.
                            context = vastContext
                            appInfo = vastAppInfo
                            messaging = vastMessaging
                            logIdProvider = vastLogId
                            vastRendererV1 = vastRenderer
                            dispatcher = mainDispatcher
                        }
                    },
                    component.noInternetNotifier.get() as NoInternetNotifier,
                    component.connectivityChecker.get() as ConnectivityState,
                    component.coroutineScope.get() as CoroutineScope,
                )
                // This standings view model (standings package) takes no saved-state handle but
                // adds the game repository, app info and analytics. The aliased table version at
                // index 38 instead takes a handle and a date formatter.
                28 -> StandingsViewModel(
                    component.networkMonitor.get() as NetworkMonitor,
                    component.gameRepository.get() as GameRepository,
                    component.appInfo.get() as Event,
                    component.analyticsDispatcher.get() as AnalyticsDispatcher,
                    component.standingsRepository.get() as StandingsRepository,
                    component.teamRepository.get() as TeamRepository,
                    component.appConfig.get() as AppConfig,
                    component.noInternetNotifier.get() as NoInternetNotifier,
                    component.teamLogoResolver.get() as TeamLogoResolver,
                    component.favoriteTeamsProvider.get() as FavoriteTeamsProvider,
                    component.themeProvider.get() as ThemeProvider,
                    component.legendsRepository.get() as LegendsRepository,
                    CoroutineModule.provideDispatcher(),
                )
                // The stat leaders screen and its list share the leaders and team schedule
                // repositories. Only this one takes a saved-state handle.
                29 -> StatLeadersViewModel(
                    h.savedStateHandle,
                    component.networkMonitor.get() as NetworkMonitor,
                    component.appInfo.get() as Event,
                    component.analyticsDispatcher.get() as AnalyticsDispatcher,
                    component.playerStatLeadersRepository.get() as PlayerStatLeadersRepository,
                    component.teamScheduleRepository.get() as TeamScheduleRepository,
                    component.teamRepository.get() as TeamRepository,
                    component.appConfig.get() as AppConfig,
                    component.noInternetNotifier.get() as NoInternetNotifier,
                    component.teamLogoResolver.get() as TeamLogoResolver,
                    CoroutineModule.provideDispatcher(),
                )
                // It has no saved-state handle and no no-internet notifier, so offline handling must
                // come through the network monitor alone.
                30 -> StatLeadersListViewModel(
                    component.networkMonitor.get() as NetworkMonitor,
                    component.analyticsDispatcher.get() as AnalyticsDispatcher,
                    component.appInfo.get() as Event,
                    component.playerStatLeadersRepository.get() as PlayerStatLeadersRepository,
                    component.teamScheduleRepository.get() as TeamScheduleRepository,
                    component.teamRepository.get() as TeamRepository,
                    component.dateLabelFormatter.get() as DateLabelFormatter,
                    component.appConfig.get() as AppConfig,
                    component.teamLogoResolver.get() as TeamLogoResolver,
                    CoroutineModule.provideDispatcher(),
                )
                // This is app.roster.ui.RosterViewModel. The class imported from app.roster2 under
                // the same simple name is aliased to PlayerStatsListViewModel and built at index
                // 36.
                31 -> RosterViewModel(
                    h.savedStateHandle,
                    component.networkMonitor.get() as NetworkMonitor,
                    component.appConfig.get() as AppConfig,
                    component.rosterRepository.get() as RosterRepository,
                    component.teamRepository.get() as TeamRepository,
                    component.noInternetNotifier.get() as NoInternetNotifier,
                    component.appInfo.get() as AppInfo,
                    CoroutineModule.provideDispatcher(),
                )
                // The selection store is read from the holder's teamSelectionStore provider rather
                // than constructed inline. Index 33 builds an object of that type, so every view
                // model reading it from one holder can share a store if that provider is scoped.
                32 -> TeamSelectionViewModel(
                    component.appInfo.get() as AppInfoImpl,
                    component.teamRepository.get() as TeamRepository,
                    component.favoriteTeamsProvider.get() as FavoriteTeamsProvider,
                    component.alarmRepository.get() as AlarmRepository,
                    component.appConfig.get() as AppConfig,
                    component.teamLogoResolver.get() as TeamLogoResolver,
                    h.teamSelectionStore.get() as TeamSelectionStore,
                    component.leagueSource.get() as LeagueSource,
                    component.analyticsDispatcher.get() as AnalyticsDispatcher,
                    CoroutineModule.provideDispatcher(),
                )
                // Built from the team repository, the favourites provider and a dispatcher only,
                // with no saved-state handle. Its lifetime is therefore not tied to any one
                // screen's arguments.
                33 -> TeamSelectionStore(
                    component.teamRepository.get() as TeamRepository,
                    component.favoriteTeamsProvider.get() as FavoriteTeamsProvider,
                    CoroutineModule.provideDispatcher(),
                )
                // The link handler is built per screen with its own saved-state handle.
                34 -> LinkHandler(
                    h.savedStateHandle,
                    component.networkMonitor.get() as NetworkMonitor,
                    component.newsStore.get() as NewsStore,
                    component.noInternetNotifier.get() as NoInternetNotifier,
                    component.dateLabelFormatter.get() as DateLabelFormatter,
                    CoroutineModule.provideDispatcher(),
                )
                // The single-player stats screen adds the legends repository and app info; the list
                // variant below does without them.
                35 -> PlayerStatsViewModel(
                    h.savedStateHandle,
                    component.networkMonitor.get() as NetworkMonitor,
                    component.appConfig.get() as AppConfig,
                    component.playerStatsRepository.get() as PlayerStatsRepository,
                    component.teamRepository.get() as TeamRepository,
                    component.noInternetNotifier.get() as NoInternetNotifier,
                    component.appInfo.get() as AppInfo,
                    component.legendsRepository.get() as LegendsRepository,
                    CoroutineModule.provideDispatcher(),
                )
                // Like index 35 but without app info or legends, so the list screen shows no
                // legends through these bindings.
                36 -> PlayerStatsListViewModel(
                    h.savedStateHandle,
                    component.networkMonitor.get() as NetworkMonitor,
                    component.appConfig.get() as AppConfig,
                    component.playerStatsRepository.get() as PlayerStatsRepository,
                    component.teamRepository.get() as TeamRepository,
                    component.noInternetNotifier.get() as NoInternetNotifier,
                    CoroutineModule.provideDispatcher(),
                )
                // Reads scheduleRepository, the same source as index 24. It does not use the
                // teamScheduleRepository used by the stat leaders and team stats bindings.
                37 -> TeamScheduleViewModel(
                    h.savedStateHandle,
                    component.networkMonitor.get() as NetworkMonitor,
                    component.appInfo.get() as Event,
                    component.scheduleRepository.get() as ScheduleRepository,
                    component.appConfig.get() as AppConfig,
                    component.teamRepository.get() as TeamRepository,
                    component.alarmRepository.get() as AlarmRepository,
                    component.dateLabelFormatter.get() as DateLabelFormatter,
                    component.favoriteTeamsProvider.get() as FavoriteTeamsProvider,
                    component.teamLogoResolver.get() as TeamLogoResolver,
                    component.gameRepository.get() as GameRepository,
                    CoroutineModule.provideDispatcher(),
                )
                // Shares the standings, legends and theme sources with index 28, and adds the
                // screen's saved-state handle and date formatter.
                38 -> StandingsTableViewModel(
                    h.savedStateHandle,
                    component.networkMonitor.get() as NetworkMonitor,
                    component.standingsRepository.get() as StandingsRepository,
                    component.teamRepository.get() as TeamRepository,
                    component.appConfig.get() as AppConfig,
                    component.teamLogoResolver.get() as TeamLogoResolver,
                    component.favoriteTeamsProvider.get() as FavoriteTeamsProvider,
                    component.dateLabelFormatter.get() as DateLabelFormatter,
                    component.noInternetNotifier.get() as NoInternetNotifier,
                    component.themeProvider.get() as ThemeProvider,
                    component.legendsRepository.get() as LegendsRepository,
                    CoroutineModule.provideDispatcher(),
                )
                // With six arguments, this is the smallest view model here that takes a
                // saved-state handle. It reads team data through teamScheduleRepository.
                39 -> TeamStatsViewModel(
                    h.savedStateHandle,
                    component.networkMonitor.get() as NetworkMonitor,
                    component.teamScheduleRepository.get() as TeamScheduleRepository,
                    component.teamRepository.get() as TeamRepository,
                    component.noInternetNotifier.get() as NoInternetNotifier,
                    CoroutineModule.provideDispatcher(),
                )
                // rosterRepository is passed as the provider field itself, with no get() and no
                // cast. The roster repository is therefore resolved only when the view model asks
                // for it, while every other dependency here is resolved now.
                40 -> TeamViewModel(
                    h.savedStateHandle,
                    component.appInfo.get() as Event,
                    component.themeProvider.get() as ThemeProvider,
                    component.alarmRepository.get() as AlarmRepository,
                    component.dateLabelFormatter.get() as DateLabelFormatter,
                    component.appConfig.get() as AppConfig,
                    component.favoriteTeamsProvider.get() as FavoriteTeamsProvider,
                    component.teamRepository.get() as TeamRepository,
                    component.divisionRepository.get() as DivisionRepository,
                    component.conferenceRepository.get() as ConferenceRepository,
                    component.teamLogoResolver.get() as TeamLogoResolver,
                    component.analyticsDispatcher.get() as AnalyticsDispatcher,
                    component.rosterRepository,
                    CoroutineModule.provideDispatcher(),
                )
                // It takes no dispatcher or saved-state handle, so nothing here chooses its
                // threading.
                41 -> FavoriteTeamsViewModel(
                    component.favoriteTeamsProvider.get() as FavoriteTeamsProvider,
                    component.teamRepository.get() as TeamRepository,
                    component.appInfo.get() as AppInfoImpl,
                    component.appConfig.get() as AppConfig,
                    component.teamLogoResolver.get() as TeamLogoResolver,
                    component.dateLabelFormatter.get() as DateLabelFormatter,
                    component.analyticsDispatcher.get() as AnalyticsDispatcher,
                )
                // The last valid fragment index needs only the time-zone controller and the date
                // formatter. Index 43 and above, and any negative index, reach the else branch and
                // throw AssertionError(index).
                42 -> TimeZoneViewModel(
                    component.timeZoneController.get() as TimeZoneController,
                    component.dateLabelFormatter.get() as DateLabelFormatter,
                )
                else -> throw AssertionError(index)
            }
        }
    }
}
