/*
 * Fills a LazyColumn from state.items. Each entry is matched by its runtime type and added as a
 * keyed item or sticky header with a content-type string. Its position is passed along so the row
 * content can look at the next entry. Game, bye-week, banner and teams-on-bye rows share
 * itemModifier. Game and banner rows also receive the parent's dirty flags and their callbacks.
 */
package com.selterex.app.compose.screen.schedule

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.selterex.app.compose.model.AlarmState
import kotlin.jvm.internal.Lambda

/** Unit: populates LazyColumn items — game, header, bye week, ad, favorite team banner, teams on bye, spacer. */
internal class LazyColumnBuilder(
  private val state: ScheduleListState,
  private val itemModifier: Modifier,
  private val onGameTap: (Int) -> Unit,
  private val onAlarmTap: (AlarmState.Key) -> Unit,
  private val dirty: Int,
  private val onTeamFavoritesBannerTap: (Boolean) -> Unit,
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
  override fun invoke(p1: LazyListScope) {
    var index = 0
    for (entry in state.items) {
      // Every entry is cast to HockeyPlayItem, so a failing cast throws here. The subtype checks
      // below run in order, and the first match wins.
      var playItem = entry as HockeyPlayItem
      if (playItem is BasketballPlayItem) {
        val key = (playItem as BasketballPlayItem).key
        p1.item(key, "game", composableLambdaInstance(-1326870778, true, GameItemContent(itemModifier, playItem, state, index, onGameTap, onAlarmTap, dirty)))
      } else if (playItem is StickyHeaderPlayItem) {
        val key2 = (playItem as StickyHeaderPlayItem).key
        p1.stickyHeader(key2, "header", composableLambdaInstance(-1808669798, true, StickyHeaderContent(playItem)))
      } else if (playItem is ByeWeekItem) {
        val key3 = (playItem as ByeWeekItem).key
        p1.item(key3, "bye-week", composableLambdaInstance(962595326, true, ByeWeekContent(index, itemModifier, playItem, state)))
      } else if (playItem is AdPlayItem) {
        val key4 = (playItem as AdPlayItem).key
        // Ad rows reuse one shared AdComposable instance instead of wrapping new content per row.
        p1.item(key4, "ad", AdComposable.INSTANCE)
      } else if (playItem is FavoriteTeamBannerItem) {
        val key5 = (playItem as FavoriteTeamBannerItem).key
        p1.item(key5, "favorite-team-banner", composableLambdaInstance(-1666510848, true, FavoriteTeamBannerContent(itemModifier, state, index, onTeamFavoritesBannerTap, dirty)))
      } else if (playItem is HockeyHeaderItem) {
        val key6 = (playItem as HockeyHeaderItem).key
        p1.item(key6, "teams-on-bye", composableLambdaInstance(-833580287, true, TeamsOnByeContent(index, itemModifier, playItem, state)))
      } else if (playItem is FootballPlayItem) {
        val key7 = (playItem as FootballPlayItem).key
        p1.item(key7, "spacer", composableLambdaInstance(-649726, true, SpacerContent(playItem)))
      }
      // This runs for every entry, even one that matches no branch, so index always equals the
      // entry's position in state.items.
      index++
    }
  }
}
