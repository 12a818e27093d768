/*
 * Returns a lazy-list item for one of two settings rows, chosen by kind: 0 gives the
 * clear-notifications row and any other value the reset-app row. Tapping either row only sets
 * dialogState to true, leaving the actual action to whatever observes that state.
 */
package app.settings3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.scores.schedule.stats.football.nfl.R

fun ResetItemContent(
    dialogState: MutableState<Boolean>,
    kind: Int,
): @Composable LazyItemScope.() -> Unit = {
    when (kind) {
        0 -> SettingsItem(
            modifier = Modifier.clickable { dialogState.value = true },
            label = stringResource(R.string.pref_clear_notifications),
        )

        else -> SettingsItem(
            modifier = Modifier.clickable { dialogState.value = true },
            label = stringResource(R.string.pref_reset_app),
        )
    }
}
