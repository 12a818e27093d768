package com.selterex.app.compose.screen.game

import androidx.compose.runtime.mutableStateOf

/** Initial state for whether a share capture is in progress. */
internal object GameShareStateInit : () -> Any {
  /**
   * Starts false, so no capture is shown until the share flow emits true.
   */
  public override fun invoke(): Any = mutableStateOf(false)
}
