/*
 * The serializable entries of the stored schedule-filter list, each written under its SerialName
 * as the discriminator value. The file-level opt-in covers JsonClassDiscriminator, which is
 * experimental and exposed here through an alias. Changing any SerialName string would leave
 * previously stored entries unreadable.
 */
@file:OptIn(ExperimentalSerializationApi::class)

package app.settings2

import com.selterex.domain.model.league.CollegeDivision
import com.selterex.domain.model.league.CollegeDivisionSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

// The schedule filters as the app stored them before ScheduleFilters: a list of entries, told apart by
// "_" (ScheduleFilterDash) or, in the older format, by "type" (ScheduleFilterLegacyCompanion). Names,
// serial names and fields as the serializers beside them give (TeamSerializer, DivisionSerializer,
// ConferenceIdSerializer, CollegeDivisionFilterSerializer: the plugin builds those here).

/** MigrationRunner's name for an entry of the stored list. */
typealias ScheduleFilterEntry = ScheduleFilterDash

/** The older format's base (ScheduleFilterLegacyCompanion): the same entries. */
typealias ScheduleFilterLegacy = ScheduleFilterDash

/** The class discriminator annotation as ScheduleFilterLegacyCompanion builds it. */
typealias JsonDiscriminator = JsonClassDiscriminator

/**
 * Stored under "team", holding a team id.
 */
@Serializable
@SerialName("team")
data class FilterSeasonEntry(val teamId: Int) : ScheduleFilterDash()

/**
 * Stored under "division", holding a division id.
 */
@Serializable
@SerialName("division")
data class FilterTeamEntry(val divisionId: Int) : ScheduleFilterDash()

/**
 * Stored under "conference", holding a conference id.
 */
@Serializable
@SerialName("conference")
data class ConferenceFilter(val conferenceId: Int) : ScheduleFilterDash()

/**
 * Has no fields, so a stored entry consists of its discriminator value "rankings" alone.
 */
@Serializable
@SerialName("rankings")
data object RankingsFilter : ScheduleFilterDash()

/**
 * Also field-less; only "favorites" is written.
 */
@Serializable
@SerialName("favorites")
data object FavoritesFilter : ScheduleFilterDash()

/**
 * The division is written through CollegeDivisionSerializer rather than a plugin-generated
 * serializer.
 */
@Serializable
@SerialName("collegeDivision")
data class CollegeDivisionFilter(
    @Serializable(with = CollegeDivisionSerializer::class) val collegeDivision: CollegeDivision,
) : ScheduleFilterDash()
