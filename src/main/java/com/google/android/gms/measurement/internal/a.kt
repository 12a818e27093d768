package com.google.android.gms.measurement.internal

/** Minified string helper (R8 merged it under this name): the end of a data class's toString. */
object a {
    /** Appends [value] and the closing [end] to [builder] and returns the text. */
    @JvmStatic
    fun e(builder: StringBuilder, value: Int, end: Char): String = strings.StringBuilderUtil.finish(builder, value, end)
}
