package app.settings2

import app.ads.AnalyticsDispatcher
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.prefs.SettingsRepository as SettingsDataSource
import appinfo.AppInfoImpl as AppInfo
import com.selterex.domain.model.app.App
import com.selterex.domain.model.app.AppLeague
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import app.schedule.ItemRequest
import app.schedule.LeaderFilter
import app.schedule.PlayerMode
import app.schedule.TeamMode
import app.schedule.LeaderType
import app.schedule.StatLeadersFilter
import app.theme.ThemeMode
import com.selterex.app.navigation.Route
import com.selterex.domain.model.app.isBaseballOnly
import com.selterex.domain.model.app.isHockeyOnly
import com.selterex.domain.model.app.isWomenOnly
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.theme.Theme
import com.selterex.domain.model.theme.ThemeColor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Holds app-wide UI state and settings flows. Its refresh and save calls only send analytics
 * events.
 */
public class AppConfig(
  public val appInfo: AppInfo,
  private val settings: SettingsDataSource,
  private val configuration: AppConfiguration,
  private val tracker: AnalyticsDispatcher,
  public val dispatcher: CoroutineDispatcher,
  private val purchases: SportSelectionController,
) {
  public var hasLoadedTeams: Boolean = false
  public val isTablet: Boolean = appInfo.isTablet
  public val themeColor: ThemeColor
  public val isBaseballOrHockey: Boolean
  public var refreshCount: Int = 0
  public var isRefreshing: Boolean = false
  public var selectedTeams: Set<Int>? = null
  public var theme: Theme = Theme.Color(ThemeColor.SuperfanSportsDark)
  public var themeMode: ThemeMode = ThemeMode.Auto
  public var currentRoute: Route? = null

  init {
    // Women-only apps default to the purple theme color.
    themeColor = if (appInfo.app.isWomenOnly) {
      ThemeColor.Purple
    } else {
      ThemeColor.SuperfanSportsDark
    }
    isBaseballOrHockey = appInfo.app.isBaseballOnly || appInfo.app.isHockeyOnly
  }

  /**
   * The map passes every value through unchanged.
   */
  public val settingNineFlow = settings.settingFlowNine.map { it }

  /** The stored light/dark "mode" (Settings.Mode's keys auto/night/day, in ThemeMode's order), kept in themeMode as read. */
  public val themeModes: Flow<ThemeMode> = settingNineFlow
    .map { ThemeMode.entries[com.selterex.domain.model.config.Settings.Mode.fromKey(it as String?)?.ordinal ?: 0] }
    .onEach { themeMode = it }
  public val settingTenFlow = settings.settingFlowTen
  public val settingElevenFlow = settings.settingFlowEleven
  public val settingThirteenFlow = settings.settingFlowThirteen.map { it }
  public val settingFourteenFlow = settings.settingFlowFourteen.map { it }
  public val settingSeventeenFlow = settings.settingFlowSeventeen
  public val settingSixteenFlow = settings.settingFlowSixteen

  public suspend fun refreshAll(): Unit = withContext(dispatcher) {
    tracker.track(AppEvent.Log.RefreshData("All"))
  }

  public fun isConfigEnabled(): Boolean  {
    return configuration.hasPremium
  }

  public fun isSubscribed(): Boolean {
    // Both conditions must hold: the configuration reports a subscription and a refresh is in
    // progress.
    return configuration.hasPremium && isRefreshing
  }

  /**
   * Records a favorite event labeled with the game id. Nothing is stored here.
   */
  public suspend fun saveGame(game: Game) = withContext(dispatcher) {
    tracker.track(AppEvent.Log.OperationAdd(AnalyticsLabels.STANDARD_FAVORITE, game.id.toString()))
  }

  /**
   * The theme field is written on the injected dispatcher.
   */
  public suspend fun applyTheme(theme: Theme) {
    withContext(dispatcher) {
      this@AppConfig.theme = theme
      themeFlow.value = theme
    }
  }

  public suspend fun refreshStandings(): Unit = withContext(dispatcher) {
    tracker.track(AppEvent.Log.RefreshData("Standings"))
  }

  public suspend fun refreshSchedule(): Unit = withContext(dispatcher) {
    tracker.track(AppEvent.Log.RefreshData("Schedule"))
  }

  public suspend fun refreshNews(): Unit = withContext(dispatcher) {
    tracker.track(AppEvent.Log.RefreshData("News"))
  }

  public suspend fun refreshStats(): Unit = withContext(dispatcher) {
    tracker.track(AppEvent.Log.RefreshData("Stat Leaders"))
  }

  public suspend fun markTeamsLoaded(): Unit = withContext(dispatcher) {
    hasLoadedTeams = true
  }

  /**
   * The counter is updated on the injected dispatcher, like the other state writes.
   */
  public suspend fun incrementRefreshCount(): Unit = withContext(dispatcher) {
    refreshCount += 1
  }

  public suspend fun updateLocale(locale: Locale): Unit = withContext(dispatcher) {
    // The language name is taken in English and lowercased, so the German locale becomes "german".
    tracker.track(
      AppEvent.Log.SetValueLanguage(
        label = locale.getDisplayLanguage(Locale.ENGLISH).lowercase()
      )
    )
  }

  // The user's settings as the screens read them: one stored value of the settings store each.

  public val app: App get() = appInfo.app
  public val league: AppLeague get() = app.leagues.first()
  public var initialRoute: Route? = null

  private val themeFlow = MutableStateFlow(theme)

  /** The theme as last applied. */
  public val selectedTheme: StateFlow<Theme> = themeFlow.asStateFlow()

  /** Whether a team's colours are chosen (the stored theme team). */
  public val useTeamThemes: Flow<Boolean> =
    with(settings) { settings.context.dataStore.data.map { it[settings.themeTeamId] != null } }

  /** Logos are drawn until the settings are read to say otherwise. */
  @Volatile
  private var logosShown: Boolean = true

  private suspend fun <T> setting(key: Preferences.Key<T>): T? = withContext(dispatcher) {
    with(settings) { settings.context.dataStore.data.first()[key] }
  }

  public suspend fun showLogos(): Boolean = (setting(settings.showLogos) ?: true).also { logosShown = it }

  /** The logo setting as last read by showLogos, for callers that can't suspend. */
  public fun logosAllowed(): Boolean = logosShown

  public suspend fun showHeadshots(): Boolean = setting(settings.showHeadshots) ?: true

  public suspend fun isUsingShortNames(): Boolean = !(setting(settings.longTeamNames) ?: false).also { teamLocationsShown = it }

  public suspend fun hideScores(): Boolean = setting(settings.hideTodayScores) ?: false

  public suspend fun showOdds(): Boolean = setting(settings.showOddsList) ?: true

  public suspend fun showWeather(): Boolean = setting(settings.showWeatherList) ?: true

  /** The teams the draft is filtered to (empty: all). */
  public suspend fun selectedTeamIds(): Set<Int> =
    setting(settings.draftFilterTeams).orEmpty().mapNotNull { it.toIntOrNull() }.toSet()

  /** Stores the teams the draft is filtered to (empty: all), as the settings store keeps them (one id string each). */
  public suspend fun saveSelectedTeamIds(ids: Set<Int>) {
    withContext(dispatcher) {
      with(settings) { settings.context.dataStore.edit { it[settings.draftFilterTeams] = ids.map { id -> id.toString() }.toSet() } }
    }
  }

  /** The default game-start alert: minutes before the start (0 = at the start) until read otherwise. */
  @Volatile
  private var gameStartMinutes: Int = 0

  /** The stored default game-start alert minutes (SettingsRepository.alarmTime); 0 when unset. */
  public suspend fun alarmTime(): Int = (setting(settings.alarmTime) ?: 0).also { gameStartMinutes = it }

  /** The default game-start alert minutes as last read by alarmTime, for callers that can't suspend. */
  public val defaultGameStartMinutes: Int get() = gameStartMinutes

  /** True once the remove-ads purchase is recorded (read at once: ads check it outside coroutines). */
  public fun isAdFree(): Boolean = purchases.isAdsRemoved()

  /**
   * The stat leaders' stored choice, kept as "<type>-<filter>" ("player-fbs"); with none stored, or
   * one that doesn't read back, all players.
   */
  public suspend fun statLeadersFilter(): StatLeadersFilter {
    val parts = setting(settings.statLeadersFilter)?.split("-")
    val type = LeaderType.entries.firstOrNull { it.name.equals(parts?.firstOrNull(), ignoreCase = true) }
    val filter = LeaderFilter.entries.firstOrNull { it.name.equals(parts?.lastOrNull(), ignoreCase = true) }
    return if (parts?.size == 2 && type != null && filter != null) StatLeadersFilter(type, filter)
    else StatLeadersFilter(LeaderType.Player, LeaderFilter.All)
  }

  // What the scores home (app.home.ScoresViewModel) reads.

  /** Ads are shown unless the remove-ads purchase is recorded (read when this config is made). */
  public val adState: StateFlow<Boolean> = MutableStateFlow(!purchases.isAdsRemoved()).asStateFlow()

  private val openUrls = kotlinx.coroutines.flow.MutableSharedFlow<String>(extraBufferCapacity = 1)

  /** Links the app asks to open in the browser; the scores home opens each one. */
  public val openUrlEvents: Flow<String> = openUrls

  /** The configuration's enabled state as known at once: the premium (ads removed) state. */
  public fun isEnabled(): Boolean = isConfigEnabled()

  /** Open games may be shared (finished ones always): the server's hidden-features switch. */
  public suspend fun isLiveShareEnabled(): Boolean = configuration.showHiddenFeatures()

  /** Today's scores are hidden when the hide-scores setting is on (the game cards then show no result). */
  public suspend fun isScoreHidden(game: Game): Boolean =
    hideScores() && game.start.atZone(java.time.ZoneId.systemDefault()).toLocalDate() == java.time.LocalDate.now()

  /** The TV channel setting (where the channel is shown); the list and the game screen until set. */
  private suspend fun tvMode(key: Preferences.Key<String>): PlayerMode {
    val stored = setting(key)
    return PlayerMode.entries.firstOrNull { it.name.equals(stored, ignoreCase = true) } ?: PlayerMode.ScreenAndList
  }

  /** Whether the game list shows the TV channel. */
  public suspend fun showTv(): Boolean =
    tvMode(settings.showTV).let { it == PlayerMode.List || it == PlayerMode.ScreenAndList }

  /** Whether the game list shows the radio station (the radio row takes the TV setting's choices). */
  public suspend fun showRadio(): Boolean =
    tvMode(settings.showRadio).let { it == PlayerMode.List || it == PlayerMode.ScreenAndList }

  /**
   * The temperature unit: the stored "f" or "c", else the locale's (Fahrenheit in the United
   * States, Liberia and Myanmar, Celsius elsewhere).
   */
  public suspend fun teamMode(locale: Locale): TeamMode = when (setting(settings.temperature)) {
    "f" -> TeamMode.Fahrenheit
    "c" -> TeamMode.Celsius
    else -> if (locale.country in setOf("US", "LR", "MM")) TeamMode.Fahrenheit else TeamMode.Celsius
  }

  /** The team list's setting: whether its rows show logos (the logo setting as last read). */
  public fun teamListSettings(): Boolean = logosAllowed()

  /** Long team names (the name with its location), as last read by isUsingShortNames; off until read. */
  @Volatile
  private var teamLocationsShown: Boolean = false

  /** Whether team names carry their location (the long team names setting), for callers that can't suspend. */
  public val showTeamLocations: Boolean get() = teamLocationsShown

  /** A paying user (ads removed): the settings offer subscription management instead of the consent row. */
  public val isPro: Boolean get() = isAdFree()

  /** The dark mode setting as the settings screen lists it. */
  public val playMode: ItemRequest
    get() = when (themeMode) {
      ThemeMode.Auto -> ItemRequest.Auto
      ThemeMode.Dark -> ItemRequest.On
      ThemeMode.Light -> ItemRequest.Off
    }

  /** The long team names toggle of the settings screen (showTeamLocations). */
  public val showScore: Boolean get() = showTeamLocations

  /** The logos toggle of the settings screen (logosAllowed). */
  public val neutralColors: Boolean get() = logosAllowed()

  /** Every change of the stored settings. */
  public val settingsFlow: Flow<Preferences> = with(settings) { settings.context.dataStore.data }

  private suspend fun saveTvMode(key: Preferences.Key<String>, mode: PlayerMode) = withContext(dispatcher) {
    with(settings) { settings.context.dataStore.edit { it[key] = mode.name } }
  }

  /** The TV channel setting (where the channel is shown), as stored; both places until chosen. */
  public suspend fun getPlayerMode(): PlayerMode = tvMode(settings.showTV)

  public suspend fun setPlayerMode(mode: PlayerMode) { saveTvMode(settings.showTV, mode) }

  /** The radio station setting (the same choices as the TV channel), as stored. */
  public suspend fun getDefaultPlayerMode(): PlayerMode = tvMode(settings.showRadio)

  public suspend fun setDefaultPlayerMode(mode: PlayerMode) { saveTvMode(settings.showRadio, mode) }
}
