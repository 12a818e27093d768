package androidx.compose.foundation

/** Minified name of androidx.compose.foundation.ScrollState. */
typealias z0_2 = androidx.compose.foundation.ScrollState

/** ScrollState.value under its minified name. */
fun ScrollState.h(): Int = value

/** ScrollState.maxValue under its minified name. */
fun ScrollState.g(): Int = maxValue
