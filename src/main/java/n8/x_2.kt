package n8

/** Minified name of androidx.navigation.NavGraphBuilder. */
typealias x_2 = androidx.navigation.NavGraphBuilder
