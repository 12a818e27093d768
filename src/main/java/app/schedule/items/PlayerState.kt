/*
 * A ContentState carrying a nullable title, a refresh flag and a color.
 */
package app.schedule.items

import app.color.ColorValue

data class PlayerState(
    val title: String?,
    val refreshing: Boolean,
    val color: ColorValue,
) : ContentState
