/*
 * Places the tab indicator at the given x offset and as low as the minimum height allows, with the
 * y gap clamped at zero.
 */
package com.selterex.app.compose.component.tabs

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

internal fun IndicatorPlacement(
    placeable: Placeable,
    indicatorOffset: Int,
    constraints: Constraints
): Placeable.PlacementScope.() -> Unit = {
    placeable.placeRelative(
        indicatorOffset,
        max(constraints.minHeight - placeable.height, 0)
    )
}
