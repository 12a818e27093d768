/*
 * Holds the main screen's UI state and connects app-wide providers to it. One MutableStateFlow is
 * seeded from the theme, the setting and the league selection. Coroutines started in init then
 * keep it current by collecting theme changes, notifications and setting changes, while other
 * providers' flows are passed through unchanged. As a DefaultLifecycleObserver it reruns
 * initialization on each resume and shows a pending server alert afterwards. When an install date
 * was already stored, it navigates to a configured start screen after a short delay, and
 * resetState clears the initializing flag.
 */
package com.selterex.app.compose.main

import app.drawer.MenuItem as MainMenuItem
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selterex.app.compose.navigation.DraftScreen
import com.selterex.app.compose.navigation.NewsScreen
import com.selterex.app.compose.navigation.Screen
import com.selterex.app.compose.navigation.StandingsScreen
import com.selterex.app.compose.navigation.StatsScreen
import com.selterex.app.compose.navigation.TeamsScreen
import com.selterex.app.initialization.AppInitialization
import com.selterex.app.provider.ConnectivityObserver
import com.selterex.app.provider.MessagingService
import com.selterex.app.provider.NavigationProvider
import com.selterex.app.provider.ResourceProvider
import com.selterex.app.provider.ServerAlertProvider
import com.selterex.app.provider.SystemBarsColorsProvider
import com.selterex.app.provider.ThemeProvider2
import com.selterex.domain.model.config.ModeSetting
import com.selterex.domain.usecase.AccountStatus
import com.selterex.domain.usecase.AppConfigProvider
import com.selterex.domain.usecase.AppNotifications
import com.selterex.domain.usecase.LeagueSelection
import com.selterex.domain.usecase.TeamLookup
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import util.hasDraft

class MainViewModel(
    private val sessionUseCase: LeagueSelection,
    private val themeProvider: ThemeProvider2,
    private val settingsUseCase: AccountStatus,
    private val appNotifications: AppNotifications,
    private val appInitialization: AppInitialization,
    private val messaging: MessagingService,
    private val resources: ResourceProvider,
    private val cleanupUseCase: TeamLookup,
    private val navigationProvider: NavigationProvider,
    private val systemBarsColorsProvider: SystemBarsColorsProvider,
    private val serverAlertProvider: ServerAlertProvider,
    appConfigProvider: AppConfigProvider,
    connectivityObserver: ConnectivityObserver,
) : ViewModel(), DefaultLifecycleObserver {

    val initializationFlow = appInitialization.initializationState

    /**
     * Draft is dropped from the menu when hasDraft(sessionUseCase) is false; this is evaluated
     * once at construction, so later changes do not update the menu.
     */
    private val _uiState = MutableStateFlow(
        MainUiState(
            isInitializing = true,
            themeMode = themeProvider.currentTheme(),
            setting = settingsUseCase.currentSetting(),
            menuItems = MainMenuItem.values()
                .filterNot { it == MainMenuItem.Draft && !hasDraft(sessionUseCase) }
                .toImmutableList(),
        ),
    )
    val uiState: StateFlow<MainUiState> = _uiState.asStateFlow()
    /**
     * These flows come straight from their providers, with no mapping.
     */
    val messagesFlow = messaging.messages
    val systemBarsColorsFlow = systemBarsColorsProvider.colors
    val serverAlertsFlow = serverAlertProvider.alerts
    val navigationEventsFlow = navigationProvider.navigationEvents


    init {
        // The configured start screen only applies once the app has been launched before.
        val firstLaunchScreen: Screen? = if (appConfigProvider.config().appInstalledDate != null &&
            !appConfigProvider.config().initialScreen.isNullOrBlank()
        ) {
            // Both "stand" and "standings" map to StandingsScreen; any other value yields null, so
            // no navigation is scheduled.
            when (appConfigProvider.config().initialScreen) {
                "news" -> NewsScreen
                "draft" -> DraftScreen
                "stand" -> StandingsScreen
                "stats" -> StatsScreen
                "teams" -> TeamsScreen
                "standings" -> StandingsScreen
                else -> null
            }
        } else null

        // Applied once up front and again after each emitted theme change; applyThemeMode reads
        // the mode from settingsUseCase, not the emitted value.
        applyThemeMode()
        viewModelScope.launch {
            themeProvider.themeChanges.collect { mode ->
                _uiState.update { it.copy(themeMode = mode) }
                applyThemeMode()
            }
        }

        // Every connectivity callback reruns initialization; collection lasts until the ViewModel
        // is cleared.
        connectivityObserver.onConnected { appInitialization.initialize() }.launchIn(viewModelScope)
        viewModelScope.launch {
            appNotifications.notifications.collect {
                // Each notification is appended to the history and also becomes the pending one,
                // replacing any earlier pending notification.
                _uiState.update { state ->
                    state.copy(
                        historicalNotifications = state.historicalNotifications + it,
                        pendingNotification = it,
                    )
                }
            }
        }
        viewModelScope.launch {
            settingsUseCase.settingState.collect { setting ->
                _uiState.update { it.copy(setting = setting) }
            }
        }
        // This runs after firstLaunchScreen was computed, so the launch that stores the date never
        // navigates to the configured screen.
        if (appConfigProvider.config().appInstalledDate == null) {
            appConfigProvider.save(appConfigProvider.config().copy(appInstalledDate = System.currentTimeMillis()))
        }

        if (firstLaunchScreen != null) {
            viewModelScope.launch {
                // Navigation waits 200 ms instead of being issued synchronously from init.
                delay(200L)
                this@MainViewModel.navigationProvider.navigate(firstLaunchScreen)
            }
        }
    }

    override
    /**
     * Each resume launches a new coroutine, and the pending alert is shown 2 s after initialize()
     * returns.
     */
    fun onResume(owner: LifecycleOwner) {
        viewModelScope.launch {
            appInitialization.initialize()
            delay(2_000L)
            serverAlertProvider.showPendingAlert()
        }
    }

    override
    fun onPause(owner: LifecycleOwner) = Unit

    /**
     * Clears isInitializing and keeps every other state field; if no system-bar colors are set
     * yet, colorsState gets the defaults.
     */
    fun resetState() {
        _uiState.value = _uiState.value.copy(isInitializing = false)
        if (systemBarsColorsProvider.colors.value == null) {
            systemBarsColorsProvider.colorsState.value = systemBarsColorsProvider.defaultColors()
        }
    }

    private
    /**
     * Maps the stored mode setting onto AppCompat's process-wide night mode; any other ModeSetting
     * value leaves the current night mode unchanged.
     */
    fun applyThemeMode() {
        when (settingsUseCase.modeSetting()) {
            ModeSetting.Night -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            ModeSetting.Day -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            ModeSetting.Auto -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            else -> Unit
        }
    }

}
