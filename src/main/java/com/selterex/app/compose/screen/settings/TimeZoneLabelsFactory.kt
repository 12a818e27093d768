/*
 * Maps each of the view model's time-zone items to one selector option, keeping their order.
 */
package com.selterex.app.compose.screen.settings

import com.selterex.app.compose.component.BottomSheetSelectorState

internal class TimeZoneLabelsFactory(
    private val viewModel: SettingsViewModel
) : () -> List<BottomSheetSelectorState.Option> {

    override fun invoke() = viewModel.timeZoneItems.value.map { timeZone ->
        BottomSheetSelectorState.Option(
            label = when (timeZone.timestamp.isBlank()) {
                // A blank timestamp, as on the automatic entry, gives a label of the city alone.
                true -> timeZone.city
                // Otherwise the timestamp comes first, then three spaces, then the city.
                false -> "${timeZone.timestamp}   ${timeZone.city}"
            }
        )
    }
}
