package d2

typealias c_2 = androidx.compose.ui.graphics.drawscope.DrawStyle
