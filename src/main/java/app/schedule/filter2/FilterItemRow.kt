/*
 * Renders one team row of the draft filter sheet from a FilterStateItem and a flag for logos.
 * Selection changes both the row background, taken from the theme palette, and a trailing accent
 * check. The whole row is clickable and hands the same item back through onItemTap, leaving the
 * toggle itself to the caller.
 */
package app.schedule.filter2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalThemePalette
import app.ui.common.AppImage
import com.selterex.app.model.TeamNameText

/**
 * One team row of the draft filter: the logo (when the sheet shows images; a row without a logo keeps the
 * slot so the names line up), the team's name, a check while the team is chosen. A tap hands the row on.
 */
@Composable
fun FilterItemRow(item: FilterStateItem, showingImages: Boolean, onItemTap: (FilterStateItem) -> Unit) {
    val palette = LocalThemePalette.current
    // Padding follows clickable and background, so the tap target and the selected background both
    // cover the full padded row.
    Row(
        Modifier.fillMaxWidth()
            .then(if (item.selected) Modifier.background(palette.backgrounds.selected) else Modifier)
            .clickable { onItemTap(item) }
            .padding(horizontal = 18.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With images off neither the logo nor its spacer is drawn, so names start at the row's
        // padding.
        if (showingImages) {
            val logo = item.imageResource
            if (logo != null) {
                // An empty description is passed, since the team's name is written beside the
                // logo.
                AppImage(painterResource(logo), "", Modifier.padding(end = 8.dp).size(22.dp))
            } else {
                // Same width and end padding as the logo, 22dp plus 8dp.
                Spacer(Modifier.padding(end = 8.dp).width(22.dp))
            }
        }
        // weight(1f) lets the name take the width left between the logo slot and the check.
        TeamNameText(item.teamName, Modifier.weight(1f), 13.sp, 16.sp, 20.sp)
        if (item.selected) {
            // Tinted with the palette's accent icon colour, unlike the plain background change.
            Icon(Icons.Filled.Check, "selected", Modifier.padding(start = 8.dp).size(20.dp), tint = palette.icons.accent)
        }
    }
}
