/*
 * Constant opaque colours the calendar uses to mark wins and losses.
 */
package theme

import androidx.compose.ui.graphics.Color

/** The colours of a win and a loss in the team's calendar. */
val WinColor = Color(0xFF2E7D32)
val LossColor = Color(0xFFD32F2F)
