package androidx.compose.foundation.layout

/** Minified name of androidx.compose.foundation.layout.RowScope. */
typealias r0_2 = RowScope
