/*
 * Each tip action is stored as a single letter. Those letters, not the constant names, must stay
 * fixed for saved tip state to read back.
 */
package app.settings2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The tips a user has acted on, kept in [TipState.actions]. The stored names "m", "f" and "t" (the
 * enum serializer in DefaultProviders names them in this order) are the stored format; the
 * constant names are read from those letters: the menu, the filter and the team logo tips.
 */
@Serializable
@SerialName("com.selterex.app.provider.TipAction")
enum class TipAction {
    @SerialName("m")
    Menu,

    @SerialName("f")
    Filter,

    @SerialName("t")
    TeamLogo,
}
