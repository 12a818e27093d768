/*
 * Defines a no-argument action whose invoke does nothing.
 */
package com.selterex.app.provider

private object CheckNotifyOfflineMessageAction : () -> Unit {
    override fun invoke() {}
}
