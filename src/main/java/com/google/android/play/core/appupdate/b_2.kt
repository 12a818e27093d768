package com.google.android.play.core.appupdate

import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Minified name of a library helper; t0 is Moshi's Types.newParameterizedType. */
object b_2 {
    @JvmStatic fun t0(rawType: Type, vararg typeArguments: Type): ParameterizedType =
        Types.newParameterizedType(rawType, *typeArguments)
}
