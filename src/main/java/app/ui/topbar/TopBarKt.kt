package app.ui.topbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.theme.Colors
import app.theme.LocalTheme

/**
 * Width in dp of the leading slot in TopBarContent.
 */
const val headerHeight = 42f
/**
 * Height in dp of the bar below the insets, used by TopBarBackground.
 */
const val actionSize = 48f

/**
 * Renders a top bar with a title and a single trailing action.
 *
 * @param content Content shown in the leading slot.
 * @param title Title text to render.
 * @param actionsEnabled Whether the trailing action is enabled.
 * @param enabled Whether the accent line is shown.
 */
@Composable
fun topBar(
    content: @Composable () -> Unit,
    title: String,
    actionsEnabled: Boolean,
    enabled: Boolean,
) {
    // The single menu action is wrapped in a one-item list, matching the multi-slot actions
    // parameter.
    topBarSurface(
        content = content,
        title = title,
        enabled = enabled,
        actions = listOf<@Composable RowScope.() -> Unit>({ TopBarMenuAction(enabled = actionsEnabled) }),
    )
}

/**
 * Renders a top row container with leading, center and action slots.
 *
 * @param enabled Whether the accent line is shown.
 * @param content Content shown in the leading slot.
 * @param actionContent Action slots laid out on the right side.
 * @param centerContent Content shown between the leading slot and the actions.
 */
@Composable
fun topBarActions(
    enabled: Boolean,
    content: @Composable () -> Unit,
    actionContent: List<@Composable RowScope.() -> Unit>,
    centerContent: @Composable RowScope.() -> Unit,
) {
    // The container color is always the theme header color here, so the accent line follows
    // enabled alone, given the theme defines headerAccent.
    topBarContainer(
        enabled = enabled,
        containerColor = LocalTheme.current.colors.primary,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Unlike TopBarContent, the leading content has no fixed-width box here and
            // centerContent gets no weight unless it applies one itself.
            content()
            centerContent()
            actionContent.forEach { action ->
                action()
            }
        }
    }
}

/**
 * Creates a themed surface used by the top bar content.
 *
 * @param enabled Whether the accent line is shown.
 * @param containerColor Background color for the container.
 * @param content Content rendered inside the container.
 */
@Composable
fun topBarContainer(
    enabled: Boolean,
    containerColor: Color,
    content: @Composable () -> Unit,
) {
    // The same color is given to both the Surface and TopBarBackground; the background's color
    // check for the accent depends on receiving it.
    Surface(color = containerColor) {
        TopBarBackground(
            containerColor = containerColor,
            showStatusBarInsetOverlay = enabled,
            content = content,
        )
    }
}

/**
 * Builds the top bar with a leading slot, a title and trailing actions.
 *
 * @param content Content shown in the leading slot.
 * @param title Optional screen title.
 * @param enabled Whether the accent line is shown.
 * @param actions Trailing action entries.
 * @param containerColor Background color of the bar.
 * @param animateTitle Whether title changes are animated.
 * @param onTitleClick Optional callback for title taps.
 */
@Composable
fun topBarSurface(
    content: @Composable () -> Unit,
    title: String?,
    enabled: Boolean,
    actions: List<@Composable RowScope.() -> Unit> = emptyList(),
    containerColor: Color = LocalTheme.current.colors.primary,
    animateTitle: Boolean = false,
    onTitleClick: (() -> Unit)? = null,
) {
    // containerColor defaults to the theme header color, so the accent line shows whenever enabled
    // unless a different color is passed.
    topBarContainer(
        enabled = enabled,
        containerColor = containerColor,
    ) {
        TopBarContent(
            leadingContent = content,
            title = title,
            animateTitle = animateTitle,
            onTitleClick = onTitleClick,
            actionContent = actions,
        )
    }
}

/**
 * Renders the single-line top bar title.
 *
 * @param modifier Modifier applied to the text.
 * @param text Title text to render.
 * @param maxLines Kept for callers; the title always uses one line.
 */
@Composable
fun topBarTitle(
    modifier: Modifier = Modifier,
    text: String,
    maxLines: Int = 1,
) {
    // maxLines is fixed at 1 and the parameter is ignored, so overflow always ellipsizes on a
    // single line.
    Text(
        text = text,
        modifier = modifier,
        color = Color(Colors.colorWhite.toULong()),
        fontSize = 19.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
