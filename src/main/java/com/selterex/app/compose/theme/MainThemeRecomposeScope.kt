/*
 * Re-runs MainTheme with the theme state, content and changed flags stored at construction.
 */
package com.selterex.app.compose.theme

import androidx.compose.runtime.Composer
import kotlinx.coroutines.w_2
import ui.ThemeState

class MainThemeRecomposeScope(
    private val themeState: ThemeState,
    private val content: (Composer, Int) -> Unit,
    private val changed: Int
) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Bit zero is forced on, so changed 4 becomes 5.
        MainTheme(themeState, content, composer, w_2.X(changed or 1))
    }
}
