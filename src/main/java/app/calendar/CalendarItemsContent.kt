/*
 * Draws one row of a lazy calendar list by working directly with the Compose runtime. It reads the
 * change flags to decide whether the row must be redrawn, and it remembers a click handler that
 * reports the row index and scrolls the list to that row. It then draws the item from the shared
 * CalendarState, marked when it is the selected one, and adds a divider below every row except the
 * last.
 */
package app.calendar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.glance.appwidget.protobuf.y0_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ui.compose.SpacerHelper

class CalendarItemsContent(
    private val onItemClick: (Int) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val calendarState: CalendarState,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        var f = flags
        // Record whether the index changed since the last composition.
        if ((f and 48) == 0) {
            // Bits 48 clear means the caller gave no answer for index, so the composer is asked
            // and 32 or 16 is stored.
            f = f or if (composer.changed(index)) 32 else 16
        }
        // The body is skipped only when the masked flags equal 144: index known unchanged, bit 128
        // set and bit 1 clear.
        if (composer.shouldExecute((f and 145) != 144, f and 1)) {
            val section = androidx.compose.foundation.layout.d_2.e(
                androidx.compose.foundation.layout.d_2.q(),
                52.0f,
                Float.NaN,
            )
            val indexChanged = (f and 112) == 32
            val changed = indexChanged or
                composer.changed(onItemClick) or
                composer.changedInstance(coroutineScope) or
                composer.changed(listState)
            // The stored lambda is reused across recompositions. It is rebuilt when index or any
            // captured dependency changed, or on the first pass when nothing is stored.
            var onClick = composer.rememberedValue()
            if (changed || onClick == Composer.Empty) {
                val click: () -> Unit = {
                    onItemClick.invoke(index)
                    coroutineScope.launch { listState.animateScrollToItem(index) }
                }
                onClick = click
                composer.updateRememberedValue(click)
            }
            @Suppress("UNCHECKED_CAST")
            val save = androidx.compose.foundation.layout.a.k(
                androidx.compose.foundation.a.f(
                    section,
                    null,
                    onClick as () -> Unit,
                    15,
                ),
                24.0f,
                0.0f,
                2,
            )
            y0_2.c(
                save,
                calendarState.items[index],
                calendarState.selectedIndex == index,
                composer,
                0,
            )
            // With three items lastIndex is 2, so rows 0 and 1 get a divider and row 2 does not.
            // Each branch opens its own replace group key.
            if (index != calendarState.items.lastIndex) {
                composer.startReplaceGroup(-1772629399)
                SpacerHelper.divider(null, 0.0f, 0L, composer, 0, 7)
            } else {
                composer.startReplaceGroup(879673228)
            }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
