/*
 * Returns a lazy-list item for the bottom of the settings screen, chosen by kind. Kind 0 shows a
 * card with settings.info, kind 1 a card with settings.rating, and any other value shows the
 * version text followed by a disclaimer. All three forms call the same onClick, so the caller
 * decides what each kind does when it supplies that callback.
 */
package app.settings3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.scores.schedule.stats.football.nfl.R
import app.theme.ThemeProvider

fun SettingsFooterContent(
    onClick: () -> Unit,
    settings: SettingsState,
    kind: Int,
): @Composable LazyItemScope.() -> Unit = {
    when (kind) {
        // clickable comes before padding in the chain, so the 8dp vertical padding lies inside the
        // tappable area of the card.
        0 -> SettingsCard(
            modifier = Modifier
                .clickable { onClick() }
                .padding(vertical = 8.dp)
        ) {
            SettingsInfoContent(info = settings.info)
        }

        1 -> SettingsCard(
            modifier = Modifier
                .clickable { onClick() }
                .padding(vertical = 8.dp)
        ) {
            SettingsInfoContent(rating = settings.rating)
        }

        else -> Text(
            text = buildAnnotatedString {
                append(settings.version)
                // The two newlines leave one blank line between the version and the disclaimer.
                append("\n\n")
                // Only the text appended inside this block gets the smaller 12sp onSurfaceVariant
                // style. The version line keeps the Text's own 13sp onSurface style.
                withStyle(
                    SpanStyle(
                        color = ThemeProvider.current.colorScheme.onSurfaceVariant,
                        fontSize = 12.sp
                    )
                ) {
                    append(stringResource(R.string.disclaimer))
                }
            },
            // Only a long press triggers the action; a plain tap does nothing
            modifier = Modifier
                .padding(start = 18.dp, top = 6.dp, end = 18.dp, bottom = 12.dp)
                .combinedClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onLongClick = onClick,
                    onClick = {},
                ),
            color = ThemeProvider.current.colorScheme.onSurface,
            fontSize = 13.sp,
            lineHeight = 14.sp
        )
    }
}
