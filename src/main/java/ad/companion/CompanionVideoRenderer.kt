/*
 * Drives a list of companion renderers from one video player's callbacks and scales the video into
 * a TextureView. State changes notify companions when media becomes ready and swap in end cards
 * when playback ends. Play and pause calls fire impression, resume and pause tracking and start or
 * stop a 250 ms position poll. Player errors are mapped to companion error codes, and size changes
 * recompute a letterboxing transform. The `player` field is set from outside and cast to concrete
 * player types wherever it is used.
 */
package ad.companion

import android.graphics.Matrix
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import com.valtator.NimbusError
import com.scores.schedule.stats.football.nfl.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.min
import tracking.fireTrackingUrls
import tracking.trackVideoEvent

internal class CompanionVideoRenderer(
    private val auctionId: String,
    private val textureView: TextureView,
    private val provider: AdProvider,
    private val mediaInfo: AppState,
    private val adSlot: Int,
) : d6.h0_2 {

    var player: m6.g_2? = null

    private var videoSize: d6.w0_2? = null
    private var vastUrl: String? = null
    private var hasStarted = false
    private var impressionSent = false
    private var loadingVast = false
    private var vastLoadJob: Job? = null
    private var impressionJob: Job? = null

    private var position = 0L
    private var duration = C.TIME_UNSET
    private val transformMatrix: Matrix = Matrix()
    private val scope = MainScope()

    /**
     * Parsed at most once, on first access, from the resolver's VAST tag; with no resolver or a
     * failed parse this stays null.
     */
    private val ads by lazy {
        mediaInfo.resolver?.let { resolver ->
            NimbusVastAdapter.toNimbusAds(resolver.getVastTag()).getOrNull()
        }
    }

    private val vastAds by lazy {
        // Flattens every parsed ad's video ads in order, so loadVast always picks the first one.
        ads?.flatMap { ad -> ad.videoAds() } ?: emptyList()
    }

    val companions = arrayListOf<CompanionRenderer>()
    private var playbackState = 0

    override fun b(playbackState: Int) {
        when (playbackState) {
            2 -> companions.forEach {
            }
            // 3 and 4 match the values Media3 uses for ready and ended states.
            3 -> {
                // Companions are told only on the first ready state after loadVast; clearing the
                // flag stops later rebuffer-then-ready cycles from notifying again.
                if (loadingVast)
                    companions.forEach { it.onMediaReady(mediaInfo) }
                loadingVast = false
            }
            4 -> {
                companions.forEach {
                    // The rendered flag makes the end card and COMPLETED happen once per companion
                    // even if the ended state repeats.
                    if (!it.rendered) {
                        it.controlsView.visibility = View.GONE
                        it.progressView.visibility = View.GONE
                        it.overlayView.visibility = View.GONE
                        it.rendered = true
                        val endCard = it.endCard
                        val adView = it.adView
                        val macros = it.trackingMacros()
                        // Shows the bundled end card layout, or loads the end card in the background
                        runCatching {
                            if (endCard.useDefaultLayout) {
                                LayoutInflater.from(adView.context).inflate(R.layout.nimbus_endcard, adView, true)
                            } else {
                                (endCard.scope as CoroutineScope).launch(Dispatchers.IO) {
                                    endCard.render(adView, macros, it)
                                }
                            }
                        }.exceptionOrNull()?.let { error ->
                            val nimbusError = NimbusError(4, "Error rendering companion ad", error)
                            // A failure is still followed by COMPLETED below, and no error is
                            // dispatched while renderState is 5.
                            if (it.renderState != 5) {
                                it.dispatchError(nimbusError)
                            }
                        }
                        it.fireEvent(AdEvent.COMPLETED)
                        it.videoRenderer.player?.let { player ->
                            (player as ap.l_2).v(0L)
                            (player as m6.o_2).X(false)
                        }
                    }
                }
            }
        }
    }

    override fun i(volume: Float) {
        if (scope.isActive) {
            companions.forEach {
            }
        }
    }

    override fun k(playWhenReady: Boolean) {
        if (playWhenReady) {
            // hasStarted separates the first play, which fires impressions, from later plays,
            // which count as resumes.
            if (hasStarted) {
                companions.forEach {
                    if (!it.rendered) {
                        trackVideoEvent(it.mediaInfo, 13, it.trackingMacros())
                        it.trackEvent(AdEvent.RESUMED)
                    }
                }
            } else {
                updatePosition()
                companions.forEach {
                    // Impressions go only to companions in renderState 2; the URLs come from the
                    // VAST ad's impression list, which is empty when there is no VAST ad.
                    if (it.renderState == 2) {
                        val macros = it.trackingMacros()
                        val impressionUrls = it.mediaInfo.vastAd?.let { ad ->
                            ad.content.impressions.map { impression -> impression.url }
                        } ?: emptyList()
                        fireTrackingUrls(macros, impressionUrls, "Impression")
                        it.fireEvent(AdEvent.IMPRESSION)
                    }
                }
                hasStarted = true
            }
            // Keeps position and duration current while playing; the loop ends when the pause
            // branch cancels this job.
            impressionJob = scope.launch {
                while (isActive) {
                    updatePosition()
                    delay(250)
                }
            }
        } else {
            impressionJob?.cancel()
            if (hasStarted) {
                player?.let { player ->
                    val exoPlayer = player as m6.o_2
                    exoPlayer.d0()
                    if (exoPlayer.W.e == 3) {
                        companions.forEach {
                            // Pause is tracked only for companions that have not shown their end
                            // card and are in renderState 3.
                            if (!it.rendered && it.renderState == 3) {
                                trackVideoEvent(it.mediaInfo, 12, it.trackingMacros())
                                it.trackEvent(AdEvent.PAUSED)
                            }
                        }
                    }
                }
            }
        }
    }

    fun loadVast(
        mediaInfo: AppState
    ) {
        // With no parsed video ad, or a first ad without a URL, every companion gets error 15
        // instead.
        val url = vastAds.firstOrNull()?.url
        if (url != null) {
            tb.h_2.a("loading vast $url")
            vastUrl = url
            loadingVast = true
            vastLoadJob = scope.launch(Dispatchers.IO) {
            }

            // Reapplies the last known video size whenever the view is laid out again, because the
            // transform depends on the view's width and height.
            textureView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                videoSize?.let { s(it) }
            }
        } else {
            tb.h_2.a("trying to play video with no valid url")
            companions.forEach { it.reportError(mediaInfo, 15) }
        }
    }

    override fun o(error: PlaybackException) {
        companions.forEach {
            it.reportError(
                mediaInfo,
                // Maps the player's error code to the companion's error code
                when (error.errorCode) {
                    1003, 2001, 2002 -> 13
                    2003, 4004, 4005 -> 15
                    2004, 2005, 2006 -> 12
                    4003 -> 14
                    in 6000..6008 -> 5
                    else -> 11
                },
            )
        }
    }

    /**
     * Returns null when there is no player or its duration is still unknown; otherwise it stores
     * position and duration and returns the player.
     */
    fun updatePosition(): m6.g_2? {
        return player?.let { player ->
            if ((player as m6.o_2).N() == C.TIME_UNSET) {
                null
            } else {
                player.also {
                    position = player.J()
                    duration = player.N()
                }
            }
        }
    }

    override fun s(videoSize: d6.w0_2) {
        // Fit scale keeps the whole frame visible: for a 1080x1920 view and a 1920x1080 video,
        // min(0.5625, 1.78) gives 0.5625.
        val scale =
            min(textureView.width / videoSize.a.toFloat(), textureView.height / videoSize.b.toFloat())
        transformMatrix.apply {
            textureView.getTransform(this)
            // The view already stretches the video to fill it, so each axis is first rescaled by
            // video size over view size; in the example this gives 1.0 horizontally and about
            // 0.316 vertically.
            setScale(
                (videoSize.a / textureView.width.toFloat()) * scale,
                (videoSize.b / textureView.height.toFloat()) * scale,
            )
            // Centers the scaled frame: in the example the video is 607.5 pixels high, so it moves
            // down (1920 - 607.5) / 2 = 656.25 pixels.
            postTranslate(
                (textureView.width - (videoSize.a * scale)) / 2f,
                (textureView.height - (videoSize.b * scale)) / 2f,
            )
            textureView.setTransform(this)
            // Stored so the layout listener can recompute the transform after the view changes
            // size.
            this@CompanionVideoRenderer.videoSize = videoSize
        }
    }
}
