/*
 * Reads and writes DeviceInfoRequest as a flat JSON object whose keys are short codes such as "d",
 * "vc" or "tzs" rather than the Kotlin property names. fromJson walks the object once. It matches
 * each key against the options table and keeps the decoded value in a nullable local. It builds
 * the request only after the object is closed, so all 39 properties must be present and non-null.
 * toJson writes the same 39 keys in the same order as the options table. The options table and the
 * two delegate adapters are set up once in the constructor and reused on every call.
 */
package com.selterex.domain.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Takes the Moshi instance only to look up the string and boolean delegate adapters during
 * construction; no reference to it is kept afterwards.
 */
class DeviceInfoRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceInfoRequest>() {
    /**
     * Each key's position here is the index that reader.selectName returns and that the when
     * branches in fromJson switch on, so "d" is 0 and "tzs" is 19, which lands in timezoneSetting.
     * Inserting or removing a key anywhere but the end shifts every later index, and the branches
     * must be renumbered to match. The same keys also appear as literals in toJson and in every
     * error call.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("d", "l", "ar", "vc", "vs",
        "s", "mf", "br", "mo", "os", "em", "dm", "am", "fd", "na", "ns", "o", "lo", "tz", "tzs",
        "sd", "sdp", "sr", "ai", "sh", "is", "md", "sl", "tv", "ra", "wd", "ht", "ld", "hd", "ks",
        "lp", "od", "ts", "tf")

    /**
     * One string adapter serves all 28 String properties for both reading and writing; the
     * "debugId" argument only labels the lookup with the first property that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "debugId")

    /**
     * Looked up for the primitive boolean type, for which javaPrimitiveType is never null, so the
     * !! cannot fail; it serves all eleven Boolean properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "adsRemoved")

    /**
     * Returns a fixed label naming the target type and includes no property values.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "DeviceInfoRequest" + ")"
    }

    /**
     * Every property is required. A key present with a JSON null fails at once with
     * unexpectedNull, while a key never seen fails with missingProperty once the whole object has
     * been read. If a key appears twice, the later value overwrites the earlier one, and keys not
     * in options are skipped without error. For example, {"d":"x"} passes the debugId check and
     * then fails on league with key "l", because the constructor arguments are checked in the
     * order written.
     */
    override fun fromJson(reader: JsonReader): DeviceInfoRequest {
        // A null local means its key has not been read yet; because each branch throws on null,
        // any non-null value here came from the JSON.
        var debugId: String? = null
        var league: String? = null
        var adsRemoved: Boolean? = null
        var versionCode: String? = null
        var version: String? = null
        var store: String? = null
        // Named manuf here, but its error messages and the constructor argument use manufacturer.
        var manuf: String? = null
        var brand: String? = null

        var model: String? = null
        // Filled from the "os" key and passed as osVersion, which is also the name its errors
        // report.
        var osName: String? = null
        var emulator: Boolean? = null
        var deviceMemory: String? = null
        var appMemory: String? = null
        var freeDisk: String? = null
        var networkAccess: String? = null
        var networkSpeeds: String? = null
        var orientation: String? = null
        var locale: String? = null
        var timeZone: String? = null
        // Spelled with a lower-case z here, while the errors and the constructor use
        // timeZoneSetting.
        var timezoneSetting: String? = null
        var screenDensity: String? = null
        var screenDPI: String? = null
        var screenResolution: String? = null
        var appInstallDate: String? = null
        var showHiddenFeatures: Boolean? = null
        var initialScreen: String? = null
        var mode: String? = null
        var showLongTeamNames: Boolean? = null
        var tvDisplay: String? = null
        var radioDisplay: String? = null
        var showWeather: Boolean? = null
        var hideTodayScores: Boolean? = null
        var showLogos: Boolean? = null
        var showHeadshots: Boolean? = null
        var keepScreenOn: Boolean? = null
        var lockPortrait: Boolean? = null
        var showOdds: Boolean? = null
        var teamScheduleType: String? = null
        var teamFavoriteIds: String? = null

        // Fails if the next token is not an object, so a JSON array or bare value never reaches
        // the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields the key's index in options, or -1 for any name not in the table.
            when (reader.selectName(options)) {
                // Each branch decodes one value with the matching delegate. If the delegate
                // returns null, it throws unexpectedNull naming the Kotlin property, the JSON key
                // and the reader's current path.
                0 -> debugId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("debugId", "d", reader)

                1 -> league = stringAdapter.fromJson(reader) ?: throw unexpectedNull("league", "l", reader)

                // Boolean keys decode through booleanAdapter, so a value of the wrong JSON type
                // fails inside that delegate rather than in this adapter.
                2 -> adsRemoved = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("adsRemoved", "ar", reader)

                3 -> versionCode = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("versionCode", "vc", reader)

                4 -> version = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("version", "vs", reader)

                5 -> store = stringAdapter.fromJson(reader) ?: throw unexpectedNull("store", "s", reader)

                // The error names manufacturer rather than the local variable's name.
                6 -> manuf = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("manufacturer", "mf", reader)

                7 -> brand = stringAdapter.fromJson(reader) ?: throw unexpectedNull("brand", "br", reader)

                8 -> model = stringAdapter.fromJson(reader) ?: throw unexpectedNull("model", "mo", reader)

                9 -> osName = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("osVersion", "os", reader)

                10 -> emulator = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("emulator", "em", reader)

                11 -> deviceMemory = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("deviceMemory", "dm", reader)

                12 -> appMemory = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("appMemory", "am", reader)

                13 -> freeDisk = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("freeDisk", "fd", reader)

                14 -> networkAccess = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("networkAccess", "na", reader)

                15 -> networkSpeeds = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("networkSpeeds", "ns", reader)

                16 -> orientation = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("orientation", "o", reader)

                17 -> locale = stringAdapter.fromJson(reader) ?: throw unexpectedNull("locale", "lo", reader)

                18 -> timeZone = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("timeZone", "tz", reader)

                19 -> timezoneSetting = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("timeZoneSetting", "tzs", reader)

                20 -> screenDensity = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("screenDensity", "sd", reader)

                21 -> screenDPI = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("screenDPI", "sdp", reader)

                22 -> screenResolution = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("screenResolution", "sr", reader)

                23 -> appInstallDate = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("appInstallDate", "ai", reader)

                24 -> showHiddenFeatures = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("showHiddenFeatures", "sh", reader)

                25 -> initialScreen = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("initialScreen", "is", reader)

                26 -> mode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("mode", "md", reader)

                27 -> showLongTeamNames = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("showLongTeamNames", "sl", reader)

                28 -> tvDisplay = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("tvDisplay", "tv", reader)

                29 -> radioDisplay = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("radioDisplay", "ra", reader)

                30 -> showWeather = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("showWeather", "wd", reader)

                31 -> hideTodayScores = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("hideTodayScores", "ht", reader)

                32 -> showLogos = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("showLogos", "ld", reader)

                33 -> showHeadshots = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("showHeadshots", "hd", reader)

                34 -> keepScreenOn = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("keepScreenOn", "ks", reader)

                35 -> lockPortrait = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("lockPortrait", "lp", reader)

                36 -> showOdds = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("showOdds", "od", reader)

                37 -> teamScheduleType = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("teamScheduleType", "ts", reader)

                // The last index, matching "tf", the final entry of options.
                38 -> teamFavoriteIds = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("teamFavoriteIds", "tf", reader)

                -1 -> {
                    // On -1, selectName leaves the unmatched name unconsumed, so it must be
                    // skipped before its value. skipValue also skips a whole nested object or
                    // array, which keeps the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Because the object is closed before anything is built, a missing key is only detected
        // after the full object has been consumed. The constructor arguments below are checked in
        // declaration order, so only the first missing property is reported.
        reader.endObject()

        // Build and return the object
        return DeviceInfoRequest(
            debugId = debugId ?: throw missingProperty("debugId", "d", reader),
            league = league ?: throw missingProperty("league", "l", reader),
            adsRemoved = adsRemoved ?: throw missingProperty("adsRemoved", "ar", reader),
            versionCode = versionCode ?: throw missingProperty("versionCode", "vc", reader),
            version = version ?: throw missingProperty("version", "vs", reader),
            store = store ?: throw missingProperty("store", "s", reader),
            manufacturer = manuf ?: throw missingProperty("manufacturer", "mf", reader),
            brand = brand ?: throw missingProperty("brand", "br", reader),
            model = model ?: throw missingProperty("model", "mo", reader),
            osVersion = osName ?: throw missingProperty("osVersion", "os", reader),
            emulator = emulator ?: throw missingProperty("emulator", "em", reader),
            deviceMemory = deviceMemory ?: throw missingProperty("deviceMemory", "dm", reader),
            appMemory = appMemory ?: throw missingProperty("appMemory", "am", reader),
            freeDisk = freeDisk ?: throw missingProperty("freeDisk", "fd", reader),
            networkAccess = networkAccess ?: throw missingProperty("networkAccess", "na", reader),
            networkSpeeds = networkSpeeds ?: throw missingProperty("networkSpeeds", "ns", reader),
            orientation = orientation ?: throw missingProperty("orientation", "o", reader),
            locale = locale ?: throw missingProperty("locale", "lo", reader),
            timeZone = timeZone ?: throw missingProperty("timeZone", "tz", reader),
            timeZoneSetting = timezoneSetting
                ?: throw missingProperty("timeZoneSetting", "tzs", reader),
            screenDensity = screenDensity ?: throw missingProperty("screenDensity", "sd", reader),
            screenDPI = screenDPI ?: throw missingProperty("screenDPI", "sdp", reader),
            screenResolution = screenResolution
                ?: throw missingProperty("screenResolution", "sr", reader),
            appInstallDate = appInstallDate ?: throw missingProperty("appInstallDate", "ai", reader),
            showHiddenFeatures = showHiddenFeatures
                ?: throw missingProperty("showHiddenFeatures", "sh", reader),
            initialScreen = initialScreen ?: throw missingProperty("initialScreen", "is", reader),
            mode = mode ?: throw missingProperty("mode", "md", reader),
            showLongTeamNames = showLongTeamNames
                ?: throw missingProperty("showLongTeamNames", "sl", reader),
            tvDisplay = tvDisplay ?: throw missingProperty("tvDisplay", "tv", reader),
            radioDisplay = radioDisplay ?: throw missingProperty("radioDisplay", "ra", reader),
            showWeather = showWeather ?: throw missingProperty("showWeather", "wd", reader),
            hideTodayScores = hideTodayScores
                ?: throw missingProperty("hideTodayScores", "ht", reader),
            showLogos = showLogos ?: throw missingProperty("showLogos", "ld", reader),
            showHeadshots = showHeadshots ?: throw missingProperty("showHeadshots", "hd", reader),
            keepScreenOn = keepScreenOn ?: throw missingProperty("keepScreenOn", "ks", reader),
            lockPortrait = lockPortrait ?: throw missingProperty("lockPortrait", "lp", reader),
            showOdds = showOdds ?: throw missingProperty("showOdds", "od", reader),
            teamScheduleType = teamScheduleType
                ?: throw missingProperty("teamScheduleType", "ts", reader),
            teamFavoriteIds = teamFavoriteIds
                ?: throw missingProperty("teamFavoriteIds", "tf", reader)
        )
    }

    /**
     * Writes all 39 keys in the same order as options, so the output always holds every key that
     * fromJson requires.
     */
    override fun toJson(writer: JsonWriter, value: DeviceInfoRequest?) {
        // A null request is rejected outright instead of being written as JSON null; callers that
        // need to write null must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call below must be followed by exactly one value write before the next name,
        // or the writer rejects the sequence.
        writer.beginObject()
        writer.name("d")
        stringAdapter.toJson(writer, value.debugId)
        writer.name("l")
        stringAdapter.toJson(writer, value.league)
        writer.name("ar")
        booleanAdapter.toJson(writer, value.adsRemoved)
        writer.name("vc")
        stringAdapter.toJson(writer, value.versionCode)
        writer.name("vs")
        stringAdapter.toJson(writer, value.version)
        writer.name("s")
        stringAdapter.toJson(writer, value.store)
        writer.name("mf")
        stringAdapter.toJson(writer, value.manufacturer)
        writer.name("br")
        stringAdapter.toJson(writer, value.brand)
        writer.name("mo")
        stringAdapter.toJson(writer, value.model)
        writer.name("os")
        stringAdapter.toJson(writer, value.osVersion)
        writer.name("em")
        booleanAdapter.toJson(writer, value.emulator)
        writer.name("dm")
        stringAdapter.toJson(writer, value.deviceMemory)
        writer.name("am")
        stringAdapter.toJson(writer, value.appMemory)
        writer.name("fd")
        stringAdapter.toJson(writer, value.freeDisk)
        writer.name("na")
        stringAdapter.toJson(writer, value.networkAccess)
        writer.name("ns")
        stringAdapter.toJson(writer, value.networkSpeeds)
        writer.name("o")
        stringAdapter.toJson(writer, value.orientation)
        writer.name("lo")
        stringAdapter.toJson(writer, value.locale)
        writer.name("tz")
        stringAdapter.toJson(writer, value.timeZone)
        writer.name("tzs")
        // "tzs" and "tz" are distinct keys that fromJson maps to timeZoneSetting and timeZone
        // respectively, so swapping them here would cross the two values on a round trip.
        stringAdapter.toJson(writer, value.timeZoneSetting)
        writer.name("sd")
        stringAdapter.toJson(writer, value.screenDensity)
        writer.name("sdp")
        stringAdapter.toJson(writer, value.screenDPI)
        writer.name("sr")
        stringAdapter.toJson(writer, value.screenResolution)
        writer.name("ai")
        stringAdapter.toJson(writer, value.appInstallDate)
        writer.name("sh")
        booleanAdapter.toJson(writer, value.showHiddenFeatures)
        writer.name("is")
        stringAdapter.toJson(writer, value.initialScreen)
        writer.name("md")
        stringAdapter.toJson(writer, value.mode)
        writer.name("sl")
        booleanAdapter.toJson(writer, value.showLongTeamNames)
        writer.name("tv")
        stringAdapter.toJson(writer, value.tvDisplay)
        writer.name("ra")
        stringAdapter.toJson(writer, value.radioDisplay)
        writer.name("wd")
        booleanAdapter.toJson(writer, value.showWeather)
        writer.name("ht")
        booleanAdapter.toJson(writer, value.hideTodayScores)
        writer.name("ld")
        booleanAdapter.toJson(writer, value.showLogos)
        writer.name("hd")
        booleanAdapter.toJson(writer, value.showHeadshots)
        writer.name("ks")
        booleanAdapter.toJson(writer, value.keepScreenOn)
        writer.name("lp")
        booleanAdapter.toJson(writer, value.lockPortrait)
        writer.name("od")
        booleanAdapter.toJson(writer, value.showOdds)
        writer.name("ts")
        stringAdapter.toJson(writer, value.teamScheduleType)
        writer.name("tf")
        stringAdapter.toJson(writer, value.teamFavoriteIds)
        // Closes the object after the final key "tf"; no keys beyond the 39 in options are ever
        // written.
        writer.endObject()
    }
}
