package n8

/** Minified name of androidx.navigation.NavDeepLink. */
typealias r_2 = androidx.navigation.NavDeepLink
