/*
 * Empties the interceptor's loader set, which is also passed to the APS bid callbacks.
 */
package com.valtator.request

internal fun ApsInterceptor.clearPendingLoaders() = loaders.clear()
