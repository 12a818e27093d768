/*
 * Icon-click callback singleton that does nothing when invoked.
 */
package com.renlarix.videoplayer

internal object OnIconClickAction : () -> Unit {
    override operator fun invoke(): Unit {
        // No-op
    }
}
