/*
 * Forwards each scroll offset to the view model as its packed value.
 */
package com.selterex.app.compose.screen.game

import geometry.ScrollOffset

internal class GameScrollAction(
  private val viewModel: GameViewModel,
) : (ScrollOffset) -> Unit {
  public override fun invoke(offset: ScrollOffset) {
    viewModel.onScroll(offset.packedValue)
  }
}
