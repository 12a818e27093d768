package a0

typealias n_2 = androidx.compose.foundation.gestures.FlingBehavior
