package androidx.compose.material

/** Minified name of material's DrawerState (the other generation's drawer). */
typealias y_2 = DrawerState
