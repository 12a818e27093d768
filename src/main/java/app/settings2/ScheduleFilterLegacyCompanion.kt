// The annotated constructors of these serializers are published but internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Builds the serializer for ScheduleFilterLegacy by hand, naming its six subclasses and giving
 * each one a serializer. The two object subclasses get ObjectSerializer instances with the serial
 * names "rankings" and "favorites". The sealed type itself carries a JsonDiscriminator("type")
 * annotation.
 */
object ScheduleFilterLegacyCompanion {
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<ScheduleFilterLegacy> {
        // Subclasses and serializers are matched by their position in the two arrays, so both
        // arrays must list the types in the same order and have the same length.
        return SealedClassSerializer(
            "com.selterex.app.provider.ScheduleFilterLegacy",
            ScheduleFilterLegacy::class,
            arrayOf(
                FilterSeasonEntry::class,
                FilterTeamEntry::class,
                ConferenceFilter::class,
                RankingsFilter::class,
                CollegeDivisionFilter::class,
                FavoritesFilter::class
            ),
            arrayOf(
                FilterSeasonEntry.serializer(),
                FilterTeamEntry.serializer(),
                ConferenceFilter.serializer(),
                ObjectSerializer("rankings", RankingsFilter, arrayOf(JsonDiscriminator("_"))),
                CollegeDivisionFilter.serializer(),
                ObjectSerializer("favorites", FavoritesFilter, arrayOf(JsonDiscriminator("_")))
            ),
            arrayOf(JsonDiscriminator("type"))
        )
    }
}
