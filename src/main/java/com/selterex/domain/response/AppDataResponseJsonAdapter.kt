/*
 * Converts between AppDataResponse and a JSON object with mostly short keys, in both directions.
 * fromJson reads the object once: it matches each key to an index in options, decodes the value
 * with that property's adapter, and clears that index's bit in mask0. Unknown keys are skipped.
 * When every key arrived it calls the primary constructor. Otherwise it passes the mask to the
 * Kotlin defaults constructor, which is found by reflection once and kept in constructorCache, so
 * absent properties take their declared defaults. toJson writes every property back under the same
 * keys, using the same adapters that were built once from the Moshi instance.
 */
package com.selterex.domain.response

import com.selterex.domain.model.ads.InterstitialFrequency
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.league.Conference
import com.selterex.domain.model.league.Division
import com.selterex.domain.model.league.League
import com.selterex.domain.model.schedule.AlertInfo
import com.selterex.domain.model.team.Team
import com.selterex.domain.model.team.TeamRecord
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * Apart from constructorCache every field is a val set at construction, so one instance can serve
 * any number of reads and writes.
 */
class AppDataResponseJsonAdapter(
  moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<AppDataResponse>() {
  /**
   * The position of a key here is the index selectName returns, the case number in fromJson and
   * the bit in mask0. Inserting a key shifts every later case and bit; for example "nv" is index
   * 22 and bit 0x00400000.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "dt",
      "tr",
      "h",
      "p",
      "s",
      "t",
      "leagues",
      "cf",
      "dv",
      "teams",
      "games",
      "ar",
      "wf",
      "rg",
      "su",
      "ns",
      "al",
      "rd",
      "gfc",
      "sh",
      "nt",
      "if",
      "nv"
  )

  /**
   * Shared by "dt" and "s". Both decode a non-null String, and fromJson rejects a JSON null for
   * either.
   */
  private val serverTimeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "serverTime")

  private val teamRecordsAdapter: JsonAdapter<Map<Int, TeamRecord>?> =
      moshi.adapter<Map<Int, TeamRecord>?>(com.google.android.play.core.appupdate.b_2.t0(Map::class.java,
      Int::class.javaObjectType, TeamRecord::class.java), emptySet(), "teamRecords")

  /**
   * This one primitive Boolean adapter reads and writes all five flag keys: h, p, su, ns and rd.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "showHiddenFeatures")

  private val initialScreenAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "initialScreen")

  private val leaguesAdapter: JsonAdapter<List<League>?> =
      moshi.adapter<List<League>?>(com.google.android.play.core.appupdate.b_2.t0(List::class.java,
      League::class.java), emptySet(), "leagues")

  private val conferencesAdapter: JsonAdapter<List<Conference>?> =
      moshi.adapter<List<Conference>?>(com.google.android.play.core.appupdate.b_2.t0(List::class.java,
      Conference::class.java), emptySet(), "conferences")

  private val divisionsAdapter: JsonAdapter<List<Division>?> =
      moshi.adapter<List<Division>?>(com.google.android.play.core.appupdate.b_2.t0(List::class.java,
      Division::class.java), emptySet(), "divisions")

  private val teamsAdapter: JsonAdapter<List<Team>?> =
      moshi.adapter<List<Team>?>(com.google.android.play.core.appupdate.b_2.t0(List::class.java,
      Team::class.java), emptySet(), "teams")

  private val gamesAdapter: JsonAdapter<List<Game>?> =
      moshi.adapter<List<Game>?>(com.google.android.play.core.appupdate.b_2.t0(List::class.java,
      Game::class.java), emptySet(), "games")

  /**
   * Also used for "nv", because both "ar" and "nv" are nullable boxed Ints whose JSON null is kept
   * as null.
   */
  private val adRefreshSecondsAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "adRefreshSeconds")

  /**
   * The type is nullable, but fromJson throws on a JSON null for "wf", so a present key must hold
   * an object of string lists.
   */
  private val waterfallsAdapter: JsonAdapter<Map<String, List<String>>?> =
      moshi.adapter<Map<String, List<String>>?>(com.google.android.play.core.appupdate.b_2.t0(Map::class.java,
      String::class.java, com.google.android.play.core.appupdate.b_2.t0(List::class.java,
      String::class.java)), emptySet(), "waterfalls")

  /**
   * Also decodes and writes "nt" into notifyUserToGame, since both are nullable lists of Int.
   */
  private val gameIdsToRemoveAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter<List<Int>?>(com.google.android.play.core.appupdate.b_2.t0(List::class.java,
      Int::class.javaObjectType), emptySet(), "gameIdsToRemove")

  private val alertInfoAdapter: JsonAdapter<AlertInfo?> = moshi.adapter<AlertInfo?>(AlertInfo::class.java,
      emptySet(), "alertInfo")

  /**
   * As with "wf", a JSON null under "gfc" is rejected in fromJson even though this adapter's type
   * allows null.
   */
  private val gameListFilterConferencesAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter<List<Int>?>(com.google.android.play.core.appupdate.b_2.t0(List::class.java,
      Int::class.javaObjectType), emptySet(), "gameListFilterConferences")

  /**
   * A boxed Boolean, so "sh" may be null, unlike the five primitive flags that share
   * booleanAdapter.
   */
  private val showPlayerHeadshotsAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "showPlayerHeadshots")

  private val interstitialFrequencyAdapter: JsonAdapter<InterstitialFrequency?> =
      moshi.adapter<InterstitialFrequency?>(InterstitialFrequency::class.java, emptySet(),
      "interstitialFrequency")

  @Volatile
  private var constructorCache: Constructor<AppDataResponse>? = null

  override fun fromJson(reader: JsonReader): AppDataResponse {
    var serverTime: String? = null
    var teamRecords: Map<Int, TeamRecord>? = null
    // The primitive flags start as false rather than null so the reflective call can pass them to
    // boolean parameters even when absent. Their mask bit stays set, so the constructor replaces
    // that placeholder with the default.
    var showHiddenFeatures: Boolean? = false
    var showPlayerPics: Boolean? = false
    var season: String? = null
    var initialScreen: String? = null
    var leagues: List<League>? = null
    var conferences: List<Conference>? = null
    var divisions: List<Division>? = null
    var teams: List<Team>? = null
    var games: List<Game>? = null
    var adRefreshSeconds: Int? = null
    var waterfalls: Map<String, List<String>>? = null
    var gameIdsToRemove: List<Int>? = null
    var showUpgrade: Boolean? = false
    var newSeasonAvailable: Boolean? = false
    var alertInfo: AlertInfo? = null
    var showReviewApp: Boolean? = false
    var gameListFilterConferences: List<Int>? = null
    var showPlayerHeadshots: Boolean? = null
    var notifyUserToGame: List<Int>? = null
    var interstitialFrequency: InterstitialFrequency? = null
    var nativeBannerAdRefreshSeconds: Int? = null
    // All 32 bits start set, and bit i stands for option i. After the loop, any of the low 23 bits
    // still set name the properties whose key never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching option's index, or -1 for any other key.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next entry, so extra
          // server keys never break parsing.
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws, reporting both the property name and the JSON key. An absent key
          // is not an error: it leaves bit 0 set so the default applies.
          serverTime = this.serverTimeAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("serverTime", "dt", reader)

          // 0xfffffffe clears bit 0. Each later case clears the next bit up; case 4, for example,
          // uses 0xffffffef for bit 4.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null is accepted and still clears the bit, so an explicit null overrides the
          // default while a missing key keeps it. The same holds for every nullable property
          // below.
          teamRecords = this.teamRecordsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          showHiddenFeatures = this.booleanAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("showHiddenFeatures", "h",
              reader)

          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          showPlayerPics = this.booleanAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("showPlayerPics", "p", reader)

          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // season reuses the non-null String adapter from "dt" and has its own null check.
          season = this.serverTimeAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("season", "s", reader)

          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          initialScreen = this.initialScreenAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          leagues = this.leaguesAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          conferences = this.conferencesAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          divisions = this.divisionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          teams = this.teamsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          games = this.gamesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          adRefreshSeconds = this.adRefreshSecondsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          // Rejects a JSON null before the bit is cleared, so the direct path can cast waterfalls
          // to a non-null Map.
          waterfalls = this.waterfallsAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("waterfalls", "wf", reader)

          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          gameIdsToRemove = this.gameIdsToRemoveAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          showUpgrade = this.booleanAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("showUpgrade", "su", reader)

          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          newSeasonAvailable = this.booleanAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("newSeasonAvailable",
              "ns", reader)

          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          alertInfo = this.alertInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          showReviewApp = this.booleanAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("showReviewApp", "rd", reader)

          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          // The direct constructor path relies on this throw to make its non-null List cast valid.
          gameListFilterConferences =
              this.gameListFilterConferencesAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("gameListFilterConferences",
              "gfc", reader)

          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          showPlayerHeadshots = this.showPlayerHeadshotsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          // Reuses the gameIdsToRemove adapter and clears bit 20.
          notifyUserToGame = this.gameIdsToRemoveAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          interstitialFrequency = this.interstitialFrequencyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          // Reuses the "ar" adapter and clears bit 22, the highest bit in use.
          nativeBannerAdRefreshSeconds = this.adRefreshSecondsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        else -> {}
      }
    }
    reader.endObject()
    // 0xff800000 is what is left when all 23 low bits are cleared, meaning every key was present.
    // Every non-null property has then passed its null check, so the casts and !! below hold. For
    // example, a payload lacking only "nv" leaves mask0 at 0xffc00000 and takes the reflective
    // path.
    if (mask0 == 0xff800000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AppDataResponse(
          serverTime = serverTime as String,
          teamRecords = teamRecords,
          showHiddenFeatures = showHiddenFeatures!!,
          showPlayerPics = showPlayerPics!!,
          season = season as String,
          initialScreen = initialScreen,
          leagues = leagues,
          conferences = conferences,
          divisions = divisions,
          teams = teams,
          games = games,
          adRefreshSeconds = adRefreshSeconds,
          waterfalls = waterfalls as Map<String, List<String>>,
          gameIdsToRemove = gameIdsToRemove,
          showUpgrade = showUpgrade!!,
          newSeasonAvailable = newSeasonAvailable!!,
          alertInfo = alertInfo,
          showReviewApp = showReviewApp!!,
          gameListFilterConferences = gameListFilterConferences as List<Int>,
          showPlayerHeadshots = showPlayerHeadshots,
          notifyUserToGame = notifyUserToGame,
          interstitialFrequency = interstitialFrequency,
          nativeBannerAdRefreshSeconds = nativeBannerAdRefreshSeconds
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AppDataResponse>? = this.constructorCache
          ?: AppDataResponse::class.java.getDeclaredConstructor(String::class.java,
          Map::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, List::class.java, List::class.java, List::class.java,
          List::class.java, List::class.java, Int::class.javaObjectType, Map::class.java, List::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, AlertInfo::class.java,
          Boolean::class.javaPrimitiveType, List::class.java,
          Boolean::class.javaObjectType, List::class.java,
          InterstitialFrequency::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The parameter list is the 23 property types in declaration order, followed by the Int
        // mask and the DefaultConstructorMarker. Caching spares later partial payloads the
        // getDeclaredConstructor search.
        this.constructorCache = it
      }
      // Arguments follow constructor order, then mask0, whose set bits tell the constructor which
      // parameters to replace with defaults, then null for the marker slot. Absent nullable values
      // go in as null and absent flags as false; the constructor discards those for set bits.
      return localConstructor!!.newInstance(
          serverTime,
          teamRecords,
          showHiddenFeatures,
          showPlayerPics,
          season,
          initialScreen,
          leagues,
          conferences,
          divisions,
          teams,
          games,
          adRefreshSeconds,
          waterfalls,
          gameIdsToRemove,
          showUpgrade,
          newSeasonAvailable,
          alertInfo,
          showReviewApp,
          gameListFilterConferences,
          showPlayerHeadshots,
          notifyUserToGame,
          interstitialFrequency,
          nativeBannerAdRefreshSeconds,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all 23 keys in options order, each through the adapter that reads it. Output that keeps
   * every key, nulls included, therefore reads back with mask0 fully cleared and takes the direct
   * path.
   */
  override fun toJson(writer: JsonWriter, value_: AppDataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dt")
    this.serverTimeAdapter.toJson(writer, value_.serverTime)

    writer.name("tr")
    this.teamRecordsAdapter.toJson(writer, value_.teamRecords)

    writer.name("h")
    this.booleanAdapter.toJson(writer, value_.showHiddenFeatures)

    writer.name("p")
    this.booleanAdapter.toJson(writer, value_.showPlayerPics)

    writer.name("s")
    this.serverTimeAdapter.toJson(writer, value_.season)

    writer.name("t")
    this.initialScreenAdapter.toJson(writer, value_.initialScreen)

    writer.name("leagues")
    this.leaguesAdapter.toJson(writer, value_.leagues)

    writer.name("cf")
    this.conferencesAdapter.toJson(writer, value_.conferences)

    writer.name("dv")
    this.divisionsAdapter.toJson(writer, value_.divisions)

    writer.name("teams")
    this.teamsAdapter.toJson(writer, value_.teams)

    writer.name("games")
    this.gamesAdapter.toJson(writer, value_.games)

    writer.name("ar")
    this.adRefreshSecondsAdapter.toJson(writer, value_.adRefreshSeconds)

    writer.name("wf")
    this.waterfallsAdapter.toJson(writer, value_.waterfalls)

    writer.name("rg")
    this.gameIdsToRemoveAdapter.toJson(writer, value_.gameIdsToRemove)

    writer.name("su")
    this.booleanAdapter.toJson(writer, value_.showUpgrade)

    writer.name("ns")
    this.booleanAdapter.toJson(writer, value_.newSeasonAvailable)

    writer.name("al")
    this.alertInfoAdapter.toJson(writer, value_.alertInfo)

    writer.name("rd")
    this.booleanAdapter.toJson(writer, value_.showReviewApp)

    writer.name("gfc")
    this.gameListFilterConferencesAdapter.toJson(writer, value_.gameListFilterConferences)

    writer.name("sh")
    this.showPlayerHeadshotsAdapter.toJson(writer, value_.showPlayerHeadshots)

    writer.name("nt")
    this.gameIdsToRemoveAdapter.toJson(writer, value_.notifyUserToGame)

    writer.name("if")
    this.interstitialFrequencyAdapter.toJson(writer, value_.interstitialFrequency)

    writer.name("nv")
    this.adRefreshSecondsAdapter.toJson(writer, value_.nativeBannerAdRefreshSeconds)

    writer.endObject()
  }

  /**
   * Capacity 37 is the exact result length: a 21-character prefix, the 15-character class name and
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AppDataResponse").append(')') }
}
