package r2

typealias r0_2 = androidx.compose.ui.layout.MeasureScope
