/*
 * Two calendar composables that take an explicit composer and wrap their bodies in restart groups
 * with distinct keys. CalendarBar hands drawing to y0_2.CalendarBar and forwards each tap to
 * onCalendarTap. CalendarItemView draws one cell as a padded column with top and bottom text.
 */
package com.selterex.app.compose.component.bar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.protobuf.y0_2
import app.calendar.CalendarItem
import app.calendar.CalendarState
import com.selterex.app.compose.component.restartable

/*
 * The other generation's calendar bar, in the compiled form its restart lambdas call (explicit
 * composer, changed flags). No file held its body: it hands on to the program's calendar bar
 * (y0_2.CalendarBar, the schedule's), a tap giving the cell's index.
 */

/** The bar of weeks or days of [calendarState]; a tap hands the cell's index to [onCalendarTap]. */
fun CalendarBar(calendarState: CalendarState, onCalendarTap: (Int) -> Unit, composer: Composer, changed: Int) =
    composer.restartable(-1180442061, CalendarBarUpdateLambda(calendarState, onCalendarTap, changed)) {
        // The tap value arrives untyped and is cast to Int; a value of any other type throws
        // ClassCastException.
        y0_2.CalendarBar(calendarState) { onCalendarTap(it as Int) }
    }

/** One cell of the bar: its top and bottom text, bold when [selected] (as the program's bar draws a cell). */
fun CalendarItemView(modifier: Modifier, item: CalendarItem, selected: Boolean, composer: Composer, changed: Int) =
    composer.restartable(-1180442062, CalendarItemViewLambda(modifier, item, selected, changed)) {
        // A null weight leaves unselected cells in the text style's own weight instead of forcing
        // a normal one.
        val weight = if (selected) FontWeight.Bold else null
        // Padding of 10 dp on the sides and 6 dp above and below is applied after the caller's
        // modifier, so it sits inside any size the caller sets.
        Column(modifier.padding(horizontal = 10.dp, vertical = 6.dp)) {
            Text(item.topText, fontWeight = weight)
            Text(item.bottomText, fontWeight = weight)
        }
    }
