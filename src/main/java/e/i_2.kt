package e

/** activity-compose's PredictiveBackHandler callback. */
typealias i_2 = androidx.activity.OnBackPressedCallback
