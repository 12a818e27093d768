/*
 * Describes one pitch: optional number and location, indicator color and labels.
 */
package app.baseball2

import androidx.compose.ui.graphics.Color

data class Pitch(
    val number: Int?,
    val indicatorColor: Color,
    val x: Float?,
    val z: Float?,
    val header: String,
    val description: String,
    val count: String,
)
