/*
 * Click-through callback singleton whose invocation has no effect.
 */
package com.renlarix.videoplayer

internal object OnVideoClickThroughAction : () -> Unit {
    override operator fun invoke(): Unit {
        // No-op
    }
}
