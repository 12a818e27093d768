package app.ui.common

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors

/** A horizontal line [thickness] dp thick, in the palette's divider colour unless given one. */
@Composable
fun Divider(thickness: Int = 1, color: Color = LocalAppColors.current.divider, modifier: Modifier = Modifier) =
    HorizontalDivider(modifier, thickness = thickness.dp, color = color)
