/*
 * Reads and writes DraftPick as a JSON object with sixteen short keys, listed in options in the
 * same order as DraftPick's constructor parameters. Each property type has its own adapter field,
 * and nested info values go to whatever adapter Moshi returns for DraftPickInfo. fromJson gathers
 * values into locals and throws on an explicit null for the four required ints. It records in
 * mask0 which optional keys arrived, and the final check on that mask chooses between a direct
 * constructor call and a cached reflective call that lets absent properties take their defaults.
 */
package com.selterex.domain.model.draft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DraftPickJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DraftPick>() {
  /**
   * Each key's position in this list is its branch number in fromJson, from 0 for "r" to 15 for
   * "i". If keys are reordered here without renumbering the branches and their mask bits, values
   * land in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("r", "rp", "op", "t", "ft", "fn",
      "ln", "p", "s", "h", "w", "ht", "y", "tr", "pi", "i")

  /**
   * This primitive-int adapter is shared by round, roundPick, overallPick and teamId.
   * nullableIntAdapter covers fromTeamId and timeRemaining, and the string adapter covers all
   * eight String? properties.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "round")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.java, emptySet(), "fromTeamId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "pickIn")

  private val nullableDraftPickInfoAdapter: JsonAdapter<DraftPickInfo?> = moshi.adapter(DraftPickInfo::class.java,
      emptySet(), "info")

  @Volatile
  private var constructorRef: Constructor<DraftPick>? = null

  /**
   * After the null check, every property goes through the adapter for its type, in options order,
   * and each call comes right after a writer.j call carrying that property's key.
   */
  override fun toJson(writer: JsonWriter, value_: DraftPick?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.j("r")
    intAdapter.toJson(writer, value_.round)
    writer.j("rp")
    intAdapter.toJson(writer, value_.roundPick)
    writer.j("op")
    intAdapter.toJson(writer, value_.overallPick)
    writer.j("t")
    intAdapter.toJson(writer, value_.teamId)
    writer.j("ft")
    nullableIntAdapter.toJson(writer, value_.fromTeamId)
    writer.j("fn")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.j("ln")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.j("p")
    nullableStringAdapter.toJson(writer, value_.position)
    writer.j("s")
    nullableStringAdapter.toJson(writer, value_.school)
    writer.j("h")
    nullableStringAdapter.toJson(writer, value_.height)
    writer.j("w")
    nullableStringAdapter.toJson(writer, value_.weight)
    writer.j("ht")
    nullableStringAdapter.toJson(writer, value_.homeTown)
    writer.j("y")
    nullableStringAdapter.toJson(writer, value_.collegeYear)
    writer.j("tr")
    nullableIntAdapter.toJson(writer, value_.timeRemaining)
    writer.j("pi")
    nullableBooleanAdapter.toJson(writer, value_.pickIn)
    writer.j("i")
    nullableDraftPickInfoAdapter.toJson(writer, value_.info)
    writer.f()
  }

  /**
   * All locals start as null. For the required ints, null after the loop means the key never
   * appeared. For optional properties null is ambiguous, so mask0 tracks presence separately.
   */
  override fun fromJson(reader: JsonReader): DraftPick {
    var round: Int? = null
    var roundPick: Int? = null
    var overallPick: Int? = null
    var teamId: Int? = null
    var fromTeamId: Int? = null
    var firstName: String? = null
    var lastName: String? = null
    var position: String? = null
    var school: String? = null
    var height: String? = null
    var weight: String? = null
    var homeTown: String? = null
    var collegeYear: String? = null
    var timeRemaining: Int? = null
    var pickIn: Boolean? = null
    var info: DraftPickInfo? = null
    // One bit per constructor parameter in declaration order: bit 4 for fromTeamId up to bit 15
    // for info. Bits 0 to 3 belong to the four required ints and are never cleared.
    var mask0 = -1
    reader.b()
    while (reader.g()) {
      when (reader.t(options)) {
        -1 -> {
          reader.v()
          reader.w()
        }
        // An explicit JSON null for a required int throws unexpectedNull at once, naming both the
        // property and its key. A key that is simply absent is caught only when the constructor
        // arguments are built.
        0 -> {
          round = intAdapter.fromJson(reader)
          if (round == null) {
            throw Util.unexpectedNull("round", "r", reader)
          }
        }
        1 -> {
          roundPick = intAdapter.fromJson(reader)
          if (roundPick == null) {
            throw Util.unexpectedNull("roundPick", "rp", reader)
          }
        }
        2 -> {
          overallPick = intAdapter.fromJson(reader)
          if (overallPick == null) {
            throw Util.unexpectedNull("overallPick", "op", reader)
          }
        }
        3 -> {
          teamId = intAdapter.fromJson(reader)
          if (teamId == null) {
            throw Util.unexpectedNull("teamId", "t", reader)
          }
        }
        // A null value still clears the bit, so an explicit null overrides whatever default
        // DraftPick declares. A repeated key overwrites the earlier value and leaves the mask
        // unchanged.
        4 -> {
          fromTeamId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          lastName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          position = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          school = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          height = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          weight = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          homeTown = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          collegeYear = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          timeRemaining = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          pickIn = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          info = nullableDraftPickInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
      }
    }
    // Example: the four required keys plus "fn" give mask0 = -1 and 0xffffffdf = 0xffffffdf, which
    // is not 0xffff000f. The reflective path therefore runs, and every optional property except
    // firstName takes its default. Both paths throw missingProperty for any absent required int.
    reader.e()
    // 0xffff000f is -1 with bits 4 to 15 cleared, so it holds only when all twelve optional keys
    // were read. Any missing key makes the value differ and takes the reflective path.
    if (mask0 == 0xffff000f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DraftPick(
        round ?: throw Util.missingProperty("round", "r", reader),
        roundPick ?: throw Util.missingProperty("roundPick", "rp", reader),
        overallPick ?: throw Util.missingProperty("overallPick", "op", reader),
        teamId ?: throw Util.missingProperty("teamId", "t", reader),
        fromTeamId,
        firstName,
        lastName,
        position,
        school,
        height,
        weight,
        homeTown,
        collegeYear,
        timeRemaining,
        pickIn,
        info)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DraftPick> = this.constructorRef ?:
          DraftPick::class.java.getDeclaredConstructor(Integer.TYPE, Integer.TYPE, Integer.TYPE,
              Integer.TYPE, Integer::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Integer::class.java,
              Boolean::class.javaObjectType, DraftPickInfo::class.java, Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // The lookup's types are DraftPick's sixteen parameter types in order, then an Int
            // mask and the marker. Adding, removing or retyping a property means changing this
            // list, options, the branches and the mask constants together; otherwise
            // getDeclaredConstructor throws NoSuchMethodException.
            this.constructorRef = it
          }
      // mask0 fills the Int slot, and each set bit makes Kotlin's defaults constructor use that
      // parameter's declared default rather than the value passed. The nulls held for absent
      // optional keys are therefore ignored.
      return localConstructor.newInstance(
          round ?: throw Util.missingProperty("round", "r", reader),
          roundPick ?: throw Util.missingProperty("roundPick", "rp", reader),
          overallPick ?: throw Util.missingProperty("overallPick", "op", reader),
          teamId ?: throw Util.missingProperty("teamId", "t", reader),
          fromTeamId,
          firstName,
          lastName,
          position,
          school,
          height,
          weight,
          homeTown,
          collegeYear,
          timeRemaining,
          pickIn,
          info,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Capacity 31 equals the built text's length: a 21-character prefix, 9 for DraftPick and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("DraftPick").append(')') }
}
