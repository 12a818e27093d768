/*
 * Declares the composition locals that hold the activity-level helpers screens read: launching
 * URIs, screen size, ads, event tracking, favorites and the first dialog. All are static locals,
 * so changing a provided value recomposes the whole subtree below the provider rather than
 * tracking individual readers.
 */
package app.main.ui

import ads2.AdController
import ads2.AdPlacement
import analytics.events.AdViewCallback
import com.selterex.domain.model.ads.AdScreen
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.ads.AnalyticsDispatcher
import app.links.UriLauncher
import app.settings2.AppProviders
import app.settings2.ScreenSizeHelper
import app.settings2.TeamFavoritesRepository

/**
 * The locals MainActivityContent provides around the shell (its mode 0): the activity's helpers
 * that the screens read. A local read outside that content has no value and fails, as the
 * activity's helpers have no default; gesture navigation is off unless provided.
 */
object TaskState {
    @JvmField
    val LocalUriLauncher: ProvidableCompositionLocal<UriLauncher> =
        staticCompositionLocalOf { error("LocalUriLauncher not found") }

    @JvmField
    val LocalScreenSizeHelper: ProvidableCompositionLocal<ScreenSizeHelper> =
        staticCompositionLocalOf { error("LocalScreenSizeHelper not found") }

    /**
     * Holds a factory rather than a controller. A screen calls it with its placement, ad screen,
     * view callback and an optional Int to get its own AdController.
     */
    @JvmField
    val LocalAdController: ProvidableCompositionLocal<(AdPlacement, AdScreen, AdViewCallback, Int?) -> AdController> =
        staticCompositionLocalOf { error("LocalAdControllerProvider not found") }

    /**
     * Its missing-value message reads LocalTrackProvider, which is the name a crash will show.
     */
    @JvmField
    val LocalEventTracker: ProvidableCompositionLocal<AnalyticsDispatcher> =
        staticCompositionLocalOf { error("LocalTrackProvider not found") }

    /**
     * Its missing-value message reads LocalTeamFavoritesProvider.
     */
    @JvmField
    val LocalTeamFavorites: ProvidableCompositionLocal<TeamFavoritesRepository> =
        staticCompositionLocalOf { error("LocalTeamFavoritesProvider not found") }

    /**
     * Carries an AppProviders instance.
     */
    @JvmField
    val LocalInitialDialogManager: ProvidableCompositionLocal<AppProviders> =
        staticCompositionLocalOf { error("LocalInitialDialogManager not found") }

    @JvmField
    val LocalGestureNavigation: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
}
