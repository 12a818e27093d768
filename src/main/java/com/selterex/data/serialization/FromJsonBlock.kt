/*
 * Reads JSON from a buffered source as the given reflected type through Moshi; any throwable is
 * logged against the scope and yields null.
 */
package com.selterex.data.serialization

import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import logging.logException
import okio.BufferedSource

internal fun fromJsonBlock(moshi: Moshi, type: Type, source: BufferedSource, scope: CoroutineScope): Any? {
    return try {
        moshi.adapter<Any>(type).fromJson(source)
    } catch (t: Throwable) {
        scope.logException(t, "fromJson source")
        null
    }
}
