/*
 * Lists the fixed theme colours, each with a snake_case key used for lookups. The generated
 * serializer writes the entry names, such as LightBlue, not the keys.
 */
package com.selterex.domain.model.theme

import kotlinx.serialization.Serializable

@Serializable
enum class ThemeColor(val key: String) {
    SuperfanSportsDark("superfan_sports_dark"),
    SuperfanSportsLight("superfan_sports_light"),
    Blue("blue"),
    LightBlue("light_blue"),
    Black("black"),
    Red("red"),
    Purple("purple"),
    Pink("pink"),
    Green("green"),
    Orange("orange"),
    Teal("teal"),
    Gold("gold"),
    Brown("brown"),
    ;

    companion object {
        /**
         * An unknown or null key gives null, leaving the choice of fallback to the caller.
         */
        fun fromKey(key: String?): ThemeColor? = entries.firstOrNull { it.key == key }
    }
}
