/*
 * Reports the number of sections, reading state.sections.size on each call instead of storing it.
 */
package com.selterex.app.compose.screen.statleaders

private class StatLeadersSectionCount(
    private val state: StatLeadersState,
) : () -> Int {
    override fun invoke(): Int = state.sections.size
}
