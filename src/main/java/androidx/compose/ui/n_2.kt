package androidx.compose.ui

/** Minified name of androidx.compose.ui.Modifier. */
typealias n_2 = Modifier
