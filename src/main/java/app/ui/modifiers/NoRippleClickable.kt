package app.ui.modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** A tap target that draws no ripple (the segmented bar's labels, whose indicator shows the selection). */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier =
    clickable(interactionSource = null, indication = null, onClick = onClick)
