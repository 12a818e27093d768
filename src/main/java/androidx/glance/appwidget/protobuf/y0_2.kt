/*
 * Resolves the display locale and draws a scrollable row of calendar cells for the schedule; the
 * Java-facing b wraps the composable CalendarBar.
 */
package androidx.glance.appwidget.protobuf

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.Locale
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.calendar.CalendarState

/** Minified holder: A(context) is the context's first configured locale (the date patterns and units follow it). */
object y0_2 {
    /**
     * An empty locale list gives null at index 0, so the device default is used instead.
     */
    @JvmStatic
    fun A(context: Context): Locale =
        ConfigurationCompat.getLocales(context.resources.configuration)[0] ?: Locale.getDefault()

    /**
     * The schedule's calendar bar: one cell per week or day (top and bottom text), the selected one bold and
     * scrolled into view; a tap hands its index to [onDateSelected]. Nothing without a calendar.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun b(calendarState: CalendarState?, onDateSelected: kotlin.Any, composer: Composer, changed: Int) {
        // onDateSelected must be a one-argument function; the tapped cell's index is passed to it
        // as an Int.
        val content: @Composable () -> Unit = { CalendarBar(calendarState, onDateSelected as (kotlin.Any) -> Unit) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    fun CalendarBar(calendar: CalendarState?, onDateSelected: (kotlin.Any) -> Unit) {
        // Because this return comes before rememberLazyListState, a calendar that arrives after
        // being null starts from a fresh scroll position.
        if (calendar == null) return
        val listState = rememberLazyListState()
        // Keyed on the selected index, the effect restarts whenever the selection changes,
        // cancelling any earlier scroll; an index outside the items, such as -1, or 5 with 3
        // items, causes no scroll.
        LaunchedEffect(calendar.selectedIndex) {
            if (calendar.selectedIndex in calendar.items.indices) listState.scrollToItem(calendar.selectedIndex)
        }
        LazyRow(state = listState) {
            // Item keys must be unique, since LazyRow rejects a repeated key.
            itemsIndexed(calendar.items, key = { _, item -> item.key }) { index, item ->
                val weight = if (index == calendar.selectedIndex) FontWeight.Bold else null
                // clickable comes before padding, so the padded area also takes taps.
                Column(Modifier.clickable { onDateSelected(index) }.padding(horizontal = 10.dp, vertical = 6.dp)) {
                    Text(item.topText, fontWeight = weight)
                    Text(item.bottomText, fontWeight = weight)
                }
            }
        }
    }
}
