package com.selterex.app.compose.component.icon

import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selterex.app.compose.theme.LocalAppRippleTheme

/**
 * Top bar apparel icon; it swaps in the app ripple theme and draws a 25dp glyph, which is smaller
 * than the favorite star's 28dp.
 */
@Composable
internal fun ApparelIconTopBar(
    apparelUrl: String,
    onApparelTap: () -> Unit,
) {
    TopBarIconContainer(
        content = {
            CompositionLocalProvider(LocalRippleTheme provides LocalAppRippleTheme.current) {
                ApparelIconBase(
                    modifier = Modifier.size(25.dp),
                    inTopBar = true,
                    apparelUrl = apparelUrl,
                    onApparelTap = onApparelTap,
                )
            }
        },
    )
}
