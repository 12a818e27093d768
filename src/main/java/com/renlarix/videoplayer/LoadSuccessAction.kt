/*
 * When invoked, tells the owning lambda's load listener that the video loaded.
 */
package com.renlarix.videoplayer

class LoadSuccessAction(
    private val owner: LoadVastLambda
) : () -> Unit {
    override operator fun invoke(): Unit {
        owner.loadListener.onVideoLoaded()
    }
}
