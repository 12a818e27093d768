/*
 * Shows a team as a centred logo image or, when it has none, as its name in one line of text. The
 * function resolves the nullable modifier, passes every argument with its content lambda to
 * restartable, and then picks the branch. The file-wide suppression lets it build a TextUnit from
 * the packed Long it receives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selterex.app.compose.component.team

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selterex.app.compose.component.orDefault
import com.selterex.app.compose.component.restartable
import com.selterex.app.compose.theme.ThemeLocals

/**
 * A team shown by its logo when it has one ([logoResource], [logoSize] dp square), else by its name
 * in text, in the compiled form its restart lambda calls (font size as a packed TextUnit, colour as
 * a packed colour). No file held its body. Defaults: 14sp, bold, the primary text colour.
 */
fun TeamTextOrLogoBox(
    modifier: Modifier?,
    teamName: String,
    logoResource: Int?,
    logoContentDescription: String?,
    logoSize: Float,
    fontSize: Long,
    fontWeight: FontWeight,
    color: Long,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) = `$composer`.restartable(
    -1375929307,
    TeamTextOrLogoBoxContent(modifier.orDefault(`$default`, 1), teamName, logoResource, logoContentDescription, logoSize, fontSize, fontWeight, color, `$changed`, `$default`),
) {
    Box(modifier.orDefault(`$default`, 1), contentAlignment = Alignment.Center) {
        // The choice rests only on logoResource: a non-null id always wins, and teamName is then
        // not shown at all. logoContentDescription is what accessibility services read for the
        // image.
        if (logoResource != null) {
            Image(painterResource(logoResource), logoContentDescription, Modifier.size(logoSize.dp))
        } else {
            // Default bits: 32 is the size (14sp), 64 the weight (Bold) and 128 the colour
            // (primary text), so default = 224 keeps all three theme values. maxLines 1 with no
            // overflow setting clips a long name.
            Text(
                teamName,
                color = if (`$default` and 128 != 0) ThemeLocals.colors.current.text.primary else Color(color.toULong()),
                fontSize = if (`$default` and 32 != 0) 14.sp else TextUnit(fontSize),
                fontWeight = if (`$default` and 64 != 0) FontWeight.Bold else fontWeight,
                maxLines = 1,
            )
        }
    }
}
