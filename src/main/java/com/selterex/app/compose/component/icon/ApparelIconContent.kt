/*
 * Apparel icon for use outside the top bar: forwards every argument to the shared base with
 * inTopBar false, so it gets the apparel tint.
 */
package com.selterex.app.compose.component.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ApparelIcon(
    modifier: Modifier = Modifier,
    apparelUrl: String,
    onApparelTap: () -> Unit,
) {
    ApparelIconBase(
        modifier = modifier,
        inTopBar = false,
        apparelUrl = apparelUrl,
        onApparelTap = onApparelTap,
    )
}
