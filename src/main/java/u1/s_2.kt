package u1

/** Minified name of androidx.compose.ui.Modifier. */
typealias s_2 = androidx.compose.ui.Modifier
