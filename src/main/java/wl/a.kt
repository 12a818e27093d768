/*
 * Supplies a trailing list item: a spacer as tall as the bottom navigation-bar inset, so the last
 * team can scroll clear of the system bar. One shared lambda serves every use.
 */
package wl

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The team list's pieces: [a] the item after the last team, the navigation bar's height of space. */
object a {
    @JvmField
    val a: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}
