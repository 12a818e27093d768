/*
 * Derives a team's display colours and record string for the theme picker. Each returns null
 * instead of a default when its data is missing.
 */
package jg

import androidx.compose.ui.graphics.Color
import app.format.themeColor
import app.settings2.TeamLogoResolver
import com.selterex.domain.model.team.Team

/** Minified names of the team's colours and record as the theme picker reads them (FavoriteTeamsViewModel). */

/** The team's primary colour (app.format.themeColor). */
val Team.logoColor: Color? get() = themeColor()

/** The team's secondary colour ("RRGGBB" or "#RRGGBB"), or null when it has none or it doesn't parse. */
val Team.secondaryColor: Color?
    get() {
        // Only exactly six characters after an optional # get past this check; a three-digit form
        // such as "FFF" or an eight-digit ARGB form gives null.
        val hex = colorSecondaryHexCode?.removePrefix("#")?.takeIf { it.length == 6 } ?: return null
        val rgb = hex.toLongOrNull(16) ?: return null
        // The alpha byte is forced to FF, so "#1A2B3C" becomes the opaque colour 0xFF1A2B3C.
        return Color(0xFF000000 or rgb)
    }

/** The team's overall record ("10-7") from the records the resolver holds, or null when none is known. */
fun Team.record(resolver: TeamLogoResolver): String? = resolver.teamRecords.value[id]?.record
