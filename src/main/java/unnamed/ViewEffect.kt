/*
 * Mirrors the stored keep-screen-on preference onto the view: invoke maps each settings snapshot
 * to the boolean under that key, drops repeats, and sets view.keepScreenOn for every change.
 */
package unnamed

import android.view.View
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.home.ScoresViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlin.coroutines.Continuation

/**
 * The shell's effect on the activity's view (SettingsScreen, started once): the view keeps the
 * screen on while the stored "keep screen on" setting (SettingsRepository.keepScreenOn, off when
 * never stored) is on. [completion] is the continuation slot of the compiled lambda (null when the
 * shell builds it); [kind] 0 is the one built.
 */
class ViewEffect(
    @JvmField val kind: Int,
    @JvmField val view: View,
    @JvmField val viewModel: ScoresViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val keepScreenOn = booleanPreferencesKey("keepScreenOn")
        // An absent key reads as false, and distinctUntilChanged skips snapshots where only other
        // settings changed. The collection keeps this effect suspended until the flow ends or the
        // effect is cancelled.
        viewModel.appConfig.settingsFlow
            .map { it[keepScreenOn] ?: false }
            .distinctUntilChanged()
            .collect { view.keepScreenOn = it }
    }
}
