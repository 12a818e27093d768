/*
 * Wraps one configured Json instance for the app's stored values. Unknown keys are ignored, so
 * text with extra fields still decodes. Nulls are left out when writing, and a missing nullable
 * field reads back as null. Input values the type can't take fall back to the property's default.
 */
package app.serialization

import com.selterex.domain.model.game.Game
import com.selterex.domain.model.league.Week
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/** The app's JSON for the values it stores (kotlinx.serialization). */
class Serializer(private val json: Json = Json { ignoreUnknownKeys = true; explicitNulls = false; coerceInputValues = true }) {

    // Exposed publicly because the inline functions below can't reach the private property
    // directly.
    fun json(): Json = json

    // Reified, so the serializer is found from T at the call site; for example, a caller can write
    // encodeToString(listOf(1, 2)).
    inline fun <reified T> encodeToString(value: T): String = json().encodeToString(value)

    inline fun <reified T> decodeFromString(string: String): T = json().decodeFromString(string)

    // Names Game's serializer explicitly and needs no reified type.
    fun serializeGame(game: Game): String = json.encodeToString(Game.serializer(), game)

    // Written as a JSON array; decodeWeeks reads it back into a set.
    fun encodeWeeks(weeks: Set<Week>): String = json.encodeToString(SetSerializer(Week.serializer()), weeks)

    /** The stored weeks; null when the text can't be read. */
    fun decodeWeeks(string: String): Set<Week>? =
        runCatching { json.decodeFromString(SetSerializer(Week.serializer()), string) }.getOrNull()

    /** The schedule filters as stored text (MigrationRunner); null when they can't be written. */
    fun saveFilters(filters: com.selterex.domain.model.schedule.filter.ScheduleFilters): String? =
        runCatching { json.encodeToString(com.selterex.domain.model.schedule.filter.ScheduleFilters.serializer(), filters) }.getOrNull()
}
