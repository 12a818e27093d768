/*
 * Recomposes the game section: each time Compose restarts that scope, the captured arguments are
 * passed back into showGameSection.
 */
package ak

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags
import app.schedule2.ScreenState
import app.schedule2.showGameSection

/** The restart lambda of app.schedule2.showGameSection: composes it again with the same arguments. */
@Suppress("UNCHECKED_CAST")
class m_2(
    @JvmField val screenState: ScreenState,
    @JvmField val onDateSelected: () -> Unit,
    @JvmField val onRefresh: (Any) -> Unit,
    @JvmField val onRetry: (Any) -> Unit,
    @JvmField val onGameTap: (Any) -> Unit,
    @JvmField val onAdClick: (Any) -> Unit,
    @JvmField val onAdLoaded: () -> Unit,
    @JvmField val onClearFilters: () -> Unit,
    @JvmField val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // The runtime's own int is ignored. The flags captured at first composition, with bit 0
        // set by or 1, go through updateChangedFlags instead; for example, changed 6 becomes 7
        // before that call.
        showGameSection(
            screenState, onDateSelected, onRefresh, onRetry, onGameTap, onAdClick, onAdLoaded, onClearFilters,
            composer, updateChangedFlags(changed or 1),
        )
    }
}
