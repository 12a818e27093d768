/*
 * Function object that ignores the connectivity value and runs the supplied suspend action on
 * every invoke.
 */
package com.selterex.app.provider

internal class WhenBackOnlineAction(
    private val execute: suspend () -> Unit
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isConnected: Boolean) {
        execute()
    }
}
