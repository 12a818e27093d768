package n8

/** Minified name of androidx.navigation.NavBackStackEntry. */
typealias j_2 = androidx.navigation.NavBackStackEntry
