package ui.compose

/** Minified name of androidx.compose.material3.SnackbarDuration (Short, Long, Indefinite). */
typealias o1_2 = androidx.compose.material3.SnackbarDuration
