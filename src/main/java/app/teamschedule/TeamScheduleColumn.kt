package app.teamschedule

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.main.ui.LocalScreenSize
import app.schedule.ScheduleType
import ui.buttonbar.ThemedButtonBar

/**
 * Composable column body, written as a class that implements the ColumnScope lambda type. It
 * places the schedule type toggle bar above the filter bar and passes its callbacks through
 * unchanged.
 */
class TeamScheduleColumn(
    private val state: TeamScheduleState,
    private val onSelect: (ScheduleType) -> Unit,
    private val ownerId: Long,
    private val onCalendar: (Int) -> Unit,
    private val onRefresh: (Int) -> Unit,
    private val onBack: (Int) -> Unit
): @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Large screens get 72dp of side padding, and all others get 24dp.
        val horizontalPadding = LocalScreenSize.current.let {
            if (it.isLargeScreen()) 72.dp else 24.dp
        }

        // The ownerId value is read as the packed ULong bits of a Compose Color, and a null bar
        // state is passed on as it is.
        ThemedButtonBar(
            modifier = Modifier.padding(
                horizontal = horizontalPadding,
                vertical = 10.dp
            ),
            state = state.themedButtonBarState,
            onSelect = onSelect,
            ownerId = Color(ownerId.toULong())
        )

        // The column scope is needed to apply weight, so the filter bar takes up the remaining
        // height.
        TypeFilterBar(
            modifier = with(columnScope) { Modifier.weight(1f) },
            state = state,
            onCalendar = onCalendar,
            onRefresh = onRefresh,
            onBack = onBack
        )
    }
}
