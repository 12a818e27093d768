/*
 * Renders ad placeholder content when the composer runs the body. It renders SportFormatter with
 * visible and topPadding, then adds an element sized to initialAdHeight and logs that height. A
 * second element, sized to placeholderHeight, is added only when that height is positive.
 */
package app.ads3

import ads2.AdState
import app.ui.components.SportFormatter
import app.util.AppLogger
import app.functions2.r_2
import java.util.logging.Level
import kotlin.jvm.functions.Function2

class PlaceholderContent(
    val visible: Boolean,
    val topPadding: Float,
    val placeholderInfo: AdState,
    val placeholderHeight: Float,
) : Function2<r_2, Int, Unit> {
    override fun invoke(composer: r_2, changed: Int) {
        // The body runs only when the composer asks for it; otherwise the group is skipped.
        if (composer.O(changed and 1, (changed and 3) != 2)) {
            SportFormatter.render(visible, 0.0f, topPadding, composer, 48)
            val initialAdHeight = placeholderInfo.initialAdHeight
            val companion = androidx.compose.ui.Modifier
            e0.f_2.b(composer, androidx.compose.foundation.layout.d_2.d(companion, initialAdHeight))
            AppLogger.log(Level.INFO, "[a] ** placeholder height=" + q3.f_2.b(placeholderInfo.initialAdHeight))
            // A height of zero or below skips the second element, while NaN compares greater than
            // 0f and takes this branch.
            if (placeholderHeight.compareTo(0f) > 0) {
                composer.Y(-1572001441)
                e0.f_2.b(composer, androidx.compose.foundation.layout.d_2.d(companion, placeholderHeight))
            } else {
                composer.Y(-1575237872)
            }
            composer.q(false)
        } else {
            composer.R()
        }
    }
}
