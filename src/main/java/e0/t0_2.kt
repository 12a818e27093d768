package e0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.unit.LayoutDirection

/** Minified name of foundation-layout's PaddingValues. */
typealias t0_2 = PaddingValues

/** calculateStartPadding(layoutDirection), as the Dp's raw value. */
fun PaddingValues.c(layoutDirection: LayoutDirection): Float = calculateStartPadding(layoutDirection).value

/** calculateTopPadding(), as the Dp's raw value. */
fun PaddingValues.d(): Float = calculateTopPadding().value

/** calculateEndPadding(layoutDirection), as the Dp's raw value. */
fun PaddingValues.b(layoutDirection: LayoutDirection): Float = calculateEndPadding(layoutDirection).value
