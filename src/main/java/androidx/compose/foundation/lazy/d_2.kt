package androidx.compose.foundation.lazy

/** Minified name of androidx.compose.foundation.lazy.LazyItemScope. */
typealias d_2 = LazyItemScope
