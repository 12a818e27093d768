package com.selterex.domain.model

import com.selterex.domain.model.game.Boxscore
import com.selterex.domain.model.game.BoxscoreJsonAdapter
import com.selterex.domain.model.game.plays.baseball.BaseballPlay
import com.selterex.domain.model.game.plays.baseball.BaseballPlayJsonAdapter
import com.selterex.domain.model.schedule.AlertInfo
import com.selterex.domain.model.schedule.AlertInfoJsonAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializerOrNull
import org.junit.Assert.assertEquals
import org.junit.Test

class ModelJsonAdaptersTest {
    // The nested model classes have no Moshi adapters here; they go through their kotlinx serializers.
    @Suppress("UNCHECKED_CAST")
    private val moshi = Moshi.Builder().add(JsonAdapter.Factory { type, _, _ ->
        if (Types.getRawType(type).`package`?.name == "java.lang") return@Factory null
        val serializer = serializerOrNull(type) as KSerializer<Any>? ?: return@Factory null
        object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any =
                reader.nextSource().use { Json.decodeFromString(serializer, it.readUtf8()) }

            override fun toJson(writer: JsonWriter, value: Any?) {
                writer.valueSink().use { it.writeUtf8(Json.encodeToString(serializer, value!!)) }
            }
        }.nullSafe()
    }).build()

    @Test
    fun objectsMissingKeysDecodeWithDefaults() {
        assertEquals(Boxscore(stats = emptyList()), BoxscoreJsonAdapter(moshi).fromJson("""{"s":[]}"""))
        assertEquals(BaseballPlay(description = "Single to left"), BaseballPlayJsonAdapter(moshi).fromJson("""{"d":"Single to left"}"""))
        assertEquals(AlertInfo(title = "Rate us"), AlertInfoJsonAdapter(moshi).fromJson("""{"title":"Rate us"}"""))
    }

    @Test
    fun boxscoreNotesSurviveARoundTrip() {
        val notes = Boxscore.Notes(
            homeTeam = listOf(Boxscore.Notes.Section("Injuries", listOf(Boxscore.Notes.Section.Note("QB", "Out")))),
            awayTeam = null,
            game = null,
        )
        val boxscore = Boxscore(emptyList(), emptyList(), emptyList(), notes)
        val adapter = BoxscoreJsonAdapter(moshi)
        assertEquals(boxscore, adapter.fromJson(adapter.toJson(boxscore)))
    }
}
