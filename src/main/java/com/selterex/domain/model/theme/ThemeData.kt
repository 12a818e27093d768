package com.selterex.domain.model.theme

import kotlinx.serialization.Serializable

/** Specifies theme data with either a team ID or a theme color. */
@Serializable
data class ThemeData(
    val teamId: Int? = null,
    val themeColor: ThemeColor? = null,
) {
    /**
     * Each secondary constructor sets exactly one field and leaves the other null.
     */
    constructor(teamId: Int) : this(teamId = teamId, themeColor = null)
    constructor(themeColor: ThemeColor) : this(teamId = null, themeColor = themeColor)
}
