/*
 * Recomputes the theme each time the effect runs: invoke takes the theme holder current in the
 * view model and stores that holder's computeTheme result in its theme state, in one synchronous
 * step, so readers of that state see the new theme.
 */
package unnamed

import app.home.ScoresViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The shell's effect keyed on the configuration's uiMode (SettingsScreen): a change of the system
 * night mode recomputes the theme (setStartupTheme, StartupCoroutine.kt). [completion] is the
 * continuation slot of the compiled lambda (null when the shell builds it); [kind] 0 is the one built.
 */
class UiModeEffect(
    @JvmField val viewModel: ScoresViewModel,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // setStartupTheme's body (StartupCoroutine.kt: out, its other function calls util.applyPriority, in no file)
        viewModel.themeHolder.value.let { it.theme.value = it.computeTheme() }
    }
}
