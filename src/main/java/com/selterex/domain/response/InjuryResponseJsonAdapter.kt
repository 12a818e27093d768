/*
 * Reads and writes InjuriesResponse as an object with a date string under "dt" and a TeamInjury
 * list under "i". fromJson keeps whatever each adapter returns, skips unknown keys and always
 * calls the primary constructor, so there is no mask or constructor cache. toJson writes both keys
 * in the same order.
 */
package com.selterex.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Moshi adapter for InjuriesResponse; both fields are nullable and have no defaults, so a missing
 * key and a JSON null both yield null.
 */
class InjuryResponseJsonAdapter(
  moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<InjuriesResponse>() {
  /**
   * Index 0 maps to date and index 1 to teamInjuries in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dt", "i")

  private val dateAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "date")

  private val teamInjuriesAdapter: JsonAdapter<List<TeamInjury>?> =
      moshi.adapter<List<TeamInjury>?>(com.google.android.play.core.appupdate.b_2.t0(List::class.java,
      TeamInjury::class.java), emptySet(), "teamInjuries")

  override fun fromJson(reader: JsonReader): InjuriesResponse {
    var date: String? = null
    var teamInjuries: List<TeamInjury>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> date = this.dateAdapter.fromJson(reader)
        // A repeated key overwrites the earlier value, so the last occurrence in the payload wins.
        1 -> teamInjuries = this.teamInjuriesAdapter.fromJson(reader)
        else -> {}
      }
    }
    reader.endObject()
    return InjuriesResponse(
        date = date,
        teamInjuries = teamInjuries
    )
  }

  /**
   * Both properties go through their adapters even when null.
   */
  override fun toJson(writer: JsonWriter, value_: InjuriesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dt")
    this.dateAdapter.toJson(writer, value_.date)

    writer.name("i")
    this.teamInjuriesAdapter.toJson(writer, value_.teamInjuries)

    writer.endObject()
  }

  /**
   * Capacity 38 is the exact length: a 21-character prefix, the 16-character "InjuriesResponse"
   * and ')'.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("InjuriesResponse").append(')') }
}
