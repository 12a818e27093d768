/*
 * Encodes an AdScreen as one string: the trackValue alone, or for a Schedule screen the
 * trackValue, a '|' and the id. Decoding matches the part before the first '|' against the listed
 * screens and treats any other text as a Schedule.
 */
package app.domain.analytics

import com.selterex.domain.model.ads.AdScreen
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * An ad screen in an analytics record: its trackValue, and for a schedule screen also its id,
 * "s|42" (the form the saved ad events use).
 */
object AdScreenTrackSerializer : KSerializer<AdScreen> {
    override val descriptor = PrimitiveSerialDescriptor("app.domain.analytics.AdScreen", PrimitiveKind.STRING)

    /**
     * Every screen except Schedule has to appear here; a screen left out would decode as a
     * Schedule.
     */
    private val screens = listOf(
        AdScreen.Game, AdScreen.News, AdScreen.Draft, AdScreen.DraftPick, AdScreen.Standings, AdScreen.StatLeaders,
        AdScreen.StatLeaderDetails, AdScreen.PlayerDetails, AdScreen.Team, AdScreen.TeamList,
    )

    override fun serialize(encoder: Encoder, value: AdScreen) {
        encoder.encodeString(if (value is AdScreen.Schedule) "${value.trackValue}|${value.id}" else value.trackValue)
    }

    override fun deserialize(decoder: Decoder): AdScreen {
        val text = decoder.decodeString()
        val trackValue = text.substringBefore('|')
        // An unmatched value becomes a Schedule whose id is the text after the first '|', or the
        // whole text when there is no '|'.
        return screens.firstOrNull { it.trackValue == trackValue } ?: AdScreen.Schedule(text.substringAfter('|'))
    }
}
