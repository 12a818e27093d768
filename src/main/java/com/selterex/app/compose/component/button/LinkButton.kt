/*
 * Provides two tap buttons that each show one text label. LinkButton is a flat text-style button
 * whose font size and weight default to the surrounding text style. PrimaryButton is a filled
 * button with bold, centered text at 16sp by default.
 */
package com.selterex.app.compose.component.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun LinkButton(
    modifier: Modifier = Modifier,
    text: String,
    onTap: () -> Unit,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
) = TextButton(onClick = { onTap() }, modifier = modifier) {
    // An unspecified fontSize and a null fontWeight leave the inherited style's values in place.
    Text(
        text,
        fontSize = fontSize,
        fontWeight = fontWeight,
    )
}

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onTap: () -> Unit,
    fontSize: TextUnit = 16.sp,
) = Button(onClick = onTap, modifier = modifier) {
    // Color.Unspecified lets the label take the content color that Button supplies to its content.
    Text(
        text,
        color = Color.Unspecified,
        fontSize = fontSize,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )
}
