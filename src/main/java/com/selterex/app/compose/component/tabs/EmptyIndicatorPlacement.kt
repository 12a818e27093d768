/*
 * Placement block that places nothing, used for an empty tab row.
 */
package com.selterex.app.compose.component.tabs

import androidx.compose.ui.layout.Placeable

internal val EmptyIndicatorPlacement: Placeable.PlacementScope.() -> Unit = {
}
