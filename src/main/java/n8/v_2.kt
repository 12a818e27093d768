package n8

/** Minified name of androidx.navigation.NavDestinationBuilder (of any destination type). */
typealias v_2 = androidx.navigation.NavDestinationBuilder<*>
