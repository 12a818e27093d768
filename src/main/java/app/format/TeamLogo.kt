/*
 * Team helpers: a logo resource looked up through TeamLogoResolver, and the team's hex colour as
 * an opaque Compose Color.
 */
package app.format

import androidx.compose.ui.graphics.Color
import app.settings2.TeamLogoResolver
import com.selterex.domain.model.team.Team

/**
 * The team's logo drawable, or null when the app has none for it; onColor asks for the variant
 * drawn on the team's colour.
 */
fun Team.logoRes(resolver: TeamLogoResolver, onColor: Boolean): Int? = resolver.resolveLogo(this, false, onColor)

/**
 * The team's primary colour ("RRGGBB" or "#RRGGBB"), or null when it has none or it doesn't parse.
 */
fun Team.themeColor(): Color? {
    // Anything other than six characters after an optional '#', such as "FFF", gives null.
    val hex = colorHexCode?.removePrefix("#")?.takeIf { it.length == 6 } ?: return null
    val rgb = hex.toLongOrNull(16) ?: return null
    // The alpha byte is forced to FF, so "1A2B3C" becomes 0xFF1A2B3C, which is fully opaque.
    return Color(0xFF000000 or rgb)
}
