/*
 * Maps a page index to composable content for the view model's tab at that index. The tab's
 * ordinal chooses among eight page builders, each wrapped by e_2.k with its own key.
 */
package com.selterex.app.compose.screen.game

import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.internal.e_2

internal class PageForTabFactory(
  private val viewModel: GameViewModel,
) : (Int) -> ComposableLambda {
  public override fun invoke(page: Int): ComposableLambda {
    val tab = viewModel.getTabs().getOrNull(page)
    return when(tab?.ordinal) {
      // An index outside the tab list, whether negative or too large, gets
      // GameScreenPlaceholders.emptyPage; an ordinal above 7 throws NoWhenBranchMatchedException.
      null -> GameScreenPlaceholders.emptyPage
      0 -> e_2.k(-743296359, GameViewModelPageForTab1(viewModel), true)
      1 -> e_2.k(-165347754, GameViewModelPageForTab8(viewModel), true)
      2 -> e_2.k(475738389, GameViewModelPageForTab7(viewModel), true)
      3 -> e_2.k(-613798192, GameViewModelPageForTab2(viewModel), true)
      4 -> e_2.k(-1254884335, GameViewModelPageForTab3(viewModel), true)
      5 -> e_2.k(1116824532, GameViewModelPageForTab6(viewModel), true)
      6 -> e_2.k(-1895970478, GameViewModelPageForTab4(viewModel), true)
      7 -> e_2.k(1757910675, GameViewModelPageForTab5(viewModel), true)
      else -> throw NoWhenBranchMatchedException()
    }
  }
}
