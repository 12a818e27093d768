package g0

/** Minified name of androidx.compose.foundation.lazy.LazyItemScope. */
typealias d_2 = androidx.compose.foundation.lazy.LazyItemScope
