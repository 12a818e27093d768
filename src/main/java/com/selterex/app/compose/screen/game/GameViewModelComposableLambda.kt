/*
 * Composable body that shows BaseComponents.EmptyContent, and is skipped when the changed bits
 * masked with 11 equal 2 and the composer is skipping.
 */
package com.selterex.app.compose.screen.game

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.selterex.app.compose.component.BaseComponents

internal object GameViewModelComposableLambda : (Composer, Int) -> Unit {
  public override fun invoke(composer: Composer, changed: Int) {
    if (((changed and 11) != 2 || !(composer as ComposerImpl).skipping)) {
      BaseComponents.EmptyContent(composer, 0)
    } else {
      (composer as ComposerImpl).skipToGroupEnd()
    }
  }
}
