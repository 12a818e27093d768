/*
 * Decodes a JSON string as a suspend function of a coroutine scope, with the deserializer picked
 * by an integer case index and the decoding done by the Json format held in the serializer holder.
 * The result is untyped, so callers cast it to the type their index implies; any thrown error is
 * logged and becomes null.
 */
package app.settings2

import com.selterex.domain.model.ads.AdConfiguration
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.GameAnalysis
import com.selterex.domain.model.league.Week
import com.selterex.domain.model.schedule.AlertInfoDialog
import com.selterex.domain.model.schedule.AlertInfoSheet
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import com.selterex.domain.model.stats.leader.PlayerStatLeaders
import com.selterex.domain.model.stats.season.PlayerStats
import com.selterex.domain.model.stats.season.TeamSeasonStatsSection
import com.selterex.domain.model.team.TeamRecord
import com.selterex.domain.response.DraftResponse
import com.selterex.domain.response.GameDetailsResponse
import com.selterex.domain.response.LegendsResponse
import com.selterex.domain.response.RosterResponse
import com.selterex.domain.response.StandingsTab
import com.selterex.domain.response.TeamInjury
import app.serialization.Serializer
import app.util.AppLogger
import app.util.ErrorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.serializer

/**
 * Decodes [json] with the serializer picked by [caseIndex].
 * Failures are logged and yield null.
 */
class JsonDecodeLambda(
    val clientProvider: Serializer,
    val json: String,
    val caseIndex: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        try {
            val format = clientProvider.jsonFormat
            // For the nullable cases (8, 9, 12, 17) a literal JSON null decodes to a null result,
            // which a caller cannot tell apart from the null returned on failure.
            return format.decodeFromString(
                when (this.caseIndex) {
                    0 -> ThemeSetting.Companion.serializer()
                    1 -> TipState.Companion.serializer()
                    // Indices 2 and 3 both decode to AdConfiguration.
                    2, 3 -> AdConfiguration.Companion.serializer()
                    4 -> Alarm.Companion.serializer()
                    5 -> DraftResponse.Companion.serializer()
                    6 -> GameAnalysis.Companion.serializer()
                    7 -> GameDetailsResponse.Companion.serializer()
                    8 -> ListSerializer(TeamInjury.Companion.serializer()).nullable
                    9 -> LegendsResponse.Companion.serializer().nullable
                    10 -> PlayerStatLeaders.Companion.serializer()
                    11 -> PlayerStats.Companion.serializer()
                    12 -> RosterResponse.Companion.serializer().nullable
                    13 -> ScheduleFilters.Companion.serializer()
                    14 -> ListSerializer(String.serializer())
                    15 -> ListSerializer(StandingsTab.Companion.serializer())
                    // Map keys come from JSON object keys in string form, so {"7": {...}} decodes
                    // to key 7.
                    16 -> MapSerializer(Int.serializer(), TeamRecord.Companion.serializer())
                    17 -> ListSerializer(TeamSeasonStatsSection.Companion.serializer()).nullable
                    18 -> SetSerializer(Week.Companion.serializer())
                    // Cases 19 to 21 look the serializer up in the format's serializers module, so
                    // contextual or polymorphic registrations there apply.
                    19 -> format.serializersModule.serializer<Game>()
                    // Any index other than 0 to 20, such as 21 or -1, falls through to
                    // AlertInfoSheet below.
                    20 -> format.serializersModule.serializer<AlertInfoDialog>()
                    else -> format.serializersModule.serializer<AlertInfoSheet>()
                },
                this.json
            )
        } catch (e: Throwable) {
            // The logger is derived from the caller's scope, and the error message carries the
            // full raw JSON after its prefix.
            val logger = AppLogger.loggerFor(scope)
            ErrorLogger.log(e)
            AppLogger.error("decode: " + json, e, logger, true)
            return null
        }
    }
}
