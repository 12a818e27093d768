/*
 * Starts the app with an optional link, waits for it to settle, then draws the activity's decor
 * view into an ARGB_8888 bitmap on the UI thread. The bitmap is compressed to a lossless PNG at
 * the given path. GraphicsMode NATIVE makes Robolectric render real pixels, so the drawn view is
 * not blank.
 */
package app.start

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's launcher (not a test: skipped unless `start.shot` is given). It starts the app from SelteRex and
 * MainActivity with the backend stand-in running, opens the link `start.link` (one of Route.kt's deep links; none:
 * the first screen) and writes a PNG of the screen to `start.shot`:
 *
 *     mvn -o -q test -Dtest=StartLauncher -Dstart.shot=target/start.png [-Dstart.link=https://www.gamedayhub.example/nfl/standings]
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartLauncher : FromStart() {

    @Test
    fun launch() {
        val shot = System.getProperty("start.shot")
        assumeTrue("no -Dstart.shot", !shot.isNullOrBlank())
        // A blank start.link counts as none, so ProgramStart gets null and opens the first screen.
        val app = ProgramStart.launch(System.getProperty("start.link")?.takeIf { it.isNotBlank() })
        // The stand-in's answers arrive on background threads: let the screen settle.
        repeat(10) { compose.waitForIdle(); Thread.sleep(300) }
        val bitmap = app.onUi { activity ->
            val view = activity.window.decorView
            // The bitmap takes the decor view's current size, and draw renders the whole view
            // hierarchy into it.
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        }
        // Parent directories are created first, so a relative path under a directory that does not
        // yet exist still works.
        val file = File(shot).absoluteFile.also { it.parentFile?.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: screen written to $file")
    }
}
