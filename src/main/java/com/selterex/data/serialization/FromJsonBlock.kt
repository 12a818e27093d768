package com.selterex.data.serialization

import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import logging.logException
import okio.BufferedSource

/**
 * Any failure to build the adapter or parse the source, including malformed JSON, is logged on the
 * scope and turned into null rather than thrown.
 */
internal fun fromJsonBlock(moshi: Moshi, cls: Class<*>, source: BufferedSource, scope: CoroutineScope): Any? {
    return try {
        moshi.adapter(cls).fromJson(source)
    } catch (t: Throwable) {
        scope.logException(t, "fromJson source")
        null
    }
}
