/*
 * Draws the favorite-teams banner row of the lazy schedule list. The divider flag comes from the
 * next entry, and the tap callback is forwarded to FavoriteTeamsBanner. When the composer reports
 * no change and is skipping, the body is skipped instead.
 */
package com.selterex.app.compose.screen.schedule

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selterex.app.compose.screen.schedule.components.FavoriteTeamsBanner
import kotlin.jvm.internal.Lambda

internal class FavoriteTeamBannerContent(
  private val itemModifier: Modifier,
  private val state: ScheduleListState,
  private val index: Int,
  private val onTeamFavoritesBannerTap: (Boolean) -> Unit,
  private val dirty: Int,
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
  override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
    var itemDirty: Int = p3
    if (p3 and 14 == 0) {
      itemDirty =
        p3 or (if (p2.changed(p1)) 4 else 2)
    }
    if (itemDirty and 91 != 18 || !p2.skipping) {
      val modifier: Modifier = with(p1) { Modifier.fillParentMaxWidth() }
      val nextItem = state.items.getOrNull(index + 1) as? HockeyPlayItem
      val hideDivider = shouldHideDivider(nextItem)
      // Only the bits of dirty that fall inside 7168 after shifting right by 6 reach
      // FavoriteTeamsBanner as its flag word.
      FavoriteTeamsBanner(modifier, itemModifier, hideDivider, onTeamFavoritesBannerTap, p2, dirty shr 6 and 7168)
    } else {
      p2.skipToGroupEnd()
    }
  }
}
