/*
 * Draws a sheet's body as one full-width column on the theme's primary page background. A bold
 * title read from a string resource comes first, and the caller's content follows as further
 * children of the same column, so it stacks directly under the title.
 */
package app.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors

/**
 * A bottom sheet's body: its [title] over the content, on the theme's page background. The content
 * runs in the column's scope (a list takes `weight(1f, fill = false)` to keep the actions below it in view).
 */
@Composable
fun FullScreenSheet(@StringRes title: Int, content: @Composable ColumnScope.() -> Unit) {
    val colors = LocalAppColors.current
    // Only the width is filled. The height is the title plus the content, so content that must not
    // push the actions off screen has to bound itself.
    Column(Modifier.fillMaxWidth().background(colors.background.primary)) {
        Text(
            stringResource(title),
            color = colors.text.primary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp)
        )
        content()
    }
}
