/*
 * Two text composables for the leaders list: a tappable footer link that reports which tab and
 * section to open, and a bold section caption. They read colours from different theme sources,
 * ThemeProvider and LocalAppTheme.
 */
package app.leaders

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppTheme
import app.theme.ThemeProvider

/** A section's footer: the link to the section's full list (its tab and section). */
@Composable
fun viewMoreLink(footer: Footer, onViewMoreTap: (Int, Int) -> Unit) {
    // clickable comes before padding, so the whole padded, full-width row takes the tap. The
    // callback receives tabIndex first, then sectionIndex.
    Text(
        text = footer.linkText,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onViewMoreTap(footer.tabIndex, footer.sectionIndex) }
            .padding(horizontal = 12.dp, vertical = 12.dp),
        color = ThemeProvider.current.colors.primary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.End,
    )
}

/** A big header's caption (the section's title). */
@Composable
fun captionText(label: String) {
    // Padding is 16dp above and 8dp below, so the caption sits nearer the rows that follow it.
    Text(
        text = label,
        modifier = Modifier.fillMaxWidth().padding(start = 12.dp, end = 12.dp, top = 16.dp, bottom = 8.dp),
        color = LocalAppTheme.current.colors.primaryText,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
    )
}
