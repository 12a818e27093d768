package u1

import androidx.compose.ui.Modifier

/** Modifier.then(other) under its minified member name `k` (callers import u1.k). */
fun Modifier.k(other: Modifier): Modifier = then(other)
