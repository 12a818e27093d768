package com.selterex.app.compose.component.icon

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import favorite.FavoriteState

/**
 * Top bar favorite star with a 28dp glyph and no ripple override, unlike the apparel
 * top bar icon.
 */
@Composable
internal fun FavoriteIconTopBar(
    state: FavoriteState,
    onTeamFavoriteTap: () -> Unit,
) {
    TopBarIconContainer(
        content = {
            FavoriteIconBase(
                state = state,
                modifier = Modifier.size(28.dp),
                inTopBar = true,
                onFavoriteTeamTap = onTeamFavoriteTap,
            )
        },
    )
}
