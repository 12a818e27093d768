package d

/** Minified name of androidx.activity.ComponentActivity. */
typealias p_2 = androidx.activity.ComponentActivity
