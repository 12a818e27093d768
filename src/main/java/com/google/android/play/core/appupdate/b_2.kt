package com.google.android.play.core.appupdate

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import format.getOrdinal
import kotlin.math.roundToInt

/** Minified holder of library helpers: Moshi's Types.newParameterizedType, Int.sp and Float.roundToInt. */
object b_2 {
    /** Types.newParameterizedType(rawType, typeArguments). */
    @JvmStatic
    fun t0(rawType: Type, vararg typeArguments: Type): ParameterizedType =
        Types.newParameterizedType(rawType, *typeArguments)

    /** value.sp. */
    @JvmStatic
    @JvmName("Y")
    fun Y(value: Int): TextUnit = value.sp

    /** Float.roundToInt(). */
    @JvmStatic
    fun K0(value: Float): Int = value.roundToInt()

    /** first > second: a time (or counter) later than the other; the repositories' staleness check. */
    @JvmStatic
    fun h0(first: Long, second: Long): Boolean = first > second

    /** The number with its English ordinal suffix ("1st", "3rd"): the scores tab's inning labels. */
    @JvmStatic
    fun f0(value: Int): String = value.getOrdinal()
}
