package androidx.navigation

/** Minified name of androidx.navigation.NavOptionsBuilder (the receiver of navigate's options block). */
typealias d0_2 = NavOptionsBuilder
