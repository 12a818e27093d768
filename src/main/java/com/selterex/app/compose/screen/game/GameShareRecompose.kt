/*
 * Re-runs GameShare with the captured state, share flow and image callback, passing the stored
 * changed value with its lowest bit set through w_2.X rather than invoke's flags.
 */
package com.selterex.app.compose.screen.game

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.w_2

internal class GameShareRecompose(
  private val state: GameScreenState,
  private val shareFlow: Flow<Boolean>,
  private val shareImage: (Bitmap, Context) -> Unit,
  private val changed: Int,
) : (Composer, Int) -> Unit {
  public override fun invoke(composer: Composer, flags: Int) {
    GameShare(state, shareFlow, shareImage, composer, w_2.X(changed or 1))
  }
}
