/*
 * Captures the arguments of a LabeledSwitch call in a function object that takes a Composer and an
 * Int, so the call can be replayed later; changed gets its lowest bit set before
 * updateChangedFlags.
 */
package com.selterex.app.ui.global

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

private class AppSwitchContent(
    private val modifier: Modifier,
    private val checked: Boolean,
    private val onToggle: (Boolean) -> Unit,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) =
        LabeledSwitch(modifier, checked, onToggle, p1, updateChangedFlags(changed or 1), default)
}
