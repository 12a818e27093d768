/*
 * Builds the time-zone list for settings. It copies the provider's current zones into a new list
 * and inserts an automatic entry, titled from string resources, with an empty id and timestamp.
 * The provider's own list is never changed. The blank timestamp makes TimeZoneLabelsFactory show
 * only the city for that entry.
 */
package com.selterex.app.compose.screen.settings

import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.provider.TimeZoneItem

internal class TimeZoneItemsFactory(
    private val viewModel: SettingsViewModel
) : () -> List<TimeZoneItem> {

    // The automatic time-zone entry always comes first.
    override fun invoke() =
        viewModel.timeZoneProvider.timeZones.value.toMutableList().also { list ->
            list.add(
                index = 0,
                element = TimeZoneItem(
                    id = "",
                    city = viewModel.stringProvider.getString(R.string.timezone_auto),
                    timestamp = ""
                )
            )
        }.toList()
}
