/*
 * Draws one legend row in a horizontal Compose Row and reads its label and value colours from
 * LocalAppTheme at each composition.
 */
package app.gamestats

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.common.AppImage
import app.legend.LegendEntry
import app.theme.LocalAppTheme

// One legend line: right-aligned label in a fixed-width column, an optional icon, then the value.
@Composable
fun RowContent(entry: LegendEntry, labelWidth: Dp) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // With softWrap off and a single line, a label wider than labelWidth is clipped at the
        // column edge, so the value column always starts at the same x position.
        Text(
            text = entry.label,
            modifier = Modifier.width(labelWidth),
            color = LocalAppTheme.current.text.secondary,
            fontSize = 14.5.sp,
            fontWeight = FontWeight.c,
            textAlign = TextAlign.End,
            softWrap = false,
            maxLines = 1
        )
        Spacer(Modifier.width(16.dp))
        // Copying the property to a local lets the null check below smart-cast it for
        // painterResource.
        val iconRes = entry.iconRes
        // The 20dp icon and its 7dp trailing gap appear only when an icon resource is set;
        // otherwise the value sits 16dp after the label column.
        if (iconRes != null) {
            AppImage(painterResource(iconRes), entry.iconDescription, Modifier.size(20.dp), null, null, 0f)
            Spacer(Modifier.width(7.dp))
        }
        Text(
            text = entry.value,
            color = LocalAppTheme.current.text.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.d
        )
    }
}
