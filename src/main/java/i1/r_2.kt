package i1

/** Minified name of androidx.compose.runtime.Composer. */
typealias r_2 = androidx.compose.runtime.Composer
