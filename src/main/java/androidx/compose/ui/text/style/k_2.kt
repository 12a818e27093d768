package androidx.compose.ui.text.style

/** Minified name of Compose's TextAlign (a value class: `k_2(3)` is its Center). */
typealias k_2 = TextAlign
