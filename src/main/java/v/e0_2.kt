/*
 * Draws a tappable tip label in the caller's composer: anything but a TipAction draws nothing, and
 * a tap hands the same tip object back to onTipTapped.
 */
package v

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings2.TipAction
import com.scores.schedule.stats.football.nfl.R

/** Minified holder of the screen's tip: k shows the pending tip (if any) and hands it to onTipTapped when tapped. */
@Suppress("UNUSED_PARAMETER")
object e0_2 {
    @JvmStatic
    fun k(tip: Any?, onTipTapped: (Any?) -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            if (tip is TipAction) {
                // clickable comes before padding in the chain, so the 8 dp padding lies inside the
                // tap area and taps on it count too.
                Text(stringResource(R.string.tip_got_it), Modifier.clickable { onTipTapped(tip) }.padding(8.dp))
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
