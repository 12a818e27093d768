package r2

typealias a1 = androidx.compose.ui.layout.Placeable
