/*
 * Holds an optional team id and an optional theme colour setting, both defaulting to null so
 * either may be absent.
 */
package app.settings2

import kotlinx.serialization.Serializable

@Serializable
data class ThemeDataLegacy(
    val teamId: Int? = null,
    val themeColor: ThemeColorSetting? = null,
)
