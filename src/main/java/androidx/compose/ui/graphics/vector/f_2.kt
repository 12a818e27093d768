package androidx.compose.ui.graphics.vector

/** Minified name of Compose's ImageVector (the menu's vector icons). */
typealias f_2 = ImageVector
