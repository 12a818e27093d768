/*
 * Waits 300 ms, captures a bitmap and passes it with the context to shareImage, then after 500 ms
 * more clears shareState; cancellation during either delay leaves it true.
 */
package com.selterex.app.compose.screen.game

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class GameShareEffect(
  private val shareImage: (Bitmap, Context) -> Unit,
  private val capture: () -> Bitmap,
  private val context: Context,
  private val shareState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    delay(300L)
    shareImage(capture(), context)
    delay(500L)
    shareState.value = false
  }
}
