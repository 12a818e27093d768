package app.ui.topbar

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Composes the content row of a top bar.
 *
 * @param leadingContent Content shown in the fixed-width leading slot.
 * @param title Optional title text; nothing is shown for a blank title.
 * @param animateTitle Whether title changes are animated.
 * @param onTitleClick Optional action when the title area is tapped.
 * @param actionContent Content shown on the right side.
 */
@Composable
internal fun TopBarContent(
    leadingContent: @Composable () -> Unit,
    title: String?,
    animateTitle: Boolean,
    onTitleClick: (() -> Unit)?,
    actionContent: List<@Composable RowScope.() -> Unit>,
) {
    // The leading slot is a square-ish box headerHeight dp wide, so titles line up across screens
    // whatever the leading content measures.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(headerHeight.dp),
            contentAlignment = Alignment.Center,
        ) {
            leadingContent()
        }
        // The title takes all width left after the leading box and the actions, so long titles
        // ellipsize instead of pushing actions off the row.
        val titleModifier = Modifier
            .weight(1f, fill = true)
            .padding(start = 4.dp)
            .then(
                if (onTitleClick != null) {
                    // The click area is the whole weighted title box, not just the text, and no
                    // ripple or semantics are added when onTitleClick is null.
                    Modifier.clickable { onTitleClick() }
                } else {
                    Modifier
                },
            )
        Box(modifier = titleModifier) {
            if (animateTitle) {
                // A null or blank title still animates as its own state, so going from a title to
                // none fades the old text out over an empty box.
                AnimatedContent(
                    targetState = title,
                    modifier = Modifier.fillMaxWidth(),
                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                    label = "TopBarRow",
                ) { animatedTitle ->
                    if (!animatedTitle.isNullOrBlank()) {
                        topBarTitle(text = animatedTitle)
                    }
                }
            } else if (!title.isNullOrBlank()) {
                topBarTitle(text = title)
            }
        }
        // Actions are composed in list order, left to right; an empty list leaves the title box to
        // fill the rest of the row.
        actionContent.forEach { slot -> slot() }
    }
}
