/*
 * Formats player detail text for display: a bats/throws pair with "?" for a missing side, and a
 * birthplace line.
 */
package app.ads.layout

import com.selterex.domain.model.player.details.BaseballPlayerDetailResponse
import com.selterex.domain.model.player.details.PlayerInfoResponse
import com.selterex.domain.model.stats.Hand

/**
 * Returns an empty string only when both hands are null; with bats Left and throws null it gives
 * "Left / ?".
 */
fun BaseballPlayerDetailResponse.formatBothBatsAndThrows(): String {
    val batsAndThrows =
        if (bats != null || throws != null) {
            val battingHand =
                bats?.handName() ?: "?"
            val throwingHand =
                throws?.handName() ?: "?"

            "$battingHand / $throwingHand"
        } else {
            ""
        }

    return batsAndThrows
}

internal fun Hand.handName() = when (this) {
    Hand.Left -> "Left"
    Hand.Right -> "Right"
    Hand.Switch -> "Switch"
    Hand.Both -> "Both"
}

/**
 * Appends only non-blank parts: city and state joined by ", ", then country on a new line, with no
 * leading separator.
 */
fun formatBirthPlace(birthPlace: PlayerInfoResponse.BirthPlace): String {
    var place = ""

    if (!birthPlace.city.isNullOrBlank()) {
        place += birthPlace.city
    }

    if (!birthPlace.state.isNullOrBlank()) {
        place += if (place.isEmpty()) {
            birthPlace.state
        } else {
            ", ${birthPlace.state}"
        }
    }

    // Country is dropped when it is exactly "US" or "USA", so Austin, TX, US gives "Austin, TX".
    if (!birthPlace.country.isNullOrBlank() && birthPlace.country != "US" && birthPlace.country != "USA") {
        place += if (place.isEmpty()) {
            birthPlace.country
        } else {
            "\n${birthPlace.country}"
        }
    }

    return place
}
