/*
 * Renders a compact baseball game-state graphic in Compose: an optional label, a diamond icon with
 * animated base markers layered over it, and an optional ball-strike-out count line.
 * drawBaseballState reads a BaseballFieldState and builds an accessibility description from the
 * three runner flags. It then hands each flag to showAnimated, which fades the matching marker.
 * Both functions share the SPACING and ICON_SIZE constants, so every layered icon gets the same
 * box.
 */
package app.baseball

import app.schedule.items.BaseballFieldState
import app.theme.ThemeProvider
import app.ui.components.NumberText
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.scores.schedule.stats.football.nfl.R

/**
 * Holds no state of its own, and both functions sit in the companion object, so callers use them
 * without an instance.
 */
abstract class BaseballView {
    companion object {
        /**
         * SPACING serves as the icon width and ICON_SIZE as its height, giving a 30 by 22 dp box
         * for the field and for each marker.
         */
        val SPACING = 30f
        val ICON_SIZE = 22f

        // Fades a base marker in or out over the field drawing.
        @Composable
        fun showAnimated(visible: Boolean, iconRes: Int) {
            // Both directions use a 600 ms tween, so a base that becomes occupied or empty changes
            // with the same timing.
            AnimatedVisibility(visible = visible,
                enter = fadeIn(tween(600)),
                exit = fadeOut(tween(600))) {
                Icon(painter = painterResource(id = iconRes),
                    contentDescription = "",
                    modifier = Modifier.size(SPACING.dp, ICON_SIZE.dp),
                    tint = ThemeProvider.colors.current.icon.primary)
            }
        }

        @Composable
        fun drawBaseballState(modifier: Modifier = Modifier, state: BaseballFieldState) {
            val horizontalAlignment = Alignment.CenterHorizontally
            val onFirst = state.runnerOnFirst
            val onSecond = state.runnerOnSecond
            val onThird = state.runnerOnThird

            // wrapContentSize lets the column shrink to its children, so a caller's modifier
            // places the whole graphic as one unit.
            Column(modifier.wrapContentSize()) {
                // A null label removes the text entirely instead of leaving a blank line.
                state.topLabel?.let { label ->
                    Text(label,
                        Modifier.align(horizontalAlignment),
                        color = ThemeProvider.colors.current.text.primary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center)
                }
                // Box stacks its children at the same origin, and the field and markers share one
                // size, so each marker lands exactly on the diamond.
                Box(Modifier.padding(vertical = 1.dp).align(horizontalAlignment)) {
                    Icon(
                        painter = painterResource(id = R.drawable.baseball_field),
                        // Describes which bases are occupied
                        contentDescription = when {
                            // The empty, loaded and single-runner cases come first, so the else
                            // branch only sees exactly two runners.
                            !onFirst && !onSecond && !onThird -> "Bases empty"
                            onFirst && onSecond && onThird -> "Bases loaded"
                            onFirst && !onSecond && !onThird -> "Runner on first base"
                            !onFirst && onSecond && !onThird -> "Runner on second base"
                            !onFirst && !onSecond && onThird -> "Runner on third base"
                            else -> {
                                // With runners on first and third, this yields "Runners on first
                                // base and third base".
                                val cases = listOfNotNull(
                                    "first base".takeIf { onFirst },
                                    "second base".takeIf { onSecond },
                                    "third base".takeIf { onThird }
                                ).joinToString(" and ")
                                "Runners on $cases"
                            }
                        },
                        modifier = Modifier.size(SPACING.dp, ICON_SIZE.dp),
                        tint = ThemeProvider.colors.current.icon.secondary)
                    // Markers are emitted after the field icon, so they draw on top of it.
                    showAnimated(onFirst, R.drawable.baseball_base_1)
                    showAnimated(onSecond, R.drawable.baseball_base_2)
                    showAnimated(onThird, R.drawable.baseball_base_3)
                }

                // When count is null no count row appears; otherwise balls 3, strikes 2 and outs 1
                // read as "3-2, 1 Outs".
                state.count?.let { count ->
                    Row(Modifier.align(horizontalAlignment), verticalAlignment = Alignment.CenterVertically) {
                        NumberText(count.balls, color = ThemeProvider.colors.current.text.primary, fontSize = 13.sp)
                        Text("-", color = ThemeProvider.colors.current.text.primary, fontSize = 13.sp)
                        NumberText(count.strikes, color = ThemeProvider.colors.current.text.primary, fontSize = 13.sp)
                        Text(", ", color = ThemeProvider.colors.current.text.primary, fontSize = 13.sp)
                        NumberText(count.outs, color = ThemeProvider.colors.current.text.primary, fontSize = 13.sp)
                        Text(" Outs", color = ThemeProvider.colors.current.text.primary, fontSize = 13.sp)
                    }
                }
            }
        }
    }
}
