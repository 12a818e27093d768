/*
 * Loads logo files from the cache directory with a Coil ImageLoader and checks the decoded image
 * size for an SVG and for a PNG. Native graphics mode makes Robolectric draw real bitmaps, so
 * width and height are actual pixel sizes.
 */
package imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LogoDecodeTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val loader = ImageLoader(context)

    /**
     * Blocks until the request finishes; the cast fails when the load did not succeed, which fails
     * the test.
     */
    private fun decode(file: File, width: Int, height: Int) = runBlocking {
        val result = loader.execute(ImageRequest.Builder(context).data(file).size(width, height).build())
        (result as SuccessResult).image
    }

    @Test
    fun svgLogoIsDrawnAtTheSizeAsked() {
        val svg = File(context.cacheDir, "team_12.svg").apply {
            writeText("""<svg xmlns="http://www.w3.org/2000/svg" width="100" height="50"><rect width="100" height="50" fill="#0b3d91"/></svg>""")
        }

        // A 100×50 SVG fitted into 48×48 keeps its 2:1 ratio, so it comes out 48 wide and 24 high.
        val image = decode(svg, 48, 48)

        assertEquals(48, image.width)
        assertEquals(24, image.height)
    }

    @Test
    fun bitmapLogoIsScaledToTheSizeAsked() {
        val png = File(context.cacheDir, "team_7.png")
        png.outputStream().use { Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // The 200×200 square fits 50×50 exactly, so both sides are 50.
        val image = decode(png, 50, 50)

        assertEquals(50, image.width)
        assertEquals(50, image.height)
    }
}
