/*
 * Parses a JSON string with a prebuilt Moshi adapter; any thrown error is logged under "fromJson"
 * and becomes a null result.
 */
package com.selterex.data.serialization

import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.CoroutineScope
import logging.logException

internal fun serializeFromJsonBlock(moshiAdapter: JsonAdapter<*>, string: String, scope: CoroutineScope): Any? {
    return try {
        moshiAdapter.fromJson(string)
    } catch (t: Throwable) {
        scope.logException(t, "fromJson")
        null
    }
}
