/*
 * Holds every argument of one TeamTextOrLogoBox call, along with its change and default flags, and
 * repeats that call each time it is invoked with a Composer. The object keeps no other state, so
 * every run passes the same values and only the Composer differs.
 */
package com.selterex.app.compose.component.team

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

// Restarts TeamTextOrLogoBox with the captured arguments.
internal class TeamTextOrLogoBoxContent(
    private val `$modifier`: Modifier,
    private val `$teamName`: String,
    private val `$logoResource`: Int?,
    private val `$logoContentDescription`: String?,
    private val `$logoSize`: Float,
    private val `$fontSize`: Long,
    private val `$fontWeight`: FontWeight,
    private val `$color`: Long,
    private val `$$changed`: Int,
    private val `$$default`: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument of invoke is not used. The stored $$changed, with bit 0 set, goes
        // through w_2.X instead, and $$default is passed on exactly as captured.
        TeamTextOrLogoBox(
            modifier = `$modifier`,
            teamName = `$teamName`,
            logoResource = `$logoResource`,
            logoContentDescription = `$logoContentDescription`,
            logoSize = `$logoSize`,
            fontSize = `$fontSize`,
            fontWeight = `$fontWeight`,
            color = `$color`,
            `$composer` = composer,
            `$changed` = w_2.X(`$$changed` or 1),
            `$default` = `$$default`,
        )
    }
}
