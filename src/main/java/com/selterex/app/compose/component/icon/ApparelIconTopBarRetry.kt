package com.selterex.app.compose.component.icon

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selterex.app.compose.theme.LocalAppRippleTheme

/**
 * Top bar apparel icon; it swaps in the app ripple theme and uses 25dp padding, which is less than
 * the favorite star's 28dp.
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
                    modifier = Modifier.padding(25.dp),
                    inTopBar = true,
                    apparelUrl = apparelUrl,
                    onApparelTap = onApparelTap,
                )
            }
        },
    )
}
