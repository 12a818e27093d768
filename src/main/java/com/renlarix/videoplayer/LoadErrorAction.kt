/*
 * When invoked, forwards a fixed VastError to the owning lambda's load listener.
 */
package com.renlarix.videoplayer

import com.renlarix.videoplayer.model.VastError

class LoadErrorAction(
    private val owner: LoadVastLambda,
    private val error: VastError
) : () -> Unit {
    override operator fun invoke(): Unit {
        owner.loadListener.onError(error)
    }
}
