/*
 * Adapts the player's onVastDataLoaded into a two-argument function, passing on the success flag
 * and the optional error unchanged.
 */
package com.renlarix.videoplayer

import com.renlarix.videoplayer.model.VastError

class VastDataLoadedCallback(
    private val player: VideoPlayer
) : (Boolean, VastError?) -> Unit {
    override operator fun invoke(success: Boolean, error: VastError?): Unit {
        player.onVastDataLoaded(success, error)
    }
}
