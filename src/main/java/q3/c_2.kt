package q3

/** Minified name of androidx.compose.ui.unit.Density. */
typealias c_2 = androidx.compose.ui.unit.Density
