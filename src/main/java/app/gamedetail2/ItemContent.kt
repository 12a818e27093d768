/*
 * Renders one fixed row of a lazy list, choosing the composable only by the row index given at
 * construction.
 */
package app.gamedetail2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppTheme
import app.ui.components.LoadingIndicator
import app.ui.components2.DateLabel
import app.ui.components2.DividerSpacer

class ItemContent(private val index: Int) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Indexes 0 and 2 show a loading indicator, 1 and 3 a date label and 4 a 44dp gap; 5–7,
        // 9–11 and 13 upward fall to else, which adds only navigation-bar padding.
        when (index) {
            0 -> LoadingIndicator(isLoading = true)
            1 -> DateLabel(true)
            2 -> LoadingIndicator(isLoading = true)
            3 -> DateLabel(true)
            4 -> Spacer(Modifier.height(44.dp))
            8 -> HorizontalDivider(color = LocalAppTheme.current.divider.color)
            12 -> DividerSpacer()
            else -> Spacer(Modifier.navigationBarsPadding())
        }
    }

}
