/*
 * Same wrapper shape: invoking it calls the captured close-screen callback once.
 */
package com.selterex.app.compose.screen.schedule.filter

private class CloseScreenButtonAction(
    private val closeScreen: () -> Unit,
): Function0<Unit> {
    override fun invoke() {
        closeScreen()
    }
}
