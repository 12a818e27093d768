package androidx.compose.foundation.pager

/** Minified name of androidx.compose.foundation.pager.PagerState. */
typealias q_2 = androidx.compose.foundation.pager.PagerState
