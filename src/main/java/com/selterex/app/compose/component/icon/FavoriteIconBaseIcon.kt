/*
 * Draws a star toggle whose glyph, content description and tint all follow
 * FavoriteState.isFavorite. A tap only forwards to the caller's callback, so changing the favorite
 * state is left to the caller, and the icon redraws when a new state is passed in.
 */
package com.selterex.app.compose.component.icon

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.compose.theme.LocalThemeColors
import favorite.FavoriteState
import favorite.ListUtils

@Composable
internal fun FavoriteIconBase(
    state: FavoriteState,
    modifier: Modifier,
    inTopBar: Boolean,
    onFavoriteTeamTap: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // The lambda adds no work of its own; unlike the apparel icon, nothing else runs before or
    // after the callback.
    val onIconTap: () -> Unit = {
        onFavoriteTeamTap()
    }
    IconButton(
        onClick = onIconTap,
        interactionSource = interactionSource,
    ) {
        // When isFavorite is true, the icon uses the filled star from ListUtils and the remove
        // description; when false, it uses the bordered star and the add description.
        Icon(
            imageVector = if (state.isFavorite) ListUtils.filledStar() else Icons.Filled.StarBorder,
            contentDescription =
                stringResource(
                    if (state.isFavorite)
                        R.string.team_favorite_cd_remove
                    else
                        R.string.team_favorite_cd_add
                ),
            modifier = modifier,
            tint =
                if (state.isFavorite) {
                    // The tint is a two-by-two choice: top bar icons use the topBar active or
                    // inactive colours, and other icons use the favorite active or inactive ones.
                    if (inTopBar)
                        LocalThemeColors.current.icon.topBarActive            // Hero icon
                    else
                        LocalThemeColors.current.icon.favoriteActive             //   Small icon
                }
                else {
                    if (inTopBar)
                        LocalThemeColors.current.icon.topBarInactive            // Hero icon
                    else
                        LocalThemeColors.current.icon.favoriteInactive             // Small icon
                }
        )
    }
}
