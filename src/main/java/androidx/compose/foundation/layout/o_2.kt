package androidx.compose.foundation.layout

/** Minified name of androidx.compose.foundation.layout.BoxScope. */
typealias o_2 = BoxScope
