/*
 * Prepares the player's inner media player with the given source on a surface view, then runs
 * visibility handling and notifies the outer player.
 */
package com.renlarix.videoplayer

import com.renlarix.sdk.logDebug
import com.renlarix.videoplayer.media.ViewType
import com.renlarix.videoplayer.model.VideoSource

class PlayAction(
    private val player: VideoPlayer,
    private val videoSource: VideoSource
) : () -> Unit {
    override operator fun invoke(): Unit {
        player.player.prepare(videoSource, ViewType.SURFACE_VIEW) {
            // Visibility is read inside the prepared callback, so it reflects the state when
            // preparation finishes.
            if (player.isPlayerVisible) {
                player.player.onBecameVisible()
            }
            player.logDebug("on video player prepared")
            player.onPrepared()
        }
    }
}
