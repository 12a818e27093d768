/*
 * Logs an APS request failure with the exception's message, which may be null.
 */
package com.valtator.request

import com.valtator.internal.Logger

internal fun logApsFailure(error: Throwable) {
    Logger.log("APS Request unsuccessful: ${error.message}")
}
