package y0

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.ModalBottomSheetDefaults

/** Minified holder of androidx.compose.material.ModalBottomSheetDefaults: `b` is its AnimationSpec. */
object g0_2 {
    @JvmField
    val b: AnimationSpec<Float> = ModalBottomSheetDefaults.AnimationSpec
}
