/*
 * Reads the old theme setting's colour names. The SerialName strings are the stored values, so
 * renaming a constant keeps old data readable but changing a string does not.
 */
package app.settings2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The theme colours as the old theme setting stored them (ThemeDataLegacy; MigrationRunner maps
 * them to ThemeColor). Serial names as app/factory/ProviderFactory.java lists them.
 */
@Serializable
@SerialName("com.selterex.app.provider.ThemeColorLegacy")
enum class ThemeColorLegacy {
    /**
     * The only stored name with a hyphen; the others are the lowercase constant name.
     */
    @SerialName("light-blue") LightBlue,
    @SerialName("blue") Blue,
    @SerialName("orange") Orange,
    @SerialName("red") Red,
    @SerialName("green") Green,
    @SerialName("brown") Brown,
    @SerialName("pink") Pink,
    @SerialName("purple") Purple,
    @SerialName("teal") Teal,
    @SerialName("gold") Gold,
    @SerialName("black") Black,
}

/** ThemeDataLegacy's name for it. */
typealias ThemeColorSetting = ThemeColorLegacy
