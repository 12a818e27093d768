// Stand-in for the Renlarix ad SDK's VAST video player (the SDK is not served): plays a video source's file from the
// video cache through media3's ExoPlayer and reports failures to its controller as VAST errors.
package com.renlarix.videoplayer

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.renlarix.videoplayer.media.ViewType
import com.renlarix.videoplayer.model.VastError
import com.renlarix.videoplayer.model.VideoSource
import java.io.File

open class VideoPlayer(val context: Context, val controller: VastController = VastController()) {
    val player = MediaPlayer(this)
    var isPlayerVisible = false
    var webView: WebView? = null
    var isPrepared = false
        private set
    var hasFailed = false
        private set

    open fun onPrepared() {
        isPrepared = true
    }

    open fun onVideoError() {
        hasFailed = true
        player.release()
    }

    open fun onVastDataLoaded(success: Boolean, error: VastError?) {
        if (!success) controller.sendErrorEvent(error ?: VastError.GENERAL_LINEAR_ERROR)
    }

    /** "vast://play", "vast://pause" and "vast://close" from the player page. */
    open fun handleVastBridgeCall(uri: Uri) {
        when (uri.host) {
            "play" -> player.onBecameVisible()
            "pause" -> player.pause()
            "close" -> player.release()
        }
    }
}

/** The media player under a [VideoPlayer]. */
class MediaPlayer(private val owner: VideoPlayer) {
    var exoPlayer: ExoPlayer? = null
        private set

    /**
     * Prepares [source]'s cached file and calls [onPrepared] once it is ready; a missing file or a playback error
     * reports a VAST error and fails the player.
     */
    fun prepare(source: VideoSource, viewType: ViewType, onPrepared: () -> Unit) {
        val file = VideoCache.getCachedFile(owner.context, source.localFileCacheKey)
        if (!file.isFile) {
            owner.controller.sendErrorEvent(VastError.FILE_NOT_FOUND)
            owner.onVideoError()
            return
        }
        val exo = ExoPlayer.Builder(owner.context).build()
        exoPlayer = exo
        exo.addListener(object : Player.Listener {
            private var ready = false

            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY && !ready) {
                    ready = true
                    onPrepared()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                owner.controller.sendErrorEvent(VastError.GENERAL_PLAYBACK_FAILURE)
                owner.onVideoError()
            }
        })
        exo.setMediaItem(MediaItem.fromUri(Uri.fromFile(file)))
        exo.prepare()
    }

    fun onBecameVisible() {
        exoPlayer?.play()
    }

    fun pause() {
        exoPlayer?.pause()
    }

    fun release() {
        exoPlayer?.release()
        exoPlayer = null
    }
}

/** Sends the VAST error events of the ad being played; keeps what it sent. */
open class VastController {
    val errors = mutableListOf<VastError>()

    open fun sendErrorEvent(error: VastError) {
        errors += error
    }
}

/** Video files kept for the ads, one per cache key. */
object VideoCache {
    fun getCachedFile(context: Context, key: String): File = File(File(context.cacheDir, "renlarix_videos"), key)

    fun deleteCachedFile(context: Context, key: String) {
        getCachedFile(context, key).delete()
    }
}

/** Told when a VAST ad's video has loaded or failed. */
interface VideoLoadListener {
    fun onVideoLoaded()

    fun onError(error: VastError)
}

/** A VAST load in progress, with the listener it reports to. */
open class LoadVastLambda(val loadListener: VideoLoadListener)

/** A media file offered by a VAST ad. */
data class VastResource(val uri: String, val mimeType: String)
