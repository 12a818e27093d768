/*
 * Draws the team list's header row: an optional logo and the team's display name in one tappable
 * row, followed by a divider, and passes the header object back to the caller on tap.
 */
package app.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The team list's header: the team opened last, with its logo; a tap hands the header on. */
@Composable
fun TeamListHeaderView(header: TeamListHeader, onClick: (TeamListHeader) -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable { onClick(header) }.padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without a logo resource the name starts right at the row's padding.
        header.logoResource?.let { Image(painterResource(it), null, Modifier.padding(end = 8.dp).size(28.dp)) }
        Text(header.teamName.displayName(false), fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }
    // The divider sits outside the Row, below it, and is not part of the tap target.
    HorizontalDivider()
}
