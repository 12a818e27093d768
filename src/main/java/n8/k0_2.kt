package n8

/** Minified name of androidx.navigation.Navigator (of any destination type). */
typealias k0_2 = androidx.navigation.Navigator<out androidx.navigation.NavDestination>
