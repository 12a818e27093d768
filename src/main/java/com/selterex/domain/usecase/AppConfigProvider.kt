/*
 * Needs an implementation to supply only isLongNames, showTeamLogos and showPlayerImages; every
 * other member is derived from these three.
 */
package com.selterex.domain.usecase

/** The display settings of the other generation's lists (team names long or short, logos, pictures). */
interface AppConfigProvider {
    /** Team names in their long form. */
    val isLongNames: Boolean

    /**
     * isEnabled, isFavoriteMascotEnabled and isFullName all answer isLongNames, and isAvailable
     * answers showPlayerImages, so changing one source changes every name that reads it.
     */
    val isEnabled: Boolean get() = isLongNames

    val isFavoriteMascotEnabled: Boolean get() = isLongNames

    fun isFullName(): Boolean = isLongNames

    fun showTeamLogos(): Boolean

    fun showPlayerImages(): Boolean

    fun isAvailable(): Boolean = showPlayerImages()
}
