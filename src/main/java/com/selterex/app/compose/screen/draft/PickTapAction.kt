/*
 * Zero-argument callback that reads state.pickIndex at call time and forwards it to onPickTapped.
 */
package com.selterex.app.compose.screen.draft

private class PickTapAction(
    private val onPickTapped: (Int) -> Unit,
    private val state: PickState,
) : () -> Unit {
    override fun invoke() {
        onPickTapped(state.pickIndex)
    }
}
