package q3

/** Minified name of compose-ui's LayoutDirection. */
typealias m_2 = androidx.compose.ui.unit.LayoutDirection
