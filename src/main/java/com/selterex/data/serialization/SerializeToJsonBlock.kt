/*
 * Encodes an object to a JSON string with a Moshi adapter; any thrown error is logged under
 * "toJson" and becomes a null result.
 */
package com.selterex.data.serialization

import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.CoroutineScope
import logging.logException

internal fun serializeToJsonBlock(moshiAdapter: JsonAdapter<Any>, obj: Any, scope: CoroutineScope): String? {
    return try {
        moshiAdapter.toJson(obj)
    } catch (t: Throwable) {
        scope.logException(t, "toJson")
        null
    }
}
