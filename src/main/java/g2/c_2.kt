package g2

/** Minified name of androidx.compose.ui.graphics.painter.Painter. */
typealias c_2 = androidx.compose.ui.graphics.painter.Painter
