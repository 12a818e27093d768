/*
 * Backs the settings screen. At construction it builds one SettingsState from app config, store,
 * billing, consent and system settings, exposes it read-only as uiStateFlow, and later patches
 * single fields. The init block collects the time-zone id flow and the settings flow on
 * viewModelScope, and each emission recomputes the time-zone label or the theme data. onResume
 * refreshes headshot availability. The private theme mapping is shared by the initial state and
 * the settings collector. Clearing notifications runs on the injected application scope rather
 * than viewModelScope.
 */
package app.settings3

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.AnalyticsDispatcher
import app.billing.BillingManager
import analytics.events.ConnectivityState
import analytics.events.LogIdProvider
import app.data.PushTokenRepository
import app.lifecycle.LifecycleCallbacks
import app.schedule.PlayerMode as ScreenOption
import app.schedule.TeamMode as TemperatureUnit
import repository.AlarmRepository
import repository.TeamRepository
import app.settings2.AppComponents
import app.settings2.AppConfig
import app.settings2.DateLabelFormatter
import app.settings2.DeviceAppInfo
import app.settings2.NoInternetNotifier
import app.settings2.TeamFavoritesRepository
import app.settings2.TeamLogoResolver
import app.settings2.TimeZoneController
import app.theme.Colors
import app.team.teamColor
import app.team.teamLogo
import app.team.teamSecondaryColor
import app.theme.colorValue
import app.theme.labelRes
import app.scoreboard.model.toTeamDisplayOptions
import com.google.android.ump.UserMessagingPlatform
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.e_2
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.app.App
import com.selterex.domain.model.app.headshotsAvailable
import com.selterex.domain.model.app.hasOutdoorGames
import com.selterex.domain.model.app.isCollegeOnly
import com.selterex.domain.model.app.isNFL
import com.selterex.domain.model.app.isNHL
import com.selterex.domain.model.league.Store
import com.selterex.domain.model.league.isGoogle
import com.selterex.domain.model.theme.Theme
import com.selterex.domain.model.theme.ThemeColor
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.feedback.FeedbackCoroutine
import vast.VastRenderParams

class SettingsViewModel(
    appComponents: AppComponents,
    logIdProvider: LogIdProvider,
    mediaResources: e_2,
    teamFavoritesRepository: TeamFavoritesRepository,
    billingManager: BillingManager,
    event: DeviceAppInfo,
    timeZoneController: TimeZoneController,
    val teamRepository: TeamRepository,
    val alarmRepository: AlarmRepository,
    val appConfig: AppConfig,
    dateLabelFormatter: DateLabelFormatter,
    teamLogoResolver: TeamLogoResolver,
    val pushTokenRepository: PushTokenRepository,
    analyticsDispatcher: AnalyticsDispatcher,
    vastRenderParams: VastRenderParams,
    noInternetNotifier: NoInternetNotifier,
    eventTracker: ConnectivityState,
    coroutineScope: CoroutineScope,
) : ViewModel(), LifecycleCallbacks {
    /**
     * The constructor parameters are exposed again under other names, and MenuAction reads
     * billingClient, tracker, store and storeIntent from here.
     */
    private val consentProvider = appComponents
    val configuration = teamFavoritesRepository
    val billingClient = billingManager
    val appInfo = event
    val timeZoneProvider = timeZoneController
    val resources = dateLabelFormatter
    val teamResources = teamLogoResolver
    val tracker = analyticsDispatcher
    val notifier = vastRenderParams
    val messaging = noInternetNotifier
    val connectivityState = eventTracker
    val applicationBackgroundScope = coroutineScope

    // App-specific details
    val store = appInfo.store
    /**
     * This intent is built once per view model. Google gets a web store page and Samsung its own
     * app scheme, both ending in the package name. The NEW_TASK flag is set here because
     * MenuAction starts the intent unchanged.
     */
    val storeIntent: Intent = Intent().apply {
        action = Intent.ACTION_VIEW
        val url = when (store) {
            Store.Google -> Uri.parse("https://play.google.com/store/apps/details?id=${appInfo.packageName}")
            Store.Samsung -> Uri.parse("samsungapps://ProductDetail/${appInfo.packageName}")
        }
        data = url
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }

    /**
     * The arguments are positional, so their order must match SettingsState's constructor. The
     * first two both take hasHeadshots, and the third also requires that the app offers headshots.
     */
    internal val uiState = MutableStateFlow(
        SettingsState(
            configuration.hasHeadshots,
            configuration.hasHeadshots,
            configuration.hasHeadshots && appInfo.app.headshotsAvailable,
            appInfo.app.hasOutdoorGames,
            !appInfo.app.isCollegeOnly && !appInfo.app.isNFL && !appInfo.app.isNHL,
            store.isGoogle && appConfig.isPro && billingClient.purchaseStateFlow.value != null,
            !appConfig.isPro && UserMessagingPlatform.getConsentInformation(consentProvider.context).consentStatus.let { consentStatus ->
                consentStatus == 2 || consentStatus == 3
            },
            Settings.System.getInt(mediaResources.a_4.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1,
            appConfig.playMode,
            appConfig.theme.toThemeData(),
            false,
            false,
            appConfig.showScore,
            appConfig.neutralColors,
            true,
            true,
            true,
            ScreenOption.ScreenAndList,
            ScreenOption.Screen,
            true,
            getTimeZoneLabel(),
            TemperatureUnit.Fahrenheit,
            "",
            App.entries.filterNot { it == appInfo.app }.map { app -> OtherApp(app, appInfo.store) }.toImmutableList(),
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    init {
        // The launch does not wait, so consent initialization may finish after the state above was
        // built.
        viewModelScope.launch { consentProvider.initialize() }

        // The emitted id itself is ignored: the label is recomputed from the provider's current
        // zones and zone id on each emission.
        timeZoneProvider.timeZoneIdFlow
            .onEach {
                uiState.update { currentState ->
                    currentState.copy(
                        timeZone = getTimeZoneLabel()
                    )
                }
            }
            .flowOn(Dispatchers.Default)
            .launchIn(viewModelScope)

        // Every settings emission rebuilds the theme data, even when the change did not touch the
        // theme.
        appConfig.settingsFlow
            .onEach {
                uiState.update { currentState ->
                    currentState.copy(
                        theme = appConfig.theme.toThemeData()
                    )
                }
            }
            .flowOn(Dispatchers.Default)
            .launchIn(viewModelScope)
    }

    /** The privacy row (shown while the consent status is required or obtained): the consent form over [activity]. */
    fun showConsentForm(activity: Activity) = consentProvider.showConsentForm(activity)

    /** The feedback row: the device report and the e-mail chooser (FeedbackCoroutine over the params SP fills). */
    fun sendFeedback() { viewModelScope.launch { FeedbackCoroutine().sendFeedback(notifier) } }

    /**
     * The clear-notifications row, after its dialog (ReceiverDispatch kind 6: on the application's scope, so it
     * outlives the screen): every alarm removed and the backend told; the outcome as a message.
     */
    fun clearNotifications() {
        applicationBackgroundScope.launch {
            val cleared = alarmRepository.clearAll()
            messaging.showResourceMessage(
                when {
                    cleared -> R.string.notifications_cleared
                    !connectivityState.hasInternetCapability() -> R.string.notification_clear_offline
                    else -> R.string.notification_clear_error
                }
            )
        }
    }

    /**
     * Returns the display name of the zone whose id matches the current zone id. When the zones
     * are empty or none matches, it falls back to the timezone_auto string.
     */
    private fun getTimeZoneLabel(): String =
        timeZoneProvider
            .zones
            .value
            .find { it.timeZone.id == timeZoneProvider.zoneIdFlow.value }
            ?.timeZone
            ?.displayName
            ?: resources.getFormattedString(R.string.timezone_auto)

    /**
     * Color themes take their label and color from the ThemeColor, never have a secondary color,
     * and carry a logo only for the two Superfan colors. Team themes look the team up by id. An
     * unknown id gives an empty label, the default color from Colors, and a null secondary color
     * and logo.
     */
    private fun Theme.toThemeData(): ThemeData = when (this) {
        is Theme.Color -> {
            val label = resources.getFormattedString(this.color.labelRes())
            val color = this.color.colorValue()
            val logo = when (this.color) {
                ThemeColor.SuperfanSportsDark,
                ThemeColor.SuperfanSportsLight -> R.drawable.superfan_icon

                else -> null
            }

            ThemeData(label = label, color = color, secondaryColor = null, logo = logo)
        }

        is Theme.Team -> {
            val team = teamRepository.findTeam(this.teamId)
            val label = team?.let { team ->
                team.toTeamDisplayOptions(
                    appConfig,
                    showLocation = true,
                ).displayName(false)
            } ?: ""
            val color = if (team != null) team.teamColor() else Color(Colors.colorDefault.toULong())
            val secondaryColor = if (team != null) team.teamSecondaryColor() else null
            val logo = if (team != null) team.teamLogo(
                teamLogo = teamResources
            ) else null

            ThemeData(
                label = label,
                color = color,
                secondaryColor = secondaryColor,
                logo = logo,
            )
        }
    }

    /**
     * Headshot availability is read again on each resume, so changes made while the screen was
     * away show up. No other field of the state changes here.
     */
    override fun onResume() {
        viewModelScope.launch {
            val hasHeadshots = teamResources.hasHeadshots

            uiState.update { currentState ->
                currentState.copy(
                    headshotsSettingAvailable = configuration.hasHeadshots && hasHeadshots,
                )
            }
        }
    }

    override fun onPause() = Unit
}

/**
 * The display form of a theme as built by toThemeData, where secondaryColor and logo are null when
 * they do not apply.
 */
data class ThemeData(
    val label: String,
    val color: Color,
    val secondaryColor: Color?,
    val logo: Int?,
)
