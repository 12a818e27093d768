/*
 * Joins active schedule filters into one comma-separated label, picks Android typefaces from a
 * weight and style, and answers several media, logging, billing, task and database-helper
 * interfaces with fixed results. The only instance state is variant, set once at construction,
 * which resolveTypeface reads to choose its path. The companion helpers are stateless and are
 * called by resolveTypeface.
 */
package app.schedule

import android.graphics.Typeface
import app.settings2.StringResources
import app.settings2.TeamNaming
import appinfo.AppInfo
import attributekinds.AttributeKeys
import attributes.AttributeEntry
import billing.ResultMapper
import cache.CacheStore
import cache.LambdaDispatcher
import cache.ObjectSet
import com.google.android.gms.internal.play_billing.zzlk
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.app.isBaseball
import com.selterex.domain.model.app.isCollege
import com.selterex.domain.model.app.isNBA
import com.selterex.domain.model.app.isNHL
import com.selterex.domain.model.league.label
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import decoding.SampleBuffer
import filterdata.FilterDefaults
import filterdata.FilterOption
import fonts.FontFamilySpec
import fonts.FontWeightSpec
import fonts.TypefaceProvider
import formats.FormatSlot
import labels.FilterLabelSource
import logs.LogStore
import media.SampleSource
import openhelper.FrameworkOpenHelper
import repository.ConferenceRepository
import app.data.DivisionRepository
import repository.TeamRepository
import storage.HelperConfig
import storage.OpenHelper
import storage.OpenHelperFactory
import teamlabels.displayLabel
import typefaces.androidTypefaceStyle

class ScheduleFilterLabels :
    SampleSource,
    ResultMapper,
    SuccessContinuation<Void, Boolean>,
    LogStore,
    TypefaceProvider,
    FilterLabelSource,
    OpenHelperFactory {

    /**
     * Set once by a constructor and never changed; resolveTypeface compares it with 24.
     */
    @JvmField
    val variant: Int

    constructor(variant: Int, flag: Boolean) {
        this.variant = variant
    }

    companion object {
        @JvmStatic
        fun AttributeEntry.hasVisibilityGaps(): Boolean {
            var prevWasMarker = false
            var markerConsecutive = 0

            entries.forEach { entry ->
                when (entry.key) {
                    AttributeKeys.LINE_BREAK -> markerConsecutive++

                    AttributeKeys.WHITESPACE,
                    AttributeKeys.INDENT,
                    AttributeKeys.PADDING,
                        -> {
                        // neutral entries do nothing
                    }

                    else -> {
                        // prevWasMarker is set only after a content entry, so breaks before the
                        // first one, or trailing breaks, never produce true.
                        if (prevWasMarker && markerConsecutive > 1) return true
                        markerConsecutive = 0
                        prevWasMarker = true
                    }
                }
            }
            return false
        }

        /**
         * Prefixes the number as-is, so 3 gives "chn_3" and -1 gives "chn_-1".
         */
        @JvmStatic
        fun channelId(number: Int): String = "chn_$number"

        /**
         * Plain, normal-weight, unnamed requests get the shared default; otherwise the named
         * family, or the default when name is null, is derived with the exact numeric weight,
         * italic only when style is 1.
         */
        @JvmStatic
        fun createWeightedTypeface(name: String?, weight: FontWeightSpec, style: Int): Typeface {
            if (style == 0 && weight == FontWeightSpec.Normal && name.isNullOrEmpty()) {
                return Typeface.DEFAULT
            }
            return Typeface.create(
                if (name == null) Typeface.DEFAULT else Typeface.create(name, 0),
                weight.weight,
                style == 1,
            )
        }

        @JvmStatic
        fun createStyledTypeface(name: String?, weight: FontWeightSpec, style: Int): Typeface {
            if (style == 0 && weight == FontWeightSpec.Normal && name.isNullOrEmpty()) {
                return Typeface.DEFAULT
            }
            val androidStyle = androidTypefaceStyle(weight, style)
            if (!name.isNullOrEmpty()) {
                return Typeface.create(name, androidStyle)
            }
            return Typeface.defaultFromStyle(androidStyle)
        }
    }

    override fun isReady(): Boolean = true

    override fun apply(input: Any?): Any? = (input as zzlk).zzh()

    override fun maybeThrowError() {}

    /**
     * Builds a new helper on each call, passing the config's fields straight through.
     */
    override fun create(config: HelperConfig): OpenHelper =
        FrameworkOpenHelper(
            config.context,
            config.name,
            config.callback,
            config.noBackupDirectory,
            config.allowDataLoss,
        )

    /**
     * The log operations keep nothing: both reads return null and writes and deletes do nothing.
     */
    override fun logAsString(): String? = null

    override fun closeLog() {}

    override fun logAsBytes(): ByteArray? = null

    override fun deleteLog() {}

    override fun writeToLog(timestamp: Long, message: String) {}

    override fun skipData(positionUs: Long): Int = 0

    /**
     * Leaves the buffer's data untouched, sets its flags to 4 and returns -4 on every call,
     * whatever the slot or flags.
     */
    override fun readData(formatSlot: FormatSlot, buffer: SampleBuffer, flags: Int): Int {
        buffer.flags = 4
        return -4
    }

    /**
     * Variant 24 keeps the exact weight on sans-serif; every other variant maps the weight to a
     * family name in steps of 100.
     */
    fun resolveTypeface(family: FontFamilySpec, weight: FontWeightSpec, style: Int): Typeface =
        when (variant) {
            24 -> createWeightedTypeface("sans-serif", weight, style)
            else -> {
                // Picks a sans-serif variant by weight bucket
                val bucket = weight.weight / 100
                // Integer division truncates, so 350 gives bucket 3 and light, 500 medium, 700
                // plain sans-serif and 900 black; weights of 1100 or more fall to the else branch.
                val name = when {
                    bucket in 0 until 2 -> "sans-serif-thin"
                    bucket in 2 until 4 -> "sans-serif-light"
                    bucket == 4 -> "sans-serif"
                    bucket == 5 -> "sans-serif-medium"
                    bucket in 6 until 8 -> "sans-serif"
                    bucket in 8 until 11 -> "sans-serif-black"
                    else -> "sans-serif"
                }
                var typeface: Typeface? = null
                if (name.isNotEmpty()) {
                    val candidate = createStyledTypeface(name, weight, style)
                    // The named family is kept only when it differs from both the default family
                    // in the same style and the unnamed styled result; otherwise plain sans-serif
                    // is used.
                    if (candidate != Typeface.create(Typeface.DEFAULT, androidTypefaceStyle(weight, style)) &&
                        candidate != createStyledTypeface(null, weight, style)
                    ) {
                        typeface = candidate
                    }
                }
                typeface ?: createStyledTypeface("sans-serif", weight, style)
            }
        }

    /**
     * Adds labels in a fixed order: polls, college divisions, favorites, then conferences,
     * divisions and teams looked up by id; ids not found are dropped, and with no active filter
     * the result is empty.
     */
    suspend fun filterLabel(
        appInfo: AppInfo,
        filters: ScheduleFilters,
        teamRepository: TeamRepository,
        conferenceRepository: ConferenceRepository,
        divisionRepository: DivisionRepository,
        strings: StringResources,
        teamNaming: TeamNaming,
        tournament: Boolean,
    ): String {
        val labels = ArrayList<String>()
        if (filters.polls) {
            if (tournament) {
                labels.add(strings.getString(R.string.filter_tournament))
            } else {
                labels.add(strings.getString(R.string.filter_top_25))
            }
        }
        labels.addAll(filters.collegeDivisions.map { it.label })
        if (filters.teamFavorites) {
            labels.add(strings.getString(R.string.favorites))
        }
        labels.addAll(
            filters.conferences.mapNotNull { id ->
                val conference = conferenceRepository.conference(id)
                when {
                    conference == null -> null
                    // Outside NHL and NBA the short name is used; there, a non-baseball,
                    // non-college "Eastern" becomes "Eastern Conference", while a name already
                    // ending so stays unchanged.
                    !appInfo.app.isNHL && !appInfo.app.isNBA -> conference.shortName
                    !conference.appLeague.isBaseball &&
                        !conference.appLeague.isCollege &&
                        !conference.name.endsWith(" Conference") -> conference.name + " Conference"
                    else -> conference.name
                }
            }
        )
        labels.addAll(
            filters.divisions.mapNotNull { id ->
                val division = divisionRepository.division(id)
                when {
                    division == null -> null
                    division.appLeague.isBaseball -> division.shortName
                    // Cuts at the first " Division", so "Atlantic Division" gives "Atlantic".
                    division.name.contains(" Division") ->
                        division.name.substring(0, division.name.indexOf(" Division"))
                    else -> division.name
                }
            }
        )
        labels.addAll(
            filters.teams.mapNotNull { id ->
                teamRepository.team(id)?.let { team -> team.displayLabel(teamNaming).text(false) }
            }
        )
        return labels.joinToString(", ")
    }

    /**
     * Ignores the result and returns an already-finished task holding true.
     */
    override fun then(result: Void?): Task<Boolean> = Tasks.forResult(true)

    constructor(variant: Int) {
        this.variant = variant
        when (variant) {
            22 -> {
                ObjectSet(16)
                CacheStore.EMPTY_SLOTS
                LambdaDispatcher()
            }
            else -> {
                FilterDefaults.DEFAULT_ENTRY
                FilterOption.DEFAULT
            }
        }
    }
}
