package e0

/** Minified name of IntrinsicSize. */
typealias l0_2 = androidx.compose.foundation.layout.IntrinsicSize
