package androidx.compose.foundation

/** Minified name of androidx.compose.foundation.ScrollState. */
typealias z0_2 = androidx.compose.foundation.ScrollState
