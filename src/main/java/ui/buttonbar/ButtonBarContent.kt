/*
 * Draws a segmented button bar inside a BoxWithConstraints: the width is split evenly among the
 * labels, a rounded indicator slides to the selected segment, and tapping a segment reports its
 * index through onSelect. Selection lives in ThemedButtonBarState, so the indicator moves only
 * when the caller passes a new state. Each composition writes the corner radius into the shared
 * dragOffset state, and the indicator reads it back from there.
 */
package ui.buttonbar

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppTheme
import app.theme.highlight
import app.ui.modifiers.noRippleClickable

class ButtonBarContent(
    private val isCompact: Boolean,
    private val state: ThemedButtonBarState,
    private val accent: Color?,
    private val dragOffset: MutableState<Dp>,
    private val onSelect: (Int) -> Unit
) {

    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        // Used as the indicator's inset on every side: 2dp when compact, 3dp otherwise.
        val height = if (isCompact) 2.dp else 3.dp
        // Equal segments: a 300dp bar with 3 labels gives 100dp each.
        val itemWidth = maxWidth / state.labels.size
        // Targets the selected segment's left edge, e.g. index 2 with 100dp segments animates to
        // 200dp.
        val indicatorX by animateDpAsState(
            targetValue = if (state.selectedIndex == 0) 0.dp else itemWidth * state.selectedIndex,
            label = "offset animation"
        )
        // Fully rounded ends: corner radius is half the bar height.
        dragOffset.value = maxHeight / 2

        val palette = LocalAppTheme.current.variants.second.palette

        // Compact bars use the accent, or palette primary, at 0.9 alpha; otherwise the accent at
        // the palette's surface alpha, or the plain surface colour.
        val backgroundColor = if (isCompact) {
            (accent ?: palette.primary).copy(alpha = 0.9f)
        } else if (accent != null) {
            accent.copy(alpha = palette.surfaceAlpha)
        } else {
            palette.surface
        }

        // Selection indicator, slides under the selected label.
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .offset(x = indicatorX)
                .fillMaxHeight()
                .width(itemWidth)
                .padding(height)
                .background(color = backgroundColor, shape = RoundedCornerShape(dragOffset.value))
        )

        state.labels.forEachIndexed { index, label ->
            val onClick = remember(onSelect, index) { { onSelect(index) } }
            // Each label box is placed by its own x offset because Box stacks its children; drawn
            // after the indicator, the text sits on top of it.
            Box(
                modifier = Modifier
                    .width(itemWidth)
                    .offset(x = itemWidth * index)
                    .fillMaxHeight()
                    .align(Alignment.CenterStart)
                    .noRippleClickable(onClick),
                contentAlignment = Alignment.Center
            ) {
                // The selected label uses the theme highlight unchanged; the others use it at 0.9
                // alpha.
                val textColor = if (index == state.selectedIndex) {
                    LocalAppTheme.current.variants.highlight
                } else {
                    val highlight = LocalAppTheme.current.variants.highlight
                    (if (isCompact) highlight else highlight).copy(alpha = 0.9f)
                }
                Text(
                    text = label,
                    color = textColor,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
