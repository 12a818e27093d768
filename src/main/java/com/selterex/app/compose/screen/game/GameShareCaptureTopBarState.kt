package com.selterex.app.compose.screen.game

/** No-op callback handed to the header in the share capture. */
internal object GameShareCaptureTopBarState : (Int) -> Unit {
  /**
   * The capture is a still image, so top bar changes from the header are ignored.
   */
  public override fun invoke(p0: Int) {
  }
}
