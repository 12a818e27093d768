package com.selterex.app.compose.screen.schedule.filter

private class FilterRowTapLambda(
    private val onTap: () -> Unit,
): Function0<Unit> {
    /**
     * Forwards the tap to the stored callback unchanged.
     */
    override fun invoke() {
        onTap()
    }
}
