/*
 * Star for use outside the top bar: passes state, modifier and callback to the shared base with
 * inTopBar false, so it uses the favorite tint colours.
 */
package com.selterex.app.compose.component.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import favorite.FavoriteState

@Composable
internal fun FavoriteIcon(
    state: FavoriteState,
    modifier: Modifier = Modifier,
    onTeamFavoriteTap: () -> Unit,
) {
    FavoriteIconBase(
        state = state,
        modifier = modifier,
        inTopBar = false,
        onFavoriteTeamTap = onTeamFavoriteTap,
    )
}
