/*
 * Fills a box with the toggle item's label at the start edge and a LabeledSwitch at the end edge,
 * each inset 12 dp and centred vertically. The switch gets state.checked and
 * state.onCheckedChange, and with(p1) supplies BoxScope for Modifier.align.
 */
package com.selterex.app.compose.screen.settings

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selterex.app.ui.global.LabeledSwitch

internal class SettingsToggleRowBoxContent(private val state: SettingsToggleItem) : Function3<BoxScope, Composer, Int, Unit> {
    @Composable override fun invoke(p1: BoxScope, p2: Composer, p3: Int) { with(p1) { LabelText(modifier = Modifier.then(Modifier.padding(start = 12.dp)).then(Modifier.align(Alignment.CenterStart)), label = state.label)
            LabeledSwitch(
                checked = state.checked,
                onCheckedChange = state.onCheckedChange,
                modifier = Modifier.then(Modifier.padding(end = 12.dp)).then(Modifier.align(Alignment.CenterEnd)),
            ) } }
}
