/*
 * Shared pieces used inside dialogs: a link-style button defaulting to 16sp, body text stretched
 * to full width and centered, and a semi-bold centered title.
 */
package com.selterex.app.compose.component.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.selterex.app.compose.component.button.LinkButton

@Composable
fun DialogButton(
    modifier: Modifier = Modifier,
    text: String,
    onTap: () -> Unit,
    fontSize: TextUnit = 16.sp,
    fontWeight: FontWeight? = null,
) = LinkButton(modifier, text, onTap, fontSize, fontWeight)

/**
 * fillMaxWidth is chained onto the caller's modifier, so centering spans the full available width
 * rather than only the text's own width.
 */
@Composable
fun DialogText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = TextUnit.Unspecified,
) = Text(
    text,
    modifier = modifier.fillMaxWidth(),
    fontSize = fontSize,
    textAlign = TextAlign.Center,
)

/**
 * The title does not fill the width, so it is centered by its parent Column, and wrapped lines are
 * centered within the title's own width.
 */
@Composable
fun DialogTitle(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = TextUnit.Unspecified,
) = Text(
    text,
    modifier = modifier,
    fontSize = fontSize,
    fontWeight = FontWeight.SemiBold,
    textAlign = TextAlign.Center,
)
