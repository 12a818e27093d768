/*
 * Converts a Game to and from a JSON object keyed by 33 short names such as "id", "gst" and "bx".
 * Reading matches each key to an index and decodes its value with a delegate adapter that several
 * properties may share. It then clears that property's bit in one of two masks: mask0 for the
 * first 32 properties and mask1 for the 33rd. The first ten properties reject JSON null and the
 * rest accept it. After the object closes, the masks pick either the primary constructor, when
 * every key appeared, or Kotlin's defaults constructor, which applies declared defaults for absent
 * keys; writing emits every key in the same fixed order.
 */
package com.selterex.domain.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.Instant
import kotlin.collections.emptySet

/**
 * After construction only constructorRef changes; each fromJson call keeps its values and masks in
 * locals.
 */
class GameJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Game>() {
    /**
     * A key's position in this list is the index selectName returns, and the when branches, the
     * bit each branch clears and the constructor argument order all follow it. Inserting a key
     * anywhere but the end shifts every later index and bit, and a renamed key must change in
     * toJson too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "lid",
            "hid",
            "aid",
            "gst",
            "st",
            "cga",
            "hs",
            "as",
            "gt",
            "gs",
            "sd",
            "bw",
            "tv",
            "rd",
            "cp",
            "wn",
            "o",
            "fo",
            "w",
            "pp",
            "ad",
            "lv",
            "lc",
            "fblv",
            "bblv",
            "bx",
            "pre",
            "pl",
            "ud",
            "gn",
            "ns",
            "wcc",
        )

    /**
     * Shared by all six non-null Int properties, the four ids and the two scores; the "id"
     * argument only names the first of them in Moshi's error reporting.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "id",
        )

    /**
     * Moshi's built-in adapters do not cover java.time types, so the Moshi passed in must supply
     * one for Instant or building this adapter fails.
     */
    private val instantAdapter: JsonAdapter<Instant> =
        moshi.adapter(
            Instant::class.java,
            emptySet(),
            "start",
        )

    private val gameStatusAdapter: JsonAdapter<GameStatus> =
        moshi.adapter(
            GameStatus::class.java,
            emptySet(),
            "status",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "closeGameNotified",
        )

    private val gameTypeAdapter: JsonAdapter<GameType> =
        moshi.adapter(
            GameType::class.java,
            emptySet(),
            "gameType",
        )

    /**
     * Shared by gameSeries, stadium, bowl, tv, radio and updated.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "gameSeries",
        )

    /**
     * Shared by currentPeriod, weekNumber, gameNumber, neutral and wnbaCommCup; the boxed Integer
     * type lets JSON null arrive as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "currentPeriod",
        )

    private val nullableListOddsAdapter: JsonAdapter<ListOdds?> =
        moshi.adapter(
            ListOdds::class.java,
            emptySet(),
            "listOdds",
        )

    private val nullableGameOddsAdapter: JsonAdapter<GameOdds?> =
        moshi.adapter(
            GameOdds::class.java,
            emptySet(),
            "gameOdds",
        )

    private val nullableWeatherAdapter: JsonAdapter<Weather?> =
        moshi.adapter(
            Weather::class.java,
            emptySet(),
            "weather",
        )

    private val nullableProbablePitchersAdapter: JsonAdapter<ProbablePitchers?> =
        moshi.adapter(
            ProbablePitchers::class.java,
            emptySet(),
            "probablePitchers",
        )

    /**
     * The parameterized List<String> type makes Moshi choose a collection adapter that decodes
     * each element as a String.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "availableData",
        )

    private val nullableLiveStatusGeneralAdapter: JsonAdapter<LiveStatusGeneral?> =
        moshi.adapter(
            LiveStatusGeneral::class.java,
            emptySet(),
            "basketballHockeyLive",
        )

    private val nullableListCompleteAdapter: JsonAdapter<ListComplete?> =
        moshi.adapter(
            ListComplete::class.java,
            emptySet(),
            "listComplete",
        )

    private val nullableLiveStatusFootballAdapter: JsonAdapter<LiveStatusFootball?> =
        moshi.adapter(
            LiveStatusFootball::class.java,
            emptySet(),
            "footballLiveStatus",
        )

    private val nullableLiveStatusBaseballAdapter: JsonAdapter<LiveStatusBaseball?> =
        moshi.adapter(
            LiveStatusBaseball::class.java,
            emptySet(),
            "baseballLiveStatus",
        )

    private val nullableBoxscoreAdapter: JsonAdapter<Boxscore?> =
        moshi.adapter(
            Boxscore::class.java,
            emptySet(),
            "boxscore",
        )

    private val nullablePreviewAdapter: JsonAdapter<Preview?> =
        moshi.adapter(
            Preview::class.java,
            emptySet(),
            "preview",
        )

    private val nullableBradeVanAdapter: JsonAdapter<BradeVan?> =
        moshi.adapter(
            BradeVan::class.java,
            emptySet(),
            "plays",
        )

    @Volatile
    private var constructorRef: Constructor<Game>? = null

    override fun fromJson(reader: JsonReader): Game {
        // Int and Boolean slots start at 0 or false, not null, because the reflective call unboxes
        // them into int and boolean parameters, where null fails with IllegalArgumentException. If
        // the key is absent its bit stays set, so a declared default replaces the placeholder.
        var id: Int? = 0
        var leagueId: Int? = 0
        var homeId: Int? = 0
        var awayId: Int? = 0
        var start: Instant? = null
        var status: GameStatus? = null
        var closeGameNotified: Boolean? = false
        var homeScore: Int? = 0
        var awayScore: Int? = 0
        var gameType: GameType? = null
        var gameSeries: String? = null
        var stadium: String? = null
        var bowl: String? = null
        var tv: String? = null
        var radio: String? = null
        var currentPeriod: Int? = null
        var weekNumber: Int? = null
        var listOdds: ListOdds? = null
        var gameOdds: GameOdds? = null
        var weather: Weather? = null
        var probablePitchers: ProbablePitchers? = null
        var availableData: List<String>? = null
        var basketballHockeyLive: LiveStatusGeneral? = null
        var listComplete: ListComplete? = null
        var footballLiveStatus: LiveStatusFootball? = null
        var baseballLiveStatus: LiveStatusBaseball? = null
        var boxscore: Boxscore? = null
        var preview: Preview? = null
        var plays: BradeVan? = null
        var updated: String? = null
        var gameNumber: Int? = null
        var neutral: Int? = null
        var wnbaCommCup: Int? = null
        // Each property read clears its bit (33 properties over two masks);
        // any bit left set selects the defaults constructor.
        var mask0 = -1
        var mask1 = -1
        // Input must start with a JSON object; any other token makes beginObject throw.
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order; a repeated key overwrites the earlier value, and its bit
            // is already cleared.
            when (reader.selectName(options)) {
                0 -> {
                    // For the first ten keys a JSON null throws a JsonDataException naming both
                    // the property and its JSON key, here "id", so null is never stored for them.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    leagueId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leagueId", "lid", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    homeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeId", "hid", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    awayId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayId", "aid", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    start = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "gst", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    status = gameStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "st", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    closeGameNotified =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("closeGameNotified", "cga", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    homeScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeScore", "hs", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    awayScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayScore", "as", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    gameType = gameTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameType", "gt", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    // From index 10 on, an explicit null is stored and still clears the bit, so it
                    // overrides any declared default.
                    gameSeries = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    stadium = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    bowl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    tv = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    radio = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    currentPeriod = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    weekNumber = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    listOdds = nullableListOddsAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    gameOdds = nullableGameOddsAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    weather = nullableWeatherAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    probablePitchers = nullableProbablePitchersAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    availableData = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    basketballHockeyLive = nullableLiveStatusGeneralAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    listComplete = nullableListCompleteAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    footballLiveStatus = nullableLiveStatusFootballAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    baseballLiveStatus = nullableLiveStatusBaseballAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    boxscore = nullableBoxscoreAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    preview = nullablePreviewAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    plays = nullableBradeVanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    updated = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    gameNumber = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                // 1 shl 31 is the sign bit, so clearing it for "ns" makes mask0 non-negative; once
                // keys 0 to 31 have all been read, mask0 is exactly 0.
                31 -> {
                    neutral = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 31).inv()
                }
                // The 33rd property needs a second mask because an Int holds only 32 bits; "wcc"
                // clears bit 0 of mask1, leaving it at -2.
                32 -> {
                    wnbaCommCup = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 0).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The full constructor runs only if every bit of mask0 is clear and only bit 0 of mask1 is
        // clear. JSON lacking only "wcc" leaves mask0 at 0 but mask1 at -1, so the defaults
        // constructor runs. On this path the !! calls cannot fail, because each required key was
        // read and a null would already have thrown.
        if (mask0 == 0 && mask1 == -2) {
            return Game(
                id = id!!,
                leagueId = leagueId!!,
                homeId = homeId!!,
                awayId = awayId!!,
                start = start!!,
                status = status!!,
                closeGameNotified = closeGameNotified!!,
                homeScore = homeScore!!,
                awayScore = awayScore!!,
                gameType = gameType!!,
                gameSeries = gameSeries,
                stadium = stadium,
                bowl = bowl,
                tv = tv,
                radio = radio,
                currentPeriod = currentPeriod,
                weekNumber = weekNumber,
                listOdds = listOdds,
                gameOdds = gameOdds,
                weather = weather,
                probablePitchers = probablePitchers,
                availableData = availableData,
                basketballHockeyLive = basketballHockeyLive,
                listComplete = listComplete,
                footballLiveStatus = footballLiveStatus,
                baseballLiveStatus = baseballLiveStatus,
                boxscore = boxscore,
                preview = preview,
                plays = plays,
                updated = updated,
                gameNumber = gameNumber,
                neutral = neutral,
                wnbaCommCup = wnbaCommCup,
            )
        } else {
            // The parameter list matches Kotlin's defaults constructor: the 33 property types in
            // order, with int and boolean as primitives, then two int masks (one per 32
            // parameters) and a marker slot that gets null. With only the ten required keys
            // present, mask0 is -1 with bits 0 to 9 cleared, that is -1024, and mask1 is -1, so
            // every nullable property takes its declared default.
            return constructorRef
                ?: @Suppress("UNCHECKED_CAST")
                (
                    Game::class.java.getDeclaredConstructor(
                        Integer.TYPE,
                        Integer.TYPE,
                        Integer.TYPE,
                        Integer.TYPE,
                        Instant::class.java,
                        GameStatus::class.java,
                        java.lang.Boolean.TYPE,
                        Integer.TYPE,
                        Integer.TYPE,
                        GameType::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Integer::class.java,
                        Integer::class.java,
                        ListOdds::class.java,
                        GameOdds::class.java,
                        Weather::class.java,
                        ProbablePitchers::class.java,
                        List::class.java,
                        LiveStatusGeneral::class.java,
                        ListComplete::class.java,
                        LiveStatusFootball::class.java,
                        LiveStatusBaseball::class.java,
                        Boxscore::class.java,
                        Preview::class.java,
                        BradeVan::class.java,
                        String::class.java,
                        Integer::class.java,
                        Integer::class.java,
                        Integer::class.java,
                        Integer.TYPE,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
                    )
                .newInstance(
                    id,
                    leagueId,
                    homeId,
                    awayId,
                    start,
                    status,
                    closeGameNotified,
                    homeScore,
                    awayScore,
                    gameType,
                    gameSeries,
                    stadium,
                    bowl,
                    tv,
                    radio,
                    currentPeriod,
                    weekNumber,
                    listOdds,
                    gameOdds,
                    weather,
                    probablePitchers,
                    availableData,
                    basketballHockeyLive,
                    listComplete,
                    footballLiveStatus,
                    baseballLiveStatus,
                    boxscore,
                    preview,
                    plays,
                    updated,
                    gameNumber,
                    neutral,
                    wnbaCommCup,
                    mask0,
                    mask1,
                    null,
                )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Game?,
    ) {
        // This adapter is not null-safe: a null Game throws, so callers must wrap it with
        // nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all 33 keys in option order, required ones unconditionally. If the writer drops
        // null entries (serializeNulls off, Moshi's default), a read-back leaves those bits set
        // and the nulls come back as declared defaults.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("lid")
        intAdapter.toJson(writer, value.leagueId)
        writer.name("hid")
        intAdapter.toJson(writer, value.homeId)
        writer.name("aid")
        intAdapter.toJson(writer, value.awayId)
        writer.name("gst")
        instantAdapter.toJson(writer, value.start)
        writer.name("st")
        gameStatusAdapter.toJson(writer, value.status)
        writer.name("cga")
        booleanAdapter.toJson(writer, value.closeGameNotified)
        writer.name("hs")
        intAdapter.toJson(writer, value.homeScore)
        writer.name("as")
        intAdapter.toJson(writer, value.awayScore)
        writer.name("gt")
        gameTypeAdapter.toJson(writer, value.gameType)
        writer.name("gs")
        nullableStringAdapter.toJson(writer, value.gameSeries)
        writer.name("sd")
        nullableStringAdapter.toJson(writer, value.stadium)
        writer.name("bw")
        nullableStringAdapter.toJson(writer, value.bowl)
        writer.name("tv")
        nullableStringAdapter.toJson(writer, value.tv)
        writer.name("rd")
        nullableStringAdapter.toJson(writer, value.radio)
        writer.name("cp")
        nullableIntAdapter.toJson(writer, value.currentPeriod)
        writer.name("wn")
        nullableIntAdapter.toJson(writer, value.weekNumber)
        writer.name("o")
        nullableListOddsAdapter.toJson(writer, value.listOdds)
        writer.name("fo")
        nullableGameOddsAdapter.toJson(writer, value.gameOdds)
        writer.name("w")
        nullableWeatherAdapter.toJson(writer, value.weather)
        writer.name("pp")
        nullableProbablePitchersAdapter.toJson(writer, value.probablePitchers)
        writer.name("ad")
        nullableListOfStringAdapter.toJson(writer, value.availableData)
        writer.name("lv")
        nullableLiveStatusGeneralAdapter.toJson(writer, value.basketballHockeyLive)
        writer.name("lc")
        nullableListCompleteAdapter.toJson(writer, value.listComplete)
        writer.name("fblv")
        nullableLiveStatusFootballAdapter.toJson(writer, value.footballLiveStatus)
        writer.name("bblv")
        nullableLiveStatusBaseballAdapter.toJson(writer, value.baseballLiveStatus)
        writer.name("bx")
        nullableBoxscoreAdapter.toJson(writer, value.boxscore)
        writer.name("pre")
        nullablePreviewAdapter.toJson(writer, value.preview)
        writer.name("pl")
        nullableBradeVanAdapter.toJson(writer, value.plays)
        writer.name("ud")
        nullableStringAdapter.toJson(writer, value.updated)
        writer.name("gn")
        nullableIntAdapter.toJson(writer, value.gameNumber)
        writer.name("ns")
        nullableIntAdapter.toJson(writer, value.neutral)
        writer.name("wcc")
        nullableIntAdapter.toJson(writer, value.wnbaCommCup)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Game)"
}
