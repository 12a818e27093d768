/*
 * Deletes the cached local copy of a video source, using the player's context and the source's
 * cache key.
 */
package com.renlarix.videoplayer

import com.renlarix.videoplayer.model.VideoSource

class DeleteCachedVideoAction(
    private val source: VideoSource,
    private val player: VideoPlayer
) : () -> Unit {
    override operator fun invoke(): Unit {
        val context = player.context
        VideoCache.deleteCachedFile(context, source.localFileCacheKey)
    }
}
