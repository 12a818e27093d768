package androidx.compose.runtime

/** Minified name of the Composer handed to restart lambdas. */
typealias j_2 = Composer
