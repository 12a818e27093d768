/*
 * Draws a tappable hat icon. A tap first calls the caller's callback, then opens the given apparel
 * URL through the remembered URI helper. The inTopBar flag only picks the tint; the size comes
 * from the caller's modifier.
 */
package com.selterex.app.compose.component.icon

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.compose.component.UriUtils
import com.selterex.app.compose.component.rememberUriUtils
import com.selterex.app.compose.theme.LocalThemeColors

@Composable
internal fun ApparelIconBase(
    modifier: Modifier,
    inTopBar: Boolean,
    apparelUrl: String,
    onApparelTap: () -> Unit,
) {
    // Remembered so the same interaction source survives recomposition and the button's press
    // state is not reset.
    val interactionSource = remember { MutableInteractionSource() }

    val uriHandler: UriUtils = rememberUriUtils()
    // Report the tap before opening the apparel page
    val onIconTap: () -> Unit = {
        onApparelTap()
        uriHandler.openUri(apparelUrl)
    }
    IconButton(
        onClick = onIconTap,
        interactionSource = interactionSource,
    ) {
        // The tint is topBarActive when inTopBar is true, otherwise the apparel colour; the
        // content description is the same in both places.
        Icon(
            painter = painterResource(id = R.drawable.toolbar_hat),
            contentDescription = stringResource(id = R.string.apparel_content_desc),
            modifier = modifier,
            tint = if (inTopBar) LocalThemeColors.current.icon.topBarActive else LocalThemeColors.current.icon.apparel,
        )
    }
}
