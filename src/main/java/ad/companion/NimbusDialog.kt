/*
 * Dialog that renders a controller's ad into a frame and controls when the user may close it.
 * onCreate inflates the layout, sets up the close button, and hands the ad frame to
 * PathWrapper.render. onRender then adds this dialog to the render's listeners so that later
 * events reach onAdEvent. The dialog starts non-cancelable. enableCloseButton makes it cancelable
 * and shows the button; this happens on an error, on FULLY_VISIBLE after any hideDelay, or on a
 * timeout while the ad is still loading. Stopping the dialog, or a DESTROYED event, closes the
 * controller.
 */
package ad.companion

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.isVisible
import com.valtator.NimbusError
import com.scores.schedule.stats.football.nfl.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nimbus.setUpWindow
import util.adScope
import util.rounded

internal class NimbusDialog(
    context: Context,
    private val controller: NimbusAdPresenter
) : Dialog(context, R.style.NimbusContainer), NimbusEventListener, TextSelection,
    View.OnLayoutChangeListener {
    private var closeButton: ImageView? = null
    private var loadingIndicator: ProgressBar? = null
    private var container: FrameLayout? = null
    private var postDelay: Long = 0
    private var showDelay: Long = 0
    private var hideDelay: Long = 0
    /**
     * One shared instance, so that removeCallbacks in RENDERED can cancel a dismissal posted
     * earlier, for example from onStart.
     */
    private val dismissRunnable = Runnable { dismiss() }

    /**
     * Delay after onCreate at which the close button is enabled if the loading indicator is still
     * visible.
     */
    private val timeoutMs = 8000L
    override fun onError(error: NimbusError) {
        // The button is enabled first, so the user can leave even though the controller is closed
        // right after the error is reported.
        enableCloseButton()
        controller.onError(error)
        controller.close()
    }

    override fun onAdEvent(adEvent: AdEvent) {
        // DESTROYED is not forwarded to the controller; its branch below only closes the
        // controller.
        if (adEvent != AdEvent.DESTROYED) controller.onAdEvent(adEvent)
        when (adEvent) {
            AdEvent.RENDERED -> {
                loadingIndicator?.isVisible = false
                // Auto-close applies only to ads whose type is "static", showDelay milliseconds
                // after rendering.
                if (showDelay > 0 && "static" == controller.ad.type()) {
                    adScope.launch {
                        delay(showDelay)
                        controller.close()
                    }
                }
                closeButton?.apply {
                    removeCallbacks(dismissRunnable)
                    // Set up auto dismiss if postDelay > 0
                    if (hideDelay == 0L && postDelay > 0) postDelayed(dismissRunnable, postDelay)

                    // The button is invalidated again 5 seconds later when its y is less than its
                    // height or its x is less than its width. For example, y 20 with height 48
                    // meets the condition.
                    if (y - height < 0 || x - width < 0) {
                        postDelayed({ invalidate() }, 5000)
                    }
                }
            }
            AdEvent.LOADED -> loadingIndicator?.isVisible = false
            AdEvent.FULLY_VISIBLE -> {
                if (hideDelay > 0) {
                    adScope.launch(Dispatchers.Main) {
                        delay(hideDelay)
                        enableCloseButton()
                    }
                    // Returning skips the immediate enable below, so the button appears only once
                    // hideDelay has elapsed.
                    return
                }
                enableCloseButton()
            }
            AdEvent.DESTROYED -> controller.close()
            else -> Unit
        }
    }

    // Configures the rendered ad and registers this dialog as its listener
    override fun onRender(render: FailureResult) {
        (render.view as? ExposureView)?.clickProtectionDisabled = true
        render.volume = controller.volume

        findViewById<ImageView>(R.id.nimbus_mute)?.isVisible = true
        // A friendly obstruction is registered only if onCreate has already created the button.
        closeButton?.let { render.friendlyObstructions.add(it) }
        controller.render = render
        render.listeners.add(this)
    }

    private fun enableCloseButton() {
        setCancelable(true)
        // A null button makes this a no-op, but setCancelable above still lets the back key cancel
        // the dialog.
        closeButton?.apply { isVisible = true } ?: return
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Non-cancelable until enableCloseButton runs, so the back key cannot dismiss the ad
        // early.
        setCancelable(false)
        showDelay = 0
        (closeButton?.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.TOP

        window?.setUpWindow(true, false)

        setContentView(LayoutInflater.from(context).inflate(R.layout.nimbus_ad_dialog, null))

        // Setup close button and automatic dismissal
        closeButton = findViewById<ImageView>(R.id.nimbus_close).apply {
            setOnClickListener { dismiss() }

            contentDescription = context.getString(R.string.nimbus_dismiss)
            // The button stays hidden when either delay is positive, and later events reveal it.
            if (postDelay > 0 || hideDelay > 0) {
                isVisible = false
            }
            clipToOutline = true
            outlineProvider = rounded(4)
        }

        loadingIndicator = findViewById(R.id.nimbus_loading_indicator)
        val ad = controller.ad
        container = findViewById<FrameLayout>(R.id.ad_frame).apply {
            addOnLayoutChangeListener(this@NimbusDialog)
            // Rendering starts only after the layout listener is attached, so the first layout of
            // the rendered content already gets scaled.
            PathWrapper.render(ad, this, this@NimbusDialog)
        }
        // Timeout fallback: the indicator is still visible only if neither LOADED nor RENDERED has
        // arrived, and in that case the user is allowed to close.
        adScope.launch(Dispatchers.Main) {
            delay(timeoutMs)
            if (loadingIndicator?.visibility == View.VISIBLE) {
                enableCloseButton()
            }
        }
    }

    override fun onLayoutChange(
        frame: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Scales the first child uniformly to fit the frame. For example, frame 1080x1920 and
        // content 320x480 give min(3.375, 4.0) = 3.375. A zero content size gives Infinity or NaN,
        // which takeIf drops, leaving the scale unchanged.
        container?.getChildAt(0)?.let { content ->
            runCatching {
                minOf(frame.width.toFloat() / content.width, frame.height.toFloat() / content.height)
            }
                .getOrNull()
                ?.takeIf { it.isFinite() }
                ?.let { content.scaleX = it; content.scaleY = it }
        }
    }

    override fun onStart() {
        super.onStart()
        // Posts the auto-dismiss only while the button is hidden and postDelay is positive.
        // RENDERED removes this callback and may post it again.
        closeButton?.takeUnless { it.isVisible }?.takeIf { postDelay > 0 }?.let {
            it.postDelayed(
                dismissRunnable,
                postDelay
            )
        }
    }

    override fun onStop() {
        // Dismissing a Dialog reaches onStop, so every dismissal path closes the controller.
        controller.close()
        super.onStop()
    }
}
