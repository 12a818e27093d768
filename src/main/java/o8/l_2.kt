package o8

/** Minified name of navigation-compose's DialogNavigator. */
typealias l_2 = androidx.navigation.compose.DialogNavigator
