/*
 * Renders header text through StatLeaderHeaderText, where the modifier defaults to a plain
 * Modifier and every caller must supply text and alignment.
 */
package com.selterex.app.compose.screen.statleaders.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

@Composable
internal fun StatLeaderHeaderTextContent(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign,
) {
    StatLeaderHeaderText(
        modifier = modifier,
        text = text,
        textAlign = textAlign,
    )
}
