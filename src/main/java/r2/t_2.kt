package r2

import androidx.compose.ui.layout.IntrinsicMeasureScope

typealias t_2 = IntrinsicMeasureScope

/** isLookingAhead. */
fun IntrinsicMeasureScope.H(): Boolean = isLookingAhead
