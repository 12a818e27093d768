/*
 * Collects shareFlow into an l_2 built from shareState and 1, suspending until the flow completes
 * or the coroutine is cancelled.
 */
package com.selterex.app.compose.screen.game

import androidx.compose.animation.l_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class GameShareCollector(
  private val shareFlow: Flow<Boolean>,
  private val shareState: MutableState<Boolean>,
) : suspend CoroutineScope.() -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    shareFlow.collect(l_2(shareState, 1))
  }
}
