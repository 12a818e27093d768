package androidx.compose.runtime

/** Minified name of the Composer as cast to in restart lambdas. */
typealias o_2 = Composer
