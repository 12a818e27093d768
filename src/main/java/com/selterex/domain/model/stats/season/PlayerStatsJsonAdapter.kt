/*
 * Reads and writes PlayerStats: a team id, an optional roster, stat sections, a depth chart, an
 * injury flag, a stat type and a legend key. fromJson collects each key into a local and clears a
 * mask bit for every defaulted property it meets. It then chooses between the primary constructor
 * and a reflected defaults constructor cached in constructorRef. The nested roster, section and
 * depth chart lists are read by the adapters Moshi supplies for RosterPlayer,
 * PlayerSeasonStatsSection and DepthChartPosition.
 */
package com.selterex.domain.model.stats.season

import com.google.android.play.core.appupdate.b_2
import com.selterex.domain.model.stats.RosterPlayer
import com.selterex.domain.response.LegendKey
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * Moshi adapter for PlayerStats. Only teamId ("t") is required; the next five properties have
 * constructor defaults tracked by a bitmask, and legendKey ("l") has none but may be null.
 */
public class PlayerStatsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlayerStats>() {
  /**
   * Key order here fixes the mask bits: each defaulted key at index n clears bit n, so "r" is 0x2
   * through "y" at 0x20, while "t" and "l" have no bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("t", "r", "s", "d", "in", "y", "l")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "teamId")

  private val nullableListOfRosterPlayerAdapter: JsonAdapter<List<RosterPlayer>?> =
      moshi.adapter(b_2.t0(List::class.java, RosterPlayer::class.java), emptySet(), "roster")

  private val listOfPlayerSeasonStatsSectionAdapter:
      JsonAdapter<List<PlayerSeasonStatsSection>> =
      moshi.adapter(b_2.t0(List::class.java,
      PlayerSeasonStatsSection::class.java), emptySet(), "sections")

  private val nullableListOfDepthChartPositionAdapter: JsonAdapter<List<DepthChartPosition>?> =
      moshi.adapter(b_2.t0(List::class.java, DepthChartPosition::class.java), emptySet(), "depthChart")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "hasInjuryData")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "statType")

  @Volatile
  private var constructorRef: Constructor<PlayerStats>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PlayerStats)"

  override fun fromJson(reader: JsonReader): PlayerStats {
    var teamId: Int? = null
    var roster: List<RosterPlayer>? = null
    var sections: List<PlayerSeasonStatsSection>? = null
    var depthChart: List<DepthChartPosition>? = null
    // Starts as false rather than null because the defaults constructor takes a primitive boolean,
    // which reflection cannot fill from null. When "in" is absent, this false is ignored in favour
    // of the constructor default.
    var hasInjuryData: Boolean? = false
    var statType: String? = null
    var legendKey: LegendKey? = null
    // Bits 1 to 5 stand for roster, sections, depthChart, hasInjuryData and statType, and all of
    // them start set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> teamId = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("teamId", "t", reader)
        1 -> {
          // An explicit JSON null still clears the bit, so "r": null gives a null roster instead
          // of the constructor default.
          roster = nullableListOfRosterPlayerAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          sections = listOfPlayerSeasonStatsSectionAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("sections", "s", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          depthChart = nullableListOfDepthChartPositionAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          hasInjuryData = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("hasInjuryData", "in", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          statType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        // Not tracked in the mask: an absent or null "l" gives a null legendKey on both paths, and
        // a string is wrapped in LegendKey.
        6 -> legendKey = nullableStringAdapter.fromJson(reader)?.let(::LegendKey)
      }
    }
    reader.endObject()
    // A cleared bit marks a defaulted property that was present; if all were present the plain constructor is used
    if (mask0 == 0xffffffc1.toInt()) {
      return PlayerStats(
        teamId = teamId ?: throw com.squareup.moshi.internal.Util.missingProperty("teamId", "t", reader),
        roster = roster,
        sections = sections as List<PlayerSeasonStatsSection>,
        depthChart = depthChart,
        hasInjuryData = hasInjuryData as Boolean,
        statType = statType,
        legendKey = legendKey,
      )
    } else {
      // Parameter types must match the synthetic constructor: seven properties (the legend key as
      // its string), then the int mask and the marker, in declaration order.
      val localConstructor = this.constructorRef ?:
          PlayerStats::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, List::class.java,
          List::class.java, List::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
        teamId ?: throw com.squareup.moshi.internal.Util.missingProperty("teamId", "t", reader),
        roster,
        sections,
        depthChart,
        hasInjuryData,
        statType,
        legendKey?.value,
        mask0,
        null,
      )
    }
  }

  /**
   * Always writes all seven keys, including nulls for roster, depthChart, statType and legendKey,
   * which are written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PlayerStats?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("t")
    intAdapter.toJson(writer, value_.teamId)
    writer.name("r")
    nullableListOfRosterPlayerAdapter.toJson(writer, value_.roster)
    writer.name("s")
    listOfPlayerSeasonStatsSectionAdapter.toJson(writer, value_.sections)
    writer.name("d")
    nullableListOfDepthChartPositionAdapter.toJson(writer, value_.depthChart)
    writer.name("in")
    booleanAdapter.toJson(writer, value_.hasInjuryData)
    writer.name("y")
    nullableStringAdapter.toJson(writer, value_.statType)
    writer.name("l")
    nullableStringAdapter.toJson(writer, value_.legendKey?.value)
    writer.endObject()
  }
}
