/*
 * Renders the page that pageForTab builds for an index, unless the index and the caller's flags
 * allow it to be skipped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selterex.app.compose.screen.game

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal class GameScreenPageContent(
  private val pageForTab: (Int) -> (Composer, Int) -> Unit,
) : (Int, Composer, Int) -> Unit {
  public override fun invoke(page: Int, composer: Composer, changed: Int) {
    var dirty: Int
    dirty = changed
    if ((changed and 14) == 0) {
      val composer2 = composer as ComposerImpl
      dirty = changed or (if (composer2.changed(page)) 4 else 2)
    }
    // Example: changed 16 with an unchanged page gives dirty 16 or 2 = 18, so the page is skipped
    // only while the composer is also skipping.
    if ((dirty and 91) != 18 || !(composer as ComposerImpl).skipping) {
      pageForTab.invoke(page).invoke(composer, 0)
    } else {
      (composer as ComposerImpl).skipToGroupEnd()
    }
  }
}
