/*
 * Builds the rows of a lazy calendar list. Each entry of state.items becomes a CalendarItemView,
 * with a divider after every row but the last. Tapping a row reports its index first, then a
 * coroutine launched in scope hands listState and that index to f_2.r0.
 */
package com.selterex.app.compose.component.bar

import androidx.compose.foundation.layout.t0_2
import androidx.compose.foundation.lazy.d_2
import androidx.compose.foundation.lazy.t
import androidx.compose.foundation.lazy.w_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p_2
import kotlin.jvm.internal.e_2
import kotlin.jvm.internal.f_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CalendarBarRowContent(
    private val state: CalendarState,
    private val onCalendarTap: (Int) -> Unit,
    private val scope: CoroutineScope,
    private val listState: w_2,
) : Function1<t, Unit> {
    override fun invoke(listScope: t) {
        // Passes the item count, a key function that maps each index to state.items[index].key,
        // and the row content lambda, which reads state.items by index when it runs.
        t.c(listScope, this.state.items.size, { index: Int -> this.state.items[index].key }, e_2.k(-1593736299, { container: d_2, index: Int, composer: j_2, changed: Int ->
            var dirty: Int = changed
            val dirtyFlags: Int
            // Mask 112 covers bits 4 to 6. When none of them is set, the index is folded in: 32 if
            // composer.d(index) is true, otherwise 16.
            if ((changed and 112) == 0) {
                dirty = changed or if ((composer as o_2).d(index)) 32 else 16
                dirtyFlags = dirty
            } else {
                dirtyFlags = changed
            }

            // Skips the item when its inputs are unchanged and the composer allows skipping.
            if ((dirtyFlags and 721) != 144 || !(composer as o_2).C()) {
                val composable = p_2.a
                // Example: with changed 0 and d false, dirty is 16, and 16 and 721 is 16, not 144,
                // so the row is drawn. For selected, with selectedIndex 2 only the row at index 2
                // gets true.
                CalendarItemView(
                    androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.g_2.i(
                            t0_2.h(t0_2.s(), 52.0f, Float.NaN),
                            {
                                // The callback runs at once, before the launched coroutine does
                                // any of its work.
                                onCalendarTap.invoke(index)
                                this.scope.launch {
                                    l8.b_2.U(150L)
                                    // This runs only after l8.b_2.U(150L) returns, using the index
                                    // captured for this row.
                                    f_2.r0(this@CalendarBarRowContent.listState, index, true)
                                }
                            }
                        ), 24.0f, 0.0f, 2
                    ),
                    state.items[index],
                    state.selectedIndex == index,
                    composer,
                    0
                )
                // Divider between items, none after the last one.
                if (index != qb.l_2.p0(state.items)) {
                    androidx.compose.material3.d_2.b(null, 0.0f, 0L, composer, 0, 7)
                }
            } else {
                (composer as o_2).V()
            }
        }, true)
        )
    }
}
