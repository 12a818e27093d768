/*
 * Draws a pill-shaped track of fixed height and runs ButtonBarContent inside it. ButtonBarContent
 * is built from the state, the accent, a remembered drag offset and the selection callback. The
 * compact form uses a translucent black track, while the full form uses the primary colour of the
 * theme's second variant.
 */
@file:JvmName("ButtonBarKt")

package ui.buttonbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.LocalAppTheme

/**
 * The segmented bar: one label per segment, the selected one under a sliding indicator (ButtonBarContent);
 * a tap calls [onSelect] with the segment's index. [ownerId] is the accent (a team's colour) of the
 * indicator; a compact bar is the thin form drawn over a header. No state or no labels draw nothing.
 */
@Composable
fun ThemedButtonBar(
    modifier: Modifier = Modifier,
    state: ThemedButtonBarState?,
    onSelect: (Int) -> Unit,
    isCompact: Boolean = false,
    ownerId: Color? = null,
) {
    // The early return comes before remember runs, so a bar that gains labels later starts with a
    // fresh zero drag offset.
    if (state == null || state.labels.isEmpty()) return
    val dragOffset = remember { mutableStateOf(0.dp) }
    val content = ButtonBarContent(isCompact, state, ownerId, dragOffset, onSelect)
    val track = if (isCompact) Color.Black.copy(alpha = 0.2f) else LocalAppTheme.current.variants.second.palette.primary
    BoxWithConstraints(
        modifier
            .fillMaxWidth()
            .height(if (isCompact) 30.dp else 34.dp)
            .background(track, RoundedCornerShape(percent = 50))
    ) {
        // The content is invoked with the box's constraints scope as its receiver.
        with(content) { invoke() }
    }
}

