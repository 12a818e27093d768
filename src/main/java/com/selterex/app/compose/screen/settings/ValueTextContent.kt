/*
 * Binds a modifier and a label string, so that invoking it renders ValueText and forwards the
 * Composer and change flags.
 */
package com.selterex.app.compose.screen.settings

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ValueTextContent(private val modifier: Modifier, private val label: String) :
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) { ValueText(modifier = modifier, label = label, composer = p1, changed = p2) }
}
