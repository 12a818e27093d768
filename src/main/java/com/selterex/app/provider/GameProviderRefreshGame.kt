/*
 * Runs fetchGame and wraps its value or any thrown exception in a Result.
 */
package com.selterex.app.provider

internal suspend fun GameInstanceProvider.refreshGame(): Result<Any?> = runCatching {
        fetchGame()
    }
