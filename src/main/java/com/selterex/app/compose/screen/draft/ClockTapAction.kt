/*
 * Zero-argument callback that reports the captured pick's pickIndex to onTap each time it is
 * invoked.
 */
package com.selterex.app.compose.screen.draft

internal class ClockTapAction(
    private val onTap: (Int) -> Unit,
    private val pick: PickState,
) : () -> Unit {
    override fun invoke() {
        onTap(pick.pickIndex)
    }
}
