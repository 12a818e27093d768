/*
 * Lays out two equal-width rounded buttons in a row on the toolbar background, with labels from
 * string resources.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppTheme
import app.ui.RoundedButton
import com.scores.schedule.stats.football.nfl.R

/**
 * The bar under a filter sheet's list: "Clear all" and "Done" side by side on the toolbar colour. (The same bar
 * stands in the R8 merge utils/ComposeUtils.kt, out of the build, on a GreenButton no file has.)
 */
@Composable
fun ClearDoneBar(onClearAll: () -> Unit, onDone: () -> Unit) {
    // The background comes before the padding, so the colour also fills the padded edges.
    Row(
        Modifier.background(LocalAppTheme.current.backgroundColors.toolbar)
            .padding(horizontal = 8.dp)
            .padding(top = 6.dp),
    ) {
        // Both buttons take weight 1 and split the width left after the 12 dp spacer. Done's 10 dp
        // vertical padding, against Clear's 8, makes its cell taller, and the row takes the taller
        // height.
        RoundedButton(Modifier.weight(1f).padding(vertical = 8.dp), stringResource(R.string.clear_all), onClearAll, 15.sp)
        Spacer(Modifier.width(12.dp))
        RoundedButton(Modifier.weight(1f).padding(vertical = 10.dp), stringResource(R.string.done), onDone, 15.sp)
    }
}
