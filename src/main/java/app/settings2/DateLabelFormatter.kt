/*
 * Turns dates and times into display labels and reads string resources. Today, tomorrow and
 * yesterday become localized words. Other dates go through one of four lazily built
 * DateTimeFormatter patterns in DefaultLocale.DEFAULT_LOCALE, with every comma stripped from the
 * text. Times follow the device's 12- or 24-hour setting.
 */
package app.settings2

import android.content.Context
import android.text.format.DateFormat
import app.util.isToday
import com.scores.schedule.stats.football.nfl.R
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The resources of the app as the screens name them: the formatter is the one binding of both. */
typealias ResourceProvider = DateLabelFormatter

class DateLabelFormatter(
    val context: Context,
    private val appConfig: AppConfig,
) {
    /**
     * ensureInitialized is called on context before resources is read below, because init blocks
     * and property initializers run top to bottom.
     */
    init {
        context.ensureInitialized()
    }

    private val resources = context.resources

    /**
     * Each formatter is built on first use and then reused for later calls.
     */
    private val shortDateFormatter = lazy {
        DateTimeFormatter.ofPattern(
            "${DefaultLocale.SHORT_DAY_OF_WEEK_PATTERN} ${DefaultLocale.SHORT_DATE_PATTERN}",
            DefaultLocale.DEFAULT_LOCALE,
        )
    }

    private val longDateFormatter = lazy {
        DateTimeFormatter.ofPattern(
            "${DefaultLocale.LONG_DAY_OF_WEEK_PATTERN}, ${DefaultLocale.SHORT_DATE_PATTERN}",
            DefaultLocale.DEFAULT_LOCALE,
        )
    }

    private val relativeDateFormatter = lazy {
        DateTimeFormatter.ofPattern(
            "EEE, ${DefaultLocale.SHORT_DATE_PATTERN}",
            DefaultLocale.DEFAULT_LOCALE,
        )
    }

    private val relativeDateFormatterAlt = lazy {
        DateTimeFormatter.ofPattern(
            "${DefaultLocale.SHORT_DATE_PATTERN}, EEE",
            DefaultLocale.DEFAULT_LOCALE,
        )
    }

    /**
     * Commas are removed after formatting, so a comma from a pattern, such as the one after the
     * day name in the long and relative patterns, never reaches the label.
     */
    fun formatShortDate(date: LocalDate): String {
        return date.format(shortDateFormatter.value).replace(",", "")
    }

    fun formatLongDate(date: LocalDate): String {
        return date.format(longDateFormatter.value).replace(",", "")
    }

    fun getFormattedString(id: Int, vararg arg: Any): String {
        return resources.getString(id, *arg)
    }

    fun getString(id: Int): String = resources.getString(id)

    /**
     * Returns null for any other day, which lets the two methods below fall back to a formatted
     * date.
     */
    fun getRelativeDayName(date: LocalDate): String? {
        return when {
            date.isToday() -> context.getString(R.string.today)
            // LocalDate.now() is read separately in each branch, in the system default zone.
            LocalDate.now().plusDays(1L) == date -> context.getString(R.string.tomorrow)
            LocalDate.now().minusDays(1L) == date -> context.getString(R.string.yesterday)
            else -> null
        }
    }

    fun formatDateOrRelative(date: LocalDate): String {
        return getRelativeDayName(date)
            ?: date.format(relativeDateFormatter.value).replace(",", "")
    }

    fun formatDateOrRelativeAlt(date: LocalDate): String {
        return getRelativeDayName(date)
            ?: date.format(relativeDateFormatterAlt.value).replace(",", "")
    }

    /**
     * Reads the device setting on each call, so a change takes effect without building a new
     * formatter.
     */
    fun formatTime(time: LocalDateTime): String {
        return if (DateFormat.is24HourFormat(context)) {
            TimeFormatters.twentyFourHour.value.format(time)
        } else {
            TimeFormatters.twelveHour.value.format(time)
        }
    }
}
