package w

/** Minified name of androidx.compose.animation.core.AnimationSpec, as its one caller (a sheet's Float spec) uses it. */
typealias r1_2 = androidx.compose.animation.core.AnimationSpec<Float>
