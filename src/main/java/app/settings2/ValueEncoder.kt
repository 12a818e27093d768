/*
 * Turns one stored value into a string, using the format from the Serializer and a serializer
 * picked by an integer case index given at construction. Any failure is logged along with the
 * value and yields null instead of throwing. This includes a value whose runtime type does not
 * match the picked serializer.
 */
package app.settings2

import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.game.GameAnalysis
import com.selterex.domain.model.league.Week
import com.selterex.domain.model.schedule.AlertInfoDialog
import com.selterex.domain.model.schedule.AlertInfoSheet
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import com.selterex.domain.model.stats.leader.PlayerStatLeaders
import com.selterex.domain.model.stats.season.PlayerStats
import com.selterex.domain.model.stats.season.TeamSeasonStatsSection
import com.selterex.domain.response.DraftResponse
import com.selterex.domain.response.GameDetailsResponse
import com.selterex.domain.response.LegendsResponse
import com.selterex.domain.response.RosterResponse
import com.selterex.domain.response.StandingsTab
import com.selterex.domain.response.TeamInjury
import app.domain.analytics.AnalyticsRequest
import app.domain.analytics.DeviceInfoRequest
import app.serialization.Serializer
import app.util.ErrorLogger
import app.util.logError
import app.util.loggerFor
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.serializer

internal class ValueEncoder(
    private val caseIndex: Int,
    private val codecProvider: Serializer,
    private val value: Any,
) {

    /**
     * The scope is used only to name the logger when encoding fails.
     */
    suspend fun encode(scope: CoroutineScope): String? =
        try {
            val format = codecProvider.format()
            // The case index selects the serializer for the type of the stored value.
            @Suppress("UNCHECKED_CAST")
            val serializer = when (caseIndex) {
                0 -> TipState.serializer() as KSerializer<Any>
                1 -> Alarm.serializer() as KSerializer<Any>
                2 -> DraftResponse.serializer() as KSerializer<Any>
                3 -> GameAnalysis.serializer() as KSerializer<Any>
                4 -> GameDetailsResponse.serializer() as KSerializer<Any>
                5 -> ListSerializer(TeamInjury.serializer()) as KSerializer<Any>
                6 -> LegendsResponse.serializer() as KSerializer<Any>
                7 -> PlayerStatLeaders.serializer() as KSerializer<Any>
                8 -> PlayerStats.serializer() as KSerializer<Any>
                9 -> RosterResponse.serializer() as KSerializer<Any>
                10 -> ScheduleFilters.serializer() as KSerializer<Any>
                11 -> ListSerializer(Int.serializer()) as KSerializer<Any>
                12 -> ListSerializer(StandingsTab.serializer()) as KSerializer<Any>
                13 -> ListSerializer(TeamSeasonStatsSection.serializer()) as KSerializer<Any>
                14 -> SetSerializer(Week.serializer()) as KSerializer<Any>
                15 -> DeviceInfoRequest.serializer() as KSerializer<Any>
                16 -> AnalyticsRequest.serializer() as KSerializer<Any>
                // Index 17, and every index outside 0 to 17 including negatives, resolve their
                // serializer through the format's serializers module. Encoding AlertInfoSheet and
                // AlertInfoDialog therefore depends on what that module can resolve.
                17 -> format.serializersModule.serializer<AlertInfoSheet>() as KSerializer<Any>
                else -> format.serializersModule.serializer<AlertInfoDialog>() as KSerializer<Any>
            }
            format.encodeToString(serializer, value)
        } catch (t: Throwable) {
            val logger = loggerFor(scope)
            ErrorLogger.log(t)
            // The message embeds the value's string form, so a large response object produces an
            // equally large log entry.
            logError("encode: $value", t, logger, true)
            null
        }
}
