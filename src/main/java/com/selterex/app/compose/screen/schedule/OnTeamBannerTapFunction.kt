package com.selterex.app.compose.screen.schedule

import androidx.lifecycle.viewModelScope
import com.selterex.app.compose.navigation.FavoriteTeamsNavigation
import com.selterex.app.provider.NavigationProvider
import com.selterex.domain.model.config.AppConfig
import kotlinx.coroutines.launch

/** OnTeamBannerTap: stores the banner setting, resets the filter state and opens the favorite teams screen when requested. */
internal class OnTeamBannerTapFunction(
    private val `model`: ScheduleViewModel,
) : Function1<Boolean, Unit> {
  /**
   * The flag is both passed to the view model and used to decide whether to navigate.
   */
  override fun invoke(p1: Boolean) {
    // Always writes true, whatever the tap value.
    model.appConfigProvider.update(model.appConfigProvider.current().copy(favoritesBannerDismissed = true))
    model.setFilterActive(false)
    // Runs asynchronously, so it may complete after the navigation below has started.
    model.viewModelScope.launch { model.onTeamBannerTapped(p1) }
    if (p1) {
      NavigationProvider.navigate(model.navigation, FavoriteTeamsNavigation)
    }
  }
}
