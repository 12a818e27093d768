package e

/** activity-compose's BackHandler callback. */
typealias b_2 = androidx.activity.OnBackPressedCallback
