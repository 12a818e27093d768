/*
 * Sits between an upstream flow of preference snapshots and a downstream collector, turning each
 * snapshot into a single setting value. The kind fixed at construction picks the same setting for
 * every emission, so one instance serves one setting. Set-valued settings are passed through
 * ExposureUpdater.mapSet, and the theme is built from two stored keys.
 */
package app.prefs

import app.config.ConfigBuilder
import app.coroutines2.FlowCollector2
import app.util.ExposureUpdater
import com.selterex.domain.model.theme.Theme
import com.selterex.domain.model.theme.ThemeColor

/**
 * Reads the setting selected by [kind] from each emitted preferences snapshot
 * and forwards the value to [collector].
 */
internal class ThemeSettingsCollector(
    private val collector: FlowCollector2,
    private val settings: SettingsRepository,
    private val kind: Int
) : FlowCollector2 {
    override suspend fun emit(value: Any?) {
        // Kinds 0 to 16 each read one setting and 17 builds the theme. Any other kind, including
        // negatives, reads temperature.
        when (kind) {
            // A value that isn't a ConfigBuilder throws ClassCastException in every branch.
            0 -> collector.emit((value as ConfigBuilder).get(settings.alarmTime))
            1 -> collector.emit((value as ConfigBuilder).get(settings.hideTodayScores))
            2 -> collector.emit((value as ConfigBuilder).get(settings.showHeadshots))
            3 -> collector.emit((value as ConfigBuilder).get(settings.showLogos))
            4 -> collector.emit((value as ConfigBuilder).get(settings.longTeamNames))
            5 -> collector.emit((value as ConfigBuilder).get(settings.showOddsList))
            6 -> collector.emit((value as ConfigBuilder).get(settings.showRadio))
            7 -> collector.emit((value as ConfigBuilder).get(settings.showTV))
            8 -> collector.emit((value as ConfigBuilder).get(settings.showWeatherList))
            9 -> collector.emit((value as ConfigBuilder).get(settings.mode))
            10 -> collector.emit((value as ConfigBuilder).get(settings.keepScreenOn))
            11 -> collector.emit((value as ConfigBuilder).get(settings.lockPortrait))
            12 -> collector.emit((value as ConfigBuilder).get(settings.timeZone))
            13 -> collector.emit((value as ConfigBuilder).get(settings.teamScheduleType))
            14 -> collector.emit((value as ConfigBuilder).get(settings.statLeadersFilter))
            // A null set is forwarded as null and is not passed to mapSet.
            15 -> collector.emit((value as ConfigBuilder).get(settings.favoriteTeamIds)?.let { ExposureUpdater.mapSet(it) })
            16 -> collector.emit((value as ConfigBuilder).get(settings.draftFilterTeams)?.let { ExposureUpdater.mapSet(it) })
            17 -> {
                val builder = value as ConfigBuilder
                val teamId = builder.get(settings.themeTeamId)
                // A stored team id takes precedence over a stored color key
                val theme: Any? = if (teamId != null) {
                    Theme.Team(teamId)
                } else {
                    // With no team id, a null result from fromKey makes this branch emit a null
                    // theme.
                    ThemeColor.fromKey(builder.get(settings.themeColor))?.let { Theme.Color(it) }
                }
                collector.emit(theme)
            }
            else -> collector.emit((value as ConfigBuilder).get(settings.temperature))
        }
    }
}
