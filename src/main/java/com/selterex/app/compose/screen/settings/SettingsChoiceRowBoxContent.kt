/*
 * Fills a box with a choice setting's label at the start edge and its current value at the end
 * edge, both centred vertically. with(p1) makes BoxScope the receiver, which Modifier.align needs.
 */
package com.selterex.app.compose.screen.settings

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class SettingsChoiceRowBoxContent(private val state: SettingsChoiceItem) :
    Function3<BoxScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(p1: BoxScope, p2: Composer, p3: Int) {
        with(p1) {
            LabelText(
                modifier =
                    Modifier.then(Modifier.padding(start = 12.dp)).then(
                        Modifier.align(Alignment.CenterStart)
                    ),
                label = state.label,
            )
            // state.value is drawn by ValueText, pinned to CenterEnd with 16 dp of end padding, so
            // the label and the value sit at opposite edges of the same box.
            ValueText(
                modifier =
                    Modifier.then(Modifier.padding(end = 16.dp)).then(
                        Modifier.align(Alignment.CenterEnd)
                    ),
                label = state.value,
            )
        }
    }
}
