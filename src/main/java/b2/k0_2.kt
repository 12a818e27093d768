package b2

/** Minified name of androidx.compose.ui.graphics.Shape. */
typealias k0_2 = androidx.compose.ui.graphics.Shape
