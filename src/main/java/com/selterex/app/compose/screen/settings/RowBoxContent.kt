/*
 * Captures a modifier and a content lambda with BoxScope as its receiver, and renders RowBox with
 * them when invoked. The Composer and change flags go through unchanged.
 */
package com.selterex.app.compose.screen.settings

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class RowBoxContent(
    private val modifier: Modifier,
    private val content: @Composable BoxScope.() -> Unit,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        RowBox(modifier = modifier, content = content, composer = p1, changed = p2)
    }
}
