/*
 * Draws only the label item's text in the box, inset 12 dp from the start and centred vertically
 * at the start edge. BoxScope is brought in with with(p1) so that Modifier.align resolves.
 */
package com.selterex.app.compose.screen.settings

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class SettingsLabelRowBoxContent(private val state: SettingsLabelItem) :
    Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(p1: BoxScope, p2: Composer, p3: Int) {
        with(p1) {
            LabelText(
                modifier =
                    Modifier.then(Modifier.padding(start = 12.dp)).then(
                        Modifier.align(Alignment.CenterStart)
                    ),
                label = state.label,
                composer = p2,
                changed = 0,
            )
        }
    }
}
