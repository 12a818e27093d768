package e3

/** Minified name of androidx.compose.ui.text.TextStyle. */
typealias p0_2 = androidx.compose.ui.text.TextStyle
