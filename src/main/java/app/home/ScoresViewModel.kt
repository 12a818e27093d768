package app.home

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.reportInstall
import app.config.ensureConfigured
import repository.AlarmRepository
import app.links.UriLauncher
import app.schedule.items.ScheduleState
import app.settings2.AppConfig
import app.settings2.DateLabelFormatter
import app.settings2.DeviceAppInfo
import app.settings2.NoInternetNotifier
import app.settings2.TeamFavoritesRepository
import app.settings2.ThemeProvider
import app.startup.AppLifecycleInitializer
import repository.TeamRepository
import analytics.events.LogIdProvider
import com.selterex.app.navigation.Route
import com.selterex.domain.model.app.AppLeague
import java.time.Instant
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class ScoresViewModel(
    val appConfig: AppConfig,
    teamFavoritesRepository: TeamFavoritesRepository,
    dateLabelFormatter: DateLabelFormatter,
    noInternetNotifier: NoInternetNotifier,
    appLifecycleInitializer: Provider<AppLifecycleInitializer>,
    themeProvider: Provider<ThemeProvider>,
    alarmRepository: Provider<AlarmRepository>,
    teamRepository: Provider<TeamRepository>,
    uriLauncher: Provider<UriLauncher>,
    dateLabelFormatterProvider: Provider<DateLabelFormatter>,
    appInfo: Provider<DeviceAppInfo>,
    private val logIdProvider: Provider<LogIdProvider>
) : ViewModel(), DefaultLifecycleObserver {
    private val teamFavoritesRepository = teamFavoritesRepository
    private val dateLabelFormatter = dateLabelFormatter
    private val noInternetNotifier = noInternetNotifier
    private val appLifecycleInitializerProvider = appLifecycleInitializer
    private val themeProviderProvider = themeProvider
    private val alarmRepositoryProvider = alarmRepository
    private val teamRepositoryProvider = teamRepository
    private val uriLauncherProvider = uriLauncher
    private val dateLabelFormatterProvider = dateLabelFormatterProvider
    private val appInfo = appInfo
    
    /**
     * Dependencies are fetched lazily from providers so they are only built when first used.
     */
    /** The theme provider, made on first use (the shell's uiMode effect recomputes its theme). */
    val themeHolder: Lazy<ThemeProvider> = lazy { themeProviderProvider.get() }
    private val themeProvider: ThemeProvider by themeHolder
    private val alarmRepository: AlarmRepository by lazy { alarmRepositoryProvider.get() }
    private val teamRepository: TeamRepository by lazy { teamRepositoryProvider.get() }
    private val uriLauncher: UriLauncher by lazy { uriLauncherProvider.get() }
    
    private val _refreshing = MutableStateFlow(false)
    val refreshing = _refreshing.asStateFlow()
    /**
     * Reading themeProvider here forces its lazy creation during construction.
     */
    val theme = this.themeProvider.theme
    val messages = noInternetNotifier.eventFlow
    val adState = appConfig.adState
    /**
     * Until enabledFlow emits, enabled holds the synchronous isEnabled value.
     */
    val enabled = teamFavoritesRepository.enabledFlow.stateIn(viewModelScope, SharingStarted.Lazily, appConfig.isEnabled())
    
    private val _pendingRoute = MutableStateFlow<Route?>(null)
    val pendingRoute = _pendingRoute.asStateFlow()
    private val _uiState = MutableStateFlow(ScheduleState(true, null, null))
    val uiStateFlow = _uiState.asStateFlow()

    // The names MainActivity, MainActivityContent and the shell (unnamed/SettingsScreenKt) read.
    /** The splash stays until this holds a value (the enabled state: at once). */
    val sessionFlow get() = enabled
    /** The content is composed once the start screen is chosen. */
    val showContent get() = refreshing
    /** The start screen chosen at launch; null for the default (first) screen. */
    val pendingRouteFlow get() = pendingRoute
    val adVisible get() = adState

    private val _topBarState = MutableStateFlow<Any?>(null)
    /** The top-bar state the screen shown last handed to the nav host (each screen its own type). */
    val topBarState = _topBarState.asStateFlow()

    fun setTopBarState(state: Any?) {
        _topBarState.value = state
    }

    suspend fun loadStartScreen() {
        ensureConfigured(appConfig)
        // On first launch no saved start screen is opened; the install is recorded instead.
        val target = if (teamFavoritesRepository.isFirstLaunch()) {
            null
        } else {
            // Unknown or unset start screen values fall back to null, leaving the default screen.
            // "stand" and "standings" are both accepted.
            when (teamFavoritesRepository.startScreen()) {
                "news" -> Route.Screen.News
                "stats" -> Route.Screen.StatLeaders
                "draft" -> Route.Screen.Draft(AppLeague.NFL.id)
                "teams" -> Route.Screen.TeamList(false)
                "stand", "standings" -> Route.Screen.Standings
                else -> null
            }
        }
        // The route is published before refreshing is set, so a collector reacting to refreshing
        // already sees the chosen route or null.
        _pendingRoute.value = target
        _refreshing.emit(true)
        // isFirstLaunch is read again after the emit; recordFirstLaunch below presumably flips it,
        // so later calls return here.
        if (!teamFavoritesRepository.isFirstLaunch()) {
            return
        }
        val installedAt = Instant.now()
        // Version text joins name and code with a space, e.g. "2.4.1 241".
        val version = appInfo.get().versionName + " " + appInfo.get().versionCode
        teamFavoritesRepository.recordFirstLaunch(installedAt, version)
        val context = dateLabelFormatter.context
        val logId = logIdProvider.get().getLogId()
        reportInstall(context, logId, appInfo.get(), appConfig)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The initialization runs with the activity: its first load on create, the second on each resume.
        owner.lifecycle.addObserver(appLifecycleInitializerProvider.get())
        // loadStartScreen runs on every true emission of initialized, not just the first.
        appLifecycleInitializerProvider.get().initialized
            .filter { it }
            .onEach { loadStartScreen() }
            .launchIn(viewModelScope)
        // Any alarm change triggers a favorites refresh.
        alarmRepository.changes
            .onEach { teamRepository.refresh() }
            .launchIn(viewModelScope)
        // URL events are opened for as long as viewModelScope lives.
        appConfig.openUrlEvents
            .onEach { uriLauncher.openUri(it) }
            .launchIn(viewModelScope)
    }
}
