package androidx.compose.ui.text.font

/** Minified name of Compose's FontWeight (a type in the table header's restart lambda). */
typealias n_2 = FontWeight
