/*
 * Snapshots a laid-out ComposeView into a new bitmap the size of the view. The view's current
 * scrolled content is drawn at the bitmap's origin.
 */
package app.view.capture

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.platform.ComposeView

class ViewBitmapCapture(val view: ComposeView) : () -> Bitmap {
    override fun invoke(): Bitmap {
        // Before layout the view has no measured size, so capture is refused with an exception.
        if (!view.isLaidOut) {
            throw IllegalStateException("View needs to be laid out before calling drawToBitmap()")
        } else {
            val bitmap = Bitmap.createBitmap(
                /* width = */ view.width,
                /* height = */ view.height,
                /* config = */ Bitmap.Config.ARGB_8888
            )
            Canvas(bitmap).apply {
                // Shifting by the negative scroll offset puts the visible region at the bitmap's
                // top-left corner.
                translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
                view.draw(this)
            }
            return bitmap
        }
    }
}
