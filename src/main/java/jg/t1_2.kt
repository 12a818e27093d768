package jg

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Minified holder of TextUnitKt: sp values. */
object t1_2 {
    /** value.sp. */
    @JvmStatic
    fun S(value: Int): TextUnit = value.sp

    /** value.sp. */
    @JvmStatic
    fun R(value: Double): TextUnit = value.sp
}
