/*
 * Captures a view model and an optional selection index. When invoked with a Composer, it runs a
 * stored lambda that renders SettingsScreen for them.
 */
package com.selterex.app.compose.screen.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class SettingsScreenContent(
    private val viewModel: SettingsViewModel,
    private val selectionIndex: Int?,
) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = { SettingsScreen(viewModel = viewModel, selectionIndex = selectionIndex) }

    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun invoke(p1: Composer, p2: Int) { (content as Function2<Composer, Int, Unit>).invoke(p1, p2) }
}
